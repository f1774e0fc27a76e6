/*
 * Public fields only, read and written directly.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 书单中的图书。
 */
public class PickBookListVo {
    public Long id;// 图书id
    public String name;
    public String author;
    public String coverUrl;
}
