/*
 * Abstract binding for the home_tabs layout that holds one HomeVM model. Every static inflate and
 * bind overload ends in the library's inflateInternal or bind with R.layout.home_tabs, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.HomeVM;

/**
 * Binding for the home_tabs layout: the term tabs of a HomeVM.
 */
public abstract class HomeTabsBinding extends ViewDataBinding {
    /**
     * Returned by getModel and written by the concrete setModel.
     */
    @Bindable
    protected HomeVM mModel;

    protected HomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete subclass, which also observes the model for changes and
     * schedules a rebind instead of binding views at once.
     */
    public abstract void setModel(@Nullable HomeVM model);

    @Nullable
    public HomeVM getModel() {
        return mModel;
    }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<HomeTabsBinding>inflateInternal(inflater, R.layout.home_tabs, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<HomeTabsBinding>inflateInternal(inflater, R.layout.home_tabs, null, false, _bindingComponent);
    }

    public static HomeTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTabsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated home_tabs view instead of inflating a new one; the result is
        // cast to this type.
        return (HomeTabsBinding) bind(_bindingComponent, view, R.layout.home_tabs);
    }
}
