/*
 * Data holder for one book attached to a task. It holds ids, a borrow count, the name, intro text,
 * a file URL, a LinkUrlGroupVo for media, and a flag for whether the book has been added. Every
 * accessor reads or writes one field with no checks.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class TaskBookVo {

    private Long	bookId;//	图书id
    /**
     * Boxed Integer, so a missing count is null rather than 0, and unboxing it without a check
     * throws NullPointerException.
     */
    private Integer	borrowNo;//	借阅数量
    private String	content;//	介绍
    private String	fileUrl;//	文件访问url
    private LinkUrlGroupVo	linkUrlGroupVo;//	音频或视频链接对象

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public Integer getBorrowNo() {
        return borrowNo;
    }

    public void setBorrowNo(Integer borrowNo) {
        this.borrowNo = borrowNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public LinkUrlGroupVo getLinkUrlGroupVo() {
        return linkUrlGroupVo;
    }

    public void setLinkUrlGroupVo(LinkUrlGroupVo linkUrlGroupVo) {
        this.linkUrlGroupVo = linkUrlGroupVo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTaskBookId() {
        return taskBookId;
    }

    public void setTaskBookId(Long taskBookId) {
        this.taskBookId = taskBookId;
    }

    private String	name;//	书名
    private Long taskBookId	;//	任务含有的图书

    /**
     * Primitive boolean, so unlike the boxed fields it can never be null and starts false. Its
     * getter follows the is-prefix bean form.
     */
    private boolean hasAddBook	;
    public boolean isHasAddBook() {
        return hasAddBook;
    }

    public void setHasAddBook(boolean hasAddBook) {
        this.hasAddBook = hasAddBook;
    }

}
