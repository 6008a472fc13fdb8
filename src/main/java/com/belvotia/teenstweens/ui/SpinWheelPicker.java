/*
 * A number picker whose typed-entry field shows white text and cannot take focus, so values can
 * only be changed by spinning. It hooks the addView overload that layout inflation uses, which
 * lets it restyle the picker's internal edit text as soon as that field is attached.
 */
package com.belvotia.teenstweens.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class SpinWheelPicker extends NumberPicker {

    public SpinWheelPicker(Context context) {
        super(context);
    }

    public SpinWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateEditText(child);
    }

    /**
     * Only the EditText child is changed. Other children, such as the increment buttons, are left
     * as added.
     */
    private void updateEditText(View child) {
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            editText.setTextColor(Color.WHITE);
            editText.setFocusable(false);
        }
    }
}
