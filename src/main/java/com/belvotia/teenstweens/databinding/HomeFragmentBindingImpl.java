/*
 * Keeps the home screen in step with a HomeVM and hands the same model to the included tabs.
 * setModel subscribes to the model, and onChangeModel turns each reported property into a dirty
 * bit. executeBindings takes and clears the bits under the lock, updates only the views those bits
 * cover, then runs the tabs binding in the same pass. Invalidation and the lifecycle owner are
 * forwarded to the tabs as well.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Binds a HomeVM: the term background on the root, the included term tabs, the avatar, the
 * overall progress and the lessons list. Avatar taps go to the AvatarHandler, read at tap time.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes home_tabs in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"home_tabs"},
            new int[] {4},
            new int[] {R.layout.home_tabs});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots: the root, the three bound views and the tabs include in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 the model, 1 the included tabs binding.
        super(bindingComponent, root, 2
            , (com.belvotia.teenstweens.databinding.HomeTabsBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers tabs as contained in this binding; its pending work is then driven from
        // executeBindingsOn(tabs).
        setContainedBinding(this.tabs);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // Sets only 0x40, which every read mask includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Full invalidation also reaches the tabs, so both layouts rebind together.
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the tabs keeps this binding pending even when its own flags are clear.
        if (tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: model, 22: avatarHandler
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.HomeVM) variable);
        }
        else if (22 == variableId) {
            setAvatarHandler((com.belvotia.teenstweens.handlers.AvatarHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.HomeVM Model) {
        // Swaps the observed model in local slot 0, so the new model's property changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setAvatarHandler(@Nullable com.belvotia.teenstweens.handlers.AvatarHandler AvatarHandler) {
        // Only the click callback reads the handler.
        this.mAvatarHandler = AvatarHandler;
        synchronized(this) {
            // Bit 0x4 is in none of the read masks, so a new handler updates no view; the pass it
            // requests still runs the tabs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.HomeVM) object, fieldId);
            case 1 :
                return onChangeTabs((com.belvotia.teenstweens.databinding.HomeTabsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.HomeVM Model, int fieldId) {
        // Field id 0 sets the model bit, so every model value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // background
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // overallProgress
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // avatarPath
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabs(com.belvotia.teenstweens.databinding.HomeTabsBinding Tabs, int fieldId) {
        // Only field id 0 is recorded; it sets 0x2, which no read mask uses, so the resulting pass
        // only reruns the tabs.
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
            // The flags are taken and zeroed under the lock, so changes made during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.HomeVM model = mModel;
        android.graphics.drawable.Drawable modelBackground = null;
        int modelOverallProgress = 0;
        java.lang.String modelAvatarPath = null;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;

        // 0x79 leaves out the tabs bit (0x2) and the handler bit (0x4), which no view here reads.
        if ((dirtyFlags & 0x79L) != 0) {


            // For example, if only overallProgress changed, the flags are 0x10: 0x51 matches but
            // 0x49, 0x61 and 0x41 do not, so only the progress bar is set.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (model != null) {
                        // read model.background
                        modelBackground = model.getBackground();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // With no model, the progress bar is set to 0.
                    if (model != null) {
                        // read model.overallProgress
                        modelOverallProgress = model.getOverallProgress();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.avatarPath
                        modelAvatarPath = model.getAvatarPath();
                    }
            }
            if ((dirtyFlags & 0x41L) != 0) {

                    if (model != null) {
                        // read model.provideAdapter()
                        modelProvideAdapter = model.provideAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelBackground);
        }
        // The click listener never changes, so it is attached only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.belvotia.teenstweens.adapters.StaticBinding.setAvatar(this.mboundView1, modelAvatarPath);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView2.setProgress(modelOverallProgress);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView3.setAdapter(modelProvideAdapter);
            // The tabs receive the model only when the reference changes or on a full
            // invalidation, not on a property change.
            this.tabs.setModel(model);
        }
        // Applies the tabs' own pending bindings after the model has been handed to them.
        executeBindingsOn(tabs);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // avatarHandler
        com.belvotia.teenstweens.handlers.AvatarHandler avatarHandler = mAvatarHandler;
        // avatarHandler != null
        boolean avatarHandlerJavaLangObjectNull = (avatarHandler) != (null);

        // The handler is read at tap time, so one set after binding takes effect without a rebind;
        // with no handler, the tap does nothing.
        if (avatarHandlerJavaLangObjectNull) {


            avatarHandler.onAvatarClicked(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): tabs
        flag 2 (0x4L): avatarHandler
        flag 3 (0x8L): model.background
        flag 4 (0x10L): model.overallProgress
        flag 5 (0x20L): model.avatarPath
        flag 6 (0x40L): null
    flag mapping end*/
}
