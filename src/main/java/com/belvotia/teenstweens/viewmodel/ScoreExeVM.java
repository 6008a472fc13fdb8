/*
 * Backs a score screen that, once showRating is called, loads the available achievements
 * asynchronously and then chooses between an achievement pager and a plain score view. The load
 * result goes to onArriveAchievements. It either fills the shared adapter or flags the score view,
 * enables the action button, and 200 ms later notifies every bound property at once. The nested
 * page transformer shrinks and fades the pager's pages as they slide.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.viewpager.widget.ViewPager;

import com.belvotia.teenstweens.achievements.AchievementDetailVM;
import com.belvotia.teenstweens.achievements.AchievementPageAdapter;
import com.belvotia.teenstweens.audioplayer.ActivityLifeCycle;
import com.belvotia.teenstweens.data.Achievement;

import java.util.List;

import rx.Subscription;

public class ScoreExeVM extends BaseObservable implements ActivityLifeCycle {
    private final AchievementPageAdapter mAchAdapter;

    /**
     * Passing true asks ViewPager to draw its pages in reverse order while it applies the given
     * transformer.
     */
    public static void setViewPagerTransformation(ViewPager viewPager,
                                                  ViewPager.PageTransformer pageTransformer) {
        viewPager.setPageTransformer(true, pageTransformer);
    }

    private Subscription mSubscription;

    private Context mContext;
    /**
     * The rate is exposed through getRate and is also passed to AchievementDetailVM.from when the
     * achievement pages are built.
     */
    private final int rate;
    private final Drawable scoreDrawable;

    private ViewPager.PageTransformer mTransformer;
    private boolean mActionButtonEnabled;
    private boolean showScore;
    private boolean showAchievement;

    public ScoreExeVM(Context context, int rate, Drawable scoreDrawable) {
        mTransformer = new ZoomOutPageTransformer();
        this.mContext = context;
        this.rate = rate;
        this.scoreDrawable = scoreDrawable;
        mAchAdapter = new AchievementPageAdapter();
    }

    public void showRating() {
        Achievement.findAvailableAsync(mContext, true, new Achievement.AchievementListener() {
            @Override
            public void onAchievements(List<Achievement> achievements) {
                onArriveAchievements(achievements);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load reuses the success path with null, so it falls through to the
                // score view instead of the achievements.
                onAchievements(null);
            }
        });
    }

    private void onArriveAchievements(List<Achievement> achievements) {
        // A null list and an empty list both choose the score view.
        if ((achievements != null) && (achievements.size() > 0)) {
            mAchAdapter.setItems(AchievementDetailVM.from(mContext, rate, achievements));
            showAchievement = true;
        } else {
            showScore = true;
        }
        mActionButtonEnabled = true;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. notifyChange then refreshes every bound property, including the flags set
        // above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyChange();
            }
        }, 200);
    }

    public boolean isActionButtonEnabled() {
        return mActionButtonEnabled;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public boolean isShowAchievement() {
        return showAchievement;
    }

    public int getRate() {
        return rate;
    }

    public Drawable getScoreDrawable() {
        return scoreDrawable;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Setting the field to null after unsubscribing keeps a repeated onDestroy from
        // unsubscribing again.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public Context getContext() {
        return mContext;
    }

    public AchievementPageAdapter getAchAdapter() {
        return mAchAdapter;
    }

    public ViewPager.PageTransformer getTransformer() {
        return mTransformer;
    }

    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        public void transformPage(View view, float position) {
            // The width already includes the horizontal padding, e.g. 560 + 20 + 20 = 600.
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Off-screen pages only lose their alpha. Their scale and translation keep whatever
            // the last in-range call set.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example: at position 0.1 the scale is 0.9, so a 600x800 page gets horzMargin 30
                // and vertMargin 40. From position ±0.15 outward the scale stays at MIN_SCALE.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Pages left of centre are nudged right and pages right of centre are nudged left.
                // With the numbers above, position 0.1 gets -30 + 20 = -10 and position -0.1 gets
                // +10.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // With scale 0.9 the alpha below is 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67. At MIN_SCALE
                // it is 0.5, and at scale 1 it is 1.
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

}
