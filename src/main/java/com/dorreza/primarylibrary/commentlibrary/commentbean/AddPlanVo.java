/*
 * Holds the values of one reading plan entry: book id, current page, plan type code, channel code
 * and whether reading is finished.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 我的在读计划
 */
public class AddPlanVo {
    private Long id;// 图书id
    private Integer currentPageNo;// 当前页
    private Integer bookAddType;// 阅读计划类型（阅读计划类型1-日计划 2-周计划 3-月计划）
    /**
     * This is a primitive boolean, so it defaults to false and can never be null, unlike the
     * Integer fields, which stay null until set. Its getter is named isHasReadEnd.
     */
    private boolean hasReadEnd;// 是否阅读完成
    private Integer addBookChannel;// 添加图书渠道 1-系统推荐 2-搜索添加

    public Integer getAddBookChannel() {
        return addBookChannel;
    }

    public Integer getBookAddType() {
        return bookAddType;
    }

    public Integer getCurrentPageNo() {
        return currentPageNo;
    }

    public Long getId() {
        return id;
    }

    public boolean isHasReadEnd() {
        return hasReadEnd;
    }

    public void setAddBookChannel(Integer addBookChannel) {
        this.addBookChannel = addBookChannel;
    }

    public void setBookAddType(Integer bookAddType) {
        this.bookAddType = bookAddType;
    }

    public void setCurrentPageNo(Integer currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setHasReadEnd(boolean hasReadEnd) {
        this.hasReadEnd = hasReadEnd;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
