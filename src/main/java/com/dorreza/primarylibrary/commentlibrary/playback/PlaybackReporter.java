/*
 * Holds the latest play state, position and duration written through its setters; the state starts
 * at 3, stopped, until a setter changes it.
 */
package com.dorreza.primarylibrary.commentlibrary.playback;

/**
 * MediaPlayService 记下的播放状态（1 暂停，2 播放，3 停止）、进度和总长（毫秒）。
 */
public class PlaybackReporter {
    private int playState = 3;
    private int position;
    private int duration;

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
