/*
 * Plays the audio of one lesson, identified by the arguments built in makeArguments, and reports
 * analytics about it. The fragment is retained across configuration changes, so AudioPlayerVM is
 * built once in the first onCreateView and reused by later views. The lesson is loaded through
 * ExerciseManager and fed into that model. The model receives start, stop, save and destroy calls
 * from the matching lifecycle methods, and its completion listener reports the finished lesson to
 * an AudioPlayerActivity host.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.AudioPlayerActivity;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.databinding.FragmentAudioPlayerBinding;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;

import rx.Subscription;

import timber.log.Timber;

public class AudioPlayerFragment extends BaseFragment implements ActionButtonHandler {
  private static final String ARG_LESSON_ID = "com.belvotia.teenstweens.fragments.AudioPlayerFragment.ARG_LESSON_ID";
  private static final String ARG_COMPOSED_LESSON_ID = "com.belvotia.teenstweens.fragments.AudioPlayerFragment.ARG_COMPOSED_LESSON_ID";
  private FragmentAudioPlayerBinding mBinding;
  private AudioPlayerVM mModel;
  private String mLessonId;
  private ExerciseManager mExerciseManager;
  private Subscription mSubscription;
  private FbAnalytics mFbAnalytics;
  private String composedLessonId;

  public AudioPlayerFragment() {
    // Keeping the instance across configuration changes lets mModel, and the audio it controls,
    // survive rotation. onCreateView relies on this to skip rebuilding the model.
    setRetainInstance(true);
  }

  public static Bundle makeArguments(final Lesson lesson) {
    final Bundle args = new Bundle();
    args.putString(ARG_LESSON_ID, lesson.getId());
    args.putString(ARG_COMPOSED_LESSON_ID, lesson.getComposedId());
    return args;
  }

  public static AudioPlayerFragment newInstance(final Bundle args) {
    final AudioPlayerFragment fragment = new AudioPlayerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDestroy() {
    // The completion event is sent before the model is destroyed, because isAudioCompleted is read
    // from it. The value sent is 1 when the audio finished and 0 otherwise.
    sendGAAudioCompleted();

    mExerciseManager.release();
    mModel.onDestroy();
    super.onDestroy();
  }

  private void sendGAAudioCompleted() {
    mFbAnalytics.send("audio_completed", composedLessonId, mModel.isAudioCompleted() ? 1L : 0L);
  }

  @Override
  public void onStart() {
    super.onStart();
    mModel.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    mModel.onStop();
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mLessonId = getArguments().getString(ARG_LESSON_ID);
    composedLessonId = getArguments().getString(ARG_COMPOSED_LESSON_ID);

    mFbAnalytics = App.globals(getActivity()).getGATracker();
    // A null state means a fresh open rather than a restore, so the open event is counted once per
    // real open.
    if (savedInstanceState == null) {
      mFbAnalytics.send("open_main_audio", composedLessonId);
    }

    mExerciseManager = new ExerciseManager(getContext());
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    mModel.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_player, container, false);
    // The model is non-null only when this retained instance already built one for an earlier
    // view. In that case only the binding is refreshed and the lesson is not queried again.
    if (mModel == null) {
      //Here we set the retained model
      mModel = new AudioPlayerVM(getContext(), savedInstanceState);
      mModel.setActionButtonHandler(this);
      mModel.setPlayCompletionListener(mCompletionListener);
      mSubscription = mExerciseManager
              .queryForLesson(mLessonId)
              .subscribe(lesson -> mModel.setLesson(lesson), e -> {
                Timber.e(e, "Error loading lesson: %s", mLessonId);
                endSubscription();
              }, () -> {
                endSubscription();
              });
    }
    mBinding.setModel(mModel);
    return mBinding.getRoot();
  }

  private void endSubscription() {
    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
  }

  @Override
  public void onDestroyView() {
    endSubscription();
    mBinding.unbind();
    super.onDestroyView();
  }

  @Override
  public void onActionButtonClicked() {
    getActivity().onBackPressed();
  }

  /**
   * The model calls this when playback finishes. getActivity is checked because the call can
   * arrive while the fragment is detached, and the lesson id is reported only to an
   * AudioPlayerActivity host.
   */
  private AudioPlayerVM.PlayCompletionListener mCompletionListener = () -> {
    final FragmentActivity activity = getActivity();
    if (activity == null) return;

    final Lesson lesson = mModel.getLesson();
    if (lesson != null && activity instanceof AudioPlayerActivity) {
      ((AudioPlayerActivity) activity).playCompleted(lesson.getId());
    } else {
      Timber.w("Extrange fact, played file without LESSON?!");
    }
  };
}
