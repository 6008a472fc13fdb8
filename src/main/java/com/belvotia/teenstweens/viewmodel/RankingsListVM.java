/*
 * Backs a rankings list: a binding adapter holds RowRankingVM rows, and a bindable visibility
 * controls a no-results view. setData works out that visibility from the size of the new list,
 * then replaces the adapter's items. The binder gives each row only its own view model.
 */
package com.belvotia.teenstweens.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;

import java.util.List;

public class RankingsListVM extends BaseObservable implements RecyclerAdapterProvider {

    private int mNoResultsVisibility = View.GONE;
    private BindingArrayListAdapter<RowRankingVM> mBindingAdapter;

    public RankingsListVM() {
        mBindingAdapter = new BindingArrayListAdapter<>();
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

    public void setData(List<RowRankingVM> data) {
        // The list must not be null. For example, an empty list makes the no-results view VISIBLE,
        // and a list of three rows makes it GONE.
        setNoResultsVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        mBindingAdapter.setItems(data);
    }

    @Bindable
    public int getNoResultsVisibility() {
        return mNoResultsVisibility;
    }

    public void setNoResultsVisibility(int visibility) {
        // Bound views are notified only when the value really changes. Two non-empty loads in a
        // row therefore send no second notification.
        if (visibility != mNoResultsVisibility) {
            mNoResultsVisibility = visibility;
            notifyPropertyChanged(2);
        }
    }
}
