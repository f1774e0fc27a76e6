/*
 * Carries one reservation as a plain bean with a getter and setter for each of its five private
 * fields; it does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 预约记录。
 */
public class ReserveVo {

    /** 图书编号 */
    private Long id;
    /** 预约编号，取消预约时使用 */
    private Long reserveId;
    private String name;
    private String coverUrl;
    /** 取书截止日期 */
    private String date;

    public Long getId() {
        return id;
    }

    public Long getReserveId() {
        return reserveId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDate() {
        // The pickup deadline is kept as the exact string it was set to; nothing here parses or
        // checks its format.
        return date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReserveId(Long reserveId) {
        this.reserveId = reserveId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
