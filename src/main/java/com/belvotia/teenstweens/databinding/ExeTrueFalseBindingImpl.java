/*
 * Connects an ExeTrueFalseVM to the true/false layout through a dirty-bit mask. setModel and
 * onChangeModel mark bits under a lock and request a rebind; executeBindings takes and clears the
 * bits and sets only the instruction, choice labels and swipe-deck parts whose bits are set. The
 * model is the only observed object, at local field 0.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Binds an ExeTrueFalseVM to the true/false layout: the instruction, the two choice labels, and the
 * swipe deck's adapter and listener. The label clicks are set by the fragment.
 */
public class ExeTrueFalseBindingImpl extends ExeTrueFalseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions, placed after the tagged views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        // These four ids are given binding slots 5 to 8 so the constructor can pass them to the
        // base class even though no expression uses them.
        sViewsWithIds.put(R.id.ARatioFrameLayout, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.falseBtn, 7);
        sViewsWithIds.put(R.id.trueBtn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 whole model, 0x2 instruction (65), 0x4 leftText (34), 0x8 rightText (8), 0x10 full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ExeTrueFalseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: tagged views 0 to 4 plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExeTrueFalseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.inqbarna.commonwidgets.ARatioFrameLayout) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (link.fls.swipestack.SwipeStack) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.view.View) bindings[6]
            );
        // Only the tagged views have their tags cleared; the id-only views in slots 5 to 8 are
        // left as they are.
        this.instruction.setTag(null);
        this.leftBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightBtn.setTag(null);
        this.swipedeck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings (0x13, 0x15, 0x19 and 0x11), so every
                // part is set again.
                mDirtyFlags = 0x10L;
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
        // 15 is the model variable id; other ids return false.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM Model) {
        // Moves the property listener from the old model to the new one.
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
                return onChangeModel((com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only the instruction and the two labels have property bits; the adapter and swipe listener
     * have none, so they refresh only with a new or fully changed model or a full rebind.
     */
    private boolean onChangeModel(com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Clearing under the lock lets changes made during binding mark a new pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM model = mModel;
        java.lang.String modelInstruction = null;
        java.lang.String modelLeftText = null;
        java.lang.String modelRightText = null;
        com.belvotia.teenstweens.adapters.SwipeDeckAdapter modelAdapter = null;
        link.fls.swipestack.SwipeStack.SwipeStackListener modelSwipeStackListener = null;

        // For example, a leftText change sets 0x4, which only the 0x15 test matches, so only the
        // left label is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x13L) != 0) {
                        if (model != null) {
                            // read model.instruction
                            modelInstruction = model.getInstruction();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (model != null) {
                            // read model.leftText
                            modelLeftText = model.getLeftText();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (model != null) {
                            // read model.rightText
                            modelRightText = model.getRightText();
                        }
                }
                // Adapter and listener are read together and only under 0x11, since neither has
                // its own bit.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (model != null) {
                            // read model.adapter
                            modelAdapter = model.getAdapter();
                            // read model.swipeStackListener
                            modelSwipeStackListener = model.getSwipeStackListener();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instruction, modelInstruction);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftBtn, modelLeftText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightBtn, modelRightText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both become null when there is no model, which detaches the deck from any earlier
            // adapter and listener.
            this.swipedeck.setAdapter(modelAdapter);
            this.swipedeck.setListener(modelSwipeStackListener);
        }
    }
}
