/*
 * Binds an ExePairsVM to its layout. The layout holds a LinearLayout root, the instruction
 * TextView, an InteractiveQuestionView, a plain View that is shown only when help text exists, and
 * an included recyclerview layout whose binding gets the same model. Setting the model, or a
 * change notification from it, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose masks they touch. Clicks on
 * the question view go through mCallback36 and toggle question audio on the current model.
 */
package com.belvotia.teenstweens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExePairsBindingImpl extends ExePairsBinding implements com.belvotia.teenstweens.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped. The root (slot 0) includes the recyclerview layout, and that
        // include's binding is stored at index 4 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"recyclerview"},
            new int[] {4},
            new int[] {com.belvotia.teenstweens.R.layout.recyclerview});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.belvotia.teenstweens.ui.InteractiveQuestionView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Each bit is one reason to rebind: 0x1 means the model was replaced or all its properties
     * changed, 0x2 means the included binding changed, 0x4/0x8/0x10/0x20 stand for model field ids
     * 65/54/30/62, and 0x40 means full invalidation. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ExePairsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExePairsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local field slots: slot 0 observes the model and slot 1 observes the
        // included recyclerview binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.belvotia.teenstweens.databinding.RecyclerviewBinding) bindings[4]
            );
        // The tags were needed only by mapBindings to locate each view, so they are cleared;
        // setRootTag then marks the root with this binding.
        this.instruction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.belvotia.teenstweens.ui.InteractiveQuestionView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.belvotia.teenstweens.generated.callback.OnClickListener(this, 1);
        // Starts with only 0x40 set, so the first executeBindings sets every view, including the
        // click listener that later passes never reassign.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits can be dropped because 0x40
                // alone matches every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so its own views are fully refreshed too.
        recyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included binding also counts, so this returns true until both
            // bindings are flushed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, the model, is accepted. Any other id returns false, telling the
        // caller it was not applied.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExePairsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExePairsVM Model) {
        // Moves the slot 0 change listener from the old model to the new one (or to none for null)
        // before the field is stored.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model property (id 15) changed. The views
        // are updated only by the rebind requested next.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class the change matters, and the base class then schedules
        // a rebind. Slot numbers match updateRegistration and the constructor's field count.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExePairsVM) object, fieldId);
            case 1 :
                return onChangeRecyclerview((com.belvotia.teenstweens.databinding.RecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means any property may have changed, so it sets 0x1, the same bit as replacing
     * the model. Field 65 maps to 0x4 (instruction), 54 to 0x8 (question data), 30 to 0x10 (audio
     * completed) and 62 to 0x20 (help visibility). Any other id returns false.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExePairsVM Model, int fieldId) {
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
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerview(com.belvotia.teenstweens.databinding.RecyclerviewBinding Recyclerview, int fieldId) {
        // Only a whole-binding change of the include is tracked. Its bit 0x2 is in no read mask,
        // so it only keeps hasPendingBindings true until the final executeBindingsOn runs.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetHelp = null;
        java.lang.String modelGetInstruction = null;
        // The model is read once into a local. With a null model every value keeps its default:
        // null text and data, false completion, and the help view GONE.
        com.belvotia.teenstweens.viewmodel.ExePairsVM model = mModel;
        boolean isQuestionAudioCompleted = false;
        com.belvotia.teenstweens.data.InteractiveQuestionData modelInteractiveQuestionData = null;
        boolean modelHelpEmpty = false;
        int modelHelpEmptyViewGONEViewVISIBLE = 0;

        // 0x7d is the union of every read mask, so 0x2 alone skips all model reads. Example: a
        // field 62 change sets only 0x20; 0x20 & 0x45, 0x49 and 0x51 are all zero, so only help
        // and its visibility are recomputed.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                    if (model != null) {
                        // read model.interactiveQuestionData
                        modelInteractiveQuestionData = model.getInteractiveQuestionData();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.isQuestionAudioCompleted
                        isQuestionAudioCompleted = model.isQuestionAudioCompleted();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (model != null) {
                        // read model.instruction
                        modelGetInstruction = model.getInstruction();
                    }
            }
            // TextUtils.isEmpty treats null and zero-length help alike. Either one hides
            // mboundView3 with GONE, and any other help text shows it with VISIBLE.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.help
                        modelGetHelp = model.getHelp();
                    }


                    // read TextUtils.isEmpty(model.help)
                    modelHelpEmpty = android.text.TextUtils.isEmpty(modelGetHelp);
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelHelpEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(model.help) ? View.GONE : View.VISIBLE
                    modelHelpEmptyViewGONEViewVISIBLE = ((modelHelpEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelGetInstruction);
        }
        // The click listener is set only on full invalidation, because mCallback36 never changes
        // and reads the model at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView2.setData(modelInteractiveQuestionData);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView2.setCompleted(isQuestionAudioCompleted);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setVisibility(modelHelpEmptyViewGONEViewVISIBLE);
        }
        // The model goes to the include only when it is replaced or everything is invalidated.
        // Field-level bits 0x4 to 0x20 do not re-send it.
        if ((dirtyFlags & 0x41L) != 0) {

            this.recyclerview.setModel(model);
        }
        // Runs on every pass, so the include's pending changes are applied whenever this binding
        // executes.
        executeBindingsOn(recyclerview);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.belvotia.teenstweens.viewmodel.ExePairsVM model = mModel;



        // mModel was copied into a local, so a concurrent setModel cannot null it between this
        // check and the call. With no model the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.toggleQuestionAudio();
        }
    }
}
