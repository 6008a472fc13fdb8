/*
 * Keeps the root ImageView of the toast layout in step with an int drawable resource.
 * setImageResource, also reached through setVariable, stores the value and marks flag 0x1, while
 * invalidateAll marks 0x2; both then ask for a rebind. On the next pass executeBindings takes and
 * clears the flags under the object's lock and, when either flag is set, hands the stored value to
 * the ImageView. The dirty flags are the only state the setters and the binding pass share.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the toast picture: the root ImageView shows imageResource.
 */
public class ToastViewBindingImpl extends ToastViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    // dirty flags: 0x1 imageResource, 0x2 rebind all
    private long mDirtyFlags = -1L;

    public ToastViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one binding slot is mapped, the root view itself at index 0, which the private
        // constructor then casts to ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToastViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: imageResource is a plain int variable.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full rebind replaces whatever flags were pending,
                // because 0x2 alone is enough for executeBindings to apply the value.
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
        // Only this variable id is accepted, the same one setImageResource reports to
        // notifyPropertyChanged; any other id stores nothing and returns false.
        if (10 == variableId) {
            setImageResource((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageResource(int ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a setter running during
        // this pass marks a fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageResource = mImageResource;

        // 0x3 covers both flags. For example, right after construction only 0x2 is set, 0x2 & 0x3
        // = 2, so the stored value is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // 0 (no picture yet) leaves the view empty.
            this.mboundView0.setImageResource(imageResource);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): imageResource
        flag 1 (0x2L): null
    flag mapping end*/
}
