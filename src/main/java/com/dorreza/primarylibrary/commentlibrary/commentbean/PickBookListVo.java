package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 书单中的图书。
 */
public class PickBookListVo {
}
