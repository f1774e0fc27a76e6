/*
 * Video version of the record page: RecorderStandIn.VIDEO selects the video layout and recorder
 * kind, takes are saved as .mp4, and the path is returned under video_result.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.record.activity;

import com.nornerio.StarPlan.standin.RecorderStandIn;

/**
 * 录像；录好的文件路径以 video_result 交回。
 */
public class RecordVideoActivity extends BaseRecordActivity {
    @Override
    protected int kind() {
        return RecorderStandIn.VIDEO;
    }

    @Override
    protected String resultKey() {
        return "video_result";
    }

    @Override
    protected String fileSuffix() {
        return ".mp4";
    }
}
