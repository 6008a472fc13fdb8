/*
 * Connects a RankingsVM to the rankings screen: two arrow images, a page indicator, a tab layout,
 * a coloured frame, two text views and a progress bar. Model property changes arrive through
 * onFieldChange and set bits in mDirtyFlags, and requestRebind schedules executeBindings.
 * executeBindings takes a snapshot of those bits and clears them under the object's lock, reads
 * only the getters whose masks match, and writes the values to the views. Bit 0x40 comes from
 * invalidateAll and also triggers setup that runs once: the arrow click listeners and the
 * onPerformTabs call. Both arrow clicks come back through _internalCallbackOnClick and end in the
 * model's onArrowClicked.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class RankingsFragmentBindingImpl extends RankingsFragmentBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager is the only view found by its resource id; mapBindings puts it in slot 9
        // of the bindings array, which the constructor casts to ViewPager.
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public RankingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots, indexes 0 to 9; every index the private constructor
        // casts must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RankingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 holds the model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Each view's tag is cleared once it has been mapped, so the tag used to locate it does
        // not stay on the view.
        this.leftArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.pageindicator.setTag(null);
        this.rightArrow.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root view so a later bind(root) can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind after both listener fields are assigned, because that bind
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone is enough, because every view mask in
                // executeBindings (0x41, 0x43, 0x45, 0x49, 0x51, 0x61) contains it, so every view
                // is refreshed as well as the once-only wiring.
                mDirtyFlags = 0x40L;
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
        // Returns false for any id other than 15, so the caller can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 15 is the id of the "model" variable
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.RankingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RankingsVM Model) {
        // Observes the new model in slot 0, replacing any earlier one, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new model refreshes every model-driven view; it
            // does not repeat the 0x40 listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.RankingsVM) object, fieldId);
        }
        return false;
    }
    // maps the model's property ids to dirty flags
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.RankingsVM Model, int fieldId) {
        // Each recognised id sets one bit that a mask in executeBindings tests: 57 gives 0x2
        // (weekTerm), 11 gives 0x4 (left arrow visibility), 45 gives 0x8 (right arrow visibility),
        // 20 gives 0x10 (groupSchool) and 17 gives 0x20 (progress visibility). Id 0 sets 0x1,
        // which refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id marks nothing dirty, so views that depend only on 0x1, such as the
        // colour and the listeners, refresh only when the model is set again or id 0 is sent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means a change that arrives during this pass sets
            // new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelWeekTerm = null;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener modelTabSelectedListener = null;
        int rightArrowVisibility = 0;
        int modelColorTerm = 0;
        int progressVisibility = 0;
        int leftArrowVisibility = 0;
        java.lang.String modelGroupSchool = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pageChangeListener = null;
        // The model is read once, so every view in this pass is bound from the same instance even
        // if setModel runs at the same time.
        com.belvotia.teenstweens.viewmodel.RankingsVM model = mModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: if only weekTerm changed, the snapshot is 0x2; only the 0x43 mask matches,
            // so only getWeekTerm is read and only mboundView3 is rewritten.
            if (((dirtyFlags & 0x45L) != 0)) {
                // With a null model the locals keep their defaults: 0 (View.VISIBLE) for the
                // visibilities and colour, and null for the texts and listeners.
                if (model != null) {
                    // read model.leftArrowVisibility
                    leftArrowVisibility = model.getLeftArrowVisibility();
                }
            }
            // The colour and both listeners have no bit of their own; they are read only on a new
            // model, on property id 0 or on invalidateAll.
            if (((dirtyFlags & 0x41L) != 0)) {
                if (model != null) {
                    // read model.tabSelectedListener
                    modelTabSelectedListener = model.getTabSelectedListener();
                    // read model.colorTerm
                    modelColorTerm = model.getColorTerm();
                    // read model.pageChangeListener
                    pageChangeListener = model.getPageChangeListener();
                }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                if (model != null) {
                    // read model.progressVisibility
                    progressVisibility = model.getProgressVisibility();
                }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                if (model != null) {
                    // read model.groupSchool
                    modelGroupSchool = model.getGroupSchool();
                }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                if (model != null) {
                    // read model.rightArrowVisibility
                    rightArrowVisibility = model.getRightArrowVisibility();
                }
            }
            if (((dirtyFlags & 0x43L) != 0)) {
                if (model != null) {
                    // read model.weekTerm
                    modelWeekTerm = model.getWeekTerm();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.leftArrow.setOnClickListener(mCallback1);
            this.rightArrow.setOnClickListener(mCallback2);
            // Passes the tab layout and true to the model's static onPerformTabs once per full
            // invalidation.
            com.belvotia.teenstweens.viewmodel.RankingsVM.onPerformTabs(this.tabLayout, true);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.leftArrow.setVisibility(leftArrowVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Backgrounds are set only on API level 16 or higher; on older builds the frame and
            // tab layout keep their existing backgrounds. The colour int becomes a drawable
            // through Converters.
            if (getBuildSdkInt() >= 16) {
                this.mboundView2.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(modelColorTerm));
                this.tabLayout.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(modelColorTerm));
            }
            // The listeners are replaced on each matching pass; a null model passes null here.
            this.pageindicator.setOnPageChangeListener(pageChangeListener);
            this.pageindicator.setPageColor(modelColorTerm);
            this.tabLayout.setOnTabSelectedListener(modelTabSelectedListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelWeekTerm);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelGroupSchool);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView8.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.rightArrow.setVisibility(rightArrowVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both arrows pass the clicked view itself, so onArrowClicked must tell left from right by
        // that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.belvotia.teenstweens.viewmodel.RankingsVM model = mModel;


                // If no model is set when the click happens, the click is ignored.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onArrowClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                com.belvotia.teenstweens.viewmodel.RankingsVM model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onArrowClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
