/*
 * Binds an ExeSpinOptionVM to its layout. The layout has a LinearLayout root, the instruction
 * TextView, an InteractiveQuestionView, a LinearLayout that is passed with the model to
 * ExeSpinOptionVM.setupLayoutContent, and an included action button layout. Replacing the model,
 * or a change notification from it, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits and refreshes only the views whose masks match. A
 * click on the question view goes through mCallback5 and toggles question audio on the current
 * model.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExeSpinTheWheelBindingImpl extends ExeSpinTheWheelBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped. The root (slot 0) includes the action_button layout, whose
        // binding is stored at bindings index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"action_button"},
            new int[] {4},
            new int[] {com.belvotia.teenstweens.R.layout.action_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.belvotia.teenstweens.ui.InteractiveQuestionView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bits: 0x1 means the model was replaced or all its properties changed, 0x2 means the action
     * button binding changed, 0x4/0x8/0x10 stand for model field ids 65/54/30, and 0x20 means full
     * invalidation. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ExeSpinTheWheelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeSpinTheWheelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the model and slot 1 the included action button binding. The base
        // constructor takes the include first and the TextView second, the reverse of their
        // bindings array indexes.
        super(bindingComponent, root, 2
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.belvotia.teenstweens.ui.InteractiveQuestionView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set rather than ORed: 0x20 is part of every mask in executeBindings, so it alone
                // triggers a full refresh.
                mDirtyFlags = 0x20L;
        }
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action button binding keeps this true as well.
        if (actionButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, the model, is accepted; any other id returns false.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM Model) {
        // Re-points the slot 0 listener to the new model before storing it, so notifications from
        // the old model stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind. Unknown slots return false and are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM) object, fieldId);
            case 1 :
                return onChangeActionButtonLayout((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks all model values with 0x1. Field 65 maps to 0x4 (instruction), 54 to 0x8
     * (question data) and 30 to 0x10 (audio completed); other ids return false. Action button text
     * has no bit of its own, so it refreshes only on 0x1 or 0x20.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonLayout(com.belvotia.teenstweens.databinding.ActionButtonBinding ActionButtonLayout, int fieldId) {
        // Only a whole-binding change of the include is tracked. Its bit 0x2 is in none of the
        // read masks, so it just keeps hasPendingBindings true until the pass runs.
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetActionButtonText = null;
        com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM model = mModel;
        java.lang.String modelGetInstruction = null;
        boolean isQuestionAudioCompleted = false;
        com.belvotia.teenstweens.data.InteractiveQuestionData modelInteractiveQuestionData = null;

        // 0x3d is the union of the read masks. Example: a field 30 notification sets 0x10; only
        // mask 0x31 matches, so just the completion state is read and pushed to mboundView2.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    if (model != null) {
                        // read model.interactiveQuestionData
                        modelInteractiveQuestionData = model.getInteractiveQuestionData();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.isQuestionAudioCompleted
                        isQuestionAudioCompleted = model.isQuestionAudioCompleted();
                    }
            }
            // Mask 0x21 re-reads the action button text only when the model is replaced, all its
            // properties change, or everything is invalidated.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (model != null) {
                        // read model.actionButtonText
                        modelGetActionButtonText = model.getActionButtonText();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (model != null) {
                        // read model.instruction
                        modelGetInstruction = model.getInstruction();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Set once on full invalidation and never changed by later passes. The click listener
            // also stays fixed, because mCallback5 reads the model at click time.
            this.actionButtonLayout.setEnabled(true);
            this.mboundView2.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.actionButtonLayout.setText(modelGetActionButtonText);
            // The model is passed as is, null included, together with the container view.
            com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM.setupLayoutContent(this.mboundView3, model);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelGetInstruction);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setData(modelInteractiveQuestionData);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setCompleted(isQuestionAudioCompleted);
        }
        // Runs on every pass, so the action button binding's pending changes are applied whenever
        // this binding executes.
        executeBindingsOn(actionButtonLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM model = mModel;



        // The local copy of mModel cannot change between this check and the call. With no model
        // the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.toggleQuestionAudio();
        }
    }
}
