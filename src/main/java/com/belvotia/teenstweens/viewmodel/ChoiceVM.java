/*
 * Wraps one DataEntry as an observable row model for the choice list, exposing the entry's text
 * and id plus correct, incorrect, selected and enabled flags that the row binding observes. The
 * view type chosen for the exercise travels with each row and, through setParentSize, decides how
 * the row's view is sized.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.util.ChoiceTextView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceVM extends BaseObservable implements TypeMarker {

    private boolean mCorrect;

    private boolean mIncorrect;

    private boolean mSelected;

    private boolean mEnabled = true;

    private ChoiceViewType mType;

    private DataEntry mDataEntry;

    public ChoiceVM(DataEntry dataEntry, ChoiceViewType choiceViewType) {
        mDataEntry = dataEntry;
        mType = choiceViewType;
    }

    public String getText() {
        return mDataEntry.getValue();
    }

    public String getChoiceId() {
        return mDataEntry.getId();
    }

    /**
     * Builds one row per entry in input order, all sharing the given view type; an empty list
     * gives an empty result.
     */
    public static List<ChoiceVM> from(List<DataEntry> data, ChoiceViewType choiceViewType) {
        List<ChoiceVM> ret = new ArrayList<>();
        for (DataEntry item : data) {
            ret.add(new ChoiceVM(item, choiceViewType));
        }
        return ret;
    }

    public ChoiceViewType getType() {
        return mType;
    }

    public void setType(ChoiceViewType type) {
        mType = type;
    }

    @Bindable
    public boolean isCorrect() {
        return mCorrect;
    }

    /**
     * Like the other flag setters, notifies bindings only when the value actually changes.
     */
    public void setCorrect(boolean correct) {
        if (correct != mCorrect) {
            mCorrect = correct;
            notifyPropertyChanged(3);
        }
    }

    @Bindable
    public boolean isIncorrect() {
        return mIncorrect;
    }

    public void setIncorrect(boolean incorrect) {
        if (incorrect != mIncorrect) {
            mIncorrect = incorrect;
            notifyPropertyChanged(55);
        }
    }

    @Bindable
    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        if (selected != mSelected) {
            mSelected = selected;
            notifyPropertyChanged(21);
        }
    }

    @Bindable
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled != mEnabled) {
            mEnabled = enabled;
            notifyPropertyChanged(44);
        }
    }

    /**
     * Edits the view's existing layout params in place. COLS_2 fixes the height from a dimension
     * resource, but only for ChoiceTextView views, and fills the width; SINGLE only fills the
     * width; MULTI leaves the params as they are.
     */
    public static void setParentSize(View view, ChoiceVM.ChoiceViewType type) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        switch (type) {
            case COLS_2:
                if (view instanceof ChoiceTextView) {
                    final Resources resources = view.getContext().getResources();
                    layoutParams.height = Math.round(resources.getDimension(R.dimen.cell_choice_size_col2));
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case SINGLE:
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case MULTI:
                break;
        }
    }

    @Override
    public int getItemType() {
        return R.layout.row_choice;
    }

    public enum ChoiceViewType {
        COLS_2, SINGLE, MULTI;
    }
}
