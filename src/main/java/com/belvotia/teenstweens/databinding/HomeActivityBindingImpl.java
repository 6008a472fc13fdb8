/*
 * Keeps the navigation menu header and list in step with a NavigationMenuVM. setModel subscribes
 * to the model, and onChangeModel records each reported property as one dirty bit. executeBindings
 * reads and clears the bits under the lock, then refreshes only the avatar, name, nickname or menu
 * adapter whose own bit or the model bit is set. An avatar tap reaches the current model through
 * _internalCallbackOnClick.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Binds the menu header (avatar, name, nickname) and the menu list to a NavigationMenuVM. The
 * model is observed, so its setters show at once. The content frame is found by id only.
 */
public class HomeActivityBindingImpl extends HomeActivityBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the content frame in slot 5 of the six-slot array passed to mapBindings, next to
        // the root and the four bound views in slots 0 to 4.
        sViewsWithIds.put(R.id.home_content, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public HomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the layout tags now that each view sits in its slot.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so the next pass re-reads all model
                // values and attaches the avatar listener.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, meaning this layout has no such variable.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.NavigationMenuVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.NavigationMenuVM Model) {
        // Replaces the observed model in local slot 0, so property changes of the new model reach
        // onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.NavigationMenuVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.NavigationMenuVM Model, int fieldId) {
        // Field id 0 sets the model bit, so every header value and the adapter are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // userName
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // userNickname
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // avatarPath
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids mark nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so changes made during this pass
            // queue up for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.NavigationMenuVM model = mModel;
        java.lang.String modelUserName = null;
        java.lang.String modelUserNickname = null;
        java.lang.String modelAvatarPath = null;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask pairs a property bit with the model bit 0x1 and the first-pass bit 0x10.
            // For example, if only avatarPath changed, the flags are 0x8: 0x19 matches while 0x13,
            // 0x15 and 0x11 do not, so only the avatar is reloaded.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (model != null) {
                        // read model.userName
                        modelUserName = model.getUserName();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.userNickname
                        modelUserNickname = model.getUserNickname();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.avatarPath
                        modelAvatarPath = model.getAvatarPath();
                    }
            }
            // provideAdapter() runs only for a new model or a full invalidation, so a property
            // change keeps the current adapter.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (model != null) {
                        // read model.provideAdapter()
                        modelProvideAdapter = model.provideAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The avatar listener carries the only click source, so _internalCallbackOnClick does
            // not check the id.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model, the path is null and is still passed to setAvatar.
            com.belvotia.teenstweens.adapters.StaticBinding.setAvatar(this.mboundView1, modelAvatarPath);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUserNickname);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView4.setAdapter(modelProvideAdapter);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.NavigationMenuVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);

        // The model is read once into a local, so the null check and the call use the same object.
        if (modelJavaLangObjectNull) {


            model.onAvatarClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.userName
        flag 2 (0x4L): model.userNickname
        flag 3 (0x8L): model.avatarPath
        flag 4 (0x10L): null
    flag mapping end*/
}
