/*
 * Drives one MediaPlayer over a single media asset for an activity. The constructor restores the
 * saved position and the wanted playing state, then starts asynchronous preparation; once
 * prepared, playback starts from the saved position only if it is wanted. While playing, a handler
 * runnable reports the position to the listener every 100 ms. An optional range stops playback
 * when its end is reached, and that goes through the same completion path as the track's real end.
 * Lifecycle calls pause on stop, resume on start once prepared, save position and state, and
 * release the player on destroy.
 */
package com.belvotia.teenstweens.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.util.Pair;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PlayController implements ActivityLifeCycle {

    public static final String AUDIO_PLAYER_CURRENT_POSITION = "AUDIO_PLAYER_CURRENT_POSITION";
    public static final String AUDIO_PLAYER_IS_PLAYING = "AUDIO_PLAYER_IS_PLAYING";
    /**
     * rewind treats any negative count as a seek to the start, and this constant is one such
     * value.
     */
    public static final int FULL_REWIND = -1;
    public static final int STEP_REWIND = 5;
    private MediaPlayer mediaPlayer;
    private Context context;
    private Handler mHandler;
    private String mAssetName;
    private PlayStateListener playStateListener;
    /**
     * The playback window as (start ms, end ms), set by startRange and cleared on completion; null
     * means play to the end.
     */
    private Pair<Integer, Integer> mRange;
    /**
     * Reschedules itself only while the player is playing, so after a pause or a natural end the
     * loop simply stops.
     */
    private Runnable mCurrentPosRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    int currentPos = mediaPlayer.getCurrentPosition();

                    if (mRange != null) {
                        // Once a tick sees the end, it pauses and reports completion. For example,
                        // range (2000, 5000) stops at the first tick at 5000 ms or later, so it
                        // can overshoot by up to one tick.
                        if (currentPos >= mRange.second) {
                            toggle();
                            onComplete();
                            return;
                        }
                    }
                    playStateListener.onPlaying(PlayController.this,
                                                currentPos);

                    postCurrentPosRunnableDelayed();
                }
            }
        }
    };
    /**
     * Saved position in ms, applied by onPrepared only when playback is wanted at that point.
     */
    private int startPosition;
    /**
     * The wanted playing state: set by toggle, recorded by onStop, applied in onPrepared and
     * onStart, and saved with the instance state. It is not the player's live state.
     */
    private boolean isPlaying;
    /**
     * Becomes true in onPrepared; onStart waits for it before calling play.
     */
    private boolean mPrepared;


    public PlayController(Context context,
                          String assetName,
                          PlayStateListener playStateListener,
                          Bundle savedInstanceState) throws IOException {

        this.context = context;

        mHandler = new Handler();
        mAssetName = assetName;
        this.playStateListener = playStateListener;

        if (savedInstanceState != null) {

            startPosition = savedInstanceState.getInt(AUDIO_PLAYER_CURRENT_POSITION,
                                                      0);
            isPlaying = savedInstanceState.getBoolean(AUDIO_PLAYER_IS_PLAYING,
                                                      false);
        } else {
            isPlaying = false;
            startPosition = 0;
        }

        // Preparation is asynchronous, so the player is not ready when the constructor returns;
        // onPrepared completes the restore.
        loadAudio();
    }

    /**
     * Clears the range and copies the player's live state into the wanted state, then tells the
     * listener about the state change before reporting completion.
     */
    private void onComplete() {
        mRange = null;
        isPlaying = isPlaying();

        if (playStateListener != null) {
            playStateListener.onPlayStateUpdated(this);
            playStateListener.onPlayCompleted(this);
        }
    }

    private void loadAudio() throws IOException {
        // Releases any earlier player first, so only one native player is held.
        checkToDestroyAudio();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mCompletion);
        mediaPlayer.setOnPreparedListener(mPreparedListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);

        MediaUtil.setDataSource(context.getAssets(),
                                mediaPlayer,
                                mAssetName);
        mediaPlayer.prepareAsync();
    }

    /**
     * Stops the player if it is playing, then resets and releases it; the null field makes later
     * play calls return false.
     */
    private void checkToDestroyAudio() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean getPrepared() {
        return mPrepared;
    }

    @Override
    public void onStart() {
        // Before preparation has finished, onPrepared applies the wanted state instead.
        if (isPlaying && mPrepared) {
            play();
        }
    }

    @Override
    public void onStop() {
        // Stores the live state as the wanted state before pausing, so onStart resumes only what
        // was actually playing.
        isPlaying = isPlaying();
        pause();
    }

    @Override
    public void onDestroy() {
        checkToDestroyAudio();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(AUDIO_PLAYER_CURRENT_POSITION,
                        getCurrentPosition());
        // The wanted state, since onStop may already have paused the player.
        outState.putBoolean(AUDIO_PLAYER_IS_PLAYING,
                            isPlaying);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public boolean play() {
        if (mediaPlayer == null) {
            return false;
        }
        try {
            mediaPlayer.start();
            // Starts the position loop that feeds onPlaying.
            postCurrentPosRunnableDelayed();
            return true;
        } catch (IllegalStateException e) {
            Timber.e(e,
                     "Error playing audio");
            return false;
        }
    }

    public void skip() {
    }

    /**
     * Ignores null ranges, ranges whose end is 0, and a range equal to the current one, so a
     * repeated call does not seek back. Otherwise it stores the range and seeks to its start
     * without starting playback.
     */
    public void startRange(Pair<Integer, Integer> range) {
        if (range != null) {
            if (range.second != 0) {
                if (!range.equals(mRange)) {
                    mRange = range;
                    mediaPlayer.seekTo(range.first);
                }
            }
        }
    }

    private void postCurrentPosRunnableDelayed() {
        mHandler.postDelayed(mCurrentPosRunnable,
                             100);
    }

    public boolean pause() {
        try {
            mediaPlayer.pause();
            // Stops the position loop so no onPlaying arrives while paused.
            mHandler.removeCallbacks(mCurrentPosRunnable);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Switches according to the player's live state, stores the new wanted state and returns it.
     */
    public boolean toggle() {
        if (isPlaying()) {
            pause();
            isPlaying = false;
            return false;
        } else {
            play();
            isPlaying = true;
            return true;
        }
    }

    /**
     * A negative count seeks to 0. Otherwise it steps back by that many seconds, clamped at 0:
     * 12000 ms with 5 gives 7000, and 3000 ms with 5 gives 0.
     */
    public boolean rewind(int seconds) {
        try {
            if (seconds < 0) {
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.seekTo((int) Math.max(0,
                                                  getCurrentPosition() - TimeUnit.SECONDS.toMillis(seconds)));
            }
            return true;
        } catch (IllegalStateException e) {
            Timber.e(e,
                     "Error seeking");
            return false;
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // The wanted state set by the constructor or by onStop before preparation finished is
            // applied here.
            mPrepared = true;
            if (isPlaying) {
                mp.seekTo(startPosition);
                mp.start();
                postCurrentPosRunnableDelayed();
            }
            if(playStateListener != null) {
                playStateListener.onPlayerReady(PlayController.this);
            }
        }

    };


    private final MediaPlayer.OnCompletionListener mCompletion = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Rewinds to the start after a natural end, so the next play begins at 0, then takes
            // the shared completion path.
            mp.seekTo(0);
            onComplete();
        }

    };

    private final MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp,
                               int what,
                               int extra) {
            Timber.e("Error on mediaPlayer!!! what: %d, extra: %d",
                     what,
                     extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };
}
