/*
 * Data holder for one submitted task record. It holds the author account, text, media link groups,
 * replies, like and comment counts, like status, and the submit time as both a string and a
 * timestamp. Most fields go through getters and setters, but likeNo, type and pos are public and
 * can also be written directly.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

public class TaskSubmitRecordVo {

    private AccountVo	accountVo	;//	账号对象	账号对象
    private	Integer commentNo;//	评论数	评论数
    private	String content	;//	内容	内容
    private	Long id	;//	记录id	记录id
    /**
     * Public as well as exposed through getLikeNo and setLikeNo, so writes by either route change
     * the same value.
     */
    public	Integer likeNo	;//	点赞数	点赞数
    private	Integer likeStatus	;//	点赞状态	点赞状态
    private	List<LinkUrlGroupVo> linkUrlGroupVoArr	;//	链接组数组	链接组数组
    private	List<ReplyVo> replyVoArr	;//	回复对象数组	回复对象数组
    private	String submitTime;//	提交时间	提交时间
    /**
     * Public int with no accessors, set to 1 for every new instance. Nothing in this class reads
     * or changes it.
     */
    public int type =1;
    /**
     * Also public and without accessors. It starts at -1 for each instance, and only code outside
     * this class changes it.
     */
    public int pos = -1;

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    public Integer getLikeNo() {
        return likeNo;
    }

    public void setLikeNo(Integer likeNo) {
        this.likeNo = likeNo;
    }

    public Integer getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(Integer commentNo) {
        this.commentNo = commentNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }



    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    private	Long timestamp	;//	时间戳	时间戳

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    public List<LinkUrlGroupVo> getLinkUrlGroupVoArr() {
        return linkUrlGroupVoArr;
    }

    public void setLinkUrlGroupVoArr(List<LinkUrlGroupVo> linkUrlGroupVoArr) {
        this.linkUrlGroupVoArr = linkUrlGroupVoArr;
    }

    public List<ReplyVo> getReplyVoArr() {
        return replyVoArr;
    }

    public void setReplyVoArr(List<ReplyVo> replyVoArr) {
        this.replyVoArr = replyVoArr;
    }


}
