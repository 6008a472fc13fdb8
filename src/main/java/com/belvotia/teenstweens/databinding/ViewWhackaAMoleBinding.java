/*
 * Abstract binding for the view_whacka_a_mole layout: it holds a WhackVM in mModel and exposes no
 * view fields of its own. Concrete subclasses implement setModel to apply it. The static factories
 * inflate or bind R.layout.view_whacka_a_mole, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class ViewWhackaAMoleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.belvotia.teenstweens.viewmodel.WhackVM mModel;

    /**
     * _localFieldCount sets how many observable slots the base class keeps for this binding's
     * registrations.
     */
    protected ViewWhackaAMoleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public com.belvotia.teenstweens.viewmodel.WhackVM getModel() {
        return mModel;
    }

    /**
     * Implementations store the model and schedule a rebind. getModel only returns the reference
     * last stored.
     */
    public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.WhackVM Model);


    @NonNull
    public static ViewWhackaAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ViewWhackaAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // root supplies the parent for inflation, and the view is attached to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ViewWhackaAMoleBinding>inflateInternal(inflater, R.layout.view_whacka_a_mole, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewWhackaAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
     @Deprecated
    @NonNull
    public static ViewWhackaAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container.
        return ViewDataBinding.<ViewWhackaAMoleBinding>inflateInternal(inflater, R.layout.view_whacka_a_mole, null, false, bindingComponent);
    }
    @NonNull
    public static ViewWhackaAMoleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ViewWhackaAMoleBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast relies on view having been inflated from view_whacka_a_mole.
        return (ViewWhackaAMoleBinding)bind(bindingComponent, view, R.layout.view_whacka_a_mole);
    }
}
