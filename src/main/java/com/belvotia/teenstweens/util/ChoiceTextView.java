/*
 * A text view that can be marked correct or incorrect through custom drawable states, so a
 * state-list background or text colour can style each answer. The two setters keep the flags
 * mutually exclusive and refresh the drawable state only when a flag changes.
 * onCreateDrawableState then adds the matching state attribute.
 */
package com.belvotia.teenstweens.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belvotia.teenstweens.R;

public class ChoiceTextView extends AppCompatTextView {

    private boolean mCorrect;
    private boolean mIncorrect;

    private static final int[] STATE_CORRECT = {
            R.attr.state_correct
    };

    private static final int[] STATE_INCORRECT = {
            R.attr.state_incorrect
    };

    public ChoiceTextView(Context context) {
        super(context);
    }

    public ChoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting true also clears the correct flag. Setting false leaves the other flag as it is, so
     * both can be false at once.
     */
    public void setIncorrect(boolean value) {
        if (mIncorrect != value) {
            mIncorrect = value;
            if (mIncorrect)
                mCorrect = false;
            refreshDrawableState();
        }
    }

    public void setCorrect(boolean value) {
        if (mCorrect != value) {
            mCorrect = value;
            if (mCorrect)
                mIncorrect = false;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot only when a state will be merged. The flags never both hold, so
        // one slot is always enough.
        final int[] drawableState =
                super.onCreateDrawableState(extraSpace + ((mCorrect || mIncorrect) ? 1 : 0));
        if (mCorrect) {
            mergeDrawableStates(drawableState, STATE_CORRECT);
        }
        if (mIncorrect) {
            mergeDrawableStates(drawableState, STATE_INCORRECT);
        }
        return drawableState;
    }
}
