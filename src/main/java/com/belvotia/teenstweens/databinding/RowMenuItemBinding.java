/*
 * Abstract binding for the row_menu_item layout. It holds a MenuItemVM model and a MenuHandler,
 * and leaves their setters to the generated implementation. Each static inflate and bind overload
 * ends in ViewDataBinding with the row_menu_item layout id, and the overloads without a component
 * pass the default one from DataBindingUtil.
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
import com.belvotia.teenstweens.handlers.MenuHandler;
import com.belvotia.teenstweens.viewmodel.MenuItemVM;

public abstract class RowMenuItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and read by its executeBindings and click callback.
     */
    @Bindable
    protected MenuItemVM mModel;
    /**
     * Written by setHandler; the click callback reads it when the row is clicked.
     */
    @Bindable
    protected MenuHandler mHandler;

    protected RowMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable MenuItemVM model);

    @Nullable
    public MenuItemVM getModel() {
        return mModel;
    }

    @Nullable
    public MenuHandler getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable MenuHandler handler);

    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component for the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates row_menu_item and returns the binding created for it; attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<RowMenuItemBinding>inflateInternal(inflater, R.layout.row_menu_item, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<RowMenuItemBinding>inflateInternal(inflater, R.layout.row_menu_item, null, false, _bindingComponent);
    }

    public static RowMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMenuItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast depends on the view having been inflated from row_menu_item.
        return (RowMenuItemBinding) bind(_bindingComponent, view, R.layout.row_menu_item);
    }
}
