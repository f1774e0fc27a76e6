/*
 * Holds unread counts in static fields. Only the message count is saved to preferences, by
 * saveMsgNo, and it is read back only by refreshStatus.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;

/**
 * 未读提醒状态：未读消息数（可保存）与未读评论回复数，供“我的”页角标使用
 */
public class NoticeStatusUtil {

    private static final String KEY_MSG_NO = "NOTICE_MSG_NO";

    private static int msgNo;

    /**
     * Kept in memory only, so it is 0 again after the process restarts.
     */
    private static int unreadCommentCount;

    /**
     * 从保存的状态重新读取未读消息数
     */
    public static void refreshStatus() {
        msgNo = PreferenceUtil.getInt(FFApplication.appContext, KEY_MSG_NO, 0);
    }

    public static void saveMsgNo(int no) {
        PreferenceUtil.putInt(FFApplication.appContext, KEY_MSG_NO, no);
    }

    /**
     * Changes only the in-memory count; call saveMsgNo too if the value should survive a restart.
     */
    public static void setMsgNo(int no) {
        msgNo = no;
    }

    public static boolean hasUnreadMessage() {
        return msgNo > 0;
    }

    public static int getUnreadMessageCount() {
        return msgNo;
    }

    public static int getUnreadCommentCount() {
        return unreadCommentCount;
    }

    public static void clearUnreadCount() {
        unreadCommentCount = 0;
    }
}
