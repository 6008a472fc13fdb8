/*
 * Concrete binding for home_tabs that keeps three dirty bits guarded by this: model, selectedTerm
 * and first pass. setModel and the model's property callbacks only set bits and request a rebind,
 * and the tab views change later, when the library runs executeBindings. That method clears the
 * bits in one step and applies what they mark. Click listeners are built once in the constructor
 * and attached only on the first pass or after invalidateAll.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Three term tabs: each is selected from model.selectedTerm[i] and a tap calls
 * model.onTermClicked(i). The model is observed, so a selectedTerm change re-reads the flags.
 */
public class HomeTabsBindingImpl extends HomeTabsBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public HomeTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 3 with the root layout and the three tab TextViews; there
        // are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model, observed as field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // Sets the first-pass bit, so the first executeBindings both attaches the listeners and
        // reads the selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone still passes the 0x7 mask in
                // executeBindings, so both the listeners and the three selected states are
                // applied.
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
        // 15 is the id of the model variable; any other id is left unset and reported with false.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.HomeVM Model) {
        // Moves the observation of local field 0 to the new model, so the old model's changes no
        // longer reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.HomeVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.HomeVM Model, int fieldId) {
        // Field 0 means all of the model's properties changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selectedTerm
        else if (fieldId == 42) {
            // 42 is the id of selectedTerm; its bit 0x2 lies within the 0x7 mask, so a selection
            // change re-reads the tabs.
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
            // Copy and clear under the lock, so a change arriving during binding sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.HomeVM model = mModel;
        boolean[] modelSelectedTerm = null;
        boolean modelSelectedTerm0 = false;
        boolean modelSelectedTerm1 = false;
        boolean modelSelectedTerm2 = false;

        // Any of the three bits re-reads all three flags; there is no finer split between a model
        // change and a selection change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.selectedTerm
                    modelSelectedTerm = model.getSelectedTerm();
                }
                // read model.selectedTerm[0], [1] and [2]; a missing array or slot reads false
                modelSelectedTerm0 = getFromArray(modelSelectedTerm, 0);
                modelSelectedTerm1 = getFromArray(modelSelectedTerm, 1);
                modelSelectedTerm2 = getFromArray(modelSelectedTerm, 2);
        }
        // Only the first pass or invalidateAll sets 0x4, so the listeners are not re-attached on
        // every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setSelected updates each tab's selected view state, which state-list drawables and
            // colors can reflect.
            this.mboundView1.setSelected(modelSelectedTerm0);
            this.mboundView2.setSelected(modelSelectedTerm1);
            this.mboundView3.setSelected(modelSelectedTerm2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.HomeVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);

        // Tab n (source id n) asks for term index n - 1.
        if (modelJavaLangObjectNull) {


            model.onTermClicked(sourceId - 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.selectedTerm
        flag 2 (0x4L): null
    flag mapping end*/
}
