/*
 * A lazily created singleton for data shared across the session. getReasons builds the loss and
 * scrap reason names from LostReasonTypeEnum.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.LostReasonTypeEnum;

/**
 * 应用会话内共用的数据
 */
public class AppSession {

    private static AppSession instance;

    /**
     * Synchronized so two first calls cannot create two instances.
     */
    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * 借书卡报废/报失原因（丢失、损坏、其他），与 LostReasonTypeEnum 同序
     */
    public String[] getReasons() {
        // A fresh array is built on each call, so position i always matches values()[i].
        LostReasonTypeEnum[] types = LostReasonTypeEnum.values();
        String[] reasons = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            reasons[i] = types[i].getName();
        }
        return reasons;
    }
}
