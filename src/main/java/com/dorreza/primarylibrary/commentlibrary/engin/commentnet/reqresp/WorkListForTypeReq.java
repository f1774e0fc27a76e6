/*
 * Paged request that filters works by record type code.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class WorkListForTypeReq extends BasePageReq  {
    //记录类型,即作品类型,1视频作品,2mp3朗读作品,3图片绘本作品
    public int learningRecordType;
}
