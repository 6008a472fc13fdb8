/*
 * Binds an ExeMultiOptionVM to the fill-gaps layout: a root LinearLayout with an instruction
 * TextView, an InteractiveQuestionView, an inner LinearLayout wrapping the included list, and an
 * included action button. When a model property changes, onFieldChange sets a bit in mDirtyFlags
 * and the base class schedules a rebind. executeBindings takes and clears those bits, reads only
 * the getters they call for, writes the views and then runs the two included bindings. Here the
 * button's enabled state follows the model's validator flag, and question-view clicks go through
 * mCallback19 to _internalCallbackOnClick, which toggles question audio on the current model.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExeFillGapsBindingImpl extends ExeFillGapsBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The action_button layout is included directly under the root (index 0) at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"action_button"},
            new int[] {5},
            new int[] {com.belvotia.teenstweens.R.layout.action_button});
        // The recyclerview layout sits inside the inner LinearLayout (index 3) at slot 4, so
        // mapping must descend into that container to build the list binding.
        sIncludes.setIncludes(3, 
            new String[] {"recyclerview"},
            new int[] {4},
            new int[] {com.belvotia.teenstweens.R.layout.recyclerview});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.belvotia.teenstweens.ui.InteractiveQuestionView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // variables
    private final android.view.View.OnClickListener mCallback19;

    public ExeFillGapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 instruction, 2 question view, 3 inner LinearLayout, 4 list binding,
        // 5 action button binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExeFillGapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: model at 0, recyclerview at 1 and actionButtonLayout at 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[4]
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
        mCallback19 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit; every model mask in executeBindings (0x81,
                // 0x89, 0x91, 0xa1, 0xc1) contains it, so assigning it alone refreshes every view
                // and attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Also pending while either included binding has work, since each keeps its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerview.hasPendingBindings()) {
            return true;
        }
        if (actionButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 15 returns false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        // 15: variable id of "model"
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model) {
        // Swaps the change listener in local slot 0 to the new model, or drops it for null, and
        // the 0x1 bit then forces all five getters to run again.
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
        recyclerview.setLifecycleOwner(lifecycleOwner);
        actionButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * True means a dirty bit was set and a rebind is due; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM) object, fieldId);
            case 1 :
                return onChangeRecyclerview((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
            case 2 :
                return onChangeActionButtonLayout((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 and refreshes everything; each listed property sets only its own bit, and
     * other ids return false. The bit order differs from ExeDragNDropBindingImpl (here 0x10 is
     * interactiveQuestionData and 0x20 questionAudioCompleted), so masks cannot be copied between
     * the two.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model, int fieldId) {
        // field ids: 0 = all, 65 = instruction, 54 = interactiveQuestionData,
        // 30 = questionAudioCompleted, 29 = validatorEnabled
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerview(com.belvotia.teenstweens.databinding.RecyclerviewBinding Recyclerview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonLayout(com.belvotia.teenstweens.databinding.ActionButtonBinding ActionButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock keeps changes that arrive mid-pass for the
        // next pass. Example: field 29 sets 0x40; 0x40 & 0xf9 is non-zero and only the 0xc1 mask
        // matches, so only isValidatorEnabled is read and only the button's enabled state changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every value keeps its default: null text and data, false flags.
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM model = mModel;
        boolean modelIsValidatorEnabled = false;
        com.belvotia.teenstweens.data.InteractiveQuestionData modelInteractiveQuestionData = null;
        boolean modelIsQuestionAudioCompleted = false;
        java.lang.String modelActionButtonText = null;
        java.lang.String modelInstruction = null;

        // 0xf9 is the union of the read masks; the child bits 0x2 and 0x4 alone run no getter.
        if ((dirtyFlags & 0xf9L) != 0) {


            if (((dirtyFlags & 0x91L) != 0)) {
                    if (model != null) {
                        // read model.interactiveQuestionData
                        modelInteractiveQuestionData = model.getInteractiveQuestionData();
                    }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (model != null) {
                        // read model.isValidatorEnabled
                        modelIsValidatorEnabled = model.isValidatorEnabled();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (model != null) {
                        // read model.questionAudioCompleted
                        modelIsQuestionAudioCompleted = model.isQuestionAudioCompleted();
                    }
            }
            if (((dirtyFlags & 0x81L) != 0)) {
                    if (model != null) {
                        // read model.actionButtonText
                        modelActionButtonText = model.getActionButtonText();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (model != null) {
                        // read model.instruction
                        modelInstruction = model.getInstruction();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // With no model the flag stays false, so the button is disabled until the model
            // reports otherwise.
            this.actionButtonLayout.setEnabled(modelIsValidatorEnabled);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.actionButtonLayout.setText(modelActionButtonText);
            // The list binding gets the whole model, so it is updated only on a model swap, a
            // whole-model change or invalidateAll.
            this.recyclerview.setModel(model);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        // Only a full invalidation attaches the listener, so it is set once and not on model
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView2.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.mboundView2.setData(modelInteractiveQuestionData);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView2.setCompleted(modelIsQuestionAudioCompleted);
        }
        // The children run after their values were set above, so they bind this pass's values
        // right away.
        executeBindingsOn(recyclerview);
        executeBindingsOn(actionButtonLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM model = mModel;



        // A click with no model set does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.toggleQuestionAudio();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): recyclerview
        flag 2 (0x4L): actionButtonLayout
        flag 3 (0x8L): model.instruction
        flag 4 (0x10L): model.interactiveQuestionData
        flag 5 (0x20L): model.questionAudioCompleted
        flag 6 (0x40L): model.isValidatorEnabled
        flag 7 (0x80L): null
    flag mapping end*/
}
