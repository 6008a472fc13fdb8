/*
 * Shows the score for one finished exercise, stores its rating and picks the next screen when the
 * user taps continue. onCreate reads the lesson id, exercise id and score from the arguments and
 * fails without them. onCreateView builds the view model, reports and rates the exercise, and sets
 * the continue handler, which loads the lesson and chooses one of three paths: finish the
 * activity, show the lesson resume alert, or open the story back cover. The cover's result comes
 * back in onActivityResult, which reads mTermOrdinal and mStoryId. Those two values are kept in
 * the saved state, and all subscriptions are cancelled in onDestroyView.
 */
package com.belvotia.teenstweens.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.PlayActivity;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.LessonResume;
import com.belvotia.teenstweens.data.LessonResumeData;
import com.belvotia.teenstweens.data.Rating;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.data.ValidatorFactory;
import com.belvotia.teenstweens.databinding.ScoreExeFragmentBinding;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.story.StoryCoverActivity;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.belvotia.teenstweens.util.UIUtils;
import com.belvotia.teenstweens.util.UtilsKt;
import com.belvotia.teenstweens.viewmodel.ScoreExeVM;

import java.util.List;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * ScoreExeFragment shows the score obtained in an exercise, stores its rating and decides
 * what to do next when the user continues.
 */
public class ScoreExeFragment extends BaseFragment implements KusDialogFragment.KusDialogListener {

    private static final int REQUEST_ANIMATION_MAP = 251;
    /**
     * Request code for the story back cover; onActivityResult picks out the cover's result by this
     * code.
     */
    private static final int REQUEST_STORY_COVER = 231;
    private String mLessonId;
    private String mStoryId;
    private String mExerciseId;
    private int mScore;
    private Subscription mRateSubscription;
    private ScoreExeVM mScoreExeVM;
    private Subscription mMainSubscription;
    private UserPreferences mUserPreferences;
    private FbAnalytics mFbAnalytics;
    private ExerciseManager mExerciseManager;
    private Subscription mCoverSubscription;
    /**
     * Stays null until the lesson query in the continue handler has run. onActivityResult reads
     * it; it is kept in the saved state with mStoryId, as the cover result may reach a recreated
     * fragment.
     */
    private Integer mTermOrdinal;

    public static ScoreExeFragment newInstance(Bundle bundle) {
        ScoreExeFragment scoreExeFragment = new ScoreExeFragment();
        scoreExeFragment.setArguments(bundle);
        return scoreExeFragment;
    }

    //=================================== onRightButton ==========================================
    @Override
    public void onRightButton() {
        // Reached from the resume alert's accept button, which the dialog dismisses before calling
        // this; it closes the play flow.
        getActivity().finish();
    }

    /**
     * createArguments create the arguments for this fragment
     *
     * @return Bundle with the arguments
     */
    public static Bundle createArguments(String lessonId, String exerciseId, int score) {
        Bundle arguments = new Bundle();
        arguments.putString(Extras.LESSON_ID, lessonId);
        arguments.putString(Extras.EXERCISE_ID, exerciseId);
        arguments.putInt(Extras.SCORE, score);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // The -1 sentinel only survives when there are no arguments at all; a bundle without the
        // score key gives 0 from getInt, which passes the check below.
        mScore = -1;
        mFbAnalytics = App.globals(getActivity()).getGATracker();
        mUserPreferences = new UserPreferences(getContext());

        if (null != arguments) {
            mLessonId = arguments.getString(Extras.LESSON_ID);
            mExerciseId = arguments.getString(Extras.EXERCISE_ID);
            mScore = arguments.getInt(Extras.SCORE);
        }

        mExerciseManager = new ExerciseManager(getContext());

        // Both saved keys are written together, so the presence of the ordinal key means the story
        // id was saved too. mStoryId may still be null.
        if (null != savedInstanceState && savedInstanceState.containsKey(Extras.TERM_ORDINAL)) {
            mTermOrdinal = savedInstanceState.getInt(Extras.TERM_ORDINAL);
            mStoryId = savedInstanceState.getString(Extras.STORY_ID);
        }

        if ((null == mLessonId) || (null == mExerciseId) || (-1 == mScore)) {
            throw new IllegalArgumentException("Lesson id or Exercise id are null, or score is -1, could not manage that in ScoreExeFragment!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScoreExeFragmentBinding scoreExeFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.score_exe_fragment, container, false);
        FragmentActivity activity = getActivity();

        // The score colour follows the currently selected term, App.selectedTermIdx.
        mScoreExeVM = new ScoreExeVM(activity, mScore, UIUtils.getColorScoreTerm(activity, App.selectedTermIdx));

        scoreExeFragmentBinding.setModel(mScoreExeVM);
        scoreExeFragmentBinding.actionButton.setText(getActivity().getString(R.string.common_continue));
        scoreExeFragmentBinding.actionButton.setHandler(new ActionButtonHandler() {
            @Override
            public void onActionButtonClicked() {
                // first() takes one lesson emission and completes, so each tap runs the decision
                // once; the subscription is kept so onDestroyView can cancel it.
                mMainSubscription = mExerciseManager.queryForLesson(mLessonId)
                        .first()
                        .subscribe(new Action1<Lesson>() {
                            @Override
                            public void call(Lesson lesson) {
                                List<Exercise> exercises = lesson.getExercises();
                                // Only the lesson's last exercise can lead to the cover or the
                                // resume alert; any earlier exercise simply finishes the activity.
                                if (exercises.get(exercises.size() - 1).getId().equals(mExerciseId)) {
                                    if (lesson.isLastOfStory() && lesson.getStory().canShowBackCover()) {
                                        mStoryId = lesson.getStory().getId();
                                        startActivityForResult(StoryCoverActivity.IntentOptions.callingIntent(getActivity(), false, lesson.getStory()), REQUEST_STORY_COVER);
                                    } else {
                                        // && binds tighter than ||, so this reads (last of story
                                        // and skip flag set) or lesson already played; either way
                                        // there is no resume alert.
                                        if (lesson.isLastOfStory() && LessonResume.Data.getSkipLastStoryLesson() || lesson.isPlayed()) {
                                            getActivity().finish();
                                        } else {
                                            showDialog(mLessonId);
                                        }
                                    }
                                } else {
                                    getActivity().finish();
                                }
                                // Set after every branch, including the cover launch, so
                                // onActivityResult and onSaveInstanceState see the lesson's term
                                // ordinal.
                                mTermOrdinal = lesson.getTerm().getOrdinal();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e(throwable, "Something went wrong trying to retrieve lesson on ScoreExeFragment...");
                                // A failed lesson query still leaves the screen by finishing the
                                // activity.
                                getActivity().finish();
                            }
                        });
            }
        });

        reportExercise();

        return scoreExeFragmentBinding.getRoot();
    }

    private void showDialog(String lessonId) {
        // Marks the lesson played without waiting; on a later run the isPlayed check then skips
        // the alert.
        mExerciseManager.markLessonAsPlayed(lessonId)
                .first()
                .subscribe();

        mExerciseManager.getLessonScoreSum(lessonId)
                .first()
                .subscribe(scoreSum -> {
                    showLessonResumeDialog(scoreSum);
                }, throwable -> {
                    Timber.e(throwable);

                    // A failed score sum still shows the alert, with null passed on to
                    // provideResumeData.
                    showLessonResumeDialog(null);
                });

    }

    private void showLessonResumeDialog(Integer scoreSum) {
        FragmentActivity context = getActivity();
        // The score sum arrives asynchronously, so the activity may be gone; then no dialog is
        // shown.
        if (context == null)
            return;

        LessonResumeData resumeData = LessonResume.Data.provideResumeData(context, scoreSum);
        // An ALERT dialog only has the accept button, which ends in onRightButton here.
        KusDialogFragment fragment = KusDialogFragment.newAlertInstance(resumeData.getTitle(), resumeData.getMessage());
        fragment.setListener(this);
        UtilsKt.showAllowStateLoss(fragment, getChildFragmentManager());
    }

    /**
     * Reports the score to analytics and stores the rating of the exercise
     */
    private void reportExercise() {
        // Reads the stored rating to pick the analytics event. A null rating counts as a first
        // play: the score is sent, and 1 attempt is sent if it equals ValidatorFactory.SCORE. With
        // an earlier rating below SCORE, a perfect score now sends the earlier attempt count.
        mExerciseManager.queryForExercise(mExerciseId).first().subscribe(new Action1<Exercise>() {
            @Override
            public void call(Exercise exercise) {
                Rating rating = exercise.getRating();
                if (null == rating) {
                    //We have a new rating, just report the score
                    sendGAFirstScore();
                    if (mScore == ValidatorFactory.SCORE) {
                        //for 1st attempt
                        sendGAAttempts(1);
                    }
                } else {
                    if (rating.getScore() < ValidatorFactory.SCORE && mScore == ValidatorFactory.SCORE) {
                        // Has been perfect now!! After several attempts
                        sendGAAttempts(rating.getNumAttempts());
                    }
                }
            }
        });
        // When the rating is stored, the upload service is started with FORCE_UPDATE_SCORE and the
        // rating is shown; both are skipped if the fragment has left its activity.
        mRateSubscription = mExerciseManager.rateExercise(mLessonId, mExerciseId, mScore)
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        FragmentActivity activity = getActivity();
                        if (null != activity) {
                            activity.startService(new Intent(activity, UploadScoreService.class).setAction(UploadScoreService.FORCE_UPDATE_SCORE));
                            mScoreExeVM.showRating();
                        }
                    }
                }).subscribe();
    }

    private void sendGAAttempts(int numAttempts) {
        mFbAnalytics.send(FbAnalytics.ACTION_ATTEMPTS, null, numAttempts);
    }

    private void sendGAFirstScore() {
        mFbAnalytics.send(FbAnalytics.ACTION_FIRST_SCORE, null, mScore);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once the continue handler has run, so a restored fragment has the ordinal
        // exactly when a cover may have been launched.
        if (null != mTermOrdinal) {
            outState.putInt(Extras.TERM_ORDINAL, mTermOrdinal);
            outState.putString(Extras.STORY_ID, mStoryId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mScoreExeVM.onDestroy();

        if (null != mMainSubscription) {
            mMainSubscription.unsubscribe();
            mMainSubscription = null;
        }

        if (null != mRateSubscription) {
            mRateSubscription.unsubscribe();
            mRateSubscription = null;
        }

        if (null != mCoverSubscription) {
            mCoverSubscription.unsubscribe();
            mCoverSubscription = null;
        }

        // Released last, after every subscription on its observables has been cancelled.
        mExerciseManager.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_STORY_COVER) {
            // Only a term ordinal of 1 or below with a known story replays this lesson. For
            // example, ordinal 1 with story id set marks the back cover seen and restarts
            // PlayActivity; ordinal 2 just finishes. resultCode and data are not read, so any
            // return from the cover takes this path.
            if (mTermOrdinal <= 1 && mStoryId != null) {
                mCoverSubscription = mExerciseManager.markBackcoverAsSeen(mStoryId)
                        .subscribe();

                Intent intent = PlayActivity.newInstance(getContext(), mLessonId, true);
                // CLEAR_TOP brings an existing PlayActivity to the top and closes the activities
                // above it rather than stacking a new one on them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                getActivity().finish();
            }
        } else {
            // Other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLeftButton() {
        //nothing here, just hide the Dialog since we are just using it as an Alert box
    }

    /**
     * Keys of the fragment arguments
     */
    private interface Extras {
        /**
         * Keys written by createArguments and read in onCreate; the last two are saved state.
         */
        String LESSON_ID = "lessonId";
        String EXERCISE_ID = "exerciseId";
        String SCORE = "score";
        String TERM_ORDINAL = "termOrdinal";
        String STORY_ID = "storyId";
    }
}
