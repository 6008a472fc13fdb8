/*
 * Holds the drawer root and the content frame of the home_activity layout, plus the
 * NavigationMenuVM slot that a concrete subclass binds. Instances come from an inflate overload,
 * which creates the views, or from bind, which wraps views already inflated from that layout. Each
 * overload without a binding component passes DataBindingUtil's default component. setModel is
 * left to the subclass, and getModel returns whatever value is stored.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.NavigationMenuVM;

/**
 * Binding for the home_activity layout: the screen's content frame and the navigation menu of a NavigationMenuVM.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout homeContent;
    /**
     * Stays null until setModel runs.
     */
    @Bindable
    protected NavigationMenuVM mModel;

    /**
     * The subclass locates both views before this constructor runs; they are kept in final fields
     * and never reassigned.
     */
    protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , FrameLayout homeContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.homeContent = homeContent;
    }

    public abstract void setModel(@Nullable NavigationMenuVM model);

    @Nullable
    public NavigationMenuVM getModel() {
        return mModel;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; the new view is not added
        // to it.
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is used, so the caller must add the returned root view to its window or
        // container.
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, _bindingComponent);
    }

    public static HomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Builds a binding over existing views of home_activity instead of inflating; no new views
        // are created.
        return (HomeActivityBinding) bind(_bindingComponent, view, R.layout.home_activity);
    }
}
