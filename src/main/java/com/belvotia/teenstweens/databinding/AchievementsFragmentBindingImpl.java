/*
 * Binds an AchievementsVM to a FrameLayout root that holds one included recyclerview layout.
 * Setting the model, or a whole-object change of it, marks flag 0x1, and a change in the included
 * binding marks 0x2. executeBindings passes the model to the included binding's setModel when 0x1
 * or the initial 0x4 is set, then always runs the included binding's pending work.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

/**
 * Binds an AchievementsVM to the achievements screen: the model goes to the included recyclerview
 * as its adapter provider.
 */
public class AchievementsFragmentBindingImpl extends AchievementsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included recyclerview (index 1) sits directly under root view 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // Include slot 1 under view 0 is inflated from R.layout.recyclerview.
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview"},
            new int[] {1},
            new int[] {R.layout.recyclerview});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AchievementsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-element array: index 0 holds the FrameLayout and index 1 the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AchievementsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the model and the included recyclerview.
        super(bindingComponent, root, 2
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind flag; while it is set, the next executeBindings pushes
                // the model even when it is null.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so it also rebinds completely.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: variable id of "model"
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.achievements.AchievementsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.achievements.AchievementsVM Model) {
        // updateRegistration watches the new model as local field 0 and stops watching the old
        // one, so the new model's changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.achievements.AchievementsVM) object, fieldId);
            case 1 :
                return onChangeIncluded((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.achievements.AchievementsVM Model, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the model dirty; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(com.belvotia.teenstweens.databinding.RecyclerviewBinding Included, int fieldId) {
        // 0x2 is tested by no mask in executeBindings; returning true only makes a rebind pass
        // run.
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
            // Flags are copied and cleared under the lock, so a setter running during the bind
            // sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.achievements.AchievementsVM model = mModel;

        // The included list gets the whole view model as its adapter provider.
        if ((dirtyFlags & 0x5L) != 0) {

            this.included.setModel(model);
        }
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): included
        flag 2 (0x4L): null
    flag mapping end*/
}
