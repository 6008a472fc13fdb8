/*
 * Binds an AudioPlayerVM to the player controls: enabled state of the rewind buttons and progress
 * area, the play icon, skip-button visibility, the decorator image, progress bar maximum and
 * position, a picture loaded from a URI, and the time text. It uses the same dirty-bit scheme as
 * other bindings: bits 0x1–0x40 follow model properties and 0x80 forces a full refresh. Four click
 * listeners tagged with source ids 1–4 all call back into _internalCallbackOnClick, which turns a
 * tap into a call on the current model.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayerLayoutBindingImpl extends PlayerLayoutBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings finds every view through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback31;

    public PlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: 0 LinearLayout root, 1 decorator, 2 picture ImageView, 3
        // btnFullRewind, 4 progressContainer, 5 button3, 6 btnPlay, 7 btnRewind, 8 time TextView,
        // 9 horizontalProgress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.btnFullRewind.setTag(null);
        this.btnPlay.setTag(null);
        this.btnRewind.setTag(null);
        this.button3.setTag(null);
        this.decorator.setTag(null);
        this.horizontalProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit above the seven property bits, and every refresh mask includes
                // it, so all views are updated.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no included bindings, so only its own bits count as pending work.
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
        // 15: model
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.AudioPlayerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model) {
        // Observation at local field 0 moves to the new model; bit 0x1 then makes every getter be
        // re-read.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.AudioPlayerVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: 0 (all properties) to 0x1, imagePath 0x2,
     * enableAudioPlayerButtons 0x4, playResource 0x8, time 0x10, progressDuration 0x20, progress
     * 0x40. decoratorRes and canSkip have no bit here, so they are refreshed only when the model
     * is replaced or on a full refresh.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imagePath
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // enableAudioPlayerButtons
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // playResource
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // time
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // progressDuration
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // progress
        else if (fieldId == 66) {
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
        // Bits are taken and cleared under the lock, so a change arriving mid-pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCanSkip = false;
        int modelProgress = 0;
        int modelProgressDuration = 0;
        android.net.Uri modelImagePath = null;
        int modelDecoratorRes = 0;
        boolean modelIsEnableAudioPlayerButtons = false;
        int modelCanSkipViewVISIBLEViewGONE = 0;
        int modelPlayResource = 0;
        java.lang.String modelTime = null;
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;

        // 0xff covers all eight bits; with none set, no getter is called.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0x81 is model replaced plus full refresh only, so decoratorRes and canSkip are
            // re-read just in those two cases.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (model != null) {
                        // read model.decoratorRes
                        modelDecoratorRes = model.getDecoratorRes();
                    }


                    if (model != null) {
                        // read model.canSkip
                        modelCanSkip = model.getCanSkip();
                    }
                if((dirtyFlags & 0x81L) != 0) {
                    if(modelCanSkip) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read modelCanSkip ? View.VISIBLE : View.GONE
                    modelCanSkipViewVISIBLEViewGONE = ((modelCanSkip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example mask: 0xa1 = 0x20 (progressDuration) | 0x1 | 0x80, so only that property, a
            // new model or a full refresh re-reads the duration.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.progressDuration
                        modelProgressDuration = model.getProgressDuration();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (model != null) {
                        // read model.imagePath
                        modelImagePath = model.getImagePath();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.enableAudioPlayerButtons
                        modelIsEnableAudioPlayerButtons = model.isEnableAudioPlayerButtons();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.playResource
                        modelPlayResource = model.getPlayResource();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.time
                        modelTime = model.getTime();
                    }
            }
        }
        // One flag sets the enabled state of three controls; btnPlay and button3 are not covered
        // by it.
        if ((dirtyFlags & 0x85L) != 0) {

            this.btnFullRewind.setEnabled(modelIsEnableAudioPlayerButtons);
            this.btnRewind.setEnabled(modelIsEnableAudioPlayerButtons);
            this.progressContainer.setEnabled(modelIsEnableAudioPlayerButtons);
        }
        // Listeners are attached only on a full refresh; the callback reads mModel when tapped, so
        // a model swap needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnFullRewind.setOnClickListener(mCallback28);
            this.btnRewind.setOnClickListener(mCallback31);
            this.button3.setOnClickListener(mCallback30);
            this.progressContainer.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.btnPlay.setImageResource(modelPlayResource);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.button3.setVisibility(modelCanSkipViewVISIBLEViewGONE);
            this.decorator.setImageResource(modelDecoratorRes);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Within one pass the maximum is applied before the progress, so when both change the
            // new position is limited by the new maximum rather than the old one.
            this.horizontalProgress.setMax(modelProgressDuration);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.horizontalProgress.setProgress(modelProgress);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The URI, null when there is no model, is handed to the project's StaticBinding
            // adapter for the picture view.
            com.belvotia.teenstweens.adapters.StaticBinding.setPicassoUri(this.mboundView2, modelImagePath);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.toggle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.skip();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.rewind(-1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.rewind(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
