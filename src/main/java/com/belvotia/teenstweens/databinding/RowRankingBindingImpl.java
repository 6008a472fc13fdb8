/*
 * Binds a ranking row to a RowRankingVM by showing the model's nick in a text view and its rating
 * in the rating bar. setModel stores the model and sets bit 0x1. invalidateAll sets 0x2.
 * executeBindings reads both getters and updates both views whenever either bit is set. The model
 * is not observed, so values inside it reach the views only through setModel or invalidateAll.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public class RowRankingBindingImpl extends RowRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container is found by id; it gets binding slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingBarContainer, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the nick text view, 2 the rating bar and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 become the base class's public ratingBar and ratingBarContainer fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The rating bar was found by tag, so its tag is cleared; the container was found by id
        // and keeps its tag.
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag, and it is included in the 0x3 mask below.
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
        // Only id 15 (the model) is accepted; any other id returns false.
        if (15 == variableId) {
            setModel((com.belvotia.teenstweens.viewmodel.RowRankingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belvotia.teenstweens.viewmodel.RowRankingVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNick = null;
        com.belvotia.teenstweens.viewmodel.RowRankingVM model = mModel;
        float modelRating = 0f;

        // 0x3 is either bit. With a null model, the nick stays null and the rating stays 0f.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.nick
                    modelNick = model.getNick();
                    // read model.rating
                    modelRating = model.getRating();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the library's binding adapters to set the text and the rating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelNick);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, modelRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
