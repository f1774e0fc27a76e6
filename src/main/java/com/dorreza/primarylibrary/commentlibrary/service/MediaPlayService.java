/*
 * Plays audio in a bound service around one AudioPlayer created in onCreate, handing in-process
 * callers the LocalBinder. Player callbacks and audio-focus changes set the playState field and
 * mirror it into a PlaybackReporter, and run() copies the live position and duration into the
 * reporter each time it is called during playback. audioManager is assigned only in onCreate, so
 * onDestroy and the focus listener rely on onCreate having run first.
 */
package com.dorreza.primarylibrary.commentlibrary.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;

import com.dorreza.primarylibrary.commentlibrary.audio.AudioPlayer;
import com.dorreza.primarylibrary.commentlibrary.playback.PlaybackReporter;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class MediaPlayService extends Service implements Runnable {


    private AudioPlayer player = null;
    private ScheduledThreadPoolExecutor executor;
    private int bufferProgress = 0;

    private AudioManager audioManager;

    private LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {

        return binder;
    }

    /**
     * Does nothing before onCreate has created the player, and it leaves playState and the
     * reporter untouched, so the focus listener updates those itself after calling it.
     */
    public void pause() {

        if (player != null)
            player.pause();
    }

    public class LocalBinder extends Binder {

    }

    private PlaybackReporter reporter = new PlaybackReporter();

    public int getPosition() {

        return player.getDuration();
    }

    @Override
    public void onCreate() {

        super.onCreate();

        if (player == null) {
            player = new AudioPlayer();
            player.setPlayListener(playerListener);
            audioManager =(AudioManager)getSystemService(Context.AUDIO_SERVICE) ;

        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        audioManager.abandonAudioFocus(focusListener);

        if (player != null)
            player.release();

        if (executor != null) {

            executor.shutdown();
            executor = null;
        }

        stopForeground(true);
    }

    // 1 = paused, 2 = playing, 3 = stopped
    int playState = 3;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void run() {


        // Only a playing player writes state 2, position and duration; when paused or stopped, the
        // reporter keeps whatever values it last received.
        if (player != null && player.isPlaying()) {


            playState = 2;
            reporter.setPlayState(2);
            reporter.setPosition(player.getCurrentPosition());
            reporter.setDuration(player.getDuration());
        }
    }

    private AudioPlayer.AudioPlayListener playerListener = new AudioPlayer.AudioPlayListener() {
        @Override
        public void onBufferingUpdate(int percent) {

            // The percent is kept only once getPosition reports a value above zero, so buffering
            // updates that arrive earlier are dropped.
            if (getPosition() > 0)
                bufferProgress = percent;
        }

        @Override
        public void onComplete() {

            // With looping on, the reporter first gets state 2 and a position equal to the
            // duration, e.g. 180000 of 180000, and then the two lines after this block set state 3
            // in either case.
            if (player.isLooping()) {
                reporter.setPlayState(2);
                reporter.setPosition(player.getDuration());
                reporter.setDuration(player.getDuration());
            }

            playState = 3;
            reporter.setPlayState(3);
        }

        @Override
        public void onError(String errorMessage) {

            playState = 3;
            reporter.setPlayState(3);
        }

        @Override
        public void onPrepared() {

            // Playback starts as soon as the source is prepared; only the local playState changes
            // here, and the reporter receives state 2 on the next run() call.
            bufferProgress = 0;
            player.start();
            playState = 2;

        }

        @Override
        public void onStopLastAnim() {


        }
    };

    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // GAIN restores full volume without resuming playback; both LOSS kinds pause and
            // report state 1 only if audio was actually playing; CAN_DUCK halves the volume to 0.5
            // on both channels.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (player != null)
                        player.setVolume(1.0f, 1.0f);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (player != null && player.isPlaying()) {
                        pause();
                        playState = 1;
                        reporter.setPlayState(1);
                    }

                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (player != null && player.isPlaying()) {
                        pause();

                        playState = 1;
                        reporter.setPlayState(1);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (player != null)
                        player.setVolume(0.5f, 0.5f);
                    break;
            }
        }
    };

}
