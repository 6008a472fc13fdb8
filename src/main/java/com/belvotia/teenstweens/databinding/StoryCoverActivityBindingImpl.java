/*
 * Keeps the cover screen in step with its StoryCoverVM through a small set of dirty bits. setModel
 * or invalidateAll marks bits and requests a rebind; a later executeBindings clears the bits,
 * reads text and background from the model and pushes them into the text view and the root. The
 * same model is handed to the included cover-image binding, and that binding's pending pass runs
 * at the end of each pass here. Only a field id of 0 from the observed model marks it dirty.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Binds a StoryCoverVM to the cover screen: term background on the root, the story name, and the
 * model passed on to the included cover image. The model's values are plain properties, read when
 * the model is set.
 */
public class StoryCoverActivityBindingImpl extends StoryCoverActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: index 0 is the root, 1 the text view, and 2 the story_cover_image
        // include placed inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"story_cover_image"},
            new int[] {2},
            new int[] {R.layout.story_cover_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public StoryCoverActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array whose indices match the include
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoryCoverActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks the observable model; the included binding is taken from
        // slot 2.
        super(bindingComponent, root, 1
            , (com.belvotia.teenstweens.databinding.StoryCoverImageBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first pass binds all views even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits instead of adding to them; this loses nothing,
                // because executeBindings treats 0x2 exactly like the model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Marks the included binding fully dirty as well.
        coverImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole screen.
        if (coverImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted and routed to setModel; any other id returns false. A value that
        // is not a StoryCoverVM makes the cast throw ClassCastException.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.story.StoryCoverVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.story.StoryCoverVM Model) {
        // Moves the change listener in local field slot 0 from the old model to the new one; a
        // null model only drops the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the model property, id 15, changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        coverImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.story.StoryCoverVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belvotia.teenstweens.story.StoryCoverVM Model, int fieldId) {
        // Field id 0 marks the whole model dirty; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        android.graphics.drawable.Drawable modelBackground = null;
        com.belvotia.teenstweens.story.StoryCoverVM model = mModel;

        // Either 0x1 (model set or changed) or 0x2 (invalidateAll) triggers the read. Example:
        // right after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the views are
        // refreshed. With a null model, text and background stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                    // read model.background
                    modelBackground = model.getBackground();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the same model, possibly null, to the include; its setModel marks its own
            // bits.
            this.coverImage.setModel(model);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelText);
        }
        // Runs the include's pending pass now, so both layouts show the same model once this pass
        // ends.
        executeBindingsOn(coverImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
