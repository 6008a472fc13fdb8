/*
 * Declares the binding type for the recyclerview layout: one RecyclerView and a
 * RecyclerAdapterProvider model. RankingsListFragmentBindingImpl holds it as an included binding
 * and passes its RankingsListVM into setModel. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.recyclerview. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.RecyclerAdapterProvider;

public abstract class RecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected RecyclerAdapterProvider mModel;

    protected RecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The subclass stores the provider and updates the RecyclerView from it.
     */
    public abstract void setModel(@Nullable RecyclerAdapterProvider Model);
    @Nullable
    public RecyclerAdapterProvider getModel() {
        return mModel;
    }
    @NonNull
    public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view.
        return ViewDataBinding.<RecyclerviewBinding>inflateInternal(inflater, R.layout.recyclerview, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the RecyclerView layout gets no parent layout parameters.
        return ViewDataBinding.<RecyclerviewBinding>inflateInternal(inflater, R.layout.recyclerview, null, false, component);
    }
    @NonNull
    public static RecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #bind(View)}
     */
    @Deprecated
    public static RecyclerviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a recyclerview layout, because the layout id selects the
        // binding that is created.
        return (RecyclerviewBinding)bind(component, view, R.layout.recyclerview);
    }
}
