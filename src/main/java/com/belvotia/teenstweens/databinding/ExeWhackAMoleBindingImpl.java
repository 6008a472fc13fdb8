/*
 * Connects an ExeWhackAMoleVM to the whack-a-mole layout through a seven-bit dirty mask. setModel
 * and onChangeModel mark bits under a lock and request a rebind, and executeBindings takes and
 * clears them, reads only the matching model properties and sets the instruction, grid adapter,
 * action button and countdown text. A click on the action button goes through one callback
 * listener to _internalCallbackOnClick, which reads the model at click time.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an ExeWhackAMoleVM to the whack-a-mole layout: the instruction, the mole grid's adapter,
 * the action button (text, enabled, click) and the countdown text shown while counting down.
 */
public class ExeWhackAMoleBindingImpl extends ExeWhackAMoleBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so slots 0 to 4 are all tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Bits: 0x1 whole model, 0x2 instruction (65), 0x4 actionBtnText (16), 0x8 actionBtnEnabled
     * (35), 0x10 countDownText (28), 0x20 countDown (50), 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ExeWhackAMoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, instruction 1, recycler view 2, action button 3 and countdown text
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeWhackAMoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested in executeBindings, so a full rebind sets every
                // part, including the click listener.
                mDirtyFlags = 0x40L;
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
            setModel((com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM Model) {
        // Moves the property listener from the old model to the new one; the new model then marks
        // 0x1 and rereads every property.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids not listed, including whatever backs provideAdapter, return false and cause no
     * rebind.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during binding schedule another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM model = mModel;
        java.lang.String modelInstruction = null;
        java.lang.String modelActionBtnText = null;
        boolean modelActionBtnEnabled = false;
        java.lang.String modelCountDownText = null;
        boolean modelCountDown = false;
        int modelCountDownViewVISIBLEViewGONE = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;

        // For example, a countDown change sets 0x20, which only the 0x61 test matches, so only the
        // countdown visibility is recomputed and applied.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x43L) != 0) {
                        if (model != null) {
                            // read model.instruction
                            modelInstruction = model.getInstruction();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (model != null) {
                            // read model.actionBtnText
                            modelActionBtnText = model.getActionBtnText();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (model != null) {
                            // read model.actionBtnEnabled
                            modelActionBtnEnabled = model.isActionBtnEnabled();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (model != null) {
                            // read model.countDownText
                            modelCountDownText = model.getCountDownText();
                        }
                }
                // The visibility is derived even without a model: countDown stays false, so the
                // countdown text is GONE.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (model != null) {
                            // read model.countDown
                            modelCountDown = model.isCountDown();
                        }
                        // read model.countDown ? View.VISIBLE : View.GONE
                        modelCountDownViewVISIBLEViewGONE = ((modelCountDown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // provideAdapter is called again on each new or fully changed model and on each
                // full rebind, and its result replaces the grid's adapter.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (model != null) {
                            // read model.provideAdapter()
                            modelProvideAdapter = model.provideAdapter();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener reads mModel at click time, so it is only attached on a full rebind.
            this.mboundView3.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelActionBtnText);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // With no model, the enabled flag stays false and the button is disabled.
            this.mboundView3.setEnabled(modelActionBtnEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelCountDownText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility(modelCountDownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.recyclerView.setAdapter(modelProvideAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A click with no model set is ignored; otherwise it goes to onActionBtnClicked.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onActionBtnClicked();
        }
    }
}
