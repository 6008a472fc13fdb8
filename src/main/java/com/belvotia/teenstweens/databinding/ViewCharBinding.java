/*
 * Abstract binding for the view_char layout: it holds an ExeWordBubblesVM.CharVM in mModel and
 * exposes no view fields of its own. Concrete subclasses implement setModel to apply the model.
 * The static factories inflate or bind R.layout.view_char, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class ViewCharBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM mModel;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate for later
     * updateRegistration calls.
     */
    protected ViewCharBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM getModel() {
        return mModel;
    }

    /**
     * Implementations store the model and schedule a rebind, and getModel returns whatever was
     * stored last.
     */
    public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM.CharVM Model);


    @NonNull
    public static ViewCharBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ViewCharBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The typed inflateInternal call returns the binding without an explicit cast, unlike the
        // bind overload below.
        return ViewDataBinding.<ViewCharBinding>inflateInternal(inflater, R.layout.view_char, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCharBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
     @Deprecated
    @NonNull
    public static ViewCharBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller is responsible for adding the
        // root to a container.
        return ViewDataBinding.<ViewCharBinding>inflateInternal(inflater, R.layout.view_char, null, false, bindingComponent);
    }
    @NonNull
    public static ViewCharBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ViewCharBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast holds only when view came from the view_char layout.
        return (ViewCharBinding)bind(bindingComponent, view, R.layout.view_char);
    }
}
