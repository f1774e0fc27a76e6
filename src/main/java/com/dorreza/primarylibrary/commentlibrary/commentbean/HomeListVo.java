/*
 * Carries one entry of a home list: identifiers, display texts, image and page links, and
 * counters. Public fields sit beside getter and setter pairs, so code reading the field and code
 * calling the getter see the same value. Long and Integer fields stay null when no value is set,
 * and unboxing a null, as in int n = vo.getNum(), throws NullPointerException.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 主页目标
 **/

public class HomeListVo {

    /**
     * id : 1
     * title : 每日跟读3008
     */

    public Long id;

    /**
     * activityRecordId : 1
     * activityNo : 3037
     * title : 每日跟读
     * subTitle : 标题
     * nickname : reader01
     * endInfo : 进行中，去跟读
     * coverUrl : iamge_url
     * htmlUrl : include_url
     * content : 微信
     */

    public Long activityRecordId;
    public Integer activityNo;
    public String title;
    public String subTitle;
    public String nickname;
    public String endInfo;
    /**
     * coverUrl and htmlUrl are plain strings, and nothing here checks that they are well-formed
     * links.
     */
    public String coverUrl;
    public String htmlUrl;
    public String content;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    /**
     * insistDays : 3
     * unCommentNo : 2
     * num : 1
     */

    public Integer insistDays;
    public Integer unCommentNo;
    public Integer num;
    public Integer unFinishNo;

    public Integer getTodoTaskNo() {
        return todoTaskNo;
    }

    public void setTodoTaskNo(Integer todoTaskNo) {
        this.todoTaskNo = todoTaskNo;
    }

    /**
     * todoTaskNo : 4
     */
    public Integer todoTaskNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityRecordId() {
        return activityRecordId;
    }

    public void setActivityRecordId(Long activityRecordId) {
        this.activityRecordId = activityRecordId;
    }

    public Integer getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(Integer activityNo) {
        this.activityNo = activityNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEndInfo() {
        return endInfo;
    }

    public void setEndInfo(String endInfo) {
        this.endInfo = endInfo;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getInsistDays() {
        return insistDays;
    }

    public void setInsistDays(Integer insistDays) {
        this.insistDays = insistDays;
    }

    public Integer getTargetStatus() {
        return targetStatus;
    }

    public void setTargetStatus(Integer targetStatus) {
        this.targetStatus = targetStatus;
    }

    /**
     * Kept as an Integer, so an entry with no status gives null rather than 0. Check for null
     * before a switch on it, because switching on a null Integer throws NullPointerException.
     */
    public Integer targetStatus; //目标状态：1、未开始，2、进行中，3、已结束


}
