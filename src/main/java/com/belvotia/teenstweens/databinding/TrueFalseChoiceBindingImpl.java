/*
 * Binds a TrueFalseChoiceVM to a layout with a LinearLayout root, an ImageView and a TextView, and
 * pushes the model's question text and image Uri into those views. setModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and writes both views in one pass. The model is never registered as an observable, so
 * onFieldChange marks nothing dirty. The views refresh only when setModel or invalidateAll is
 * called.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TrueFalseChoiceBindingImpl extends TrueFalseChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TrueFalseChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the three views mapped from root. Index 1 goes to the superclass as
     * imageView4, index 0 is the root layout and index 2 is the question text. invalidateAll runs
     * last, so the first pass fills every view.
     */
    private TrueFalseChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the full-invalidate bit 0x2 set. That
                // bit still matches the 0x3 mask in executeBindings.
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
        // 15 is the same id that setModel reports through notifyPropertyChanged. Any other id is
        // rejected, and the method returns false without touching the model.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's own variable 15 are told first, and then requestRebind
        // schedules executeBindings to apply the new model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set by another thread after
        // this point survives for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM model = mModel;
        java.lang.String modelQuestion = null;
        android.net.Uri modelImagePath = null;

        // Either bit, model replaced (0x1) or full invalidation (0x2), rereads both getters. With
        // a null model both locals stay null, and null is then passed to both setters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.question
                    modelQuestion = model.getQuestion();
                    // read model.imagePath
                    modelImagePath = model.getImagePath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.belvotia.teenstweens.adapters.StaticBinding.setPicassoUri(this.imageView4, modelImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
