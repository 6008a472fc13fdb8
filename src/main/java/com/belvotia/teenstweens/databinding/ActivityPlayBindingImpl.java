/*
 * Connects a PlayVM to the lesson screen through a bitmask of pending work. setModel and
 * onChangeModel set bits in mDirtyFlags under a lock and ask for a rebind; onChangeModel is
 * reached through the model registered at local field 0. executeBindings later takes and clears
 * the bits, reads only the model properties whose bits are set, and pushes them into this layout's
 * views and into the included player, exercise-row and rating-bar bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach those three included bindings, so they are
 * rebuilt, reported and scoped together with this one.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Binds a PlayVM to the lesson screen: term background, the player (model.playerVM), the included
 * row with exercise slots 0 and 1, and slots 2 (third exercise, with its rating) and 3 (random
 * exercise) of its own. A click on slot 2 or 3 calls onClickExercise with that slot.
 */
public class ActivityPlayBindingImpl extends ActivityPlayBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 to 6 are views of this layout, 7 to 9 the bindings of the included player,
        // exercise row and rating bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The first argument is the host slot: the player sits in slot 0 (the root) at binding
        // index 7, the exercise row in slot 1 at index 8, and the rating bar in slot 3 at index 9.
        sIncludes.setIncludes(0, 
            new String[] {"player_layout"},
            new int[] {7},
            new int[] {R.layout.player_layout});
        sIncludes.setIncludes(1, 
            new String[] {"row_exercices"},
            new int[] {8},
            new int[] {R.layout.row_exercices});
        sIncludes.setIncludes(3, 
            new String[] {"ratingbar"},
            new int[] {9},
            new int[] {R.layout.ratingbar});
        // No views are found by id alone, so every view here is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.belvotia.teenstweens.databinding.RowExercicesBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final com.belvotia.teenstweens.databinding.RatingbarBinding mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    /**
     * mapBindings walks the tagged views under root into a ten-entry array, and the private
     * constructor casts each entry by its fixed index.
     */
    public ActivityPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the model.
        super(bindingComponent, root, 1
            , (com.belvotia.teenstweens.databinding.PlayerLayoutBinding) bindings[7]
            );
        // Each index must match the slot used in sIncludes, or the casts below fail at runtime.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.belvotia.teenstweens.databinding.RowExercicesBinding) bindings[8];
        // Registers the included row as a child of this binding, which then drives its rebinds
        // explicitly.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.belvotia.teenstweens.databinding.RatingbarBinding) bindings[9];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        // Starts from a full rebind so the first executeBindings also attaches the click
        // listeners, which only the 0x20 bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x20 is part of every mask tested
                // in executeBindings and so rebinds everything anyway.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state and must be invalidated separately for
        // a full rebind to reach them.
        player.invalidateAll();
        mboundView11.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, since executeBindings runs their bindings
        // as part of this one.
        if (player.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the model variable id; any other id returns false so the caller knows the value
        // was not taken.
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
        // Moves the property listener in local field 0 from the old model to the new one, so later
        // changes arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model rereads all properties, but not
            // the 0x20-only listener step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Only schedules executeBindings; views change on the next binding pass, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is handed down so the included bindings observe with the same lifecycle.
        player.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered; changes from any other source return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.PlayVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps PlayVM property ids to dirty bits: 0 is the whole model (0x1), 32 background (0x2), 51
     * thirdRating (0x4), 14 stateThird (0x8) and 63 stateRandom (0x10).
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.PlayVM Model, int fieldId) {
        // Property id 0 means every property changed, so it marks the whole model, just as a new
        // model would.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids not listed leave the flags untouched and return false, so they never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step; a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: no background, no
        // player, rating 0 and null state arrays.
        android.graphics.drawable.Drawable modelBackground = null;
        com.belvotia.teenstweens.viewmodel.AudioPlayerVM modelPlayerVM = null;
        float modelThirdRating = 0f;
        int[] modelStateThird = null;
        int[] modelStateRandom = null;
        com.belvotia.teenstweens.viewmodel.PlayVM model = mModel;

        // 0x3f covers all six bits. For example, a thirdRating change sets 0x4, which only the
        // 0x25 test matches, so only the rating is read and only setRate runs.
        if ((dirtyFlags & 0x3fL) != 0) {


                // playerVM is not bindable: a new player is read only on a new model, a change of
                // all its properties or a full rebind.
                if ((dirtyFlags & 0x21L) != 0) {
                        if (model != null) {
                            // read model.playerVM
                            modelPlayerVM = model.getPlayerVM();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (model != null) {
                            // read model.background
                            modelBackground = model.getBackground();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (model != null) {
                            // read model.thirdRating
                            modelThirdRating = model.getThirdRating();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (model != null) {
                            // read model.stateThird
                            modelStateThird = model.getStateThird();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (model != null) {
                            // read model.stateRandom
                            modelStateRandom = model.getStateRandom();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // The background goes on the root view and is reread on 0x1, 0x2 or 0x20.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelBackground);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The exercise row gets the whole PlayVM, while the player gets only its playerVM.
            this.mboundView11.setModel(model);
            this.player.setModel(modelPlayerVM);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners read mModel when clicked, so they are attached once on a full rebind
            // and need no update when the model changes.
            this.mboundView2.setOnClickListener(mCallback32);
            this.mboundView5.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView31.setRate(modelThirdRating);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Both image slots go through StaticBinding.mergeImageState, each with its own state
            // array, which is null without a model.
            com.belvotia.teenstweens.adapters.StaticBinding.mergeImageState(this.mboundView4, modelStateThird);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.belvotia.teenstweens.adapters.StaticBinding.mergeImageState(this.mboundView6, modelStateRandom);
        }
        // Run after the models above are set, so the included bindings pick up a new model in this
        // same pass.
        executeBindingsOn(player);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.viewmodel.PlayVM model = mModel;



        switch(sourceId) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onClickExercise(2);
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onClickExercise(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.background
        flag 2 (0x4L): model.thirdRating
        flag 3 (0x8L): model.stateThird
        flag 4 (0x10L): model.stateRandom
        flag 5 (0x20L): null
    flag mapping end*/
}
