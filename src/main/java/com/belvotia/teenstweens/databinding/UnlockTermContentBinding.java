/*
 * Abstract binding for the unlock_term_content layout: it exposes the qr ImageView and holds an
 * UnlockTermVM in mModel, which subclasses apply to the views through setModel. Every static
 * inflate and bind factory leads to inflateInternal or the base bind with
 * R.layout.unlock_term_content. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class UnlockTermContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView qr;
    // variables
    @Bindable
    protected com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM mModel;

    /**
     * _localFieldCount is the number of observable slots the base class reserves for
     * registrations. qr is the view the subclass has already taken from its mapped bindings.
     */
    protected UnlockTermContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView qr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qr = qr;
    }

    /**
     * Returns only what setModel last stored, and null before any model is set.
     */
    public com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM getModel() {
        return mModel;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind. The view update
     * happens later in their executeBindings.
     */
    public abstract void setModel(@Nullable com.belvotia.teenstweens.activities.UnlockTermActivity.UnlockTermVM Model);


    @NonNull
    public static UnlockTermContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static UnlockTermContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // root supplies the parent for inflation, and the new view is attached to it only when
        // attachToRoot is true.
        return (UnlockTermContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.unlock_term_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnlockTermContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
     @Deprecated
    @NonNull
    public static UnlockTermContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (UnlockTermContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.unlock_term_content, null, false, bindingComponent);
    }
    @NonNull
    public static UnlockTermContentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static UnlockTermContentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast relies on view having been inflated from unlock_term_content.
        return (UnlockTermContentBinding)bind(bindingComponent, view, R.layout.unlock_term_content);
    }
}
