/*
 * Abstract binding for the login_fragment layout that holds one LoginVM model and exposes two
 * EditText views and an ImageView as public final fields. The static inflate and bind overloads
 * all resolve R.layout.login_fragment, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.LoginVM;

/**
 * Binding for the login_fragment layout, whose model is a LoginVM.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText etFirst;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView imageView2;

    /**
     * Returned by getModel and written by the concrete setModel.
     */
    @Bindable
    protected LoginVM mModel;

    /**
     * Stores the views the subclass found in the inflated layout; being final, they stay fixed for
     * the binding's life.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etFirst, EditText etPassword, ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFirst = etFirst;
        this.etPassword = etPassword;
        this.imageView2 = imageView2;
    }

    /**
     * Left to the concrete subclass, which decides how the model is observed and bound.
     */
    public abstract void setModel(@Nullable LoginVM model);

    @Nullable
    public LoginVM getModel() {
        return mModel;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root only lends layout parameters and the caller must add the
        // returned root view.
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply.
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, _bindingComponent);
    }

    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an existing login_fragment view instead of inflating one; the result is cast to
        // this type.
        return (LoginFragmentBinding) bind(_bindingComponent, view, R.layout.login_fragment);
    }
}
