/*
 * Binds one exercise row to a PlayVM. The row has two clickable slots, and each slot holds an
 * included ratingbar layout and a state image. setModel registers the model as observed field 0,
 * so the model's property changes set individual dirty bits through onChangeModel. executeBindings
 * then calls only the getters whose bits are set and pushes the values into the views and the two
 * child bindings. Clicks go through callbacks 1 and 2 to _internalCallbackOnClick, which calls
 * onClickExercise with index 0 or 1. The dirty flags are only read or written inside
 * synchronized(this).
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class RowExercicesBindingImpl extends RowExercicesBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: indices 0–6 hold this layout's own views, and 7 and 8 hold the
        // bindings of the two included ratingbar layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The ratingbar included inside view 1 gets slot 7, which the constructor reads into
        // mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"ratingbar"},
            new int[] {7},
            new int[] {R.layout.ratingbar});
        // The second ratingbar, inside view 5, gets slot 8, which becomes mboundView51.
        sIncludes.setIncludes(5, 
            new String[] {"ratingbar"},
            new int[] {8},
            new int[] {R.layout.ratingbar});
        // No view is looked up by id, so mapBindings finds every view by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.belvotia.teenstweens.databinding.RatingbarBinding mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final com.belvotia.teenstweens.databinding.RatingbarBinding mboundView51;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;

    public RowExercicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private RowExercicesBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One local field is tracked: the model at local id 0, which matches updateRegistration(0,
        // ...) and case 0 in onFieldChange.
        super(bindingComponent, roots[0], 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.belvotia.teenstweens.databinding.RatingbarBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.belvotia.teenstweens.databinding.RatingbarBinding) bindings[8];
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback34 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless because every branch mask in
                // executeBindings contains 0x20. A full invalidation therefore rebinds every view
                // and also attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        // The included bindings own their views, so they are invalidated separately.
        mboundView11.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child binding also counts, because executeBindings runs the children too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 (the model) is accepted; any other id returns false and nothing
        // changes.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.PlayVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.PlayVM Model) {
        // Moves the observation at local id 0 to the new model, so that model's property changes
        // reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model rereads all four values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.PlayVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.PlayVM Model, int fieldId) {
        // Field id 0 means all properties changed and sets the model bit. The other ids set single
        // bits according to the flag mapping: 39 firstRating, 13 stateFirst, 64 secondRating, 41
        // stateSecond. Returning true requests a rebind, while an unknown id returns false and
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during binding sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0f ratings, null state arrays) are what gets bound when the model is
        // null.
        float modelSecondRating = 0f;
        int[] modelStateSecond = null;
        com.belvotia.teenstweens.viewmodel.PlayVM model = mModel;
        int[] modelStateFirst = null;
        float modelFirstRating = 0f;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x25 is model (0x1), stateFirst (0x4) and full invalidation (0x20). For example,
                // if only stateFirst changed, the dirty flags are 0x4: this block runs, but the
                // 0x23 block does not, so firstRating is neither read nor rebound.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (model != null) {
                            // read model.stateFirst
                            modelStateFirst = model.getStateFirst();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (model != null) {
                            // read model.stateSecond
                            modelStateSecond = model.getStateSecond();
                    }
                }

                if ((dirtyFlags & 0x29L) != 0) {
                        if (model != null) {
                            // read model.secondRating
                            modelSecondRating = model.getSecondRating();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (model != null) {
                            // read model.firstRating
                            modelFirstRating = model.getFirstRating();
                    }
                }
        }
        // Listeners are attached only on a full invalidation. They read mModel when clicked, so a
        // model change does not need them rebound.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback34);
            this.mboundView4.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Sets the rating on the child binding; the child applies it when executeBindingsOn
            // runs at the end of this method.
            this.mboundView11.setRate(modelFirstRating);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Applies the state array (null when there is no model) to the first slot's image
            // through the app's static adapter.
            com.belvotia.teenstweens.adapters.StaticBinding.mergeImageState(this.mboundView2, modelStateFirst);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView51.setRate(modelSecondRating);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.belvotia.teenstweens.adapters.StaticBinding.mergeImageState(this.mboundView6, modelStateSecond);
        }
        // Runs the children's pending bindings in the same pass, after the new ratings have been
        // set on them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView51);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.viewmodel.PlayVM model = mModel;



        // The model is read once into a local variable, and a click while the model is null does
        // nothing.
        switch(sourceId) {
            case 1: {
                // inlined boolean for: model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // A click on the root container reports exercise index 0.
                    model.onClickExercise(0);
                }
                break;
            }
            case 2: {
                // inlined boolean for: model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // A click on the inner container mboundView4 reports exercise index 1.
                    model.onClickExercise(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.firstRating
        flag 2 (0x4L): model.stateFirst
        flag 3 (0x8L): model.secondRating
        flag 4 (0x10L): model.stateSecond
        flag 5 (0x20L): null
    flag mapping end*/
}
