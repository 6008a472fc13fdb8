/*
 * Runs a true/false exercise as a swipe deck with one card per question. A swipe left picks the
 * card's choice at index 0 and a swipe right the one at index 1. The picked choice id is
 * validated, a correct or wrong image is shown in one reused Toast, and errors are counted. The
 * left and right labels then move to the next card. After the last card, the score from the error
 * count is reported through onExerciseFinished after a delay. onNewExercise must run first, as it
 * fills the adapter and creates the validator.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.SwipeDeckAdapter;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Validator;
import com.belvotia.teenstweens.data.ValidatorFactory;
import com.belvotia.teenstweens.databinding.ToastViewBinding;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.UIUtils;

import io.realm.RealmList;

import java.util.List;

import link.fls.swipestack.SwipeStack;

public class ExeTrueFalseVM extends BaseExeVM {

    /**
     * Swipe direction doubles as the index of the choice it picks.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private final Context mContext;
    private SwipeDeckAdapter mAdapter;
    private String mLeftText;
    private String mRightText;
    private Validator mValidator;
    private ToastViewBinding mToastBinding;
    /**
     * Single Toast holding the inflated custom view; each swipe changes its image and shows it
     * again.
     */
    private Toast mToast;
    private int mErrorCount;
    private boolean mTrueFalse;
    /**
     * Fetched only when the last card is swiped, so it stays null until then; onDestroy checks for
     * that.
     */
    private Delayer mDelayer;

    public ExeTrueFalseVM(Context baseContext) {
        super(baseContext);
        mContext = baseContext;
        mToastBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.toast_view, null, false);
        mToastBinding.setImageResource(R.drawable.toast_correct_1);
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(mToastBinding.getRoot());
        mAdapter = new SwipeDeckAdapter(mContext);
        mErrorCount = 0;
        mTrueFalse = false;
    }

    private SwipeStack.SwipeStackListener mSwipeStackListener = new SwipeStack.SwipeStackListener() {
        @Override
        public void onViewSwipedToLeft(int position) {
            onSwipeDone(position, LEFT);
        }

        @Override
        public void onViewSwipedToRight(int position) {
            onSwipeDone(position, RIGHT);
        }

        @Override
        public void onStackEmpty() {

        }

        private void onSwipeDone(int position, int choice){
            int toastResource;
            ExerciseQuery query = mAdapter.getItem(position).getExerciseQuery();
            final RealmList<DataEntry> choices = query.getChoices();
            // The swipe direction indexes the query's choices, so each question needs at least
            // two; the id of the picked one is validated.
            boolean correct = mValidator.validate(query, choices.get(choice).getId());
            if (correct){
                toastResource = UIUtils.getToastCorrectRes(mContext, App.selectedTermIdx);
            }else{
                toastResource = UIUtils.getToastWrongRes(mContext, App.selectedTermIdx);
                mErrorCount++;
            }
            mToastBinding.setImageResource(toastResource);
            mToastBinding.notifyChange();
            mToast.show();

            // For 5 cards, swipes at positions 0 to 3 load the labels of the next card, and the
            // swipe at position 4 matches count 5 and ends the exercise.
            int count = mAdapter.getCount();
            if (count != (position + 1)){
                updateTextViews(position + 1);
            }else{
                // The rating comes from the total error count across all cards.
                final int finalScore = ValidatorFactory.calculateRating(mErrorCount, 1);
                mDelayer = App.globals(mContext).getDelayer();
                mDelayer.delay(Delayer.EXE_COMPLETED_DELAY, new Delayer.DelayCallback() {
                    @Override
                    public void afterDelay() {
                        onExerciseFinished(finalScore);
                        mToast.cancel();
                    }
                });
            }
        }
    };

    public SwipeStack.SwipeStackListener getSwipeStackListener() {
        return mSwipeStackListener;
    }

    @Override
    public void onNewExercise(Exercise exercise) {
        super.onNewExercise(exercise);
        // A null exercise leaves the deck, validator and labels as they were.
        if (exercise != null){
            final List<TrueFalseChoiceVM> cards = TrueFalseChoiceVM.from(exercise.getQuestions());
            mAdapter.setData(cards);
            mValidator = ValidatorFactory.newValidator(exercise);

            updateTextViews(0);
        }
    }

    /**
     * Labels come from choices 0 and 1 of the card at position, matching the LEFT and RIGHT swipe
     * indexes.
     */
    private void updateTextViews(int position){
        TrueFalseChoiceVM itemAt = mAdapter.getItem(position);
        final RealmList<DataEntry> choices = itemAt.getExerciseQuery().getChoices();
        setLeftText(choices.get(LEFT).getValue());
        setRightText(choices.get(RIGHT).getValue());
    }

    public SwipeDeckAdapter getAdapter() {
        return mAdapter;
    }

    @Bindable
    public boolean isTrueFalse() {
        return mTrueFalse;
    }

    @Bindable
    public String getLeftText() {
        return mLeftText;
    }

    @Bindable
    public String getRightText() {
        return mRightText;
    }

    public void setLeftText(String leftText) {
        // Bindings are notified only when the text actually changes.
        if (!leftText.equals(mLeftText)){
            mLeftText = leftText;
            notifyPropertyChanged(34);
        }
    }

    public void setRightText(String rightText) {
        if (!rightText.equals(mRightText)){
            mRightText = rightText;
        }
        notifyPropertyChanged(8);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDelayer != null){
            mDelayer.clearCallback();
        }
    }
}
