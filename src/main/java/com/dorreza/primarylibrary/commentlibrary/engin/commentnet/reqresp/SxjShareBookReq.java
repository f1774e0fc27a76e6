package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class SxjShareBookReq extends BaseReq {

    public Long id;//图书ID


    //码洋号
    public int  markNo;


    //朋友圈文案
    public String content;



    //添加的渠道：0-系统补加  1-单图拍照 2-连拍 3-手动设置分类 4-系统自动归类设置 不传默认为0
    public Integer addBookChannel;

}
