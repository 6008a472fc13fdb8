/*
 * Keeps the achievement detail views in step with the title, message and image Uri through a
 * bitmask of dirty flags. Each setter stores its value, sets its own bit under the object lock,
 * notifies listeners with the same id that setVariable uses and requests a rebind. executeBindings
 * then takes the mask, clears it and rewrites only the views whose bit is set. invalidateAll sets
 * bit 3, which every mask in executeBindings includes, so after it the next pass refreshes all
 * three views.
 */
package com.belvotia.teenstweens.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.StaticBinding;

public class AchievementDetailBindingImpl extends AchievementDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ach_bg is looked up by its id, and it lands in slot 4 of the bindings array.
        sViewsWithIds.put(R.id.ach_bg, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public AchievementDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: 0 is the root ConstraintLayout, 1 the title, 2 the
        // image, 3 the message and 4 the background, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AchievementDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.ach.setTag(null);
        this.achMessage.setTag(null);
        this.achTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes all three views even if no setter is ever called,
        // leaving them showing the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 3 alone already selects every view in
                // executeBindings.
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
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and makes the method return false.
        if (43 == variableId) {
            setTitle((String) variable);
        }
        else if (47 == variableId) {
            setImageUri((Uri) variable);
        }
        else if (60 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Marks only the title as dirty; the TextView itself is updated later, in
            // executeBindings, after requestRebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setImageUri(@Nullable Uri ImageUri) {
        this.mImageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a new bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        Uri imageUri = mImageUri;
        String message = mMessage;
        // 0xa is imageUri (0x2) plus the invalidate-all bit (0x8); for example, after only
        // setMessage the mask is 0x4, so just the message is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            StaticBinding.setPicassoUri(this.ach, imageUri);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.achMessage, message);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.achTitle, title);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): imageUri
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
