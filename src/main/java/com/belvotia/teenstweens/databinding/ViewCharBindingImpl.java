/*
 * Drives a single TextViewChar root from an ExeWordBubblesVM.CharVM, setting its text and color,
 * its typeface style and an animation tied to the touched flag. Two observables are tracked: the
 * model itself in slot 0 and its touched ObservableField in slot 1, and each feeds dirty bits
 * through onFieldChange. executeBindings reads only the getters whose bits are set, then applies
 * each group of view updates under its own mask. A touched change therefore replays the animation
 * without resetting the text or the typeface.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCharBindingImpl extends ViewCharBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.belvotia.teenstweens.ui.TextViewChar mboundView0;

    public ViewCharBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Two local field slots are reserved, one for the model and one for model.touched. The layout
     * maps one view, which is the root.
     */
    private ViewCharBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (com.belvotia.teenstweens.ui.TextViewChar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and it appears in every mask in executeBindings
                // (0x9, 0xb, 0xd), so all three update groups run.
                mDirtyFlags = 0x8L;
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
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM Model) {
        // Slot 0 follows the new model, and events from a previous model are no longer delivered.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM) object, fieldId);
            case 1 :
                return onChangeModelTouched((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM Model, int fieldId) {
        // fieldId 0 sets the model bit 0x1, which every mask includes. 37 sets only 0x4, the
        // model.style flag in the table below, which only mask 0xd includes, so just the style is
        // reread and the typeface reapplied. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTouched(androidx.databinding.ObservableField<java.lang.Boolean> ModelTouched, int fieldId) {
        // A change to the touched field's value arrives with fieldId 0 and sets 0x2, which is
        // included only in mask 0xb.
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
            mDirtyFlags = 0;
        }
        int modelColor = 0;
        java.lang.String modelWord = null;
        com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM model = mModel;
        androidx.databinding.ObservableField<java.lang.Boolean> modelTouched = null;
        int modelStyle = 0;
        java.lang.Boolean modelTouchedGet = null;
        boolean modelTouchedUnboxed = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb matches the model, touched or full-invalidate bits. Slot 1 is re-registered
            // on each such pass, so a new model moves the listener to that model's touched field.
            // A null model registers null, and touched is no longer tracked.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.touched
                        modelTouched = model.touched;
                    }
                    updateRegistration(1, modelTouched);

                    if (modelTouched != null) {
                        // read model.touched.get()
                        modelTouchedGet = modelTouched.get();
                    }
                    // safeUnbox turns a null Boolean into false, whether it comes from a null
                    // model, a null field or an unset field.
                    modelTouchedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelTouchedGet);
            }
            // Mask 0x9 has no property bit, so color and word are reread only when the model is
            // replaced, reports fieldId 0 or is fully invalidated.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (model != null) {
                        // read model.color
                        modelColor = model.getColor();
                        // read model.word
                        modelWord = model.getWord();
                    }
            }
            // Mask 0xd adds the style bit. With dirty = 0x4, 0x4 & 0x9 = 0 and 0x4 & 0xb = 0, but
            // 0x4 & 0xd = 0x4, so only this branch and its setter run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.style
                        modelStyle = model.getStyle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Text is set before onChangeCategoryState receives the color, and a null model passes
            // null text and color 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelWord);
            com.belvotia.teenstweens.adapters.StaticBinding.onChangeCategoryState(this.mboundView0, modelColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.belvotia.teenstweens.bindings.KidsBindingAdapters.setTypeface(this.mboundView0, modelStyle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // When several groups are dirty in one pass, this runs last, after the text, color and
            // typeface updates.
            this.mboundView0.animate(modelTouchedUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.touched
        flag 2 (0x4L): model.style
        flag 3 (0x8L): null
    flag mapping end*/
}
