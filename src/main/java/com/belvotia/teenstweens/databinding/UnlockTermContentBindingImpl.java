/*
 * Keeps the qr ImageView showing the drawable resource id exposed by an UnlockTermVM. setModel
 * registers the model in observable slot 0, so property-change events come back through
 * onFieldChange and set dirty bit 0x1 again. Every path sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then consumes those bits under the lock and calls setImageResource.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UnlockTermContentBindingImpl extends UnlockTermContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UnlockTermContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves the single slot that setModel uses for the model.
     * bindings[0] is the ConstraintLayout root and bindings[1] is the qr image.
     */
    private UnlockTermContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It falls inside executeBindings' 0x3 mask, so it
                // alone causes a complete refresh.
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
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM Model) {
        // Registration in slot 0 replaces the previous model's registration, so events from an old
        // model stop reaching onFieldChange. Passing null leaves the slot empty.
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
        // localFieldId is the slot passed to updateRegistration, and slot 0 is the only one this
        // binding uses.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM Model, int fieldId) {
        // Only fieldId 0, meaning all properties changed, marks the model dirty. A change reported
        // under any other property id returns false, and qr keeps its current image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM model = mModel;
        // modelImage stays 0 when the model is null, and that 0 is passed to setImageResource.
        int modelImage = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.qr.setImageResource(modelImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
