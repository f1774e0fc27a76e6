package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * Paged request; the paging fields come from BasePageReq.
 */
public class SxjBookInfoReq extends BasePageReq {


    //添加的渠道：0-系统补加  1-单图拍照 2-连拍 3-手动设置分类 4-系统自动归类设置 不传默认为0
    public Integer addBookChannel;

}
