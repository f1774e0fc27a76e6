/*
 * Carries the reading-activity home page response. On top of what BaseResponseVo holds, it stores
 * lists of tip and preparation strings, a nested ReadActivityVo, topic text, a topic id and two
 * file URLs. Each getter returns the stored reference as is, and each setter replaces it. No field
 * is checked, copied or derived, and a field that is never set stays null.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 *	阅读活动首页返回VO
 */
public class ReadEventResponseVo extends BaseResponseVo{

    /**
     * beginActivityTips : ["string"]
     * readActivityVo : {"activityDesc":"string","activityRingLevel":0,"id":0,"invilidStatus":0,"name":"string","readActivityType":0,"sourceType":0}
     * readingPreparation : ["string"]
     * reportFileUrl : string
     * topicFileUrl : string
     * topicId : 0
     * topicInfo : string
     * topicTitle : string
     */

    private List<String> beginActivityTips;
    /**
     * The nested activity object, whose keys appear in the sample block above; it is null until
     * set, so read it only after a null check.
     */
    private ReadActivityVo readActivityVo;
    private List<String> readingPreparation;
    private String reportFileUrl;
    private String topicFileUrl;
    /**
     * A boxed Long that is null until set; unboxing it into a long while it is null throws
     * NullPointerException.
     */
    private Long topicId;
    private String topicInfo;
    private String topicTitle;

    /**
     * Returns the list itself, not a copy, so adding to or clearing the result changes this
     * object's contents.
     */
    public List<String> getBeginActivityTips() {
        return beginActivityTips;
    }

    public ReadActivityVo getReadActivityVo() {
        return readActivityVo;
    }

    public List<String> getReadingPreparation() {
        return readingPreparation;
    }

    public String getReportFileUrl() {
        return reportFileUrl;
    }

    public String getTopicFileUrl() {
        return topicFileUrl;
    }

    public Long getTopicId() {
        return topicId;
    }

    public String getTopicInfo() {
        return topicInfo;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setBeginActivityTips(List<String> beginActivityTips) {
        this.beginActivityTips = beginActivityTips;
    }

    public void setReadActivityVo(ReadActivityVo readActivityVo) {
        this.readActivityVo = readActivityVo;
    }

    public void setReadingPreparation(List<String> readingPreparation) {
        this.readingPreparation = readingPreparation;
    }

    public void setReportFileUrl(String reportFileUrl) {
        this.reportFileUrl = reportFileUrl;
    }

    public void setTopicFileUrl(String topicFileUrl) {
        this.topicFileUrl = topicFileUrl;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public void setTopicInfo(String topicInfo) {
        this.topicInfo = topicInfo;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
}
