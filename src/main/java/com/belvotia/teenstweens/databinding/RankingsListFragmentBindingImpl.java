/*
 * Binds a RankingsListVM to a frame that holds a no-results text view and an included list layout,
 * and passes the same model on to the included binding. The dirty bits are 0x1 for a new model or
 * any-property change, 0x2 for changes in the included binding, 0x4 for model property 2 and 0x8
 * for a full invalidation. executeBindings sets the text view's visibility, passes the model down
 * when needed, and then runs the included binding's pending work in the same pass.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvotia.teenstweens.R;

public class RankingsListFragmentBindingImpl extends RankingsListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for this layout's 3 binding slots; the entry for slot 0, the
        // root frame, places the recyclerview layout's binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview"},
            new int[] {2},
            new int[] {R.layout.recyclerview});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RankingsListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the root frame, 1 for the no-results text view and 2 for the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RankingsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the model and 1 for the included binding, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0x9, so a full invalidation rebinds the visibility
                // and passes the model down again.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so it rebinds fully rather than only where its
        // own flags are set.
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
        // Work left in the child also counts as pending here, so the parent does not report idle
        // while the list binding is stale.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the "model" variable
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.RankingsListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RankingsListVM Model) {
        // Observes the new model in slot 0 and drops the previous one, so later property changes
        // arrive at onChangeModel.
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
        // Passes the same lifecycle owner on, so the included binding is tied to the same
        // lifecycle as this one.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.RankingsListVM) object, fieldId);
            case 1 :
                return onChangeIncluded((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    // maps the model's property ids to dirty flags
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.RankingsListVM Model, int fieldId) {
        // Id 0 sets 0x1, which both rebinds the visibility and passes the model down again; id 2
        // sets 0x4, which matches only the 0xd mask, so it updates the no-results view without
        // touching the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncluded(com.belvotia.teenstweens.databinding.RecyclerviewBinding included, int fieldId) {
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
        int modelNoResultsVisibility = 0;
        com.belvotia.teenstweens.viewmodel.RankingsListVM model = mModel;

        // 0xd is 0x1, 0x4 and 0x8 together: a new model, a change to property 2 or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {
                if (model != null) {
                    // read model.noResultsVisibility
                    modelNoResultsVisibility = model.getNoResultsVisibility();
                }
            }
        }
        // 0x9 leaves out 0x4, so the included binding receives the model again only on a new
        // model, property id 0 or invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {

            this.included.setModel(model);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(modelNoResultsVisibility);
        }
        // Runs the included binding's pending updates in this same pass, so the list and the
        // no-results text change together.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
