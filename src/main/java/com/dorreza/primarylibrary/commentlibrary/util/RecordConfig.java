/*
 * Lazily created singleton holding fixed values: 120 s for voice, 60 s for video, and a config
 * value of 1. Nothing here changes them, so each getter returns its field's initial value.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

/**
 * 录音、录像的最长时间（秒），交给录制页的 record_time_limit；
 * 以及一个开关值（大于 0 时账号页显示微信一行、激活页显示试用）。代码里没有哪个请求下发它，
 * 这里固定为 1，两处都显示。
 */
public class RecordConfig {
    private static RecordConfig instance;

    private int voiceTimeLimit = 120;
    private int videoTimeLimit = 60;
    private int configValue = 1;

    public static synchronized RecordConfig getInstance() {
        if (instance == null) instance = new RecordConfig();
        return instance;
    }

    public int getVoiceTimeLimit() {
        return voiceTimeLimit;
    }

    public int getVideoTimeLimit() {
        return videoTimeLimit;
    }

    public int getConfigValue() {
        return configValue;
    }

    /**
     * Another name for getConfigValue.
     */
    public int getCount() {
        return getConfigValue();
    }
}
