/*
 * Binds a match-image exercise layout to an ExeMultiOptionVM model. It wires a root LinearLayout,
 * an image view, an instruction TextView and two included layouts (a recycler list and an action
 * button). Setting the model, or a change event from it, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The two included bindings are invalidated, given the lifecycle owner and
 * executed together with this binding, so they follow the parent's state.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExeMatchImageBindingImpl extends ExeMatchImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds two includes whose views go to indexes 3 and 4 of the bindings
        // array. 5 is the total number of bound views and matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview", "action_button"},
            new int[] {3, 4},
            new int[] {com.belvotia.teenstweens.R.layout.recyclerview,
                com.belvotia.teenstweens.R.layout.action_button});
        // No view is looked up by id alone, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExeMatchImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views by index: 0 root, 1
        // instruction, 2 image, 3 recycler include, 4 action-button include. The private
        // constructor casts each one to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeMatchImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: 0 for the model, 1 for the recycler include and
        // 2 for the action-button include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[3]
            );
        this.imageView3.setTag(null);
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even though no model has been
        // set yet.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than ORing them in. That bit is part of every mask in
     * executeBindings, so one rebind refreshes all views. The includes are invalidated too, so
     * their own bindings rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include still has dirty flags. The includes
     * are checked because executeBindings runs them in the same pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerview.hasPendingBindings()) {
            return true;
        }
        if (actionButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 15, the model, is accepted; any other id returns false so the caller can
     * tell nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model) {
        // Registering under local field 0 routes the model's property changes to onFieldChange
        // with localFieldId 0 and stops observing any earlier model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model variable itself changed, then
        // schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerview.setLifecycleOwner(lifecycleOwner);
        actionButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by the local field id it was registered under. Unknown ids return
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM) object, fieldId);
            case 1 :
                return onChangeRecyclerview((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
            case 2 :
                return onChangeActionButtonLayout((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's changed property id to one dirty bit, as listed in the flag mapping. 0 sets
     * the model bit, which every mask also contains; 65, 47 and 29 set only the instruction, image
     * URI or validator bit. For example, id 47 sets 0x10, so executeBindings reloads only the
     * image. Returning true asks the base class for a rebind.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change on the include only marks its bit. No view of this binding reads that bit; it just
     * causes a rebind pass, and that pass executes the include.
     */
    private boolean onChangeRecyclerview(RecyclerviewBinding Recyclerview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonLayout(ActionButtonBinding ActionButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps any change flagged while the
            // views are being set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isValidatorEnabled = false;
        java.lang.String actionButtonLayoutText = null;
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM model = mModel;
        java.lang.String instructionValue = null;
        android.net.Uri imageUriValue = null;

        // 0x79 is the union of every bit that leads to a model read (0x1, 0x8, 0x10, 0x20, 0x40).
        // A pass caused only by an include's bit skips all reads.
        if ((dirtyFlags & 0x79L) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                        // With a null model the values keep their defaults, so the button is
                        // disabled and the texts and image get null.
                        if (model != null) {
                            // read model.isValidatorEnabled
                            isValidatorEnabled = model.isValidatorEnabled();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (model != null) {
                            // read model.imageUri
                            imageUriValue = model.getImageUri();
                        }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                        if (model != null) {
                            // read model.getActionButtonText()
                            actionButtonLayoutText = model.getActionButtonText();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (model != null) {
                            // read model.getInstruction()
                            instructionValue = model.getInstruction();
                        }
                }
        }
        // The action-button text and the recycler's model depend only on the model bit or a full
        // invalidate (0x41), not on any single property bit.
        if ((dirtyFlags & 0x41L) != 0) {

            this.actionButtonLayout.setText(actionButtonLayoutText);
            this.recyclerview.setModel(model);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.actionButtonLayout.setEnabled(isValidatorEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // For example, dirtyFlags 0x10 gives 0x10 & 0x51 != 0, so this is the only one of the
            // four setters that runs.
            com.belvotia.teenstweens.adapters.StaticBinding.setPicassoUri(this.imageView3, imageUriValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, instructionValue);
        }
        // Runs the included bindings' pending work in the same pass, after their inputs above have
        // been set.
        executeBindingsOn(recyclerview);
        executeBindingsOn(actionButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): recyclerview
        flag 2 (0x4L): actionButtonLayout
        flag 3 (0x8L): instruction
        flag 4 (0x10L): imageUri
        flag 5 (0x20L): isValidatorEnabled
        flag 6 (0x40L): null
    flag mapping end*/
}
