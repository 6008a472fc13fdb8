/*
 * Supplies true/false choice view models to an AdapterView, inflating the true_false_choice layout
 * with data binding and binding each row's model to its position.
 */
package com.belvotia.teenstweens.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.TrueFalseChoiceBinding;
import com.belvotia.teenstweens.viewmodel.TrueFalseChoiceVM;

import java.util.ArrayList;
import java.util.List;

public class SwipeDeckAdapter extends BaseAdapter {

    /**
     * The adapter keeps its own list, so later changes to the list passed to setData do not reach
     * it.
     */
    private List<TrueFalseChoiceVM> mData = new ArrayList<>();
    private Context mContext;

    public SwipeDeckAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Replaces all items with the given ones and refreshes the views; a null list throws
     * NullPointerException from addAll.
     */
    public void setData(List<TrueFalseChoiceVM> data) {
        if (mData.size() > 0) mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public TrueFalseChoiceVM getItem(int position) {
        return mData.get(position);
    }

    /**
     * Ids are plain positions, so they do not stay tied to a model across setData calls.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The model is bound when the view is inflated, and a reused convertView is bound to this
        // position's model.
        if (convertView == null) {
            TrueFalseChoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.true_false_choice, parent, false);
            binding.setModel(getItem(position));
            convertView = binding.getRoot();
        } else {
            // A recycled view still carries the binding attached when it was inflated, so only the
            // model is swapped.
            DataBindingUtil.<TrueFalseChoiceBinding>getBinding(convertView).setModel(getItem(position));
        }

        return convertView;
    }
}
