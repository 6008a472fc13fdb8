/*
 * Keeps the word-bubbles exercise layout in step with an ExeWordBubblesVM. The model and its
 * gridLayoutManager field are observed, and each reported change sets one bit in mDirtyFlags.
 * executeBindings then reads only the model properties whose bits are set and pushes them into the
 * views. setModel or setVariable installs the model, invalidateAll marks everything dirty, and
 * requestRebind schedules the pass that consumes the flags. Clicks on the question view and the
 * help image come back through _internalCallbackOnClick, which routes by source id to the model as
 * it stands at click time.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExeWordBubblesBindingImpl extends ExeWordBubblesBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects only the views that
        // carry binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bindings slot 2: receives interactiveQuestionData, isQuestionAudioCompleted and the click
     * listener with source id 1.
     */
    @NonNull
    private final com.belvotia.teenstweens.ui.InteractiveQuestionView mboundView2;
    /**
     * Help row whose visibility follows helpVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows helpNumber as text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Help image that carries the click listener with source id 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 1, which routes to model.toggleQuestionAudio().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Bit meanings: 0x1 means the model was replaced or all its properties changed; 0x2 is the
     * gridLayoutManager value; 0x4 instruction; 0x8 interactiveQuestionData; 0x10
     * isQuestionAudioCompleted; 0x20 helpVisibility; 0x40 helpNumber; 0x80 is a full refresh. The
     * field starts with all bits set until the constructor's invalidateAll replaces that with
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public ExeWordBubblesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 7 tagged views and stores them at slots 0 to 6 of the array passed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExeWordBubblesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 holds the model and slot 1 holds its
        // gridLayoutManager field. Slot 1 is the instruction TextView and slot 3 is the recycler.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.belvotia.teenstweens.ui.WordBubbleRecyclerView) bindings[3]
            );
        // Clears the binding tags on the views once they have been mapped.
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.belvotia.teenstweens.ui.InteractiveQuestionView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // Makes the first pass apply every view, including the click listeners that are set only
        // under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is part of every mask in executeBindings
                // and so already covers every other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including bits set after a pass took its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 15 is accepted: for example, setVariable(3, x) returns false and changes
        // nothing. A non-model object passed with id 15 fails the cast.
        boolean variableSet = true;
        // 15 is the binding variable id of the model
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM Model) {
        // Moves the property observer from the previous model to this one (or to none when it is
        // null), so changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model rereads all the properties it feeds.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result reports that a bit
        // was set and a pass is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM) object, fieldId);
            case 1 :
                return onChangeModelGridLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager>) object, fieldId);
        }
        return false;
    }
    // fieldId values are the ids of the model's bindable properties; 0 means all of them
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM Model, int fieldId) {
        // Each fieldId sets its own bit, which the masks in executeBindings test. For example, 53
        // sets 0x20, which matches mask 0xa1 and so refreshes the help visibility. An unlisted
        // fieldId returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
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
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGridLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager> ModelGridLayoutManager, int fieldId) {
        // The field's own change reports fieldId 0 and is the only case that counts here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during the pass sets
        // a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.GridLayoutManager modelGridLayoutManagerGet = null;
        boolean modelIsQuestionAudioCompleted = false;
        java.lang.String modelInstruction = null;
        com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM model = mModel;
        java.lang.String modelHelpNumber = null;
        com.belvotia.teenstweens.data.InteractiveQuestionData modelInteractiveQuestionData = null;
        int modelHelpVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.GridLayoutManager> modelGridLayoutManager = null;
        boolean modelHelpVisibility = false;
        androidx.recyclerview.widget.RecyclerView.OnItemTouchListener modelItemTouchListener = null;
        androidx.recyclerview.widget.RecyclerView.Adapter modelProvideAdapter = null;

        // While the model is null, every value below keeps its default, so the texts become null,
        // the help row becomes GONE, and the adapter and layout manager become null.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0x85 = 0x80 | 0x04 | 0x01, so instruction is reread on a full refresh, on its
                // own change, or on a model change.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (model != null) {
                            // read model.instruction
                            modelInstruction = model.getInstruction();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (model != null) {
                            // read model.interactiveQuestionData
                            modelInteractiveQuestionData = model.getInteractiveQuestionData();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (model != null) {
                            // read model.isQuestionAudioCompleted
                            modelIsQuestionAudioCompleted = model.isQuestionAudioCompleted();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (model != null) {
                            // read model.helpNumber
                            modelHelpNumber = model.getHelpNumber();
                        }
                }
                // Runs on a full refresh, a model change, or a change to the field's value.
                if ((dirtyFlags & 0x83L) != 0) {

                        if (model != null) {
                            // read model.gridLayoutManager
                            modelGridLayoutManager = model.gridLayoutManager;
                        }
                    // Registers slot 1 on whichever field the current model holds, or on none. A
                    // replaced model therefore stops reporting through its old field.
                    updateRegistration(1, modelGridLayoutManager);


                        if (modelGridLayoutManager != null) {
                            // read model.gridLayoutManager.get()
                            modelGridLayoutManagerGet = modelGridLayoutManager.get();
                        }
                }
                // Example: if fieldId 53 arrives, bit 0x20 matches 0xa1, so getHelpVisibility is
                // read and true becomes VISIBLE and false becomes GONE.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (model != null) {
                            // read model.helpVisibility
                            modelHelpVisibility = model.getHelpVisibility();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(modelHelpVisibility) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read model.helpVisibility ? View.VISIBLE : View.GONE
                        modelHelpVisibilityViewVISIBLEViewGONE = ((modelHelpVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The adapter and touch listener have no bit of their own, so they are fetched
                // again only on a new model, a fieldId 0 change or invalidateAll. provideAdapter
                // is called once per such pass.
                if ((dirtyFlags & 0x81L) != 0) {

                        if (model != null) {
                            // read model.getItemTouchListener()
                            modelItemTouchListener = model.getItemTouchListener();
                            // read model.provideAdapter()
                            modelProvideAdapter = model.provideAdapter();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // These listeners do not depend on the model, so they are attached only on a full
            // refresh.
            this.mboundView2.setOnClickListener(mCallback20);
            this.mboundView6.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The question view receives the data and the completion flag through separate masks,
            // so either can update without the other.
            this.mboundView2.setData(modelInteractiveQuestionData);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView2.setCompleted(modelIsQuestionAudioCompleted);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelHelpNumber);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setVisibility(modelHelpVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Passes null for both the adapter and the touch listener when there is no model.
            this.recyclerView.setAdapter(modelProvideAdapter);
            com.belvotia.teenstweens.adapters.StaticBinding.setItemTouchListener(this.recyclerView, modelItemTouchListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Applies the value the field held at snapshot time; a later set on the field raises
            // bit 0x2 and triggers another pass.
            this.recyclerView.setLayoutManager(modelGridLayoutManagerGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the id given to each listener at construction; any other id does nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Reads mModel once into a local so the null check and the call use the same object. Clicks
     * made while no model is set are ignored.
     */
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.toggleQuestionAudio();
        }
    }
    /**
     * Same null guard as source id 1, but calls help() for the help image.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.help();
        }
    }
}
