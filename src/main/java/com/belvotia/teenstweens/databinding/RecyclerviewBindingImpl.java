/*
 * Binds a RecyclerAdapterProvider model to a single RecyclerView and sets the view's adapter from
 * that model. Setting the model or calling invalidateAll marks dirty bits under the object lock
 * and schedules a rebind. executeBindings later copies and clears those bits under the same lock,
 * asks the model for an adapter and hands it to the RecyclerView.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerviewBindingImpl extends RecyclerviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty flags: 0x1 model, 0x2 rebind all
    private long mDirtyFlags = -1L;

    public RecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the rebind-all bit and schedules the first
        // pass, so the adapter is assigned even if no model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: bit 0x2 alone passes every check in
                // executeBindings, so any pending model bit is covered by it.
                mDirtyFlags = 2L;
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
        // Only id 15, the same id announced by setModel, is accepted; any other id leaves the
        // binding untouched and returns false.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled; the adapter itself is applied
        // only later, in executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared inside the lock, so a setModel that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider model = mModel;

        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;

        // Mask 0x3 covers the model bit and the rebind-all bit; after the constructor dirtyFlags
        // is 0x2, and 0x2 & 0x3 = 0x2, so the provider is asked for an adapter.
        if (((dirtyFlags & 0x3L) != 0)) {



                if (model != null) {
                    // read model.provideAdapter()
                    modelProvideAdapter = model.provideAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the adapter stays null, which removes whatever adapter the
            // RecyclerView had before.
            this.recyclerView.setAdapter(modelProvideAdapter);
        }
    }
}
