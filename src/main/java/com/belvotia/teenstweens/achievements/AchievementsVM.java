/*
 * Holds the adapter for the achievements grid. setData copies the given rows into a
 * BindingArrayListAdapter, and the screen attaches that same adapter through provideAdapter.
 */
package com.belvotia.teenstweens.achievements;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider;

import java.util.List;

/**
 * Backs the achievements grid: one row per achievement, bound as the row's model.
 */
public class AchievementsVM extends BaseObservable implements RecyclerAdapterProvider {

    private final BindingArrayListAdapter<RowAchievementsVM> mBindingAdapter;

    public AchievementsVM(Context context) {
        mBindingAdapter = new BindingArrayListAdapter<>();
        // For every position, the item handed in as typeMarker (the RowAchievementsVM) is bound to
        // variable 15. The row layout comes from that item's getItemType.
        mBindingAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindVariables(VariableBinding variableBinding, int position, TypeMarker typeMarker) {
                variableBinding.bindValue(15, typeMarker);
            }
        });
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mBindingAdapter;
    }

    /**
     * Replaces the whole list. Each row's ItemCallback has to be set by the caller, since nothing
     * here sets it.
     */
    public void setData(List<RowAchievementsVM> data) {
        mBindingAdapter.setItems(data);
    }
}
