/*
 * Shows an AchievementDetailVM on the achievement view: title, message, image, the root's
 * visibility and two score images. setModel is the only setter. It sets bit 0, and invalidateAll
 * sets bit 1. When either bit is set, executeBindings reads every model property again and
 * rewrites every view together. The two score images are filled or outlined depending on the
 * model's rate, and the threshold for each image is one step higher than for the other. Property
 * changes made inside an existing model are not observed, so the views only refresh after setModel
 * or invalidateAll.
 */
package com.belvotia.teenstweens.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.achievements.AchievementDetailVM;
import com.belvotia.teenstweens.adapters.StaticBinding;

public class AchievementViewBindingImpl extends AchievementViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ach_bg is looked up by its id, in slot 6. Slot 0 is the root ConstraintLayout, then
        // 1 title, 2 image, 3 message, 4 midScore and 5 an image with no public field.
        sViewsWithIds.put(R.id.ach_bg, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView5;

    public AchievementViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must cover the highest slot used, 6 for ach_bg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AchievementViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.ach.setTag(null);
        this.achMessage.setTag(null);
        this.achTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.midScore.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that writes all views, using the defaults below if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone suffices, because every check in executeBindings tests 0x3, which
                // includes it.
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
        // 15 is the same id that setModel passes to notifyPropertyChanged; any other id is ignored
        // and the method returns false.
        if (15 == variableId) {
            setModel((AchievementDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AchievementDetailVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model's own properties are never observed, so editing fields of the current model
        // does not rebind the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a setModel call during this pass
            // triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable modelRateInt2Mboundview5AndroidDrawableScoreMboundview5AndroidDrawableScoreOutline = null;
        int modelRate = 0;
        AchievementDetailVM model = mModel;
        int modelVisibility = 0;
        String modelAchTitle = null;
        boolean modelRateInt1 = false;
        Drawable modelRateInt1MidScoreAndroidDrawableScoreMidScoreAndroidDrawableScoreOutline = null;
        boolean modelRateInt2 = false;
        String modelAchMessage = null;
        Uri modelAchUri = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: null texts and Uri, visibility 0
                // (View.VISIBLE) and rate 0, so both score images show the outline.
                if (model != null) {
                    // read model.achTitle
                    modelAchTitle = model.getAchTitle();
                    // read model.achMessage
                    modelAchMessage = model.getAchMessage();
                    // read model.achUri
                    modelAchUri = model.getAchUri();
                    // read model.rate
                    modelRate = model.getRate();
                    // read model.visibility
                    modelVisibility = model.getVisibility();
                }


                // read model.rate > 2
                modelRateInt2 = (modelRate) > (2);
                // read model.rate > 1
                modelRateInt1 = (modelRate) > (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRateInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRateInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Worked example: rate 3 fills both images; rate 2 fills only midScore (2 > 1 but
                // not > 2); rate 1 or less outlines both.
                if (modelRateInt2) {
                    modelRateInt2Mboundview5AndroidDrawableScoreMboundview5AndroidDrawableScoreOutline = getDrawableFromResource(mboundView5, R.drawable.score);
                } else {
                    modelRateInt2Mboundview5AndroidDrawableScoreMboundview5AndroidDrawableScoreOutline = getDrawableFromResource(mboundView5, R.drawable.score_outline);
                }
                if (modelRateInt1) {
                    modelRateInt1MidScoreAndroidDrawableScoreMidScoreAndroidDrawableScoreOutline = getDrawableFromResource(midScore, R.drawable.score);
                } else {
                    modelRateInt1MidScoreAndroidDrawableScoreMidScoreAndroidDrawableScoreOutline = getDrawableFromResource(midScore, R.drawable.score_outline);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            StaticBinding.setPicassoUri(this.ach, modelAchUri);
            TextViewBindingAdapter.setText(this.achMessage, modelAchMessage);
            TextViewBindingAdapter.setText(this.achTitle, modelAchTitle);
            // The model's visibility is applied to the whole root, so a model can hide the entire
            // achievement view.
            this.mboundView0.setVisibility(modelVisibility);
            this.mboundView5.setImageDrawable(modelRateInt2Mboundview5AndroidDrawableScoreMboundview5AndroidDrawableScoreOutline);
            this.midScore.setImageDrawable(modelRateInt1MidScoreAndroidDrawableScoreMidScoreAndroidDrawableScoreOutline);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.rate > 1 ? @drawable/score : @drawable/score_outline
        flag 3 (0x8L): model.rate > 1 ? @drawable/score : @drawable/score_outline
        flag 4 (0x10L): model.rate > 2 ? @drawable/score : @drawable/score_outline
        flag 5 (0x20L): model.rate > 2 ? @drawable/score : @drawable/score_outline
    flag mapping end*/
}
