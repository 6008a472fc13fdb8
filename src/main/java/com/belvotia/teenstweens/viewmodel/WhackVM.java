/*
 * View model for one word tile, which drives show and hide animations through a State machine and
 * bindable flags. startShowing and startHiding move the state to SHOWING or HIDING and raise a
 * notification. The view reports the end of each animation through the OnFinishAnimation callback,
 * which moves the state to SHOWN or HIDDEN. A touch marks the current word correct or incorrect
 * and disables the tile until the next hide resets it.
 */
package com.belvotia.teenstweens.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.WhackWord;
import com.belvotia.teenstweens.ui.WhackTextView;

public class WhackVM extends BaseObservable implements TypeMarker {
    public enum State {
        SHOWING, HIDING, SHOWN, HIDDEN;
    }

    private WhackWord mWhackWord;

    /**
     * Property in charge of triggering the animation to start showing the view
     */
    private boolean mStartShowing = false;
    /**
     * Property in charge of triggering the animation to stop showing the view
     */
    private boolean mStartHiding = false;
    private boolean mTouched = false;
    private boolean mIncorrect = false;
    private boolean mCorrect = false;
    /**
     * This starts false and becomes true only through resetStates, which the hidden callback runs,
     * or through a direct setEnabled(true).
     */
    private boolean mEnabled = false;
    /**
     * onHidden clears the correct and incorrect marks and re-enables the tile, so each word starts
     * fresh after a hide. onShown stamps the time returned by getLastShownInMillis.
     */
    private WhackTextView.OnFinishAnimation mOnFinishAnimation = new WhackTextView.OnFinishAnimation() {
        @Override
        public void onHidden() {
            mState = State.HIDDEN;
            resetStates();
        }

        @Override
        public void onShown() {
            mState = State.SHOWN;
            mLastShownInMillis = System.currentTimeMillis();
        }
    };

    private String mText = "";
    /**
     * The state starts as SHOWN, so the first startShowing still goes through, because only
     * SHOWING blocks it.
     */
    private State mState = State.SHOWN;
    private long mLastShownInMillis;

    @Bindable
    public boolean isStartShowing() {
        return mStartShowing;
    }

    public void startShowing() {
        // This guard keeps repeated calls during a show from raising more notifications. Any other
        // state, including SHOWN, starts the show again.
        if (mState != State.SHOWING) {
            mState = State.SHOWING;
            mStartShowing = true;
            notifyPropertyChanged(33);
        }
    }

    @Bindable
    public String getText() {
        return mText;
    }

    public void setText(String text) {
        // Unlike setNewWord, this raises no change notification, so bound views pick up the new
        // text only when they next refresh.
        mText = text;
    }

    @Bindable
    public boolean isStartHiding() {
        return mStartHiding;
    }

    public void startHiding() {
        if (mState != State.HIDING) {
            mState = State.HIDING;
            mStartHiding = true;
            notifyPropertyChanged(52);
        }
    }

    public WhackTextView.OnFinishAnimation getOnFinishAnimation() {
        return mOnFinishAnimation;
    }

    public void setTouched(boolean touched) {
        // Only a change of value does anything. A touch while HIDDEN returns before mTouched is
        // set, so it is ignored and a later touch still counts as new. A touch reads mWhackWord,
        // so setNewWord must be called first.
        if (mTouched != touched) {
            if (touched) {
                if (mState.equals(State.HIDDEN))
                    return;

                setEnabled(false);
                changeViewState(mWhackWord.correct);
            }
            mTouched = touched;
        }
    }

    public boolean isTouched() {
        return mTouched;
    }

    private void changeViewState(boolean correct) {
        if (correct) {
            setCorrect(true);
        } else {
            setIncorrect(true);
        }
    }

    @Bindable
    public boolean isIncorrect() {
        return mIncorrect;
    }

    private void setIncorrect(boolean incorrect) {
        if (incorrect != mIncorrect) {
            mIncorrect = incorrect;
            notifyPropertyChanged(55);
        }
    }

    @Bindable
    public boolean isCorrect() {
        return mCorrect;
    }

    private void setCorrect(boolean correct) {
        if (correct != mCorrect) {
            mCorrect = correct;
            notifyPropertyChanged(3);
        }
    }

    /**
     * Each setter notifies only when its value actually changes, so calling this on a tile that is
     * already reset raises nothing.
     */
    public void resetStates() {
        setCorrect(false);
        setIncorrect(false);
        setEnabled(true);
    }

    public void setNewWord(WhackWord whackWord) {
        mWhackWord = whackWord;
        mText = whackWord.text;

        notifyPropertyChanged(19);
    }

    public State getState() {
        return mState;
    }

    @Bindable
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled != mEnabled) {
            mEnabled = enabled;
            notifyPropertyChanged(44);
        }
    }

    public boolean isWordCorrect() {
        return mWhackWord.correct;
    }

    public long getLastShownInMillis() {
        return mLastShownInMillis;
    }

    @Override
    public int getItemType() {
        return R.layout.view_whacka_a_mole;
    }
}
