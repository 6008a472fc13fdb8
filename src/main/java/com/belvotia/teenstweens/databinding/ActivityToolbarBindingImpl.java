/*
 * Binds an activity layout, whose root FrameLayout holds an ImageView and a LinearLayout that
 * includes a toolbar layout, to a BaseToolbarActivityVM model. setModel, or an observed change on
 * the model, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, copies the model's background into the ImageView and passes the model on to
 * the included toolbar binding. The included binding gets the same lifecycle owner, and it is
 * invalidated and rebound together with this one.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class ActivityToolbarBindingImpl extends ActivityToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five slots match the bindings array read in the private constructor. Slot 2, the
        // LinearLayout, holds the included toolbar layout, and the included layout's binding goes
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        // Slot 4 is found by its view id rather than by a layout tag. It is the FrameLayout passed
        // first to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_content, 4);
    }

    public ActivityToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 to the model and field 1 to the included toolbar,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.belvotia.teenstweens.databinding.ToolbarBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.mainContent.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone refreshes everything, because both masks in executeBindings (0xd
                // and 0x9) include it. The constructor's call here replaces the field's all-ones
                // starting value.
                mDirtyFlags = 0x8L;
        }
        toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM Model) {
        // Registering under local field 0 makes later change notifications from this model arrive
        // in onFieldChange with localFieldId 0.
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
        toolbarIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM) object, fieldId);
            case 1 :
                return onChangeToolbarIncluded((com.belvotia.teenstweens.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarIncluded(com.belvotia.teenstweens.databinding.ToolbarBinding ToolbarIncluded, int fieldId) {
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
            // Copying and clearing under the lock means that a change flagged while the views are
            // being updated sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.activities.BaseToolbarActivity.BaseToolbarActivityVM model = mModel;
        android.graphics.drawable.Drawable modelBackground = null;

        if ((dirtyFlags & 0xdL) != 0) {



                // With a null model the background stays null, so the ImageView's drawable is
                // cleared.
                if (model != null) {
                    // read model.background
                    modelBackground = model.getBackground();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imageView.setImageDrawable(modelBackground);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.toolbarIncluded.setModel(model);
        }
        // Runs the included toolbar's pending bindings in the same pass, whichever bits were set.
        executeBindingsOn(toolbarIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
