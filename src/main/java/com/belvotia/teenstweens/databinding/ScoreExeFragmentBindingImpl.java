/*
 * Concrete binding for the score screen with three dirty bits guarded by this: model, the included
 * actionButton binding and first pass. setModel and the model's notifyChange set bits and request
 * a rebind. executeBindings then reads every model value at once under mask 0x5 and pushes the
 * values to the views, the pager and the indicator. The included action button is a child binding:
 * invalidation, pending checks and the lifecycle owner are forwarded to it, and its own bindings
 * run last in each pass.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds a ScoreExeVM to the score screen: the term background, the stars of the plain score view,
 * the achievements pager with its indicator and the included action button. The model only
 * publishes notifyChange(), so every change rebinds all of it.
 */
public class ScoreExeFragmentBindingImpl extends ScoreExeFragmentBinding  {

    /**
     * Holds the include of action_button into the root; sViewsWithIds stays null, so no id-only
     * views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included action_button (index 8) sits directly under root view 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"action_button"},
            new int[] {8},
            new int[] {R.layout.action_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The score row that holds the three star images; its visibility follows showScore.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Stars one to three; each shows score or score_outline depending on rate.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ScoreExeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: views 0 to 7 and the included action_button binding in 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScoreExeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the model and the included actionButton.
        super(bindingComponent, root, 2
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // bg, pageindicator and pager are the views handed to the super call above.
        this.bg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.pageindicator.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // The first-pass bit makes the first executeBindings apply every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes mask 0x5, so everything driven by the model is rebound; it
                // leaves bit 0x2 clear.
                mDirtyFlags = 0x4L;
        }
        // The included button also rebinds in full.
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the button counts here, since this binding's executeBindings runs it.
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: variable id of "model"
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ScoreExeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ScoreExeVM Model) {
        // Registers the model as local field 0, so its notifyChange() reaches onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that its model variable changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the button's lifecycle owner the same as this binding's.
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ScoreExeVM) object, fieldId);
            case 1 :
                // Local field 1 is the included actionButton binding.
                return onChangeActionButton((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ScoreExeVM Model, int fieldId) {
        // The model has no bindable properties of its own; only "all changed" (0) is handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(com.belvotia.teenstweens.databinding.ActionButtonBinding ActionButton, int fieldId) {
        // Bit 0x2 is outside mask 0x5, so a change in the button rebinds none of this binding's
        // views; only executeBindingsOn at the end reacts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set during this pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        boolean modelShowScore = false;
        boolean modelShowAchievement = false;
        boolean modelActionButtonEnabled = false;
        int modelRate = 0;
        android.graphics.drawable.Drawable modelScoreDrawable = null;
        com.belvotia.teenstweens.achievements.AchievementPageAdapter modelAchAdapter = null;
        androidx.viewpager.widget.ViewPager.PageTransformer modelTransformer = null;
        int modelShowScoreViewVISIBLEViewGONE = 0;
        int modelShowAchievementViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable modelRateInt0Mboundview3AndroidDrawableScoreMboundview3AndroidDrawableScoreOutline = null;
        android.graphics.drawable.Drawable modelRateInt1Mboundview4AndroidDrawableScoreMboundview4AndroidDrawableScoreOutline = null;
        android.graphics.drawable.Drawable modelRateInt2Mboundview5AndroidDrawableScoreMboundview5AndroidDrawableScoreOutline = null;
        // The field is read once, so every value in this pass comes from the same model.
        com.belvotia.teenstweens.viewmodel.ScoreExeVM model = mModel;

        // 0x5 is model or first pass; the actionButton bit alone skips all reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model both views stay gone, the button disabled and the stars
                // outlined.
                if (model != null) {
                    // read model.showScore
                    modelShowScore = model.isShowScore();
                    // read model.showAchievement
                    modelShowAchievement = model.isShowAchievement();
                    // read model.actionButtonEnabled
                    modelActionButtonEnabled = model.isActionButtonEnabled();
                    // read model.rate
                    modelRate = model.getRate();
                    // read model.scoreDrawable
                    modelScoreDrawable = model.getScoreDrawable();
                    // read model.achAdapter
                    modelAchAdapter = model.getAchAdapter();
                    // read model.transformer
                    modelTransformer = model.getTransformer();
                }


                // read model.showScore ? View.VISIBLE : View.GONE
                modelShowScoreViewVISIBLEViewGONE = ((modelShowScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.showAchievement ? View.VISIBLE : View.GONE
                modelShowAchievementViewVISIBLEViewGONE = ((modelShowAchievement) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.rate > 0 ? @drawable/score : @drawable/score_outline
                modelRateInt0Mboundview3AndroidDrawableScoreMboundview3AndroidDrawableScoreOutline = ((modelRate) > (0)) ? (getDrawableFromResource(mboundView3, R.drawable.score)) : (getDrawableFromResource(mboundView3, R.drawable.score_outline));
                // read model.rate > 1 ? @drawable/score : @drawable/score_outline
                modelRateInt1Mboundview4AndroidDrawableScoreMboundview4AndroidDrawableScoreOutline = ((modelRate) > (1)) ? (getDrawableFromResource(mboundView4, R.drawable.score)) : (getDrawableFromResource(mboundView4, R.drawable.score_outline));
                // read model.rate > 2 ? @drawable/score : @drawable/score_outline
                modelRateInt2Mboundview5AndroidDrawableScoreMboundview5AndroidDrawableScoreOutline = ((modelRate) > (2)) ? (getDrawableFromResource(mboundView5, R.drawable.score)) : (getDrawableFromResource(mboundView5, R.drawable.score_outline));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Sets the included binding's enabled value; it reaches the button's views when
            // executeBindingsOn runs below.
            this.actionButton.setEnabled(modelActionButtonEnabled);
            // bg shows the model's score drawable, or none when the model or its drawable is null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bg, modelScoreDrawable);
            this.mboundView2.setVisibility(modelShowScoreViewVISIBLEViewGONE);
            // For example, rate 2 gives 2 > 0 and 2 > 1 true but 2 > 2 false, so the first two
            // stars get score and the third gets score_outline.
            this.mboundView3.setImageDrawable(modelRateInt0Mboundview3AndroidDrawableScoreMboundview3AndroidDrawableScoreOutline);
            this.mboundView4.setImageDrawable(modelRateInt1Mboundview4AndroidDrawableScoreMboundview4AndroidDrawableScoreOutline);
            this.mboundView5.setImageDrawable(modelRateInt2Mboundview5AndroidDrawableScoreMboundview5AndroidDrawableScoreOutline);
            // The adapter goes to the pager before the indicator attaches to it, page 0 first.
            com.belvotia.teenstweens.bindings.CirclePageIndicatorBinding.bindSelectedPage(this.pageindicator, this.pager, modelAchAdapter, 0);
            // The indicator and the pager share showAchievement, so they appear and vanish
            // together.
            this.pageindicator.setVisibility(modelShowAchievementViewVISIBLEViewGONE);
            // The pager's page transformer comes from the model class's static adapter method,
            // which is called with null when the model is null.
            com.belvotia.teenstweens.viewmodel.ScoreExeVM.setViewPagerTransformation(this.pager, modelTransformer);
            this.pager.setVisibility(modelShowAchievementViewVISIBLEViewGONE);
        }
        // Runs last so the enabled value set above reaches the button in this same pass; it also
        // runs any pending work the button requested itself.
        executeBindingsOn(actionButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): actionButton
        flag 2 (0x4L): null
    flag mapping end*/
}
