/*
 * Binds a ChoiceVM and a ChoiceHandler to a choice row made of a FrameLayout root and a
 * ChoiceTextView, which shows the text and the correct, incorrect, enabled and selected states.
 * The model is registered as an observable in slot 0, so its property notifications reach
 * onChangeModel, which sets one dirty bit per property. setModel and setHandler set their own
 * bits. executeBindings copies and clears the flags under the lock, reads only the properties
 * whose bit is set or that are covered by the model or rebind-all bit, and pushes each one into
 * the view. Clicks go to _internalCallbackOnClick, which passes the current model to the handler.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowChoiceBindingImpl extends RowChoiceBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.belvotia.teenstweens.util.ChoiceTextView mboundView1;
    /**
     * A single listener with source id 1, attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback7;

    // dirty flags: 0x1 model, 0x2 handler, 0x4 model.correct, 0x8 model.enabled,
    // 0x10 model.incorrect, 0x20 model.selected, 0x40 rebind all
    private long mDirtyFlags = -1L;

    public RowChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the ChoiceVM registration in setModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belvotia.teenstweens.util.ChoiceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone satisfies every mask in executeBindings, because each mask includes
                // 0x40.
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
            setModel((com.belvotia.teenstweens.viewmodel.ChoiceVM) variable);
        }
        else if (1 == variableId) {
            // Id 1 is the handler id, the same one setHandler announces with
            // notifyPropertyChanged.
            setHandler((com.belvotia.teenstweens.handlers.ChoiceHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ChoiceVM Model) {
        // Moves observation from the previous model to this one, so later changes in an old model
        // no longer mark this row dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.belvotia.teenstweens.handlers.ChoiceHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Bit 0x2 is in none of the masks in executeBindings (0x7d leaves it out), so changing
        // only the handler redraws nothing; the new handler is used on the next click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ChoiceVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ChoiceVM Model, int fieldId) {
        // fieldId 0 means the whole object changed, so it sets the model bit 0x1, which refreshes
        // every property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.ChoiceVM model = mModel;
        com.belvotia.teenstweens.viewmodel.ChoiceVM.ChoiceViewType modelType = null;
        boolean modelCorrect = false;
        boolean modelIncorrect = false;
        boolean modelEnabled = false;
        java.lang.String modelText = null;
        com.belvotia.teenstweens.handlers.ChoiceHandler handler = mHandler;
        boolean modelSelected = false;

        // 0x7d is every bit except the handler bit 0x2, so a handler-only change skips all reads.
        if (((dirtyFlags & 0x7dL) != 0)) {


            // A property is read when its own bit, the model bit or the rebind-all bit is set. For
            // example, a selected change gives dirtyFlags 0x20, which passes 0x61 but fails 0x49,
            // 0x45, 0x51 and 0x41, so only isSelected is called and only setSelected runs.
            if (((dirtyFlags & 0x49L) != 0)) {
                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.isEnabled();
                }
            }
            // Type and text have no bit of their own, so they refresh only when the model is
            // replaced or everything is invalidated.
            if (((dirtyFlags & 0x41L) != 0)) {
                    if (model != null) {
                        // read model.type
                        modelType = model.getType();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                if (model != null) {
                    // read model.correct
                    modelCorrect = model.isCorrect();
                }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                if (model != null) {
                    // read model.selected
                    modelSelected = model.isSelected();
                }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                if (model != null) {
                    // read model.incorrect
                    modelIncorrect = model.isIncorrect();
                }
            }
            if (((dirtyFlags & 0x41L) != 0)) {
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // setParentSize gets the same type for both the root and the text view; when the model
            // is null the type passed is null.
            com.belvotia.teenstweens.viewmodel.ChoiceVM.setParentSize(this.mboundView0, modelType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
            com.belvotia.teenstweens.viewmodel.ChoiceVM.setParentSize(this.mboundView1, modelType);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView1.setCorrect(modelCorrect);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView1.setEnabled(modelEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView1.setIncorrect(modelIncorrect);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setSelected(modelSelected);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.belvotia.teenstweens.viewmodel.ChoiceVM model = mModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        com.belvotia.teenstweens.handlers.ChoiceHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {






            // The model may be null here; only the handler is null-checked.
            handler.onChoiceClicked(model);
        }
    }
}
