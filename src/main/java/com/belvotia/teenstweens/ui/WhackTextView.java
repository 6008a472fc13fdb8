/*
 * A choice text view that slides up into place when shown and slides down when hidden, and it
 * reports the end of each slide to an optional listener. Both animations are built once in the
 * constructor and reused. startShowing and startHiding simply start one of them, and the view
 * itself is never set visible or gone here.
 */
package com.belvotia.teenstweens.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.belvotia.teenstweens.util.ChoiceTextView;

public class WhackTextView extends ChoiceTextView {
    private Animation mShowAnim;
    private TranslateAnimation mHideAnim;
    /**
     * Optional. When it is null, the slides still run but nobody is told when they end.
     */
    private OnFinishAnimation mListener;

    /**
     * A view made in code gets the same animations as one inflated from a layout.
     */
    public WhackTextView(Context context) {
        this(context, null);
    }

    public WhackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts 80% of the view's own height below its place and ends in place, so the text rises
        // over 300 ms.
        mShowAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.8f,
                Animation.RELATIVE_TO_SELF, 0f);
        mShowAnim.setDuration(300);
        mShowAnim.setFillBefore(true);
        mShowAnim.setFillEnabled(true);
        mShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mListener != null) {
                    mListener.onShown();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // The reverse slide: it moves down by 80% of the view's height. Fill-after keeps the view
        // shifted down once the slide ends, so it stays hidden until the show slide runs again.
        mHideAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.8f);
        mHideAnim.setDuration(300);
        mHideAnim.setFillAfter(true);
        mHideAnim.setFillBefore(true);
        mHideAnim.setFillEnabled(true);
        mHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mListener != null) {
                    mListener.onHidden();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Attaches the hide animation to the view without starting it.
        setAnimation(mHideAnim);
    }

    /**
     * Passing false does nothing, so the caller must set the view's position or visibility itself.
     */
    public void startShowing(boolean animate) {
        if (animate) {
            startAnimation(mShowAnim);
        }
    }

    public void startHiding(boolean animate) {
        if (animate) {
            startAnimation(mHideAnim);
        }
    }

    public void setOnFinishAnimation(OnFinishAnimation listener) {
        mListener = listener;
    }

    public interface OnFinishAnimation {
        void onShown();

        void onHidden();
    }
}
