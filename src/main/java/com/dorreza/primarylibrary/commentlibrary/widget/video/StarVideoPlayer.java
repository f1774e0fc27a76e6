/*
 * Wraps a VideoView in a frame that also holds a thumbnail, a total-time label, a title and a
 * start button. setUp records the address and title. startVideo hides the thumbnail and button and
 * starts playback. reset runs on completion, on error and on release; it stops playback and brings
 * the thumbnail and button back. The static weak reference current marks the player that is
 * playing: startVideo releases whichever player holds it before claiming it, and the static
 * methods stop or pause that player without the page holding the view. onHostStop and onHostResume
 * are linked through pausedByHost, so a page that leaves and returns resumes only what its own
 * leaving paused.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 视频播放框：setUp 给出地址和标题，显示缩略图、总时长和“播放”；点播放用 VideoView 播放。
 * 同一时间只有一个在播（current），页面用静态方法停掉或暂停它。
 */
public class StarVideoPlayer extends FrameLayout {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 2;

    /**
     * Held weakly so this static field does not by itself keep a player view, and through it its
     * Context, reachable; it points at the player whose startVideo ran last and is set to null by
     * that player's reset or by releaseAllVideos.
     */
    private static WeakReference<StarVideoPlayer> current;

    protected VideoView videoView;
    protected ImageView thumbImageView;
    protected TextView totalTimeText;
    protected TextView titleText;
    protected TextView startButton;
    protected String url;
    protected int screenType;
    /**
     * True only between onHostStop pausing playback and the next onHostResume or reset.
     */
    private boolean pausedByHost;
    private OnPlayStateListener playStateListener;

    public StarVideoPlayer(Context context) {
        this(context, null);
    }

    public StarVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this frame, so the
        // findViewById calls below search this player's own views.
        LayoutInflater.from(context).inflate(R.layout.star_video_player, this, true);
        videoView = (VideoView) findViewById(R.id.svp_video);
        thumbImageView = (ImageView) findViewById(R.id.svp_thumb);
        totalTimeText = (TextView) findViewById(R.id.svp_total_time);
        titleText = (TextView) findViewById(R.id.svp_title);
        startButton = (TextView) findViewById(R.id.svp_start_btn);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        // On normal completion the view goes back to thumbnail and start button and gives up
        // current before the listener hears of it.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                reset();
                if (playStateListener != null) playStateListener.onPlayComplete();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                reset();
                ToastUtil.showToast(getContext().getString(R.string.video_play_failed));
                // Returning true marks the error as handled, so VideoView does not go on to call
                // the completion listener; the listener therefore never fires for a failed video.
                return true;
            }
        });
    }

    /**
     * 给出地址、屏幕方式（0 普通，2 全屏）和标题；地址为空时返回 false。
     */
    public boolean setUp(String url, int screenType, Object... objects) {
        // A null or empty address returns false and keeps the previous address, screen type and
        // title.
        if (TextUtils.isEmpty(url)) return false;
        // If this player is the one playing, it is stopped first, so the old video does not keep
        // running under the new title.
        if (isCurrent()) reset();
        this.url = url;
        this.screenType = screenType;
        // The title is the first extra argument's toString, trimmed; with no extras or a null
        // first one it is empty. Example: setUp("a.mp4", 0, " Unit 3 ") shows "Unit 3".
        titleText.setText(objects.length > 0 && objects[0] != null ? objects[0].toString().trim() : "");
        return true;
    }

    public void startVideo() {
        // Before any successful setUp the start button does nothing.
        if (TextUtils.isEmpty(url)) return;
        // Releasing first resets any other player that is playing, and this one too if it is
        // current; releaseAllVideos then sets current to null, so the claim on the next line must
        // come after it.
        releaseAllVideos();
        current = new WeakReference<>(this);
        thumbImageView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        // start is called straight after setVideoPath; VideoView begins playing once the new
        // source is prepared.
        videoView.setVideoPath(url);
        videoView.start();
    }

    /** 停下，回到缩略图和“播放” */
    protected void reset() {
        // stopPlayback releases the media player, so playing again needs the setVideoPath that
        // startVideo always does.
        videoView.stopPlayback();
        thumbImageView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        pausedByHost = false;
        // current is cleared only when it points at this player, so resetting an idle player
        // leaves another player's claim in place.
        if (isCurrent()) current = null;
    }

    private boolean isCurrent() {
        return current != null && current.get() == this;
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    public TextView getVideoTotalTimeTxt() {
        return totalTimeText;
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        this.playStateListener = listener;
    }

    /** 页面回到前台：先前因页面离开而暂停的接着播 */
    public void onHostResume() {
        // Both checks are needed: a player that was released or replaced while the page was away
        // stays stopped, even though it was paused by the host.
        if (pausedByHost && isCurrent()) {
            pausedByHost = false;
            videoView.start();
        }
    }

    /** 页面离开前台：暂停 */
    public void onHostStop() {
        // Only a video that is current and actually playing is paused and flagged, so a video the
        // user had already paused is not restarted by onHostResume.
        if (isCurrent() && videoView.isPlaying()) {
            videoView.pause();
            pausedByHost = true;
        }
    }

    public static void releaseAllVideos() {
        // The reference may already have been cleared by garbage collection; then there is nothing
        // to reset, but current is still set to null.
        StarVideoPlayer player = current != null ? current.get() : null;
        if (player != null) player.reset();
        current = null;
    }

    public static void releaseAll() {
        releaseAllVideos();
    }

    public static void pauseVideo() {
        StarVideoPlayer player = current != null ? current.get() : null;
        // Unlike onHostStop this does not set pausedByHost, so onHostResume will not restart a
        // video paused here.
        if (player != null && player.videoView.isPlaying()) player.videoView.pause();
    }

    /**
     * 返回键：播放框不在页面里切换全屏（全屏播放是 StarVideoPlayerActivity，返回键关它），
     * 所以没有要退出的全屏，返回 false 交给页面。
     */
    public static boolean handleBackPressed() {
        return false;
    }

    public static boolean backPress() {
        return handleBackPressed();
    }

    public static boolean handleBackPress() {
        return handleBackPressed();
    }

    public static boolean exitFullScreen() {
        return handleBackPressed();
    }

    /**
     * Called only from the completion listener; the error path resets without calling it.
     */
    public interface OnPlayStateListener {
        void onPlayComplete();
    }
}
