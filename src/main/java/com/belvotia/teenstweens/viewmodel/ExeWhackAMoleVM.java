/*
 * View model for a timed whack-a-mole exercise. onNewExercise turns the first query's choices into
 * words marked correct or wrong, shuffles them, and after a delay calls start, which schedules one
 * shared TimerTask every 50 ms. The first action-button press runs a three-second countdown and
 * then unpauses play. While unpaused, each tick runs on the UI thread: it lowers the 30-second
 * clock once per second, scores touched holes, hides holes shown too long and randomly shows
 * hidden ones. At zero the game cancels the timer and reports a score from 1 to 3; onStop and the
 * button pause it again.
 */
package com.belvotia.teenstweens.viewmodel;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.TitleProvider;
import com.belvotia.teenstweens.data.WhackWord;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.SoundPlayer;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ExeWhackAMoleVM extends BaseExeVM implements RecyclerAdapterProvider {
    public static final int WHACK_SCREEN_NUM = 6;
    /**
     * Game length in seconds and countdown length in seconds; both are counted once per second
     * from wall-clock time, not per tick.
     */
    private static final int TIME_LEFT = 30;
    private static final int COUNT_DOWN = 3;
    /**
     * A shown hole is sent into hiding once this many milliseconds have passed since
     * getLastShownInMillis.
     */
    private static final int MAX_SHOWN_TIME = 4000; //ms

    private final BindingArrayListAdapter<WhackVM> mWhackAdapter;
    private final Random mRandom;
    private final Activity mActivity;

    private List<WhackWord> mWords;
    /**
     * Counts of wrong and right touches; only getFinalScore reads them.
     */
    private int mErrorCount = 0, mHitCount = 0;
    /**
     * Index of the next word in mWords; getNextWord resets it and reshuffles when it reaches the
     * end.
     */
    private int mNextWordPos = 0;
    /**
     * Starts true, so ticks before the first button press go to the paused branch.
     */
    private boolean mPaused = true;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long mLastSecondElapsed;
    private long mCurrentTime;
    private int mTimeLeft;
    private boolean mActionBtnEnabled = false;
    private String mActionBtnText, mCountDownText;
    private boolean mCountDown;
    private TitleProvider mTitleProvider;
    /**
     * Makes the first unpaused tick set mTimeLeft and the one-second reference time.
     */
    private boolean mFirstTime = true;
    private long mCountDownTime = COUNT_DOWN;
    private long mLastCountDownSecondElapsed;
    /**
     * True until the first button press; only that press starts the countdown.
     */
    private boolean mGameStart = true;
    private SoundPlayer mEasySoundPlayer;
    /**
     * Whether the paused branch has already disabled the shown holes, so they are disabled once
     * per pause and re-enabled once on resume.
     */
    private boolean mAllDisabled;
    private final int mCorrectSoundId;
    private final int mWrongSoundId;
    private final List<WhackVM> mWhackList;
    private ExerciseQuery mExerciseQuery;

    /**
     * Builds six hole view models, the sounds and the tick task, but schedules nothing; the timer
     * starts only from onNewExercise.
     */
    public ExeWhackAMoleVM(final Activity activity, TitleProvider titleProvider) {
        super(activity);

        mEasySoundPlayer = new SoundPlayer(activity);
        mCorrectSoundId = mEasySoundPlayer.addSound(R.raw.whack_correct);
        mWrongSoundId = mEasySoundPlayer.addSound(R.raw.whack_wrong);

        mActionBtnText = activity.getString(R.string.whack_go);
        mTitleProvider = titleProvider;

        mWhackAdapter = new BindingArrayListAdapter<>();
        mWords = new ArrayList<>();

        mWhackList = new ArrayList<>();
        initWhacks(mWhackList);
        mWhackAdapter.setItems(mWhackList);
        // Each list item is bound through the same binding variable id, whatever its index.
        mWhackAdapter.setItemBinder(new ItemBinder() {
            @Override public void bindVariables(VariableBinding variableBinding, int whackVmIndex, TypeMarker typeMarker) {
                variableBinding.bindValue(15, typeMarker);
            }
        });

        mActivity = activity;
        mRandom = new Random();
        // One task for the whole screen, so start must run only once: java.util.Timer refuses a
        // TimerTask that was already scheduled or cancelled.
        mTimerTask = new TimerTask() {
            @Override public void run() {
                // The Timer thread only posts work; all state changes and binding notifications
                // happen on the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        mCurrentTime = System.currentTimeMillis(); //get the current timestamp

                        // While counting down, only the countdown advances; game time does not
                        // run, even though the first press has already unpaused.
                        if (isCountDown()) {
                            //still counting...
                            if (mCurrentTime >= mLastCountDownSecondElapsed + 1000L) {
                                mLastCountDownSecondElapsed = mCurrentTime;

                                // From 3 the text goes "2", "1", then the go text at 0; at -1,
                                // about four seconds after the press, the button is enabled again
                                // and play begins on the next tick.
                                if (--mCountDownTime == 0L)
                                    setCountDownText(activity.getString(R.string.whack_go));
                                else if (mCountDownTime == -1L) {
                                    setActionBtnEnabled(true);
                                    setCountDown(false);
                                } else {
                                    setCountDownText(String.valueOf(mCountDownTime));
                                }
                            }
                        } else {
                            // Checked only after the countdown, so pausing takes effect only once
                            // play has begun.
                            if (!mPaused) {

                                // Timing starts from the first unpaused tick, not from when the
                                // task was scheduled.
                                if (mFirstTime) {
                                    //the first time this code executes we set the correct time and pass it on to the provider
                                    mTimeLeft = TIME_LEFT;
                                    mTitleProvider.onNewTitle(getTitleFromTime(mTimeLeft));
                                    mLastSecondElapsed = mCurrentTime;
                                    mFirstTime = false;
                                }

                                //did we finish?
                                if (mTimeLeft == 0) onGameFinished();
                                else
                                    //have a second elapsed?
                                    if (mCurrentTime >= mLastSecondElapsed + 1000L) {
                                        //mark the time
                                        mLastSecondElapsed = mCurrentTime;
                                        //decrease the time and update
                                        mTitleProvider.onNewTitle(getTitleFromTime(--mTimeLeft));
                                    }

                                //iterate over whack vms
                                for (WhackVM whack : mWhackList) {
                                    //should we remove this whack?
                                    if (whack.isTouched()) {
                                        //see if it was correct
                                        if (!whack.isWordCorrect()) {
                                            // A touched hole is scored once: the touched flag is
                                            // cleared in the same step, so the next tick does not
                                            // count it again.
                                            mEasySoundPlayer.playSound(mWrongSoundId);
                                            mErrorCount++;
                                        } else {
                                            mEasySoundPlayer.playSound(mCorrectSoundId);
                                            mHitCount++;
                                        }

                                        whack.setTouched(false);

                                        //start hiding whacks
                                        whack.startHiding();
                                    }

                                    //get the state of this whack vm
                                    WhackVM.State state = whack.getState();
                                    // Only SHOWN and HIDDEN are handled; holes in any other state
                                    // are left alone on this tick.
                                    switch (state) {
                                        case SHOWN:
                                            // Coming back from a pause: the first SHOWN hole met
                                            // re-enables every shown hole in a single pass.
                                            if (mAllDisabled) {
                                                for (WhackVM otherWhack : mWhackList) {
                                                    if (otherWhack.getState() == WhackVM.State.SHOWN) {
                                                        otherWhack.setEnabled(true);
                                                    }
                                                }
                                                mAllDisabled = false;
                                            }
                                            //check if it was shown for too long and
                                            // we have to remove that
                                            if (shouldHideWhack(whack.getLastShownInMillis()))
                                                whack.startHiding();
                                            break;
                                        // At 50 ms per tick, a 1 in 50 chance means a hidden hole
                                        // waits about 50 ticks, roughly 2.5 s, on average before
                                        // it shows a new word.
                                        case HIDDEN:
                                            //it is hidden, show it again with a 1 in 50 chance per tick
                                            if (mRandom.nextInt(50) == 0) {
                                                whack.setNewWord(getNextWord());
                                                whack.startShowing();
                                            }
                                            break;
                                    }
                                }
                            } else {
                                // While paused, shown holes stay visible but cannot be touched.
                                if (!mAllDisabled) {
                                    for (WhackVM whack : mWhackList) {
                                        if (whack.getState() == WhackVM.State.SHOWN) {
                                            whack.setEnabled(false);
                                        }
                                    }
                                    mAllDisabled = true;
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Fills the list with WHACK_SCREEN_NUM holes; the adapter shows this same list, so holes are
     * changed in place and never added or removed.
     */
    private void initWhacks(List<WhackVM> whackList) {
        for (int i = 0; i < WHACK_SCREEN_NUM; i++)
            whackList.add(new WhackVM());
    }

    private void simulateWhackamole() {
        final Delayer delayer = App.globals(mActivity)
                .getDelayer();
        delayer.delay(1500, new Delayer.DelayCallback() {
            @Override
            public void afterDelay() {
                for (WhackVM whack : mWhackAdapter.getItems())
                    whack.startShowing();

                delayer.delay(1500, new Delayer.DelayCallback() {
                    @Override
                    public void afterDelay() {
                        for (WhackVM whack : mWhackAdapter.getItems())
                            whack.startHiding();

                        simulateWhackamole();
                    }
                });
            }
        });
    }

    @Override public RecyclerView.Adapter provideAdapter() {
        return mWhackAdapter;
    }

    /**
     * Words come out in shuffled order; after the last one the list is reshuffled and starts again
     * at 0. mWords must hold at least one word, or get fails on an empty list.
     */
    private WhackWord getNextWord() {
        if (mNextWordPos == mWords.size()) {
            mNextWordPos = 0;
            Collections.shuffle(mWords);
        }

        return mWords.get(mNextWordPos++);
    }

    private void fillWithRandomWords(List<WhackWord> words) {
        for (int i = 0; i < 50; i++)
            words.add(new WhackWord("Word " + i, i % 2 == 0));
    }

    /**
     * Cancelling stops later ticks, but the current tick still finishes its whack loop. The timer
     * is cancelled too, so its thread ends.
     */
    private void onGameFinished() {
        // Disables the button so no pause toggle follows the finished game.
        setActionBtnEnabled(false);
        mTimerTask.cancel();
        mTimer.cancel();

        onExerciseFinished(getFinalScore());
    }

    /**
     * Below 4 hits the score is always 1. Otherwise it depends on the hit ratio: 6 hits and 2
     * errors give 75% and a score of 3, 5 and 5 give 50% and 2, and 4 and 6 give 40% and 1.
     */
    private int getFinalScore() {
        int score = 1;

        if (mHitCount < 4)
            return score;

        // At least four hits reach this line, so the divisor is never zero.
        int totalQuestions = mHitCount + mErrorCount;
        float percentage = (float) mHitCount / (float) totalQuestions * 100.0F;

        if (percentage >= 75.0F)
            score = 3;
        else if (percentage < 75.0F && percentage >= 50.0F)
            score = 2;

        return score;
    }

    /**
     * First run after 1 ms, then every 50 ms; each run only posts one tick to the UI thread.
     */
    public void start() {
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 1L, 50L);
    }

    /**
     * Measured against the wall clock at call time, not mCurrentTime, so it does not depend on
     * when in the tick it runs.
     */
    private boolean shouldHideWhack(long lastShownInMillis) {
        return System.currentTimeMillis() - lastShownInMillis >= MAX_SHOWN_TIME;
    }

    @Bindable public String getActionBtnText() {
        return mActionBtnText;
    }

    @Bindable public boolean isActionBtnEnabled() {
        return mActionBtnEnabled;
    }

    public void setActionBtnText(String actionBtnText) {
        mActionBtnText = actionBtnText;

        notifyPropertyChanged(16);
    }

    public void setActionBtnEnabled(boolean actionBtnEnabled) {
        mActionBtnEnabled = actionBtnEnabled;

        notifyPropertyChanged(35);
    }

    public void onActionBtnClicked() {
        // The first press arms the countdown and disables the button until the countdown ends;
        // every press then flips the pause state.
        if (mGameStart) {
            //start the counting...
            mLastCountDownSecondElapsed = System.currentTimeMillis();
            // Shows the starting number at once, before the first one-second step.
            setCountDownText(String.valueOf(mCountDownTime));
            setCountDown(true);
            setActionBtnEnabled(false);
            mGameStart = false;
        }

        // On the first press this unpauses and sets the pause label, so play begins as soon as the
        // countdown ends.
        toggleActionBtnState();
    }

    /**
     * The label names the next action: "play" when paused, "pause" when running.
     */
    private void toggleActionBtnState() {
        mPaused = !mPaused;

        String text = mPaused
                ? mActivity.getString(R.string.whack_play)
                : mActivity.getString(R.string.whack_pause);
        setActionBtnText(text);
    }

    private String getTitleFromTime(int time) {
        return String.valueOf(time) + "s";
    }

    /**
     * mTimer stays null if start never ran, for example when no exercise arrived or the delay had
     * not yet elapsed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        mEasySoundPlayer.release();

        if (mTimerTask != null) mTimerTask.cancel();
        if (mTimer != null) mTimer.cancel();
    }

    @Bindable public String getCountDownText() {
        return mCountDownText;
    }

    public void setCountDownText(String countDownText) {
        mCountDownText = countDownText;

        notifyPropertyChanged(28);
    }

    @Bindable public boolean isCountDown() {
        return mCountDown;
    }

    public void setCountDown(boolean countDown) {
        mCountDown = countDown;

        notifyPropertyChanged(50);
    }

    /**
     * A null exercise loads no words and never starts the timer.
     */
    @Override public void onNewExercise(Exercise exercise) {
        super.onNewExercise(exercise);
        if (exercise != null) {
            // Only the first question is used; the others are ignored.
            mExerciseQuery = exercise.getQuestions().get(0);
            List<String> answerIds = new ArrayList<>();
            for (DataEntry entry : mExerciseQuery.getAnswers())
                answerIds.add(entry.getId());
            dataEntriesToWhackWords(mExerciseQuery.getChoices(), answerIds);
            // Shuffled once here; getNextWord reshuffles on each later wrap.
            Collections.shuffle(mWords);
            // The timer and the button are turned on together after a fixed delay, and by then the
            // words are already loaded.
            App
                    .globals(mActivity)
                    .getDelayer()
                    .delay(Delayer.WHACK_A_MOLE_DELAY, new Delayer.DelayCallback() {
                        @Override
                        public void afterDelay() {
                            start();
                            setActionBtnEnabled(true);
                        }
                    });
        }
    }

    /**
     * Only valid after onNewExercise has received a non-null exercise; before that mExerciseQuery
     * is null.
     */
    public String getQuestion() {
        return mExerciseQuery.getStatementsText();
    }

    /**
     * A choice counts as correct when its id is among the query's answer ids; matching is by id,
     * not by text.
     */
    private void dataEntriesToWhackWords(RealmList<DataEntry> choices, List<String> answers) {
        for (DataEntry dataEntry : choices) {
            mWords.add(WhackWord.from(dataEntry, answers.contains(dataEntry.getId())));
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Pauses only a running game, so a paused game does not flip back to running when the
        // screen stops.
        if (!mPaused)
            toggleActionBtnState();
    }
}
