/*
 * Response with a book's reservation count and stock count after reserving. Both are ints, so an
 * unset value reads as 0.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 预约图书的响应：返回书的预约数和库存数
 */
public class ReserveResponseVo extends BaseResponseVo {

    /*** 预约数 */
    private int reserveNo;
    /*** 库存数 */
    private int stockNo;

    public int getReserveNo() {
        return reserveNo;
    }

    public int getStockNo() {
        return stockNo;
    }
}
