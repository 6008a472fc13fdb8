/*
 * Declares the typed handle for tmp_home_activity, a layout with no variables, so it offers only
 * factories. The inflate overloads build the layout with or without a parent, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

/**
 * Binding for the tmp_home_activity layout, which has no variables.
 */
public abstract class TmpHomeActivityBinding extends ViewDataBinding {
    /**
     * Passes the local field count through; the subclass gives zero, since nothing is observed.
     */
    protected TmpHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates under root and attaches only if attachToRoot is true.
        return ViewDataBinding.<TmpHomeActivityBinding>inflateInternal(inflater, R.layout.tmp_home_activity, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TmpHomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and leaves the view detached.
        return ViewDataBinding.<TmpHomeActivityBinding>inflateInternal(inflater, R.layout.tmp_home_activity, null, false, _bindingComponent);
    }

    public static TmpHomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TmpHomeActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only for a view inflated from tmp_home_activity.
        return (TmpHomeActivityBinding) bind(_bindingComponent, view, R.layout.tmp_home_activity);
    }
}
