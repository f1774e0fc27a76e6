/*
 * Drives one record page for either voice or video. A single button starts or stops a
 * RecorderStandIn. A Runnable posted every second on the main looper updates the elapsed time and
 * stops the recording at the limit. Stopping writes a timestamped file in the cache directory and
 * keeps it only if it lasted at least one second; only then is the use button enabled. Use returns
 * the file path under the subclass's result key. Subclasses choose the kind, the result key and
 * the file suffix.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.record.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TimeUtils;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.nornerio.StarPlan.standin.RecorderStandIn;

import java.io.File;

/**
 * 录音、录像页共用：按一下开始，再按一下停止（到 record_time_limit 秒自动停），
 * “使用”把录好的文件路径以 resultKey 交回。设备由 RecorderStandIn 代替。
 */
abstract class BaseRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Recordings reported shorter than one second are deleted and not offered for use.
     */
    private static final long MIN_MILLIS = 1000;

    /**
     * Tied to the main looper, so tick runs on the UI thread and may update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecorderStandIn recorder;
    private long limitMillis;
    /**
     * Measured with elapsedRealtime, so wall-clock changes do not affect the timing.
     */
    private long startedAt;
    /**
     * Set only after a stop that produced at least MIN_MILLIS. While it is non-null the use button
     * is enabled.
     */
    private File recordedFile;
    private TextView timeText;
    private Button recordButton;
    private Button useButton;

    /** RecorderStandIn.VOICE 或 VIDEO */
    protected abstract int kind();

    protected abstract String resultKey();

    protected abstract String fileSuffix();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // kind() also picks the layout: VOICE gets the voice layout and anything else the video
        // layout.
        setContentView(kind() == RecorderStandIn.VOICE ? R.layout.activity_record_voice : R.layout.activity_record_video);
        // The limit arrives in seconds and defaults to 60, giving 60000 ms.
        limitMillis = getIntent().getIntExtra("record_time_limit", 60) * 1000L;
        recorder = new RecorderStandIn(kind());
        timeText = (TextView) findViewById(R.id.record_time_txt);
        recordButton = (Button) findViewById(R.id.record_btn);
        useButton = (Button) findViewById(R.id.record_use_btn);
        findViewById(R.id.record_back_btn).setOnClickListener(this);
        recordButton.setOnClickListener(this);
        useButton.setOnClickListener(this);
        useButton.setEnabled(false);
        showTime(0);
    }

    /**
     * Each run reposts itself one second later until elapsed reaches the limit. Because runs are
     * about a second apart, the stop can land slightly after the limit; stopRecording clamps the
     * shown length.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            if (elapsed >= limitMillis) {
                stopRecording();
            } else {
                showTime(elapsed);
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void showTime(long elapsed) {
        timeText.setText(TimeUtils.formatDuration(elapsed) + " / " + TimeUtils.formatDuration(limitMillis));
    }

    private void startRecording() {
        // A new take deletes the previous file, so at most one kept recording exists at a time.
        if (recordedFile != null) recordedFile.delete();
        recordedFile = null;
        useButton.setEnabled(false);
        recorder.start();
        startedAt = SystemClock.elapsedRealtime();
        recordButton.setText(R.string.record_stop);
        handler.postDelayed(tick, 1000);
    }

    private void stopRecording() {
        // Removed first, so no tick fires after a manual stop.
        handler.removeCallbacks(tick);
        recordButton.setText(R.string.record_start);
        // Uses the external cache directory when one is available, otherwise the internal cache.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The current time in the name gives each take its own file, for example
        // "record_<millis>.wav".
        File file = new File(dir, "record_" + System.currentTimeMillis() + fileSuffix());
        try {
            // The length returned by stop is capped at the limit; for example, 60400 ms against a
            // 60000 ms limit shows as 60000.
            long millis = Math.min(recorder.stop(file), limitMillis);
            showTime(millis);
            if (millis < MIN_MILLIS) {
                file.delete();
                ToastUtil.showToast(getString(R.string.record_too_short));
                return;
            }
            recordedFile = file;
            useButton.setEnabled(true);
        } catch (Exception e) {
            file.delete();
            ToastUtil.showToast(getString(R.string.record_failed));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_btn) {
            // The recorder's own state decides whether a press stops or starts.
            if (recorder.isRecording()) stopRecording();
            else startRecording();
        } else if (id == R.id.record_use_btn) {
            if (recordedFile != null) {
                setResult(RESULT_OK, new Intent().putExtra(resultKey(), recordedFile.getAbsolutePath()));
                finish();
            }
        } else if (id == R.id.record_back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the page dies is stopped into a throwaway file, which is
        // then deleted. Errors are ignored because the page is closing anyway.
        handler.removeCallbacks(tick);
        if (recorder != null && recorder.isRecording()) {
            File discard = new File(getCacheDir(), "record_discard" + fileSuffix());
            try {
                recorder.stop(discard);
            } catch (Exception ignored) {
            }
            discard.delete();
        }
        super.onDestroy();
    }
}
