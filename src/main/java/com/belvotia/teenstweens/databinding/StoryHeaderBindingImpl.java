/*
 * Keeps a story row in step with its StoryHeaderVM through three dirty bits: 0x1 for a new or
 * wholly changed model, 0x2 for a change reported on the state field, and 0x4 set by
 * invalidateAll. executeBindings reads only what the bits call for, so a change to the state alone
 * leaves the name untouched. The model is observed through local field slot 0, and its change
 * callbacks arrive through onFieldChange.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A story row: its name, and its locked or unlocked state merged into the state icon. The model is
 * observed, so a notifyChange re-reads both.
 */
public class StoryHeaderBindingImpl extends StoryHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public StoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the row's LinearLayout, 1 the name TextView, and 2 the state
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the 0x4 bit set, so the first pass binds both name and state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. That bit falls inside both the 0x5 and 0x7
                // masks, so everything is rebound.
                mDirtyFlags = 0x4L;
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
        // Only variable id 15 is accepted, and it is routed to setModel.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.adapters.LessonsAdapter.StoryHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.adapters.LessonsAdapter.StoryHeaderVM Model) {
        // Moves the change listener to the new model; the 0x1 bit set next rebinds both name and
        // state.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.adapters.LessonsAdapter.StoryHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.adapters.LessonsAdapter.StoryHeaderVM Model, int fieldId) {
        // Field id 0 flags the whole model, covering both name and state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // state
        else if (fieldId == 18) {
            // Field id 18 flags only the state, leaving the name as it is.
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
            // Copies and clears under the lock; changes arriving during the pass go to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.adapters.LessonsAdapter.StoryHeaderVM model = mModel;
        java.lang.String modelName = null;
        int[] modelState = null;

        // Example: a change to the state alone gives dirtyFlags 0x2. Since 0x2 & 0x7 is nonzero,
        // the state is read; since 0x2 & 0x5 is zero, the name is not.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
            }

                // The state is read on every pass, because 0x1, 0x2 and 0x4 all fall inside the
                // 0x7 mask; a null model leaves it null.
                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for a model change (0x1) or invalidateAll (0x4), never for a change to the
            // state alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit reaches this call; without a model it receives a null array.
            com.belvotia.teenstweens.adapters.StaticBinding.mergeImageState(this.mboundView2, modelState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.state
        flag 2 (0x4L): null
    flag mapping end*/
}
