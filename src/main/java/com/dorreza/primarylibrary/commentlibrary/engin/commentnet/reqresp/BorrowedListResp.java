/*
 * Response with one page of borrow records and the page number it belongs to.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BorrowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class BorrowedListResp extends BaseResponseVo{

    public List<BorrowVo> borrowVoArr;
    public int pageNo;
}
