/*
 * Keeps an UnlockTermVM in step with a code-entry form. setModel subscribes to the model, and
 * onChangeModel turns each reported property into a dirty bit. executeBindings later takes and
 * clears those bits under the lock, then pushes only the matching values into the edit text, the
 * check button and the included content. Edits flow back through the inverse listener into
 * setInputQr, and the two buttons reach the model through _internalCallbackOnClick by source id.
 * The included binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Binds an UnlockTermVM to the code form: the typed code both ways, the check button (enabled once
 * a code is there), the scan button and the included term image.
 */
public class FragmentQrRequestBindingImpl extends FragmentQrRequestBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds the include of unlock_term_content, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"unlock_term_content"},
            new int[] {4},
            new int[] {R.layout.unlock_term_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentQrRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all five slots, root through the include in slot 4, in one pass over the root,
        // then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQrRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.belvotia.teenstweens.databinding.UnlockTermContentBinding) bindings[4]
            );
        // Clears the tags the layout used to place each view in the bindings array.
        this.button.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        // Leaves only flag 0x8 set, so the first pass attaches the listeners and reads every model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        mainContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form still counts as pending while the included content has work, even when this
        // binding's own flags are clear.
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM Model) {
        // Moves the observer from the old model to the new one in local slot 0, so later property
        // changes arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model refreshes the text, the enabled state,
            // the editor listener and the included content.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM Model, int fieldId) {
        // Field id 0 sets 0x1, the same bit a new model sets. Per the flag mapping, 6 marks
        // inputQr (0x2) and 7 marks empty (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id marks nothing and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change reported while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInputQr = null;
        boolean modelEmpty = false;
        boolean modelEmptyNot = false;
        android.widget.TextView.OnEditorActionListener modelActionListener = null;
        com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM model = mModel;

        // 0xf covers all four flags, so any dirty bit enters the read block.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is model, inputQr or first pass. For example, if only inputQr changed,
                // dirtyFlags is 0x2: it passes this test but not 0xd or 0x9, so only the text is
                // re-read and set.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (model != null) {
                            // read model.inputQr
                            modelInputQr = model.getInputQr();
                        }
                }
                // The button's enabled state is the negation of empty. With no model, modelEmpty
                // stays false, so the button ends up enabled.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.empty
                            modelEmpty = model.getEmpty();
                        }


                        // read !model.empty
                        modelEmptyNot = !modelEmpty;
                }
                // The editor listener and the included content depend only on the model reference,
                // so only bit 0x1 or the first pass re-reads them.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (model != null) {
                            // read model.actionListener
                            modelActionListener = model.getActionListener();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.button.setEnabled(modelEmptyNot);
        }
        // These listeners never change, so they are attached only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.editText.setOnEditorActionListener(modelActionListener);
            // Hands the included content the same model, so both layouts work on one UnlockTermVM.
            this.mainContent.setModel(model);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelInputQr);
        }
        // Lets the included binding apply its own pending changes, including the model just passed
        // to it, within this same pass.
        executeBindingsOn(mainContent);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM model = mModel;



        // The model is read once into a local at click time, so a swap on another thread cannot
        // fall between the null check and the call.
        switch(sourceId) {
            // The check button calls validate on the model; a click with no model does nothing.
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.validate();
                }
                break;
            }
            // The scan button calls requestScanQr; a click with no model does nothing.
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.requestScanQr();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Writes edited text back to model.inputQr. With no model, the edit goes nowhere.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text's content changes; it reads the text as a String before handing
        // it to setInputQr.
        @Override
        public void onChange() {
            // Inverse of model.inputQr
            //         is model.setInputQr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // model
            com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setInputQr(((java.lang.String) callbackArg_0));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.inputQr
        flag 2 (0x4L): model.empty
        flag 3 (0x8L): null
    flag mapping end*/
}
