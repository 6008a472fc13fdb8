/*
 * Hosts the home screen. It owns a HomeVM, forwards lifecycle calls and saved state to it, and
 * gives it a HomeHandler through which the model asks for the term-unlock screen, an alert dialog
 * or the story cover screen. Results from activities started for a result return through
 * onActivityResult and are reported to the model. A finished story cover is also marked as seen
 * through ExerciseManager. Helpers live from onCreate to onDestroy, the binding from onCreateView
 * to onDestroyView.
 */
package com.belvotia.teenstweens.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.activities.AudioPlayerActivity;
import com.belvotia.teenstweens.activities.UnlockTermActivity;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.databinding.HomeFragmentBinding;
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.story.StoryCoverActivity;
import com.belvotia.teenstweens.util.SoundPlayer;
import com.belvotia.teenstweens.viewmodel.HomeVM;

import rx.Subscription;

public class HomeFragment extends BaseFragment{
    /**
     * The two request codes differ, so onActivityResult can tell the audio result apart from the
     * cover result.
     */
    public static final int REQUEST_STORY_COVER = 54;

    private static final int REQUEST_PLAY_LESSON_AUDIO = 1;

    private ExerciseManager mExerciseManager;
    private SoundPlayer mSoundPlayer;
    private boolean mAvoidPlayAudioBG;
    private int mBgSoundId;
    private boolean mBgSoundPaused;

    private HomeFragmentBinding mBinding;
    private HomeVM mModel;
    /**
     * The lesson whose cover was last launched, kept so that the cover result can be tied back to
     * it.
     */
    private Lesson mLesson;

    private HomeHandler mHandler = new HomeHandler() {

        @Override
        public void onTermUnlockRequested(@NonNull Term term) {
            startActivity(UnlockTermActivity.getCallingIntent(getContext(), term));
        }

        @Override
        public void displayAlert(int title, int message) {
            // Title and message are string resource ids. They are resolved through the activity
            // before the dialog is shown as a child fragment tagged HomeAlert.
            KusDialogFragment.newAlertInstance(
                    getActivity().getString(title),
                    getActivity().getString(message))
                    .show(getChildFragmentManager(), "HomeAlert");
        }

        @Override
        public void showFrontCover(Lesson lesson) {
            mLesson = lesson;

            startActivityForResult(StoryCoverActivity.IntentOptions
                    .callingIntent(getActivity(), true, lesson.getStory()), REQUEST_STORY_COVER);
        }
    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private Subscription mSubscribe;

    private void markCoverAsSeen(final String storyId) {
        unsubscribe();
        // The no-argument subscribe() only starts the work and attaches no result or error
        // callback.
        mSubscribe = mExerciseManager.markCoverAsSeen(storyId).subscribe();
    }

    private void unsubscribe() {
        // Only a live subscription is cancelled and cleared. A completed one stays in the field
        // and is skipped on later checks.
        if(mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
            mSubscribe = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PLAY_LESSON_AUDIO:
                if (resultCode == Activity.RESULT_OK) {
                    mModel.audioPlayCompletedFor(AudioPlayerActivity.getLessonId(data));
                }
                break;
            case REQUEST_STORY_COVER:
                // mLesson is null if showFrontCover has not run in this instance, for example
                // after the fragment was recreated, and then the result is ignored.
                if (resultCode == Activity.RESULT_OK && mLesson != null) {
                    markCoverAsSeen(mLesson.getStory().getId());
                    mModel.onFrontCoverFinished(mLesson);
                }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is built in onCreate, before any view exists. It receives savedInstanceState
        // so it can restore what onSaveInstanceState stored.
        mModel = new HomeVM(getActivityComponent(), mHandler, savedInstanceState, getChildFragmentManager());
        mExerciseManager = new ExerciseManager(getActivity());
        mSoundPlayer = new SoundPlayer(getActivity());
        mSoundPlayer.setLoop(true);
        playSound();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mModel.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mModel.onStart();
        resumeBgAudio();
    }

    private void playSound() {

    }

    private void resumeBgAudio(){
        // Nothing happens unless the background sound is marked paused. If mAvoidPlayAudioBG is
        // set, that one resume is skipped and the flag cleared, so the following start resumes.
        if(mBgSoundPaused){
            if (mAvoidPlayAudioBG)
                mAvoidPlayAudioBG = false;
            else{
                mSoundPlayer.resumeSound(mBgSoundId);
                mBgSoundPaused = false;
            }
        }
    }

    private void pauseBgAudio(){
    }

    @Override
    public void onStop() {
        super.onStop();

        mModel.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = HomeFragmentBinding.inflate(inflater, container, false);

        mBinding.setModel(mModel);
        FragmentActivity activity = getActivity();
        // The host activity must implement AvatarHandler, which is bound into the layout. Any
        // other host, or a fragment with no activity, throws here.
        if (activity instanceof AvatarHandler) {
            mBinding.setAvatarHandler((AvatarHandler) activity);
        } else {
            throw new IllegalArgumentException("HomeFragment parent activity must implements AvatarHandler!");
        }

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unbinding and nulling the binding drop the view references once the view is gone. The
        // cover subscription is cancelled here as well, while the model lives on until onDestroy.
        mBinding.unbind();
        mBinding = null;
        unsubscribe();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The sound player, model and ExerciseManager are created in onCreate, so they are
        // released here. After this, mModel is null and must not be used.
        mSoundPlayer.release();
        mExerciseManager.release();
        mModel.onDestroy();
        mModel = null;

        super.onDestroy();
    }
}
