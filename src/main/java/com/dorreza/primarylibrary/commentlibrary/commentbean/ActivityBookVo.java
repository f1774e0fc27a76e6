/*
 * Serializable holder for a book a student is reading: the book's identity, page progress,
 * completion ratio, status code, labels and sticky notes. ActivityRecordVo embeds one. Accessors
 * come first and most fields are declared after them, which changes nothing at runtime. Getters
 * and setters only move values and do not validate the status or channel codes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

/**
 * 在读图书
 */
public class ActivityBookVo implements Serializable {
    /**
     * Three separate identifiers are kept side by side: the book's, this reading entry's and the
     * student book's. No accessor converts between them.
     */
    private Long bookId;// 图书id
    private String name;// 图书名字
    private Long id;// 在读图书id
    private Integer pageNo;// 总页数
    private Long studentBookId;// 学生图书id
    private Integer currentPageNo;// 当前阅读页
    private String currentPageInfo;// 当前阅读信息
    /**
     * Unlike the wrapper fields, this primitive double cannot be null and reads 0.0 when never
     * set, so an absent ratio and a zero ratio look alike.
     */
    private double completionRatio;// 完成率
    private Integer addBookChannel;// 添加图书渠道 1-系统推荐 2-搜索添加
    private Integer readingStatus;// 在读图书状态 1-在读 2-读完 3-精读 4-已点评

    public Integer getAddBookChannel() {
        return addBookChannel;
    }

    public Long getBookId() {
        return bookId;
    }

    /**
     * Despite the Vo in its name, this list holds plain strings.
     */
    public List<String> getBookLabelVoArr() {
        return bookLabelVoArr;
    }

    public String getBookReadingMsg() {
        return bookReadingMsg;
    }

    public String getBookReadingNewMsg() {
        return bookReadingNewMsg;
    }

    public double getCompletionRatio() {
        return completionRatio;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCurrentPageInfo() {
        return currentPageInfo;
    }

    public Integer getCurrentPageNo() {
        return currentPageNo;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getReadStuNo() {
        return readStuNo;
    }

    public Integer getReadingStatus() {
        return readingStatus;
    }

    public List<StickyNoteVo> getStickyNoteArr() {
        return stickyNoteArr;
    }

    public Long getStudentBookId() {
        return studentBookId;
    }

    public void setAddBookChannel(Integer addBookChannel) {
        this.addBookChannel = addBookChannel;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setBookLabelVoArr(List<String> bookLabelVoArr) {
        this.bookLabelVoArr = bookLabelVoArr;
    }

    public void setBookReadingMsg(String bookReadingMsg) {
        this.bookReadingMsg = bookReadingMsg;
    }

    public void setBookReadingNewMsg(String bookReadingNewMsg) {
        this.bookReadingNewMsg = bookReadingNewMsg;
    }

    public void setCompletionRatio(double completionRatio) {
        this.completionRatio = completionRatio;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCurrentPageInfo(String currentPageInfo) {
        this.currentPageInfo = currentPageInfo;
    }

    public void setCurrentPageNo(Integer currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setReadStuNo(Integer readStuNo) {
        this.readStuNo = readStuNo;
    }

    public void setReadingStatus(Integer readingStatus) {
        this.readingStatus = readingStatus;
    }

    public void setStickyNoteArr(List<StickyNoteVo> stickyNoteArr) {
        this.stickyNoteArr = stickyNoteArr;
    }

    public void setStudentBookId(Long studentBookId) {
        this.studentBookId = studentBookId;
    }

    private Integer readStuNo;// 阅读该书学生数量
    private String bookReadingNewMsg;// 读书状态新消息
    private String bookReadingMsg;// 读书状态消息
    private List<String> bookLabelVoArr;// 图书标签
    /**
     * Stored by reference: setStickyNoteArr keeps the caller's list rather than a copy.
     */
    private List<StickyNoteVo> stickyNoteArr;// 便签



    private String coverUrl;// 封面图片Url

    /**
     * This public flag has no accessor and is read and written directly. It is neither static nor
     * transient, so it defaults to false and is serialized with the rest of the object.
     */
    public boolean isChoiceFlag;// 是否选中
}
