/*
 * Binds a menu row to a MenuItemVM and forwards clicks to a MenuHandler. The row has an icon, a
 * title and a clickable root. setModel and setHandler set dirty bits and request a rebind.
 * executeBindings copies the model's icon and title resource ids into the views when the model bit
 * or the full-invalidation bit is set. A click through callback 1 passes the current model to
 * handler.onMenuItemClicked, reading both fields at click time.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowMenuItemBindingImpl extends RowMenuItemBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so all three views are found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback37;

    public RowMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the model is not observed, so only a new setModel call rebinds the
        // row, not a change inside the model.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag, and both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // Id 15 is the model and id 1 is the handler; any other id returns false.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.MenuItemVM) variable);
        }
        else if (1 == variableId) {
            setHandler((com.belvotia.teenstweens.handlers.MenuHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.MenuItemVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.belvotia.teenstweens.handlers.MenuHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 alone matches neither mask 0x5 nor 0x4, so a new handler changes no view.
            // Clicks see the new handler because they read mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.MenuItemVM model = mModel;
        int modelTitle = 0;
        com.belvotia.teenstweens.handlers.MenuHandler handler = mHandler;
        int modelHomeIcon = 0;

        // 0x5 is model (0x1) plus full invalidation (0x4). With a null model, both ids stay 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.homeIcon
                    modelHomeIcon = model.getHomeIcon();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, because the listener looks up its targets when
            // clicked.
            this.mboundView0.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setImageResource(modelHomeIcon);
            this.mboundView2.setText(modelTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.MenuItemVM model = mModel;
        // handler
        com.belvotia.teenstweens.handlers.MenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // inlined boolean for: handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler the click is ignored. The model is passed as it is, even if null.
        if (handlerJavaLangObjectNull) {




            handler.onMenuItemClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
