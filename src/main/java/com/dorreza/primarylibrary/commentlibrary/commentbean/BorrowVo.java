/*
 * One borrow record: id holds the book and borrowId the borrow itself, with a getter and setter
 * for each private field. Dates are kept as strings, unparsed. extensionNo is a primitive int, so
 * an absent value reads as 0, not null. assess and timestamp are public fields without accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 借阅记录。
 */
public class BorrowVo {

    /** 图书编号 */
    private Long id;
    /** 借阅编号，续借时使用 */
    private Long borrowId;
    private String name;
    private String coverUrl;
    /** 借书日期 */
    private String borrowDate;
    /** 应还日期 */
    private String date;
    /** 已续借次数 */
    private int extensionNo;
    public Boolean assess;
    /** 分页游标 */
    public Long timestamp;

    public Long getId() {
        return id;
    }

    public Long getBorrowId() {
        return borrowId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBorrowDate() {
        return borrowDate;
    }

    public String getDate() {
        return date;
    }

    public int getExtensionNo() {
        return extensionNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBorrowId(Long borrowId) {
        this.borrowId = borrowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setBorrowDate(String borrowDate) {
        this.borrowDate = borrowDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExtensionNo(int extensionNo) {
        this.extensionNo = extensionNo;
    }
}
