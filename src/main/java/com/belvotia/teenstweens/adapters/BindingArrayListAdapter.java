/*
 * Keeps its items in its own ArrayList and answers the base BindingAdapter's size and position
 * lookups from it.
 */
package com.belvotia.teenstweens.adapters;

import com.inqbarna.adapters.BindingAdapter;
import com.inqbarna.adapters.TypeMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * BindingAdapter over a list of items; setItems replaces the whole list.
 */
public class BindingArrayListAdapter<T extends TypeMarker> extends BindingAdapter {

    protected List<T> mData = new ArrayList<>();

    public void setItems(List<T> items) {
        // Takes a copy, so later changes to the caller's list don't show until setItems is called
        // again; null gives an empty list.
        mData = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy; changes made through it reach the view only
     * after a notify call.
     */
    public List<T> getItems() {
        return mData;
    }

    @Override
    public T getDataAt(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
