/*
 * Plays one sound at a time through a single MediaPlayer that is rebuilt on every prepare and
 * reported to one AudioPlayListener. prepare tells the listener to stop its previous animation,
 * releases the old player, then prepares the new source asynchronously. Playback does not begin on
 * its own: start has an effect only once onPrepared has set the prepared flag. The prepared and
 * paused flags gate start, pause, stop and the position getters, and releasePlayer resets all
 * player state together. getInstance gives one shared object, while the public constructor allows
 * separate players with their own state.
 */
package com.dorreza.primarylibrary.commentlibrary.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放一段声音（本机文件或网络地址），用 android.media.MediaPlayer。
 * 全应用共用 getInstance()；MediaPlayService 自己 new 一个。
 * prepare 之后在 onPrepared 里 start；换一段声音前告诉上一个监听者停掉它的动画（onStopLastAnim）。
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Created lazily by getInstance.
     */
    private static AudioPlayer instance;

    /**
     * Null when nothing is loaded; replaced on every prepare and nulled on release or error.
     */
    private MediaPlayer player;
    /**
     * Only one listener is kept; any of the three setters replaces it.
     */
    private AudioPlayListener listener;
    private String playingUrl;
    /**
     * True only after onPrepared has run for the current player; reset whenever the player is
     * released.
     */
    private boolean prepared;
    /**
     * Tracked here rather than asked of MediaPlayer; set by pause and cleared by start, completion
     * and release.
     */
    private boolean paused;

    /**
     * Synchronized so that two first calls at the same time still create one instance.
     */
    public static synchronized AudioPlayer getInstance() {
        if (instance == null) instance = new AudioPlayer();
        return instance;
    }

    public AudioPlayer() {
    }

    /** 准备播放 url；准备好后回调 onPrepared */
    public void prepare(String url) {
        // Sent before the old player is released, so the listener can stop whatever it showed for
        // the previous sound.
        if (listener != null) listener.onStopLastAnim();
        // Frees the previous MediaPlayer and clears the flags before a new one is built.
        releasePlayer();
        playingUrl = url;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // This object receives all four callbacks of the new player.
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        try {
            // setDataSource can throw for a bad path or address; prepareAsync returns at once and
            // reports back through onPrepared or onError.
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // On a synchronous failure the half-built player is released and the listener gets the
            // exception message, which may be null.
            releasePlayer();
            if (listener != null) listener.onError(e.getMessage());
        }
    }

    public void play(Context context, String url) {
        // Only prepares; playback still waits for start after onPrepared.
        prepare(url);
    }

    public void start() {
        // Calls made before preparation finishes, or after release, do nothing.
        if (player != null && prepared) {
            player.start();
            paused = false;
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public void stop() {
        // stop is called on the MediaPlayer only once playback has begun; the player is released
        // either way, so another prepare is needed before playing again.
        if (player != null && prepared && (player.isPlaying() || paused)) player.stop();
        releasePlayer();
    }

    public void release() {
        // Leaves this object reusable: the next prepare builds a fresh MediaPlayer.
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        paused = false;
        playingUrl = null;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLooping() {
        // Unlike the getters around it, this does not check prepared.
        return player != null && player.isLooping();
    }

    public int getDuration() {
        // Milliseconds; 0 while nothing is prepared.
        return player != null && prepared ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void setVolume(float left, float right) {
        // Applies only to the current player; a later prepare builds a new player without this
        // volume.
        if (player != null) player.setVolume(left, right);
    }

    /** 正在播放（或已暂停）的地址，没有时为 null */
    public String getPlayingUrl() {
        return playingUrl;
    }

    public String getCurrentUrl() {
        return getPlayingUrl();
    }

    public void setAudioPlayListener(AudioPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayListener(AudioPlayListener listener) {
        setAudioPlayListener(listener);
    }

    public void setListener(AudioPlayListener listener) {
        setAudioPlayListener(listener);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a callback from any player other than the current one.
        if (mp != player) return;
        prepared = true;
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is kept and prepared stays true, so start can play the sound again from the
        // beginning.
        paused = false;
        if (listener != null) listener.onComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Any error drops the current player and clears url and flags.
        releasePlayer();
        if (listener != null) listener.onError("MediaPlayer error " + what + "/" + extra);
        // Returning true marks the error as handled, so MediaPlayer does not then call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent runs from 0 to 100 and reports how much of a streamed source has been buffered.
        if (listener != null) listener.onBufferingUpdate(percent);
    }

    public interface AudioPlayListener {
        void onBufferingUpdate(int percent);

        void onComplete();

        void onError(String errorMessage);

        void onPrepared();

        /** 换播另一段前调用，让上一段的动画停下 */
        void onStopLastAnim();
    }
}
