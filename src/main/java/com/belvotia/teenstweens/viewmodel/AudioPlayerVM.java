/*
 * Exposes one lesson's audio playback to data-bound views. setLesson creates a PlayController for
 * the lesson's audio file, and the inner PlayStateListener turns the controller's ready, position,
 * completion and state callbacks into progress, duration, button and image fields, notifying bound
 * views after each change. Positions arrive in milliseconds, and the lesson's comma-separated
 * image seconds pick which lesson image is shown as playback moves. Lifecycle calls are forwarded
 * to the controller; onDestroy releases it and forgets the lesson. Play, pause and rewind also
 * send analytics events.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.audioplayer.ActivityLifeCycle;
import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.audioplayer.PlayController;
import com.belvotia.teenstweens.audioplayer.PlayStateListener;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.belvotia.teenstweens.util.UIUtils;
import com.belvotia.teenstweens.util.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AudioPlayerVM extends BaseObservable implements ActivityLifeCycle {
    @DrawableRes
    private int playResource = R.drawable.play_triangle_big;
    /**
     * Becomes true when the lesson was already marked audio-completed, or when playback completes.
     */
    private boolean mActionButtonEnabled;
    private ActionButtonHandler mActionButtonHandler;
    private int decoratorRes;
    private Lesson mLesson;
    private PlayController mPlayController;
    /**
     * Passed to startRange before every toggle, so the range set here applies from the next play
     * or pause.
     */
    private Pair<Integer, Integer> mRange;
    /**
     * Indexed by PLAY (0) and PAUSE (1), which are declared further down.
     */
    private int[] mButtonResources;
    /**
     * Taken from the controller once it is ready; on completion the progress is set to this value
     * so the bar ends full.
     */
    private int mProgressDuration;
    /**
     * Last playback position in milliseconds reported by onPlaying, also the source for getTime.
     */
    private int mProgress = 0;

    private boolean enableAudioPlayerButtons = false;
    private FbAnalytics mFbAnalytics;
    private String composedExeId;
    private Context mContext;

    /**
     * Saved state handed only to the controller that setLesson creates first; setLesson then
     * clears it so later lessons start fresh.
     */
    private Bundle mDelayedStateRecover;
    public boolean audioCompleted;
    private PlayCompletionListener mPlayCompletionListener;

    /**
     * Start seconds, one per lesson audio image by index; null when the lesson lists none.
     */
    private Integer[] imageSeconds;
    private String imagePath;

    public AudioPlayerVM(Context context, Bundle savedInstanceState) {
        this(context, R.drawable.play_triangle_big, R.drawable.pause_big, savedInstanceState);
    }

    /**
     * No controller exists yet; every playback method does nothing until setLesson supplies a
     * lesson.
     */
    public AudioPlayerVM(Context context, @DrawableRes int play, @DrawableRes int pause, Bundle savedInstanceState) {
        mContext = context;
        decoratorRes = UIUtils.getLessonScreenDecoratorRes(context, App.selectedTermIdx);
        mFbAnalytics = App.globals(context).getGATracker();
        mButtonResources = new int[2];
        mButtonResources[PLAY] = play;
        mButtonResources[PAUSE] = pause;
        mDelayedStateRecover = savedInstanceState;

    }

    public boolean getCanSkip() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (mPlayController != null) {
            mPlayController.onSaveInstanceState(outState);
        }
    }

    /**
     * The range is applied before toggling, and toggle returns the new playing state, which drives
     * both the analytics event and the button drawable.
     */
    public void toggle() {
        if (mPlayController != null) {
            mPlayController.startRange(mRange);
            boolean isPlaying = mPlayController.toggle();
            if (mLesson != null) {
                performPlayStateForGA(isPlaying);
            }
            updatePlayButton();
        }
    }

    public void skip() {
        if (mPlayController != null) {
            mPlayController.skip();
        }
    }

    public Lesson getLesson() {
        return mLesson;
    }

    public void setRange(Pair<Integer, Integer> range) {
        mRange = range;
    }

    public void pause() {
        if (mPlayController != null && mPlayController.isPlaying()) {
            mPlayController.pause();
        }
    }

    public void setComposedExeId(String id) {
        composedExeId = id;
    }

    public void setPlayCompletionListener(PlayCompletionListener playCompletionListener) {
        mPlayCompletionListener = playCompletionListener;
    }

    @Override
    public void onStart() {
        if (mPlayController != null) {
            mPlayController.onStart();
        }
    }

    @Override
    public void onStop() {
        if (mPlayController != null) {
            mPlayController.onStop();
        }
    }

    public interface PlayCompletionListener {
        void onPlayCompleted();
    }

    /**
     * Null-safe id comparison: a lesson with the same id, or null twice, changes nothing, so the
     * running controller and its position are kept. Passing null after a lesson clears mLesson but
     * leaves the existing controller in place.
     */
    public void setLesson(Lesson lesson) {
        String oldId = mLesson != null ? mLesson.getId() : null;
        String newId = lesson != null ? lesson.getId() : null;
        if (oldId == null ? newId != null : !oldId.equals(newId)) {
            mLesson = lesson;
            // Instantiate a PlayController for the lesson's audio file
            if (mLesson != null) {
                initPlayController(mLesson.getAudioFileName());
                mDelayedStateRecover = null;
                // Lets a learner who already heard this audio continue without replaying it.
                mActionButtonEnabled = mLesson.isAudioCompleted();
                setupImageSeconds();
            }
            notifyChange();
        }
    }

    /**
     * On play it always sends lesson_completed with 1 or 0 for the lesson's completed flag.
     * Outside an exercise (composedExeId null) it then sends play or pause with the lesson id;
     * inside one it sends in_game on play and nothing on pause.
     */
    private void performPlayStateForGA(boolean isPlaying) {
        String eventAction = null;
        if (isPlaying) {
            sendGALessonCompleted("lesson_completed", mLesson.getComposedId(), mLesson.isCompleted());
            if (composedExeId == null) {
                eventAction = "play";
            } else {
                sendGASimpleAction("in_game", composedExeId);
            }
        } else {
            if (composedExeId == null) {
                eventAction = "pause";
            }
        }
        if (eventAction != null) {
            sendGASimpleAction(eventAction, mLesson.getComposedId());
        }
    }

    private void sendGASimpleAction(String action, String label) {
        mFbAnalytics.send(action, label);
    }

    private void sendGALessonCompleted(String eventAction, String eventValue, boolean isCompleted) {
        mFbAnalytics.send(eventAction, eventValue, isCompleted ? 1L : 0L);
    }

    public void rewind(int offsetInSec) {
        if (mPlayController != null) {
            // FULL_REWIND is logged as rewind_to_start; any other offset is logged as
            // rewind_5_seconds.
            String action = offsetInSec == PlayController.FULL_REWIND ? "rewind_to_start" : "rewind_5_seconds";
            sendGASimpleAction(action, mLesson.getComposedId());
            mPlayController.rewind(offsetInSec);
            // Re-picks the image right away, since the new position may fall in a different
            // image's span.
            checkAudioImage();
        }
    }

    private static final int PLAY = 0;
    private static final int PAUSE = 1;

    private PlayStateListener playStateListener = new PlayStateListener() {
        @Override
        public void onPlayerReady(PlayController controller) {
            // Buttons stay disabled until the player is ready, because duration and play state are
            // unknown before then.
            mProgressDuration = controller.getDuration();
            enableAudioPlayerButtons = true;
            notifyPropertyChanged(12);
            notifyPropertyChanged(67);
            updatePlayButton();
        }

        @Override
        public void onPlaying(PlayController controller, int position) {
            mProgress = position;
            if (imageSeconds != null) {
                // Integer division to whole seconds, e.g. 15400 ms gives 15. The image is
                // re-checked only when that second is listed, and setImagePath ignores repeats
                // within the same second.
                int pos = position / 1000;
                if (Arrays.asList(imageSeconds).contains(pos)) {
                    checkAudioImage();
                }
            }

            notifyPropertyChanged(66);
            notifyPropertyChanged(68);
        }

        @Override
        public void onPlayCompleted(PlayController controller) {
            // Marks completion and enables the action button before the listener is told, so it
            // sees the updated state.
            audioCompleted = true;
            mActionButtonEnabled = true;
            mProgress = mProgressDuration;
            notifyPropertyChanged(66);
            notifyPropertyChanged(68);
            notifyPropertyChanged(46);
            if (mPlayCompletionListener != null) {
                mPlayCompletionListener.onPlayCompleted();
            }
        }

        @Override
        public void onPlayStateUpdated(PlayController controller) {
            updatePlayButton();
        }
    };

    /**
     * Falls back to the default play drawable when no controller could be created.
     */
    private void updatePlayButton() {
        if (mPlayController != null) {
            playResource = mPlayController.isPlaying() ? mButtonResources[PAUSE] : mButtonResources[PLAY];
        } else {
            playResource = R.drawable.play_triangle_big;
        }
        notifyPropertyChanged(4);
    }

    @Bindable
    public boolean isEnableAudioPlayerButtons() {
        return enableAudioPlayerButtons;
    }

    @Bindable
    public boolean getPlaying() {
        // Asks the controller on each read, so it reflects the live state, not a stored copy.
        return mPlayController != null && mPlayController.isPlaying();
    }

    @Bindable
    public int getPlayResource() {
        return playResource;
    }

    public boolean isAudioCompleted() {
        return audioCompleted;
    }

    @Bindable
    public boolean isActionButtonEnabled() {
        return mActionButtonEnabled;
    }

    /**
     * Picks the first index i whose span between entries i and i+1 contains the current second, as
     * judged by Utils.isNumberBetween. With 0,15,30, a position between 15 and 30 gives index 1,
     * while one past 30 matches no span and falls through to the last index, 2.
     */
    private void checkAudioImage() {
        if (imageSeconds != null) {
            int position = mPlayController.getCurrentPosition() / 1000;
            for (int i = 0; i < imageSeconds.length; i++) {
                if (i < imageSeconds.length - 1) {
                    if (Utils.isNumberBetween(position, imageSeconds[i], imageSeconds[i + 1])) {
                        setImagePath(i);
                        break;
                    }
                } else {//all in between was skipped, so set last image
                    setImagePath(i);
                }

            }
        }
    }

    /**
     * Parses a comma-separated list of whole seconds, e.g. "0,15,30" gives 0, 15 and 30. Spaces or
     * non-numeric entries make Integer.valueOf throw NumberFormatException. The first image is
     * shown until a listed second is reached. A lesson without seconds keeps none of the previous
     * lesson's.
     */
    private void setupImageSeconds() {
        imageSeconds = null;
        imagePath = null;
        if (mLesson != null) {
            if (!TextUtils.isEmpty(mLesson.getAudioImagesSeconds())) {
                String[] strings = mLesson.getAudioImagesSeconds().split(",");
                imageSeconds = new Integer[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    imageSeconds[i] = Integer.valueOf(strings[i]);
                }
                // The first image is set only when seconds are listed and images exist; otherwise
                // imagePath stays null.
                if (mLesson.getAudioImages() != null && mLesson.getAudioImages().size() != 0) {
                    imagePath = mLesson.getAudioImages().get(0).getFileName();
                }
            }
        }
    }

    @Bindable
    public Uri getImagePath() {
        // Converts the stored file name through MediaUtil.getPicassoUri for image loading.
        return MediaUtil.getPicassoUri(imagePath);
    }

    /**
     * An index past the image list is ignored, and views are notified only when the file name
     * actually changes.
     */
    public void setImagePath(int index) {
        if (mLesson.getAudioImages() != null
                && mLesson.getAudioImages().size() > index
                && !imagePath.equals(mLesson.getAudioImages().get(index).getFileName())) {
            imagePath = mLesson.getAudioImages().get(index).getFileName();
            notifyPropertyChanged(5);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing mLesson as well means a later setLesson with the same lesson builds a new
        // controller instead of being skipped.
        if (mPlayController != null) {
            mPlayController.onDestroy();
            mPlayController = null;
            mLesson = null;
            notifyChange();
        }
    }

    public void setActionButtonHandler(ActionButtonHandler actionButtonHandler) {
        mActionButtonHandler = actionButtonHandler;
    }

    public void onContinueClicked() {
        if (mActionButtonHandler != null) {
            mActionButtonHandler.onActionButtonClicked();
        }
    }

    @Bindable
    public int getProgress() {
        return mProgress;
    }

    public int getDecoratorRes() {
        return decoratorRes;
    }

    /**
     * Whole minutes, then the leftover seconds, e.g. 75400 ms gives 1 minute and 75 − 60 = 15
     * seconds, shown as "01:15".
     */
    @Bindable
    public String getTime() {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(mProgress),
                TimeUnit.MILLISECONDS.toSeconds(mProgress) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mProgress)));
    }

    @Bindable
    public int getProgressDuration() {
        return mProgressDuration;
    }

    /**
     * Any previous controller is destroyed first. If opening the file throws IOException, the
     * error is logged and mPlayController stays null, so the controller-dependent methods do
     * nothing.
     */
    public void initPlayController(String audioFileName) {
        try {
            if (mPlayController != null) {
                mPlayController.onDestroy();
                mPlayController = null;
            }

            mPlayController = new PlayController(mContext, audioFileName, playStateListener, mDelayedStateRecover);
        } catch (IOException e) {
            Timber.e(e, "Error opening audio file: %s", audioFileName);
        }
    }
}
