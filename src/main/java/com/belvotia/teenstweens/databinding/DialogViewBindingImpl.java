/*
 * Binds a KusDialogFragment to the dialog layout: a title, a subtitle, two text options, two
 * clickable frames, two image-and-label pairs and a background on the root LinearLayout. Two dirty
 * bits drive it. setModel sets 0x1 and invalidateAll sets 0x2. executeBindings copies and clears
 * them, re-reads every model getter when either bit is set, and pushes text, images, background
 * and visibility onto the views. Click listeners are attached only on a pass that carries bit 0x2.
 * They route through _internalCallbackOnClick to the model's left or right handler. Nothing on the
 * model is observed, so model changes appear only after setModel or invalidateAll.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogViewBindingImpl extends DialogViewBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings locates
        // every bound view through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;

    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * mCallback10 carries source id 1 and is set on ball, and mCallback11 carries id 2 and is set
     * on ball2. _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback10;

    public DialogViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12. Index 0 is the root LinearLayout passed as imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the model is stored but never registered for change
        // notifications, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ball.setTag(null);
        this.ball2.setTag(null);
        this.imageView.setTag(null);
        this.leftOption.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rightOption.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2. Both masks in executeBindings (0x2 and 0x3)
                // include it, so a full pass refreshes the views and also attaches the listeners.
                mDirtyFlags = 0x2L;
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
            setModel((com.belvotia.teenstweens.fragments.KusDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x1, so the rebind refreshes every view but leaves the listeners as they are. With
     * no registration, later property changes on the model are not seen.
     */
    public void setModel(@Nullable com.belvotia.teenstweens.fragments.KusDialogFragment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock so that a setModel during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRightButtonText = null;
        java.lang.String modelLeftButtonText = null;
        com.belvotia.teenstweens.fragments.KusDialogFragment model = mModel;
        android.graphics.drawable.Drawable modelBackground = null;
        boolean modelLeftButtonVisible = false;
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;
        int modelLeftImage = 0;
        java.lang.String modelRightText = null;
        java.lang.String modelLeftText = null;
        boolean modelRightButtonVisible = false;
        int modelRightImage = 0;
        int leftOptionVisibility = 0;
        int rightOptionVisibility = 0;
        int subtitleVisibility = 0;
        int leftButtonVisibility = 0;
        int rightButtonVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null, the image ids stay 0 and the booleans
                // stay false, so every visibility below resolves to GONE.
                if (model != null) {
                    // read model.rightButtonText
                    modelRightButtonText = model.getRightButtonText();
                    // read model.leftButtonText
                    modelLeftButtonText = model.getLeftButtonText();
                    // read model.rightText
                    modelRightText = model.getRightText();
                    // read model.rightButtonVisible
                    modelRightButtonVisible = model.getRightButtonVisible();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.rightImage
                    modelRightImage = model.getRightImage();
                    // read model.leftText
                    modelLeftText = model.getLeftText();
                    // read model.leftImage
                    modelLeftImage = model.getLeftImage();
                    // read model.leftButtonVisible
                    modelLeftButtonVisible = model.getLeftButtonVisible();
                }


        // The visibilities below use GONE, not INVISIBLE, so a hidden view takes no space. For
        // example, a null rightText gives GONE for rightOption, while an empty but non-null string
        // still gives VISIBLE.
        if((dirtyFlags & 0x3L) != 0) {
            if(modelRightText != null) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(modelRightButtonVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(modelSubtitle != null) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(modelLeftText != null) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(modelLeftButtonVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // read model.rightButtonVisible ? View.VISIBLE : View.GONE
                rightButtonVisibility = ((modelRightButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (model.subtitle != null) ? View.VISIBLE : View.GONE
                subtitleVisibility = ((modelSubtitle != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.leftButtonVisible ? View.VISIBLE : View.GONE
                leftButtonVisibility = ((modelLeftButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (model.rightText != null) ? View.VISIBLE : View.GONE
                rightOptionVisibility = ((modelRightText != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (model.leftText != null) ? View.VISIBLE : View.GONE
                leftOptionVisibility = ((modelLeftText != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on full invalidations. They stay valid across model swaps because
        // the callback reads mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ball.setOnClickListener(mCallback10);
            this.ball2.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setBackground exists only from API 16, so on older builds the background is not
            // applied.
            if(getBuildSdkInt() >= 16) {
                this.imageView.setBackground(modelBackground);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftOption, modelLeftText);
            // The text is set before the visibility, so a view becoming visible already shows the
            // new text.
            this.leftOption.setVisibility(leftOptionVisibility);
            this.mboundView11.setImageResource(modelRightImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelRightButtonText);
            this.mboundView3.setVisibility(leftButtonVisibility);
            this.mboundView6.setImageResource(modelLeftImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelLeftButtonText);
            this.mboundView8.setVisibility(rightButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightOption, modelRightText);
            this.rightOption.setVisibility(rightOptionVisibility);
            this.subtitle.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
    /**
     * Called by the two OnClickListener objects from the constructor, each passing the source id
     * it was built with.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belvotia.teenstweens.fragments.KusDialogFragment model = mModel;
        // model != null
        boolean modelNotNull = model != null;

        // Id 2 comes from ball2 and goes to onRightClicked, and id 1 comes from ball and goes to
        // onLeftClicked. With no model, a click does nothing.
        switch(sourceId) {
            case 2: {
                if (modelNotNull) {


                    model.onRightClicked();
                }
                break;
            }
            case 1: {
                if (modelNotNull) {


                    model.onLeftClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
