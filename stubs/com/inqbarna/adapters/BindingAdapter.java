// Stand-in for com.inqbarna.adapters.BindingAdapter (Inqbarna's binding adapters, not served): a
// RecyclerView adapter whose rows are data binding layouts. Each item's getItemType() is the
// layout inflated for it; the ItemBinder sets the row's variables, which are bound at once.
package com.inqbarna.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Without an ItemBinder, rows still get executePendingBindings but no variables are set. getDataAt
 * must return a non-null item for every position, because getItemViewType calls getItemType on it.
 */
public abstract class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder> {

    private ItemBinder mItemBinder;

    public void setItemBinder(ItemBinder itemBinder) {
        mItemBinder = itemBinder;
    }

    public abstract TypeMarker getDataAt(int position);

    @Override
    public int getItemViewType(int position) {
        return getDataAt(position).getItemType();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        if (mItemBinder != null) {
            mItemBinder.bindVariables(holder, position, getDataAt(position));
        }
        holder.getBinding().executePendingBindings();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder implements VariableBinding {
        private final ViewDataBinding mBinding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }

        @Override
        public void bindValue(int variableId, Object value) {
            mBinding.setVariable(variableId, value);
        }
    }
}
