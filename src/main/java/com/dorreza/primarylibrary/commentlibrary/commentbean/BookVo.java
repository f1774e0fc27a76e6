/*
 * Book details held mostly in public fields. Reserve count, stock count and the label list are
 * private and reached only through their getters and setters. The Integer and Boolean fields are
 * boxed, so null means the value was absent, and a null isCollect is not the same as false.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 图书详情。
 */
public class BookVo {

    public String name;
    public String author;
    public String coverUrl;
    public String publishing;
    public String introduction;
    public String locationTags;
    /** 图书编号 */
    public String bookNo;
    /** 推荐指数 */
    public Integer recommend;
    public Integer difficultyIndex;
    /** 读过的人数 */
    public Integer readNo;
    public Integer commentNo;
    /** 是否已收藏 */
    public Boolean isCollect;
    public Boolean assess;
    /** 预约数 */
    private Integer reserveNo;
    /** 库存数 */
    private Integer stockNo;
    /**
     * May be null; the getter returns this list itself.
     */
    private List<BookLabelVo> bookLabelVoArr;

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Integer getReserveNo() {
        return reserveNo;
    }

    public Integer getStockNo() {
        return stockNo;
    }

    public List<BookLabelVo> getBookLabelVoArr() {
        return bookLabelVoArr;
    }

    public void setReserveNo(Integer reserveNo) {
        this.reserveNo = reserveNo;
    }

    public void setStockNo(Integer stockNo) {
        this.stockNo = stockNo;
    }

    public void setBookLabelVoArr(List<BookLabelVo> bookLabelVoArr) {
        this.bookLabelVoArr = bookLabelVoArr;
    }
}
