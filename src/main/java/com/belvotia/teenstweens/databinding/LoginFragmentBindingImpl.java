/*
 * Binds a LoginVM to the login layout: a ScrollView root holding a LinearLayout with two
 * EditTexts, an image view and an included action-button binding. setModel registers the model as
 * observed field 0, and onChangeModel turns each property notification into one dirty bit.
 * executeBindings takes and clears those bits under the lock, calls only the getters whose bits
 * are set, and pushes the values into the EditTexts and the included binding. Two
 * InverseBindingListeners carry typed text back into the model, so text1 and password are two-way.
 * Bit 0x100 forces a full refresh and is set by invalidateAll in the constructor.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the six binding slots; slot 1 (the LinearLayout) holds one include
        // of action_button, whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"action_button"},
            new int[] {4},
            new int[] {R.layout.action_button});
        // imageView2 has an id but no binding expression, so it is placed directly at slot 5 and
        // reaches the base class as the third view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.belvotia.teenstweens.databinding.ActionButtonBinding mboundView11;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array: 0 ScrollView root, 1 LinearLayout, 2 etFirst, 3
        // etPassword, 4 included ActionButtonBinding, 5 imageView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 means only one observable is tracked, the model, at local field id 0,
        // matching updateRegistration(0, …) and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the views carry no leftover tags.
        this.etFirst.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[4];
        // Registers the included binding as a child of this one, so it is bound along with this
        // layout.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Runs last because it touches mboundView11 and schedules executeBindings, which needs
        // every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: every refresh mask contains 0x100, so
                // any bits already pending are covered by the full refresh.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so its own views are refreshed in the next
        // pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included action-button binding
        // still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: model
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.LoginVM Model) {
        // Moves observation at local field 0 from the old model to the new one, so property
        // callbacks come only from the current model; a null model just drops the old listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every per-property mask, so replacing the model makes
            // executeBindings re-read all eight getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered, so any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeModel((com.belvotia.teenstweens.viewmodel.LoginVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: 0 (all properties) to 0x1, text1Hint 0x2, text1 0x4,
     * text1ImeOptions 0x8, password 0x10, passwordVisibility 0x20, actionBtnEnabled 0x40,
     * actionBtnText 0x80. Returning true asks the base class for a rebind; properties not listed
     * here return false and change nothing.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.LoginVM Model, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // text1Hint
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // text1
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // text1ImeOptions
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // password
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // passwordVisibility
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // actionBtnEnabled
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // actionBtnText
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no model is set: null text, 0 for ints
        // and false for enabled.
        java.lang.String modelText1 = null;
        java.lang.String modelPassword = null;
        int modelText1ImeOptions = 0;
        boolean modelActionBtnEnabled = false;
        java.lang.String modelText1Hint = null;
        int modelPasswordVisibility = 0;
        com.belvotia.teenstweens.handlers.ActionButtonHandler modelActionHandler = null;
        java.lang.String modelActionBtnText = null;
        com.belvotia.teenstweens.viewmodel.LoginVM model = mModel;

        // 0x1ff covers all nine bits; when none are set, no getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is one property bit plus 0x1 (model replaced) plus 0x100 (full refresh);
            // for example 0x181 = 0x80 | 0x1 | 0x100, so a change to text1 alone (0x4) skips this
            // read.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.actionBtnText
                        modelActionBtnText = model.getActionBtnText();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (model != null) {
                        // read model.text1
                        modelText1 = model.getText1();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (model != null) {
                        // read model.text1ImeOptions
                        modelText1ImeOptions = model.getText1ImeOptions();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.passwordVisibility
                        modelPasswordVisibility = model.getPasswordVisibility();
                    }
            }
            // actionHandler has no property bit, so its mask 0x101 fires only when the model is
            // replaced or on a full refresh; a change notified for that property alone is not
            // picked up.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (model != null) {
                        // read model.actionHandler
                        modelActionHandler = model.getActionHandler();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.actionBtnEnabled
                        modelActionBtnEnabled = model.isActionBtnEnabled();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.getPassword();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (model != null) {
                        // read model.text1Hint
                        modelText1Hint = model.getText1Hint();
                    }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.etFirst.setHint(modelText1Hint);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirst, modelText1);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // setImeOptions is applied only from API level 3 upward.
            if (getBuildSdkInt() >= 3) {
                this.etFirst.setImeOptions(modelText1ImeOptions);
            }
        }
        // The text watchers are attached only on a full refresh, normally the first pass; they
        // read mModel when text changes, so swapping the model needs no new watchers.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirst, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, modelPassword);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.etPassword.setVisibility(modelPasswordVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The handler, enabled state and label go into the included binding's variables, which
            // its own bindings then apply to the button views.
            this.mboundView11.setHandler(modelActionHandler);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView11.setEnabled(modelActionBtnEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView11.setText(modelActionBtnText);
        }
        // Runs the included binding's pending work after its variables were set above, so the
        // button reflects them in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Two-way path for etFirst: on each text change it reads the field's text and passes it to
     * model.setText1. mModel is read into a local once, so the null check and the call use the
     * same object; with no model the edit is not stored.
     */
    private InverseBindingListener etFirstandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.text1
            //         is model.setText1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirst);
            // localize variables for thread safety
            // model
            com.belvotia.teenstweens.viewmodel.LoginVM model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setText1(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same inverse path for etPassword, writing the field's current text through
     * model.setPassword, and doing nothing while no model is set.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            //         is model.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.belvotia.teenstweens.viewmodel.LoginVM model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
}
