/*
 * Abstract typed binding for R.layout.action_button that holds three bindable values: handler,
 * enabled and text. ActionButtonBindingImpl implements the setters, marking its dirty flags and
 * rebinding. The static inflate and bind methods create or attach a binding for that layout; the
 * shorter forms pass DataBindingUtil's default component.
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
import com.belvotia.teenstweens.handlers.ActionButtonHandler;

/**
 * Binding for the action_button layout: a button with its text, enabled state and handler.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    /**
     * Read by the click callback at tap time; while it is null, taps do nothing.
     */
    @Bindable
    protected ActionButtonHandler mHandler;
    /**
     * Starts false, the Java default, until setEnabled runs.
     */
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected String mText;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHandler(@Nullable ActionButtonHandler handler);

    @Nullable
    public ActionButtonHandler getHandler() {
        return mHandler;
    }

    public abstract void setEnabled(boolean enabled);

    public boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, the inflated view is added to root; root
        // also supplies the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.action_button, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attaching: the caller adds getRoot() to a view tree itself.
        return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.action_button, null, false, _bindingComponent);
    }

    public static ActionButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Works on a view already inflated from R.layout.action_button; the cast holds only for
        // that layout.
        return (ActionButtonBinding) bind(_bindingComponent, view, R.layout.action_button);
    }
}
