/*
 * Request that submits a reading reflection for a check-in record: text, media path and thumbnail,
 * media kind and duration, and a share flag.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 阅读打卡 提交读后感请求
 */
public class ReadingEssayCommitReq extends BaseReq {
    public Long id;
    /**
     * 签到单记录ID
     */
    public Long signRecordId;
    /**
     * 文字内容
     */
    public String content;
    /**
     * 文件路径（音频或者视频必须传）
     */
    public String pictureUrlArr;
    /**
     * 缩略图（视频）
     */
    public String thumbnailUrl;
    /**
     * 1.文字 2.音频 3.视频
     */
    public int fileType;

    /**
     * 视频文件时长
     */
    public int mediaDuration;

    /**
     * Primitive boolean, so it is false unless set to true.
     */
    public boolean isShare;
}
