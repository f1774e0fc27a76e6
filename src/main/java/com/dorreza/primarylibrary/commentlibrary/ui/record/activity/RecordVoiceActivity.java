/*
 * Voice version of the record page: RecorderStandIn.VOICE selects the voice layout and recorder
 * kind, takes are saved as .wav, and the path is returned under voice_result.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.record.activity;

import com.nornerio.StarPlan.standin.RecorderStandIn;

/**
 * 录音；录好的文件路径以 voice_result 交回。
 */
public class RecordVoiceActivity extends BaseRecordActivity {
    @Override
    protected int kind() {
        return RecorderStandIn.VOICE;
    }

    @Override
    protected String resultKey() {
        return "voice_result";
    }

    @Override
    protected String fileSuffix() {
        return ".wav";
    }
}
