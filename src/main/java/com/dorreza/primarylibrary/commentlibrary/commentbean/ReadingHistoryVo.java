/*
 * Holds one reading-history entry: book ids, a cover, a name and read text, plus page, essay and
 * timestamp values. All fields are boxed types with plain getters and setters. Any field that is
 * not set reads back as null, and nothing here derives one field from another.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class ReadingHistoryVo {
    /**
     * activityBookId : 0
     * addBookChannel : 0
     * coverUrl : string
     * id : 0
     * name : string
     * readInfo : string
     */

    private Long activityBookId;
    private Integer addBookChannel;
    private String coverUrl;
    private Long id;
    private String name;
    private String readInfo;
    /**
     * From this field on, the keys do not appear in the sample block above, so that block does not
     * list everything this class can hold.
     */
    private String currentPageInfo;
    /**
     * eassyStatue and eassyNo are independent boxed Integers; setting one leaves the other
     * untouched.
     */
    private Integer eassyStatue;
    private Integer eassyNo;
    /**
     * currentPageInfo is a string and currentPageNo is an Integer; the class keeps no rule that
     * the two agree.
     */
    private Integer currentPageNo;
    /**
     * A boxed Long with no unit or clock tied to it here; unboxing it while it is null throws
     * NullPointerException.
     */
    private Long timestamp;

    public Long getActivityBookId() {
        return activityBookId;
    }

    public Integer getAddBookChannel() {
        return addBookChannel;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReadInfo() {
        return readInfo;
    }

    public String getCurrentPageInfo() {
        return currentPageInfo;
    }

    public Integer getEassyStatue() {
        return eassyStatue;
    }

    public Integer getEassyNo() {
        return eassyNo;
    }

    public Integer getCurrentPageNo() {
        return currentPageNo;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setActivityBookId(Long activityBookId) {
        this.activityBookId = activityBookId;
    }

    public void setAddBookChannel(Integer addBookChannel) {
        this.addBookChannel = addBookChannel;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadInfo(String readInfo) {
        this.readInfo = readInfo;
    }

    public void setCurrentPageInfo(String currentPageInfo) {
        this.currentPageInfo = currentPageInfo;
    }

    public void setEassyStatue(Integer eassyStatue) {
        this.eassyStatue = eassyStatue;
    }

    public void setEassyNo(Integer eassyNo) {
        this.eassyNo = eassyNo;
    }

    public void setCurrentPageNo(Integer currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
