/*
 * Binds an ExeDragNDropVM to a layout whose root LinearLayout holds an instruction TextView, an
 * InteractiveQuestionView and two included layouts, a list and an action button, each with its own
 * binding. When a model property changes, onFieldChange sets a bit in mDirtyFlags and the base
 * class schedules a rebind. executeBindings then takes and clears those bits under the lock, calls
 * only the getters the bits call for, writes the views and finally runs the included bindings. A
 * click on the question view goes through mCallback22 to _internalCallbackOnClick, which toggles
 * question audio on the model that is current at that moment.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExeDragNDropBindingImpl extends ExeDragNDropBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    /**
     * The root (index 0) holds the recyclerview layout at binding slot 3 and the action_button
     * layout at slot 4, so mapping builds bindings for them rather than plain views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the slots 0 to 4 that the constructor reads from the mapped array.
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
    // variables
    private final android.view.View.OnClickListener mCallback22;

    public ExeDragNDropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 5 slots: 0 root LinearLayout, 1
        // instruction TextView, 2 InteractiveQuestionView, 3 list binding, 4 action button
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExeDragNDropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: model at 0, recyclerview at 1 and
        // actionButtonLayout at 2, the same numbers onFieldChange switches on.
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
        mCallback22 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass write every value, including the one-time listener
        // and enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x40, the full-invalidation flag; every mask in
                // executeBindings (0x41, 0x49, 0x51, 0x61) contains it, so this one bit refreshes
                // all views.
                mDirtyFlags = 0x40L;
        }
        recyclerview.invalidateAll();
        actionButtonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Also pending while either included binding has work, since they keep their own flags.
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

    /**
     * Any id other than 15 returns false, telling the caller the variable does not belong to this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: variable id of "model"
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeDragNDropVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeDragNDropVM Model) {
        // Moves the change listener from the old model to the new one in local slot 0, so later
        // changes reach onChangeModel; a null model only drops it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every model mask, so a new model makes all four getters run again.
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
     * A true result means a dirty bit was set and the base class should rebind; unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeDragNDropVM) object, fieldId);
            case 1 :
                return onChangeRecyclerview((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
            case 2 :
                return onChangeActionButtonLayout((com.belvotia.teenstweens.databinding.ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and refreshes everything, each known property sets only its own bit, and
     * any other id returns false with no rebind. actionButtonText has no bit of its own, so the
     * button text changes only through 0x1 or 0x40.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeDragNDropVM Model, int fieldId) {
        // field ids: 0 = all, 65 = instruction, 30 = questionAudioCompleted, 54 = interactiveQuestionData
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
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        // Reading and zeroing the flags in one locked step means a change that lands while views
        // are written sets fresh bits for the next pass. Example: field 65 sets 0x8; 0x8 & 0x79 is
        // non-zero and only the 0x49 mask matches, so only getInstruction runs and only the
        // instruction text is set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsQuestionAudioCompleted = false;
        java.lang.String modelInstruction = null;
        com.belvotia.teenstweens.data.InteractiveQuestionData modelInteractiveQuestionData = null;
        java.lang.String modelActionButtonText = null;
        // With a null model the strings stay null, the data null and the completed flag false.
        com.belvotia.teenstweens.viewmodel.ExeDragNDropVM model = mModel;

        // 0x79 is the union of the read masks; the child bits 0x2 and 0x4 alone cause no getter to
        // run.
        if ((dirtyFlags & 0x79L) != 0) {


            if (((dirtyFlags & 0x61L) != 0)) {
                    if (model != null) {
                        // read model.interactiveQuestionData
                        modelInteractiveQuestionData = model.getInteractiveQuestionData();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (model != null) {
                        // read model.questionAudioCompleted
                        modelIsQuestionAudioCompleted = model.isQuestionAudioCompleted();
                    }
            }
            if (((dirtyFlags & 0x41L) != 0)) {
                    if (model != null) {
                        // read model.actionButtonText
                        modelActionButtonText = model.getActionButtonText();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (model != null) {
                        // read model.instruction
                        modelInstruction = model.getInstruction();
                    }
            }
        }
        // Only a full invalidation reaches here, so the button is enabled and the listener
        // attached once, not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButtonLayout.setEnabled(true);
            this.mboundView2.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.actionButtonLayout.setText(modelActionButtonText);
            // The list binding gets the whole model, so it is updated only on a model swap, a
            // whole-model change or invalidateAll.
            this.recyclerview.setModel(model);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView2.setCompleted(modelIsQuestionAudioCompleted);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setData(modelInteractiveQuestionData);
        }
        // The children run after their values were set above, so they bind this pass's values
        // without waiting for another pass.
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
        com.belvotia.teenstweens.viewmodel.ExeDragNDropVM model = mModel;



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
        flag 4 (0x10L): model.questionAudioCompleted
        flag 5 (0x20L): model.interactiveQuestionData
        flag 6 (0x40L): null
    flag mapping end*/
}
