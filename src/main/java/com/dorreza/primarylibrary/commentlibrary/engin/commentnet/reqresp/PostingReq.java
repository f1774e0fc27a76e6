package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 发帖请求
 */

public class PostingReq extends BaseReq {
    /**
     * 标题（ios）可为空
     */
    public String title;
    /**
     * 内容
     */
    public String content;

    /**
     * 缩略图
     */
    public String thumbnailUrl;

    /**
     * 内容类型
     */
    public int contentType;

    /**
     * 文件类型
     */
    public int fileType;

    /**
     * 图片、音频、视频根据类型上传，原文、读后感 、问答必须传此字段
     */
    public String postsPicVoArr;

    /**
     * 版主ID
     */
    public String idLists;

    /**
     * 放话题时的id
     */
    public Long topicId;

    /**
     * 可见范围类型 班级:1、年级 :2 、校:3 、自定义片区:4 、全部=5
     */
    public int visibleRangeType;

    /**
     * 视频文件时长
     */
    public int mediaDuration;




}
