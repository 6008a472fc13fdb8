/*
 * Connects a WhackVM to a LinearLayout holding one WhackTextView and routes that view's clicks
 * back to the model. It pushes the model's text, its correct, incorrect and enabled states, its
 * hide and show animation triggers and its finish-animation callback into the view. The model is
 * observed in slot 0, and onChangeModel maps each property id to its own dirty bit, so
 * executeBindings reruns only the getters and setters for what changed. A click goes through
 * mCallback9, an OnClickListener built around this binding with source id 1, to
 * _internalCallbackOnClick. That method marks whichever model is current at that moment as
 * touched.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewWhackaAMoleBindingImpl extends ViewWhackaAMoleBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.belvotia.teenstweens.ui.WhackTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ViewWhackaAMoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * One local field slot is reserved for the model. The click listener is created before
     * invalidateAll, so the first pass, with bit 0x80, can attach it.
     */
    private ViewWhackaAMoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.belvotia.teenstweens.ui.WhackTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit, and every mask below includes it. Bit 0x80
                // alone also guards setOnClickListener, so the listener is attached on full
                // invalidation but not on model changes.
                mDirtyFlags = 0x80L;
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
            setModel((com.belvotia.teenstweens.viewmodel.WhackVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.WhackVM Model) {
        // Slot 0 now tracks the new model, so events from a previous model no longer reach
        // onChangeModel.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.WhackVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets one bit, per the flag table below: 19 text (0x2), 3 correct (0x4), 44
     * enabled (0x8), 55 incorrect (0x10), 52 startHiding (0x20) and 33 startShowing (0x40).
     * fieldId 0 sets the model bit 0x1, which reaches every group. Unknown ids return false.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.WhackVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            mDirtyFlags = 0;
        }
        boolean modelCorrect = false;
        boolean modelStartHiding = false;
        boolean modelEnabled = false;
        boolean modelIncorrect = false;
        java.lang.String modelText = null;
        com.belvotia.teenstweens.viewmodel.WhackVM model = mModel;
        boolean modelStartShowing = false;
        com.belvotia.teenstweens.ui.WhackTextView.OnFinishAnimation modelOnFinishAnimation = null;

        // 0xff covers all eight bits, and each inner mask is 0x80 | 0x1 | at most one property
        // bit. Example: a text change sets dirty = 0x2, and 0x2 & 0x83 = 0x2 while every other
        // mask gives 0, so only getText and setText run.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.correct
                        modelCorrect = model.isCorrect();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.incorrect
                        modelIncorrect = model.isIncorrect();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.startHiding
                        modelStartHiding = model.isStartHiding();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.enabled
                        modelEnabled = model.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                    }
            }
            // Mask 0x81 has no property bit, so the finish-animation callback is refreshed only
            // when the model is replaced, reports fieldId 0 or is fully invalidated.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        // read model.onFinishAnimation
                        modelOnFinishAnimation = model.getOnFinishAnimation();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.startShowing
                        modelStartShowing = model.isStartShowing();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // With a null model, every boolean setter here and below receives false and setText
            // receives null.
            this.mboundView1.setCorrect(modelCorrect);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView1.setEnabled(modelEnabled);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView1.setIncorrect(modelIncorrect);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView1.setOnFinishAnimation(modelOnFinishAnimation);
        }
        // startHiding and startShowing run last, after all state setters, and in this order when
        // both are dirty in the same pass.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView1.startHiding(modelStartHiding);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView1.startShowing(modelStartShowing);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.viewmodel.WhackVM model = mModel;



        // When no model is set, the click does nothing. sourceId is never checked because
        // mCallback9 is the only callback routed here.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.setTouched(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.text
        flag 2 (0x4L): model.correct
        flag 3 (0x8L): model.enabled
        flag 4 (0x10L): model.incorrect
        flag 5 (0x20L): model.startHiding
        flag 6 (0x40L): model.startShowing
        flag 7 (0x80L): null
    flag mapping end*/
}
