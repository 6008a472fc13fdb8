/*
 * Drives one exercise made of a sequence of queries, each shown as a statement, optional question
 * audio and a shuffled list of choice rows. onNewExercise loads the queries and a validator, then
 * updateExeQuery sets up the current query's statement, audio state and adapter items. A choice
 * click fills the statement's gap, passes the choice to the subclass hook and recomputes whether
 * validation is enabled, while the action button forwards to the subclass's validation hook.
 * Subclasses report each result through showDialogFromValidationResult, which plays a sound and
 * shows a toast and, on a correct answer, moves to the next query or finishes the exercise after a
 * delay.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.InteractiveQuestionData;
import com.belvotia.teenstweens.data.Validator;
import com.belvotia.teenstweens.data.ValidatorFactory;
import com.belvotia.teenstweens.databinding.ActionButtonBinding;
import com.belvotia.teenstweens.databinding.ToastViewBinding;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.handlers.ChoiceHandler;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.SoundPlayer;
import com.belvotia.teenstweens.util.UIUtils;

import io.realm.RealmList;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public abstract class BaseStandardExeVM extends BaseExeVM implements RecyclerAdapterProvider {

    /**
     * Created through the overridable newAdapterInstance during construction, so a subclass can
     * supply its own adapter; it holds only the current query's ChoiceVM rows.
     */
    private BindingArrayListAdapter mAdapter;

    /**
     * Caches the size of mExerciseQueries; together with mCurrentExeQueryPos it decides whether
     * another query follows.
     */
    private int mExeSize;

    private List<ExerciseQuery> mExerciseQueries;

    protected Context mContext;

    private ChoiceVM.ChoiceViewType mChoiceViewType;

    /**
     * A single toast instance is reused for every result; only the image in mToastBinding changes
     * between shows.
     */
    private Toast mToast;

    private final ToastViewBinding mToastBinding;

    protected Validator mValidator;

    private SoundPlayer mSoundPlayer;

    private final int mCorrectSoundId;
    private final int mWrongSoundId;

    private String mActionButtonText;

    /**
     * Counts wrong validations across the whole exercise; it is reset only by onNewExercise and
     * feeds the final rating.
     */
    private int mErrorCount;

    private ExerciseQuery mCurrentQuery;

    private int mCurrentExeQueryPos;

    /**
     * Non-null only while a move to the next query is pending; the null check in
     * showDialogFromValidationResult keeps a second correct result from scheduling another move.
     */
    private Delayer mDelayer;

    public static final int NO_VALUE = -1;

    /**
     * Order matters: the gap is filled first, then the subclass updates its selection state, and
     * only then is shouldEnableValidator asked, since subclasses base that answer on the state the
     * hook just changed.
     */
    private ChoiceHandler mChoiceHandler = new ChoiceHandler() {
        @Override
        public void onChoiceClicked(ChoiceVM choiceVM) {
            replaceGapWithWordIfNeeded(choiceVM.getText());
            onChoiceClickedArrived(choiceVM);
            enableValidator(shouldEnableValidator());
        }
    };

    private ActionButtonHandler mHandler = new ActionButtonHandler() {
        @Override
        public void onActionButtonClicked() {
            onValidateClickedArrived();
        }
    };

    private boolean mValidatorEnabled;

    private String mCurrentStatement = "";

    private boolean mQuestionAudioCompleted;

    private AudioPlayerVM mAudioPlayerVM;

    @Nullable
    private InteractiveQuestionData mInteractiveQuestionData;

    /**
     * Only incremented here and never reset, so it reaches 2 at most once per instance.
     */
    private int mWrongAnswers = 0;

    private OnWrongAnswersListener mOnWrongAnswersListener;

    /**
     * The word now inserted into the gap and the gap's character index in the displayed text;
     * updateExeQuery resets both for each query, with NO_VALUE meaning the gap has not been
     * located yet.
     */
    private String mCurrentWord;

    private int mGapIdx;

    /**
     * Runs the overridable newAdapterInstance and, through onNewExercise, the subclass hook
     * onNewExerciseQuery before any subclass constructor body, so subclass fields assigned there
     * or by field initializers are not yet set during those calls.
     */
    public BaseStandardExeVM(Exercise exercise, ActivityComponent activityComponent) {
        super(activityComponent.getContext());
        mSoundPlayer = new SoundPlayer(activityComponent.getContext());
        mCorrectSoundId = mSoundPlayer.addSound(R.raw.correct);
        mWrongSoundId = mSoundPlayer.addSound(R.raw.wrong);

        mContext = activityComponent.getContext();
        mActionButtonText = mContext.getString(R.string.common_check);
        mCurrentExeQueryPos = 0;
        mErrorCount = 0;
        mAdapter = newAdapterInstance();
        mChoiceViewType = ChoiceVM.ChoiceViewType.COLS_2;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        mToastBinding = DataBindingUtil.inflate(inflater, R.layout.toast_view, null, false);
        mToastBinding.setImageResource(R.drawable.toast_correct_1);
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(mToastBinding.getRoot());

        // Every row gets its own ChoiceVM plus the shared mChoiceHandler, so clicks from any row
        // reach the same handler.
        mAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindVariables(VariableBinding variableBinding, int position, TypeMarker item) {
                variableBinding.bindValue(15, item);
                variableBinding.bindValue(1, mChoiceHandler);
            }
        });

        onNewExercise(exercise);
        askForCompleteInDebug();
    }

    private void askForCompleteInDebug() {
    }

    /**
     * Notifies bindings only on an actual change, so repeated calls with the same value do
     * nothing.
     */
    private void enableValidator(boolean enabled) {
        if (mValidatorEnabled != enabled) {
            mValidatorEnabled = enabled;
            notifyPropertyChanged(29);
        }
    }

    private void replaceGapWithWordIfNeeded(String choiceText) {
        String statements = getCurrentStatement().toString();
        // The gap is searched for only until it is found; if the statement has no "___", mGapIdx
        // stays NO_VALUE and the statement is left unchanged.
        if (mGapIdx == NO_VALUE){
            mGapIdx = statements.indexOf("___");
            if (mGapIdx != NO_VALUE) {
                statements = statements.replace("___","");
            }
        }
        if (mGapIdx != NO_VALUE) {
            // Remove only the previously inserted word at the gap position
            if (mCurrentWord != null && statements.startsWith(mCurrentWord, mGapIdx)) {
                statements = statements.substring(0, mGapIdx) + statements.substring(mGapIdx + mCurrentWord.length());
            }
            mCurrentWord = choiceText;
            // mCurrentWord keeps the word without markup, which is what the startsWith check on
            // the next click matches in the plain text.
            choiceText  = "<u>" + choiceText + "</u>";
            final StringBuilder stringBuilder = new StringBuilder(statements);
            stringBuilder.insert(mGapIdx, choiceText);
            setCurrentStatement(stringBuilder.toString());
        }
    }

    @Bindable
    public boolean isValidatorEnabled() {
        return mValidatorEnabled;
    }

    private void initAudioPlayer() {
        mAudioPlayerVM = new AudioPlayerVM(mContext, R.drawable.ic_play_simple, R.drawable.ic_pause_simple, null);
        mAudioPlayerVM.setPlayCompletionListener(new AudioPlayerVM.PlayCompletionListener() {
            @Override
            public void onPlayCompleted() {
                setQuestionAudioCompleted(true);
            }
        });
    }

    @Override
    public void onNewExercise(Exercise exercise) {
        super.onNewExercise(exercise);
        if (exercise == null) {
            return;
        }
        mExerciseQueries = exercise.getQuestions();
        mExeSize = mExerciseQueries.size();
        mCurrentExeQueryPos = 0;
        mErrorCount = 0;

        mValidator = ValidatorFactory.newValidator(exercise);
        // updateExeQuery must run before onNewExerciseQuery, because subclasses read
        // getCurrentQuery() in that hook.
        updateExeQuery();
        onNewExerciseQuery();
    }

    /**
     * Clears the gap state before initNextQuestion installs the new statement, then replaces all
     * adapter items with the new query's choices.
     */
    private void updateExeQuery() {
        mCurrentWord = null;
        mGapIdx = NO_VALUE;
        mCurrentQuery = mExerciseQueries.get(mCurrentExeQueryPos);
        mOnExerciseFinished.onNewExerciseQuery(mCurrentQuery);
        initNextQuestion(mCurrentQuery);

        RealmList<DataEntry> choices = mCurrentQuery.getChoices();
        //noinspection unchecked
        List<ChoiceVM> performedChoices = (List<ChoiceVM>) performItems(choices);
        mAdapter.setItems(performedChoices);
    }

    private void initNextQuestion(ExerciseQuery query) {
        // The audio player is created once and reused for later queries; the completed flag is
        // cleared each time so the new question's audio counts afresh.
        if (mAudioPlayerVM == null) {
            initAudioPlayer();
        }
        setQuestionAudioCompleted(false);
        final String statements = query.getStatementsText();
        setCurrentStatement(statements);
        final String audioFileName = query.getQuestionAudioFileName();
        // Without an audio file name the player is not reconfigured, and InteractiveQuestionData
        // is told the query has no audio.
        if (audioFileName != null) {
            mAudioPlayerVM.initPlayController(audioFileName);
            mAudioPlayerVM.setRange(new Pair<>(query.getAudioStartMilis(), query.getAudioEndMilis()));
        }

        setInteractiveQuestionData(new InteractiveQuestionData(statements, audioFileName != null));
    }

    /**
     * Each ChoiceVM receives the view type current at this moment, so a later setChoiceViewType
     * affects only choices built afterwards.
     */
    protected List<? extends TypeMarker> performItems(List<DataEntry> data) {
        List<ChoiceVM> ret = ChoiceVM.from(data, mChoiceViewType);
        if (shuffle()) {
            Collections.shuffle(ret);
        }
        return ret;
    }

    protected boolean shuffle() {
        return true;
    }

    protected abstract void onNewExerciseQuery();

    protected abstract void onChoiceClickedArrived(ChoiceVM choice);

    protected abstract void onValidateClickedArrived();

    /**
     * The default enables validation after any click; subclasses can narrow this.
     */
    protected boolean shouldEnableValidator() {
        return true;
    }

    public void setActionButtonHandler(ActionButtonBinding actionButton) {
        actionButton.setHandler(mHandler);
    }

    @Bindable
    public Spanned getCurrentStatement() {
        return Html.fromHtml(mCurrentStatement);
    }

    public ChoiceVM.ChoiceViewType getChoiceViewType() {
        return mChoiceViewType;
    }

    public String getActionButtonText() {
        return mActionButtonText;
    }

    public void setChoiceViewType(ChoiceVM.ChoiceViewType choiceViewType) {
        mChoiceViewType = choiceViewType;
    }

    /**
     * True while pos is still a valid index. Example with 3 queries: after the third correct
     * answer pos becomes 3, and 3 > 3 is false, so the exercise finishes.
     */
    private boolean hasMoreExeQueries(int pos) {
        return mExeSize > pos;
    }

    public BindingArrayListAdapter<ChoiceVM> newAdapterInstance() {
        return new BindingArrayListAdapter<>();
    }

    public BindingArrayListAdapter<ChoiceVM> getAdapter() {
        return mAdapter;
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mAdapter;
    }

    /**
     * The position is pre-incremented inside the delayed callback, so each scheduled move advances
     * exactly one query, and a correct result arriving while one is pending still gets its sound
     * and toast but no extra move.
     */
    protected void showDialogFromValidationResult(boolean correct) {
        int toastRes;
        if (correct) {
            if (mDelayer == null) {
                mDelayer = App.globals(mContext).getDelayer();
                mDelayer.delay(Delayer.EXE_COMPLETED_DELAY, new Delayer.DelayCallback() {
                    @Override
                    public void afterDelay() {
                        if (hasMoreExeQueries(++mCurrentExeQueryPos)) {
                            // Validation is switched off before the next query loads, so it stays
                            // off until a new choice is clicked.
                            enableValidator(false);
                            updateExeQuery();
                            onNewExerciseQuery();
                        } else { //Timeout with correct, exercise completed
                            onExerciseFinished(ValidatorFactory.calculateRating(mErrorCount, mExeSize));
                        }
                        // Clearing and dropping the delayer re-arms the null check, so the next
                        // query's correct answer can schedule its own move.
                        finishDelayer();
                    }
                });
            }
            toastRes = UIUtils.getToastCorrectRes(mContext, App.selectedTermIdx);
        } else {
            toastRes = UIUtils.getToastWrongRes(mContext, App.selectedTermIdx);

            mWrongAnswers++;
            // Equality, not a lower bound, means only the second wrong answer triggers the
            // listener.
            if (mWrongAnswers == 2 && mOnWrongAnswersListener != null) {
                mOnWrongAnswersListener.onWrongAnswers();
            }

        }
        mSoundPlayer.playSound(correct ? mCorrectSoundId : mWrongSoundId);
        // The subclass hook runs after the sound starts and before the toast appears, for both
        // outcomes.
        onResultDialogDismissed(correct);
        mToastBinding.setImageResource(toastRes);
        mToastBinding.notifyChange();
        mToast.show();
    }

    protected void onResultDialogDismissed(boolean correct) {

    }

    protected void addError() {
        mErrorCount++;
    }

    private void finishDelayer() {
        mDelayer.clearCallback();
        mDelayer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSoundPlayer.release();
        mAudioPlayerVM.onDestroy();
        // A pending move to the next query is cancelled so its callback does not run on a
        // destroyed view model.
        if (mDelayer != null) {
            finishDelayer();
        }
    }

    public ExerciseQuery getCurrentQuery() {
        return mCurrentQuery;
    }

    /**
     * Accepts HTML; getCurrentStatement parses it again on every read.
     */
    public void setCurrentStatement(String currentStatement) {
        mCurrentStatement = currentStatement;
        notifyPropertyChanged(61);
    }

    public void setListener(OnWrongAnswersListener listener) {
        this.mOnWrongAnswersListener = listener;
    }

    public void toggleQuestionAudio() {
        mAudioPlayerVM.toggle();
    }

    public AudioPlayerVM getAudioPlayerVM() {
        return mAudioPlayerVM;
    }

    @Bindable
    public boolean isQuestionAudioCompleted() {
        return mQuestionAudioCompleted;
    }

    /**
     * Set to true by the audio player's completion listener and back to false for each new
     * question.
     */
    public void setQuestionAudioCompleted(boolean questionAudioCompleted) {
        if (mQuestionAudioCompleted != questionAudioCompleted) {
            mQuestionAudioCompleted = questionAudioCompleted;
            notifyPropertyChanged(30);
        }
    }

    public interface OnWrongAnswersListener {
        void onWrongAnswers();
    }

    @Bindable
    public InteractiveQuestionData getInteractiveQuestionData() {
        return mInteractiveQuestionData;
    }

    public void setInteractiveQuestionData(InteractiveQuestionData interactiveQuestionData) {
        mInteractiveQuestionData = interactiveQuestionData;
        notifyPropertyChanged(54);
    }
}
