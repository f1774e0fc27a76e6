/*
 * Describes the book tied to a sign-in record: ids, a name, a file URL, a duration and a start and
 * end page, all boxed and stored as given.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 *	签到书籍Vo
 */
public class SignBookVo {

    /**
     * activityBookId : 0
     * bookName : string
     * duration : 0
     * fileUrl : string
     * signEndPage : 0
     * signRecordId : 0
     * signStartPage : 0
     */

    private Long activityBookId;
    private String bookName;
    /**
     * A boxed Integer with no unit stated here; unboxing it while it is null throws
     * NullPointerException.
     */
    private Integer duration;
    private String fileUrl;
    /**
     * The class keeps no rule that signEndPage is at least signStartPage; for example, an end page
     * of 5 with a start page of 12 is accepted.
     */
    private Integer signEndPage;
    /**
     * A Long id separate from activityBookId; this class neither checks nor derives either one.
     */
    private Long signRecordId;
    private Integer signStartPage;

    public Long getActivityBookId() {
        return activityBookId;
    }

    public String getBookName() {
        return bookName;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Integer getSignEndPage() {
        return signEndPage;
    }

    public Long getSignRecordId() {
        return signRecordId;
    }

    public Integer getSignStartPage() {
        return signStartPage;
    }

    public void setActivityBookId(Long activityBookId) {
        this.activityBookId = activityBookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSignEndPage(Integer signEndPage) {
        this.signEndPage = signEndPage;
    }

    public void setSignRecordId(Long signRecordId) {
        this.signRecordId = signRecordId;
    }

    public void setSignStartPage(Integer signStartPage) {
        this.signStartPage = signStartPage;
    }
}
