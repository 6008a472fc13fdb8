/*
 * Shows a question as an optional play icon plus a text line that fades in. setData rebuilds both
 * child views and either hides the whole view or shows the icon and text. Without audio the text
 * is centred and fades in at once. With audio the text waits until setCompleted(true) slides the
 * icon to the left edge, and the end of that slide starts the fade. The fade animation is created
 * once in init and reused for each text view that initViews builds.
 */
package com.belvotia.teenstweens.ui;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.InteractiveQuestionData;

public class InteractiveQuestionView extends FrameLayout {

    private ImageView mImageView;
    private TextView mTextView;
    private int mIconSize;
    private int mIconPadding;
    /**
     * Shared by every text view that initViews creates: it fades from transparent to opaque over
     * 2000 ms, and fill-after keeps the text fully opaque once it ends.
     */
    private Animation mFadeIn;

    public InteractiveQuestionView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mIconSize = (int) getResources().getDimension(R.dimen.question_audio_ic_size);
        mIconPadding = (int) getResources().getDimension(R.dimen.question_audio_ic_padding);
        mFadeIn = new AlphaAnimation(0f, 1f);
        mFadeIn.setInterpolator(new DecelerateInterpolator());
        mFadeIn.setDuration(2000);
        mFadeIn.setFillEnabled(true);
        mFadeIn.setFillBefore(false);
        mFadeIn.setFillAfter(true);
    }

    /**
     * Builds fresh children on each call, so a second setData never keeps the old icon position or
     * text state. The old text's animation is cleared first so the shared fade is not left tied to
     * a view that is about to be dropped.
     */
    private void initViews() {
        if (mTextView != null) {
            mTextView.clearAnimation();
        }
        removeAllViews();
        initImageView();
        initTextView();
        addView(mImageView);
        addView(mTextView);
    }

    private void initTextView() {
        mTextView = new TextView(getContext());
        final FrameLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The text starts to the right of the icon, leaving the icon's width plus the padding
        // free. setData undoes this margin when there is no audio.
        params.leftMargin = mIconSize + mIconPadding;
        params.gravity = Gravity.CENTER_VERTICAL;
        mTextView.setGravity(Gravity.LEFT);
        mTextView.setLayoutParams(params);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTextView.setTextAppearance(R.style.TntTextAppearance_Statement);
        } else {
            mTextView.setTextAppearance(getContext(), R.style.TntTextAppearance_Statement);
        }
        // Hidden until animateQuestion runs, so the text never shows before its fade.
        mTextView.setVisibility(GONE);
        mTextView.setAnimation(mFadeIn);
    }

    private void initImageView() {
        mImageView = new ImageView(getContext());
        final FrameLayout.LayoutParams params = new LayoutParams(
                mIconSize,
                mIconSize);
        params.gravity = Gravity.CENTER;
        mImageView.setLayoutParams(params);
        mImageView.setBackgroundResource(R.drawable.question_audio_bg);
        mImageView.setImageResource(R.drawable.ic_play_simple);
        mImageView.setPadding(mIconPadding, mIconPadding, mIconPadding, mIconPadding);
        mImageView.setVisibility(GONE);
    }

    public InteractiveQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InteractiveQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setData(InteractiveQuestionData data) {
        // The view collapses when there is nothing to show: no data, or no audio and an empty or
        // null question.
        if (data == null ||
                (!data.getHasAudio() && TextUtils.isEmpty(data.getQuestion()))) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        initViews();

        mTextView.setText(data.getQuestion());

        final boolean hasAudio = data.getHasAudio();
        mImageView.setVisibility(hasAudio ? VISIBLE : GONE);


        // only animate texts if there is no media;
        if (!hasAudio) {
            mTextView.setGravity(Gravity.CENTER);
            // Changes the params object in place. The view has not been laid out yet, so the
            // centred position takes effect at its first layout.
            final LayoutParams params = ((LayoutParams) mTextView.getLayoutParams());
            params.leftMargin = 0;
            params.gravity = Gravity.CENTER;
            animateQuestion();
        }
    }

    /**
     * Has an effect only after setData has shown data, since that call creates the icon and text
     * views. Passing false does nothing and does not undo an earlier slide.
     */
    public void setCompleted(boolean completed) {
        if (completed) {
            animateView();
        }
    }

    private void animateView() {
        // Moves the icon from the centre to the left edge. Example: width 600 and icon size 96
        // give -300 + 48 = -252, so the icon's centre moves from 300 to 48 and its left edge lands
        // at 0.
        final float shift = (getWidth() / 2f) * -1f + (mIconSize / 2);
        mImageView.animate()
                .translationX(shift)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The text starts to fade in only once the icon has finished sliding out
                        // of its way.
                        animateQuestion();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .setDuration(1200)
                .start();
    }

    /**
     * The fade is started before the view becomes visible, so the text appears at low alpha
     * instead of flashing fully opaque.
     */
    private void animateQuestion() {
        mFadeIn.start();
        mTextView.setVisibility(VISIBLE);
    }

}
