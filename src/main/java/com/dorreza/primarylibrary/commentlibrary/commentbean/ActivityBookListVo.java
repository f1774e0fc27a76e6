/*
 * Serializable holder for one entry in the book lists carried by AcInterestBookListResponseVo,
 * AcSearchBooksResponseVo and AddMyBooksResponseVo. It only stores values: every getter returns
 * its field and every setter assigns it, with no checks, copying or derived state. Reading
 * progress and status messages are therefore kept exactly as supplied.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

public class ActivityBookListVo implements Serializable {
    /**
     * No channel codes are checked here; any Integer, including null, is kept.
     */
    private Integer addBookChannel;
    private String author;// 作者
    private Long id;// 图书id
    private String name;// 图书名称
    /**
     * The three flags are Boolean wrappers, so a flag that was never set reads null rather than
     * false. Unboxing such a value into a boolean, as in if (vo.getHasAddBook()), throws
     * NullPointerException.
     */
    private Boolean hasAddBook;//是否已添加书单
    private Boolean hasAddMyBook;//是否已添加在读计划
    /**
     * Only this flag starts at false, so a new instance reads false here but null for the two
     * flags above it.
     */
    private Boolean hasShare = false;//是否已分享
    private Integer borrowNo;// 借阅次数
    /**
     * Holds the page as a plain number; nothing here ties it to a total page count or bounds it.
     */
    private Integer currentPageNo;// 当前阅读页
    private String bookReadingNewMsg;// 读书状态新消息
    private String bookReadingMsg;// 读书状态消息
    /**
     * The list object is stored and returned as is, so changes made through one reference show in
     * the other.
     */
    private List<String> bookLabelStr;// 图书标签
    private String coverUrl;// 封面图片Url
    private String introduction;// 简介
    private String publishing;// 出版相关信息

    public Integer getAddBookChannel() {
        return addBookChannel;
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getBookLabelStr() {
        return bookLabelStr;
    }

    public String getBookReadingMsg() {
        return bookReadingMsg;
    }

    public String getBookReadingNewMsg() {
        return bookReadingNewMsg;
    }

    public Integer getBorrowNo() {
        return borrowNo;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Integer getCurrentPageNo() {
        return currentPageNo;
    }

    public Boolean getHasAddBook() {
        return hasAddBook;
    }

    public Boolean getHasAddMyBook() {
        return hasAddMyBook;
    }

    public Boolean getHasShare() {
        return hasShare;
    }

    public Long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public String getPublishing() {
        return publishing;
    }

    public void setAddBookChannel(Integer addBookChannel) {
        this.addBookChannel = addBookChannel;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookLabelStr(List<String> bookLabelStr) {
        this.bookLabelStr = bookLabelStr;
    }

    public void setBookReadingMsg(String bookReadingMsg) {
        this.bookReadingMsg = bookReadingMsg;
    }

    public void setBookReadingNewMsg(String bookReadingNewMsg) {
        this.bookReadingNewMsg = bookReadingNewMsg;
    }

    public void setBorrowNo(Integer borrowNo) {
        this.borrowNo = borrowNo;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCurrentPageNo(Integer currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setHasAddBook(Boolean hasAddBook) {
        this.hasAddBook = hasAddBook;
    }

    public void setHasAddMyBook(Boolean hasAddMyBook) {
        this.hasAddMyBook = hasAddMyBook;
    }

    public void setHasShare(Boolean hasShare) {
        this.hasShare = hasShare;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublishing(String publishing) {
        this.publishing = publishing;
    }
}
