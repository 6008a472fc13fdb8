/*
 * Drives the audio player screen from an AudioPlayerVM. Model property changes set bits in
 * mDirtyFlags, and executeBindings reads only the flagged properties into the progress bars,
 * buttons, play icon and image. Button clicks go through five listeners whose source ids
 * _internalCallbackOnClick maps to model calls: skip, two rewinds, toggle and continue. Like the
 * other bindings, it starts fully dirty, and each rebind pass snapshots and clears the flags under
 * the lock.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class FragmentAudioPlayerBindingImpl extends FragmentAudioPlayerBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two containers have ids but no bound values, so they are located by id and stored in
        // slots 9 and 10 beyond the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audioImageContainer, 9);
        sViewsWithIds.put(R.id.progressContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Bits: 0x1 means the model was replaced or all properties changed; 0x2 imagePath; 0x4
     * progressDuration; 0x8 progress; 0x10 isEnableAudioPlayerButtons; 0x20 playResource; 0x40
     * isActionButtonEnabled; 0x80 full refresh. canSkip has no bit of its own.
     */
    private long mDirtyFlags = -1L;

    public FragmentAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 8 for the tagged views and 9 and 10 for the id-only containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observed slot is needed, for the model itself.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Only the tagged views are cleared; the two containers found by id are left as they are.
        this.actionButton.setTag(null);
        this.btnFullRewind.setTag(null);
        this.btnPlay.setTag(null);
        this.btnRewind.setTag(null);
        this.button3.setTag(null);
        this.horizontalProgress.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        // Sets 0x80 so the first pass attaches the click listeners and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 15 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 15 is the binding variable id of the model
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
        // Moves the property observer from the old model to the new one; passing null leaves
        // nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every mask, so all model-driven views are reread on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.AudioPlayerVM) object, fieldId);
        }
        return false;
    }
    // fieldId values are the ids of the model's bindable properties; 0 means all of them
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.AudioPlayerVM Model, int fieldId) {
        // Example: fieldId 66 sets 0x8, which matches mask 0x89, so only the progress of the two
        // bars is reread. Ids not listed return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 46) {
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
            // Snapshot and clear under the lock; bits set during the pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri modelImagePath = null;
        int modelCanSkipViewVISIBLEViewGONE = 0;
        int modelProgress = 0;
        boolean modelIsEnableAudioPlayerButtons = false;
        int modelPlayResource = 0;
        boolean modelCanSkip = false;
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        int modelProgressDuration = 0;
        boolean modelIsActionButtonEnabled = false;

        // With a null model, everything below stays at its default: buttons disabled, button3
        // GONE, max and progress 0, resource 0 and a null Uri.
        if ((dirtyFlags & 0xffL) != 0) {


                // Because canSkip has no bit, a change to it alone is picked up only on fieldId 0,
                // a new model or invalidateAll.
                if ((dirtyFlags & 0x81L) != 0) {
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


                        // read model.canSkip ? View.VISIBLE : View.GONE
                        modelCanSkipViewVISIBLEViewGONE = ((modelCanSkip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x85 = 0x80 | 0x04 | 0x01: the maximum follows progressDuration.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (model != null) {
                            // read model.progressDuration
                            modelProgressDuration = model.getProgressDuration();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (model != null) {
                            // read model.progress
                            modelProgress = model.getProgress();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (model != null) {
                            // read model.isEnableAudioPlayerButtons
                            modelIsEnableAudioPlayerButtons = model.isEnableAudioPlayerButtons();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (model != null) {
                            // read model.playResource
                            modelPlayResource = model.getPlayResource();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (model != null) {
                            // read model.isActionButtonEnabled
                            modelIsActionButtonEnabled = model.isActionButtonEnabled();
                        }
                }
                // 0x83 = 0x80 | 0x02 | 0x01: the image follows imagePath.
                if ((dirtyFlags & 0x83L) != 0) {
                        if (model != null) {
                            // read model.imagePath
                            modelImagePath = model.getImagePath();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // These listeners read the model at click time, so they are attached once, on a full
            // refresh.
            this.actionButton.setOnClickListener(mCallback27);
            this.btnFullRewind.setOnClickListener(mCallback24);
            this.btnPlay.setOnClickListener(mCallback25);
            this.btnRewind.setOnClickListener(mCallback26);
            this.button3.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionButton.setEnabled(modelIsActionButtonEnabled);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // One flag enables or disables all three transport buttons together.
            this.btnFullRewind.setEnabled(modelIsEnableAudioPlayerButtons);
            this.btnPlay.setEnabled(modelIsEnableAudioPlayerButtons);
            this.btnRewind.setEnabled(modelIsEnableAudioPlayerButtons);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.btnPlay.setImageResource(modelPlayResource);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.button3.setVisibility(modelCanSkipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // This block runs before the progress block, so when both are dirty the new maximum is
            // in place first. For example, with an old max of 100, a new duration of 300 and a
            // progress of 250, the bars keep 250 instead of clamping it to 100.
            this.horizontalProgress.setMax(modelProgressDuration);
            this.progress.setMax(modelProgressDuration);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.horizontalProgress.setProgress(modelProgress);
            this.progress.setProgress(modelProgress);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Hands the Uri, null when there is no model, to StaticBinding.setPicassoUri for
            // imageView5.
            com.belvotia.teenstweens.adapters.StaticBinding.setPicassoUri(this.imageView5, modelImagePath);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the id fixed in each listener's constructor to a handler; unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick4(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Every handler reads mModel once and skips the call if it is null, so clicks made before a
     * model is set do nothing.
     */
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.skip();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            // Full-rewind button: passes -1 to rewind.
            model.rewind(-1);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.toggle();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            // Plain rewind button: passes 5 to rewind.
            model.rewind(5);
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onContinueClicked();
        }
    }
}
