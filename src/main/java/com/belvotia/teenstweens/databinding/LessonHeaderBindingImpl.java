/*
 * Concrete binding for lesson_header with four dirty bits guarded by this: model, state,
 * dividerVisibility and first pass. setModel and the model's property callbacks set bits, and
 * executeBindings tests each group of views against its own mask, so a change to state or
 * dividerVisibility touches only its own view. The included ratingbar binding is a child binding.
 * Invalidation, pending checks and the lifecycle owner are passed on to it, and its bindings run
 * at the end of this binding's pass.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * A lesson row: state icon, name, description, the included rating stars and the divider. A tap on
 * the row calls model.loadLesson(). Name, description and rating are read only when the whole
 * model changes.
 */
public class LessonHeaderBindingImpl extends LessonHeaderBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row in slot 1 includes the ratingbar in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"ratingbar"},
            new int[] {6},
            new int[] {R.layout.ratingbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.belvotia.teenstweens.databinding.RatingbarBinding mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LessonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six views of the row in 0 to 5 and the included ratingbar binding in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LessonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model, observed as field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.belvotia.teenstweens.databinding.RatingbarBinding) bindings[6];
        // Marks the ratingbar binding as contained in this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the first-pass bit is enough, since 0x8 lies in every mask used in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Also resets the included ratingbar binding, so both rebind in full on the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the ratingbar counts as pending here, since it runs inside this
        // binding's executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the model variable's id; other ids return false.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM Model) {
        // Observes the new model as local field 0 and stops observing the old one.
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
        // The included binding gets the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM Model, int fieldId) {
        // Field 0 means every property changed; it sets the model bit, which all three masks
        // include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // state
        else if (fieldId == 18) {
            // 18 is the id of state; its bit 0x2 falls only in mask 0xb, so just the icon rebinds.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // dividerVisibility
        else if (fieldId == 56) {
            // 56 is the id of dividerVisibility, and its bit 0x4 falls only in mask 0xd. For
            // example, flags 0x4 give 0x4 & 0xb = 0 and 0x4 & 0x9 = 0 but 0x4 & 0xd = 0x4, so only
            // the divider changes.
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
            // Copy and clear under the lock; bits set while binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM model = mModel;
        int[] modelState = null;
        java.lang.String modelName = null;
        java.lang.String modelDescription = null;
        float modelRating = 0f;
        int modelDividerVisibility = 0;

        // 0xf: any bit at all means some value may need reading.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model, state or first pass.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.state
                        modelState = model.getState();
                    }
            }
            // 0x9 is model or first pass only.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                        // read model.description
                        modelDescription = model.getDescription();
                        // read model.rating
                        modelRating = model.getRating();
                    }
            }
            // 0xd is model, dividerVisibility or first pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.dividerVisibility
                        modelDividerVisibility = model.getDividerVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached to the whole row, and only on the first pass or after invalidateAll.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model the state array passed here is null.
            com.belvotia.teenstweens.adapters.StaticBinding.mergeImageState(this.mboundView2, modelState);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Sets the rating on the included binding; it reaches the stars when executeBindingsOn
            // runs below.
            this.mboundView11.setRate(modelRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model leaves the value at 0, which is View.VISIBLE, so the divider shows.
            this.mboundView5.setVisibility(modelDividerVisibility);
        }
        // Runs the ratingbar's pending bindings last, after setRate above, so the new rating
        // reaches its views in this same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.adapters.LessonsAdapter.LessonHeaderVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = (model) != (null);

        // A tap while no model is set does nothing.
        if (modelJavaLangObjectNull) {


            model.loadLesson();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.state
        flag 2 (0x4L): model.dividerVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
