/*
 * Response carrying the hot search words as an ArrayList of strings that may be null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.ArrayList;

/**
 * 热点搜索词
 */
public class HotSearchResponseVo extends BaseResponseVo {
    public ArrayList<String> hotWordArr;//热点搜索词表
}
