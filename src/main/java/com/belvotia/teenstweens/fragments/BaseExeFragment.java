/*
 * Base class for exercise screens. It loads one exercise by the id given in createArguments,
 * drives a concrete exercise model supplied by getExerciseVM, and owns a lesson AudioPlayerVM that
 * is shown as a toolbar widget. onViewCreated queries the exercise once, setExercise points the
 * audio model at its lesson, and onExerciseUpdate hands the exercise to the exercise model. The
 * exercise model then calls back with new queries, which choose between lesson and question audio,
 * and with the final score, which opens ScoreExeActivity; that activity's result finishes the
 * host. Lifecycle calls are forwarded to both models.
 */
package com.belvotia.teenstweens.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.ScoreExeActivity;
import com.belvotia.teenstweens.activities.ToolbarWidgetProvider;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseFragmentCallback;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.databinding.ToolbarAudioWidgetBinding;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.BaseStandardExeVM;

import rx.Subscription;

import timber.log.Timber;

public abstract class BaseExeFragment extends BaseFragment implements ExerciseFragmentCallback, KusDialogFragment.KusDialogListener, BaseStandardExeVM.OnWrongAnswersListener {
  private static final int REQUEST_SCORE_ACTIVITY = 845;
  protected AudioPlayerVM mAudioPlayerVM;
  private Exercise mExercise;
  private ExerciseManager mExerciseManager;
  private Subscription mSubscription;
  private ToolbarAudioWidgetBinding mAudioWidget;

  protected Exercise getExercise() {
    return mExercise;
  }

  /**
   * A null exercise skips the audio setup but is still passed on to the exercise model.
   */
  private void setExercise(final Exercise exercise) {
    mExercise = exercise;
    if (mExercise != null) {
      mAudioPlayerVM.setLesson(mExercise.getLesson());
      mAudioPlayerVM.setComposedExeId(mExercise.getComposedObjectId());
    }
    onExerciseUpdate();
  }

  private void onExerciseUpdate() {
    final BaseExeVM exerciseVM = getExerciseVM();
    // Only standard exercise models report wrong answers, so only they get this fragment as their
    // listener.
    if (exerciseVM instanceof BaseStandardExeVM) {
      ((BaseStandardExeVM) exerciseVM).setListener(this);
    }

    exerciseVM.onNewExercise(mExercise);
  }

  @Override
  public void onLeftButton() {
  }

  @Override
  public void onRightButton() {
    // The right toolbar button toggles the lesson audio while its widget is shown. Otherwise it
    // toggles the question's own audio.
    if (mAudioWidget != null) mAudioPlayerVM.toggle();
    else {
      final BaseExeVM exerciseVM = getExerciseVM();
      if (exerciseVM instanceof BaseStandardExeVM) {
        ((BaseStandardExeVM) exerciseVM).toggleQuestionAudio();
      }
    }
  }

  public void createArguments(final String exercise, final String lesson) {
    final Bundle args = new Bundle();
    args.putString(Extras.EXERCISE, exercise);
    args.putString(Extras.LESSON, lesson);
    setArguments(args);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mExerciseManager = new ExerciseManager(getContext());

    // The audio model is built once per instance with play and pause icons and the saved state.
    // onViewCreated repeats the check so that a model exists before the exercise arrives.
    if (mAudioPlayerVM == null) {
      mAudioPlayerVM = new AudioPlayerVM(getContext(), R.drawable.ic_action_play, R.drawable.ic_action_pause, savedInstanceState);
    }
  }

  private ToolbarWidgetProvider getToolbarWidgetProvider() {
    final FragmentActivity activity = getActivity();
    // Returns null when the fragment is detached. A host that is not a ToolbarWidgetProvider fails
    // here rather than with a ClassCastException later.
    if (activity != null && !(activity instanceof ToolbarWidgetProvider)) {
      throw new IllegalArgumentException("This fragment needs to be hosted in an activity implementing ToolbarWidgetProvider");
    }

    return (ToolbarWidgetProvider) activity;
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final Bundle args = getArguments();

    if (mAudioPlayerVM == null) {
      mAudioPlayerVM = new AudioPlayerVM(getContext(), R.drawable.ic_action_play, R.drawable.ic_action_pause, savedInstanceState);
    }

    final String strExercise = args.getString(Extras.EXERCISE);
    if (strExercise == null) {
      throw new IllegalArgumentException("An extension of BaseExeFragment should have at least one exercise passed as argument!");
    }
    // first() takes a single exercise from the query. A second view on the same instance reuses
    // the loaded exercise instead of querying again.
    if (mExercise == null) {
      mSubscription = mExerciseManager.queryForExercise(strExercise)
              .first()
              .subscribe(exercise -> {
                setExercise(exercise);
              }, e -> {
                Timber.e(e, "Error getting exercise with id: %s", strExercise);
                // The stream has already ended at this point, so the reference is dropped without
                // unsubscribing.
                endSubscription(false);
              }, () -> {
                endSubscription(false);
              });
    } else {
      onExerciseUpdate();
    }
  }

  private void addLessonAudioWidget() {
    if (mAudioWidget == null) {
      mAudioWidget = (ToolbarAudioWidgetBinding) getToolbarWidgetProvider().addToolbarWidget(R.layout.toolbar_audio_widget);
      mAudioWidget.setModel(mAudioPlayerVM);
    }
  }

  private void endSubscription(final boolean unsubscribe) {
    if (mSubscription != null) {
      if (unsubscribe) {
        mSubscription.unsubscribe();
      }
      mSubscription = null;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    mAudioPlayerVM.onStart();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    mAudioPlayerVM.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    super.onStop();
    mAudioPlayerVM.onStop();
    final BaseExeVM exerciseVM = getExerciseVM();
    exerciseVM.onStop();
  }

  @Override
  public void onDestroyView() {
    // The widget lives in the activity's toolbar, so it is removed together with this fragment's
    // view.
    removeLessonAudioWidget();
    endSubscription(true);
    super.onDestroyView();
  }

  private void removeLessonAudioWidget() {
    if (mAudioWidget != null) {
      getToolbarWidgetProvider().removeWidget(mAudioWidget);
    }
    mAudioWidget = null;
  }

  @Override
  public void onDestroy() {
    // The audio model is destroyed and set to null before the exercise model is destroyed, so
    // nothing after this point may touch mAudioPlayerVM.
    mAudioPlayerVM.onDestroy();
    mExerciseManager.release();
    mExerciseManager = null;
    mAudioPlayerVM = null;
    final BaseExeVM exerciseVM = getExerciseVM();
    exerciseVM.onDestroy();

    super.onDestroy();
  }

  protected abstract BaseExeVM getExerciseVM();

  @Override
  public void onExerciseFinished(int score) {
    String lessonId = getArguments().getString(Extras.LESSON);
    String exerciseId = mExercise.getId();
    // The score screen gets the lesson id from the arguments, the loaded exercise id and the
    // score. mExercise must already be loaded when this is called.
    startActivityForResult(
            ScoreExeActivity.getCallingIntent(getActivity(), ScoreExeFragment.createArguments(lessonId, exerciseId, score))
            , REQUEST_SCORE_ACTIVITY);
  }

  @Override
  public void onNewExerciseQuery(final ExerciseQuery query) {
    // turn off
    if (mAudioPlayerVM.getPlaying()) {
      mAudioPlayerVM.toggle();
    }
    final Pair<Integer, Integer> range = new Pair<>(query.getAudioStartMilis(), query.getAudioEndMilis());
    mAudioPlayerVM.setRange(range);

    // A query with its own question audio file hides the lesson audio widget, and a query without
    // one shows the widget again.
    final boolean isRecording = query.getQuestionAudioFileName() != null;
    if (isRecording) {
      removeLessonAudioWidget();
    } else {
      addLessonAudioWidget();
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any result from the score screen ends the host activity, whatever its result code.
    if (requestCode == REQUEST_SCORE_ACTIVITY) {
      getActivity().finish();
    }
  }

  private interface Extras {
    String EXERCISE = "Exercise";
    String LESSON = "LessonId";
  }

  @Override
  public void onWrongAnswers() {
    KusDialogFragment dialog = KusDialogFragment.newInstance(KusDialogFragment.Type.WRONG_ANSWERS);
    dialog.setListener(this);
    dialog.show(getChildFragmentManager(), "WrongAnswers");
  }
}
