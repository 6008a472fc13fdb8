/*
 * Holds the included home_tabs binding and two variable slots for the home_fragment layout, a
 * HomeVM model and an AvatarHandler. A concrete subclass binds these slots to views through the
 * abstract setters. Instances come from an inflate overload, which creates the views, or from
 * bind, which wraps views already inflated from that layout. Overloads without a binding component
 * pass DataBindingUtil's default component.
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
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.viewmodel.HomeVM;

/**
 * Binding for the home_fragment layout, whose model is a HomeVM; avatar taps go to the AvatarHandler.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * This is the included layout's own binding; it is created with this one and never reassigned.
     */
    @NonNull
    public final HomeTabsBinding tabs;
    /**
     * Both variables stay null until their setters run, and the getters return them as stored.
     */
    @Bindable
    protected HomeVM mModel;
    @Bindable
    protected AvatarHandler mAvatarHandler;

    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeTabsBinding tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
    }

    public abstract void setModel(@Nullable HomeVM model);

    @Nullable
    public HomeVM getModel() {
        return mModel;
    }

    public abstract void setAvatarHandler(@Nullable AvatarHandler avatarHandler);

    @Nullable
    public AvatarHandler getAvatarHandler() {
        return mAvatarHandler;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and does not receive the
        // view.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is used, so the caller must attach the returned root view itself.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, _bindingComponent);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps existing views of home_fragment instead of inflating new ones.
        return (HomeFragmentBinding) bind(_bindingComponent, view, R.layout.home_fragment);
    }
}
