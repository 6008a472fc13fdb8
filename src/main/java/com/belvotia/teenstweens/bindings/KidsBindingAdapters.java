/*
 * Lets layouts set a TextViewChar's style through a typeface attribute that holds a Typeface style
 * constant: BOLD gives bold, and every other value, ITALIC included, gives normal.
 */
package com.belvotia.teenstweens.bindings;

import android.graphics.Typeface;

import androidx.databinding.BindingAdapter;

import com.belvotia.teenstweens.ui.TextViewChar;

public class KidsBindingAdapters {

    @BindingAdapter("bind:typeface")
    public static void setTypeface(TextViewChar textViewChar, int typeface) {
        switch (typeface) {
            case Typeface.BOLD:
                textViewChar.setTypeface(null,
                                         Typeface.BOLD);
                break;
            default:
                textViewChar.setTypeface(null,
                                         Typeface.NORMAL);
        }
    }
}
