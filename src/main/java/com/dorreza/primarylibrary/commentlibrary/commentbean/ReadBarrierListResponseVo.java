/*
 * Adds to BaseResponseVo a list of ReadingBarrierListVo entries under readingBarrierArr, a name
 * that differs from the element type's; the list is null until set and is returned by reference.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 阅读关卡列表响应Vo。
 */

public class ReadBarrierListResponseVo extends BaseResponseVo {

    private List<ReadingBarrierListVo> readingBarrierArr;

    public List<ReadingBarrierListVo> getReadingBarrierArr() {
        return readingBarrierArr;
    }

    public void setReadingBarrierArr(List<ReadingBarrierListVo> readingBarrierArr) {
        this.readingBarrierArr = readingBarrierArr;
    }
}
