package com.belvotia.teenstweens.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One letter bubble of the word-bubbles grid. Its background is mutated so each bubble keeps its
 * own colour, and a touched bubble grows until it is reset.
 */
public class TextViewChar extends AppCompatTextView {
    private static final float TOUCHED_SCALE = 1.2f;

    public TextViewChar(Context context) {
        super(context);
        init();
    }

    public TextViewChar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (getBackground() != null) {
            setBackground(getBackground().mutate());
        }
    }

    public void animate(boolean touched) {
        float scale = touched ? TOUCHED_SCALE : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(150);
    }
}
