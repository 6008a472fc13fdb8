/*
 * Binds a RowAchievementsVM to an achievement row: a LinearLayout root that forwards clicks to the
 * model, and an ImageView whose image comes from the model's Uri through
 * StaticBinding.setPicassoUri. Setting the model marks bit 0x1 and schedules a rebind.
 * executeBindings copies and clears the flags under the lock. It reloads the image when the model
 * bit or the rebind-all bit is set, and it attaches the click listener only on a full rebind.
 * Clicks come back through _internalCallbackOnClick, which reads the model current at click time.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowAchievementBindingImpl extends RowAchievementBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Created once in the constructor with source id 1 and reused on every rebind, so the same
     * listener object is always attached.
     */
    private final android.view.View.OnClickListener mCallback14;

    // dirty flags: 0x1 model, 0x2 rebind all
    private long mDirtyFlags = -1L;

    public RowAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of views mapBindings collects: the root at index 0 and the ImageView at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields: onFieldChange always returns false, so changes inside the
        // model do not trigger a rebind; only setModel or invalidateAll do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.achievements.RowAchievementsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.achievements.RowAchievementsVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.achievements.RowAchievementsVM model = mModel;

        android.net.Uri modelImagePath = null;

        if (((dirtyFlags & 0x3L) != 0)) {



                if (model != null) {
                    // read model.imagePath
                    modelImagePath = model.getImagePath();
                }
        }
        // Only the rebind-all bit 0x2 sets the listener; a later setModel alone (dirtyFlags 0x1)
        // skips this step, because the callback reads mModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the model bit or the rebind-all bit (mask 0x3); a null model passes a null
            // Uri.
            com.belvotia.teenstweens.adapters.StaticBinding.setPicassoUri(this.mboundView1, modelImagePath);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.belvotia.teenstweens.achievements.RowAchievementsVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is checked at click time; with no model the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onClickItem();
        }
    }
}
