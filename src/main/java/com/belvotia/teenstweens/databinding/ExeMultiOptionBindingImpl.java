/*
 * Binds the multi-option exercise layout to an ExeMultiOptionVM. Besides the instruction text and
 * the two included layouts, it drives an InteractiveQuestionView with question data and an
 * audio-completed state, and forwards clicks on that view to the model. Model and property changes
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits and
 * updates only the matching views. Clicks go through a generated OnClickListener that calls
 * _internalCallbackOnClick with source id 1. That method reads the model at click time, so a model
 * set later is still the one toggled.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExeMultiOptionBindingImpl extends ExeMultiOptionBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root's includes fill bindings slots 3 and 4 out of 5. Slot 2 is the question view
        // and slot 1 the instruction.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview", "action_button"},
            new int[] {3, 4},
            new int[] {com.belvotia.teenstweens.R.layout.recyclerview,
                com.belvotia.teenstweens.R.layout.action_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.belvotia.teenstweens.ui.InteractiveQuestionView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ExeMultiOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views by index, and the private constructor casts
        // each one to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeMultiOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: the model (0), the recycler include (1) and the
        // action-button include (2).
        super(bindingComponent, root, 3
            , (com.belvotia.teenstweens.databinding.ActionButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[3]
            );
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.belvotia.teenstweens.ui.InteractiveQuestionView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // The 0x80 bit set here is the only one that attaches the click listener, so the first
        // rebind must run with it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets 0x80 rather than ORing it in. That bit is part of every mask in executeBindings, so
        // the next pass re-reads the model and resets all views and the listener; the includes are
        // invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or either include has work left, since executeBindings
        // runs both includes.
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
        boolean variableSet = true;
        // Only id 15 sets the model; any other id is rejected with false.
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
        // Local field 0 ties the model's change events to onChangeModel and stops observing the
        // previous model.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
     * Each property id sets one bit per the flag mapping: 0 the whole model, 65 instruction, 54
     * question data, 30 audio-completed, 29 validator. Other ids return false, so no rebind is
     * requested. For example, id 30 sets 0x20; in executeBindings only the 0xa1 mask matches it,
     * so only setCompleted runs.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM Model, int fieldId) {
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
    /**
     * The include's bit triggers a rebind pass, but no setter here reads it; the include updates
     * itself through executeBindingsOn.
     */
    private boolean onChangeRecyclerview(RecyclerviewBinding Recyclerview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonLayout(ActionButtonBinding ActionButtonLayout, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them inside the lock keeps any bit set during the view
            // updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isValidatorEnabled = false;
        java.lang.String actionButtonLayoutText = null;
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM model = mModel;
        com.belvotia.teenstweens.data.InteractiveQuestionData interactiveQuestionDataValue = null;
        java.lang.String instructionValue = null;
        boolean questionAudioCompleted = false;

        // 0xf9 gathers every bit that needs a model read. A pass caused only by an include (0x2 or
        // 0x4) skips all reads and setters but still executes the includes.
        if ((dirtyFlags & 0xf9L) != 0) {

                if ((dirtyFlags & 0x91L) != 0) {
                        // A null model leaves every value at its default: no question data, not
                        // completed, validator off, null texts.
                        if (model != null) {
                            // read model.getInteractiveQuestionData()
                            interactiveQuestionDataValue = model.getInteractiveQuestionData();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (model != null) {
                            // read model.isValidatorEnabled
                            isValidatorEnabled = model.isValidatorEnabled();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (model != null) {
                            // read model.isQuestionAudioCompleted()
                            questionAudioCompleted = model.isQuestionAudioCompleted();
                        }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                        if (model != null) {
                            // read model.getActionButtonText()
                            actionButtonLayoutText = model.getActionButtonText();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (model != null) {
                            // read model.getInstruction()
                            instructionValue = model.getInstruction();
                        }
                }
        }
        // The button text and the recycler's model follow only the whole-model bit or a full
        // invalidate.
        if ((dirtyFlags & 0x81L) != 0) {

            this.actionButtonLayout.setText(actionButtonLayoutText);
            this.recyclerview.setModel(model);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionButtonLayout.setEnabled(isValidatorEnabled);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, instructionValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener needs no refresh when the model changes, because the callback reads
            // mModel at click time.
            this.mboundView2.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView2.setData(interactiveQuestionDataValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView2.setCompleted(questionAudioCompleted);
        }
        // The include passes run last, after this pass has given them new text, enabled state and
        // model.
        executeBindingsOn(recyclerview);
        executeBindingsOn(actionButtonLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The source id is not checked, since this binding creates only one listener; a click
        // while no model is set does nothing.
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
        flag 3 (0x8L): instruction
        flag 4 (0x10L): interactiveQuestionData
        flag 5 (0x20L): questionAudioCompleted
        flag 6 (0x40L): isValidatorEnabled
        flag 7 (0x80L): null
    flag mapping end*/
}
