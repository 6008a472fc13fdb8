/*
 * Shows a rate as three images. score1, score2 and score3 each show R.drawable.score when the rate
 * is strictly above 0, 1 and 2 respectively, and R.drawable.score_outline otherwise. Nothing is
 * observed, so only setRate (bit 0x1) and invalidateAll (bit 0x2) mark the binding dirty. Both
 * bits make executeBindings recompute all three images.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class RatingbarBindingImpl extends RatingbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RatingbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root LinearLayout and 1 to 3 for the score images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RatingbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots: the rate is a plain Float, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score1.setTag(null);
        this.score2.setTag(null);
        this.score3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidation redraws all three images even
                // if setRate was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the id of the "rate" variable
        if (48 == variableId) {
            setRate((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRate(@Nullable java.lang.Float Rate) {
        // The value is stored without updateRegistration, so a later change to the rate is seen
        // only through another setRate call.
        this.mRate = Rate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float rate = mRate;
        android.graphics.drawable.Drawable score1Drawable = null;
        android.graphics.drawable.Drawable score2Drawable = null;
        android.graphics.drawable.Drawable score3Drawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // a null rate counts as 0
            float safeRate = androidx.databinding.ViewDataBinding.safeUnbox(rate);
            // The comparisons are strict. Example: rate 1.0 gives one filled image and two
            // outlines; 2.0 gives two filled images; 2.5 gives three; 0 or null gives three
            // outlines.
            boolean rateAbove1 = safeRate > 1f;
            boolean rateAbove2 = safeRate > 2f;
            boolean rateAbove0 = safeRate > 0f;

            // These extra bits from 0x4 to 0x80 are set only on the local copy to record which
            // branch was taken; they never reach mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (rateAbove1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rateAbove2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rateAbove0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // The drawables are looked up again on every pass, using each image view's context.
            score2Drawable = rateAbove1 ? getDrawableFromResource(this.score2, R.drawable.score) : getDrawableFromResource(this.score2, R.drawable.score_outline);
            score3Drawable = rateAbove2 ? getDrawableFromResource(this.score3, R.drawable.score) : getDrawableFromResource(this.score3, R.drawable.score_outline);
            score1Drawable = rateAbove0 ? getDrawableFromResource(this.score1, R.drawable.score) : getDrawableFromResource(this.score1, R.drawable.score_outline);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three images are always set together, so any change to the rate redraws all
            // three.
            this.score1.setImageDrawable(score1Drawable);
            this.score2.setImageDrawable(score2Drawable);
            this.score3.setImageDrawable(score3Drawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
