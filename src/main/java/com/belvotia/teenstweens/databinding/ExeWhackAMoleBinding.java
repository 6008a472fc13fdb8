/*
 * Declares the typed handle for the exe_whack_a_mole layout, exposing the instruction text and the
 * recycler view and holding the ExeWhackAMoleVM in mModel. The static inflate and bind factories
 * all reach ViewDataBinding.inflateInternal or bind with R.layout.exe_whack_a_mole, the shorter
 * forms passing DataBindingUtil.getDefaultComponent().
 */
package com.belvotia.teenstweens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class ExeWhackAMoleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView instruction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // variables
    @Bindable
    protected com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM mModel;

    /**
     * Only stores the two views; any other views of the layout are kept by the subclass.
     */
    protected ExeWhackAMoleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView instruction
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instruction = instruction;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns null until a model has been stored in mModel.
     */
    public com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM Model);


    @NonNull
    public static ExeWhackAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ExeWhackAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ExeWhackAMoleBinding>inflateInternal(inflater, R.layout.exe_whack_a_mole, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExeWhackAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
     @Deprecated
    @NonNull
    public static ExeWhackAMoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // No parent and no attachment, so the caller must add the root to a view tree itself.
        return ViewDataBinding.<ExeWhackAMoleBinding>inflateInternal(inflater, R.layout.exe_whack_a_mole, null, false, bindingComponent);
    }
    @NonNull
    public static ExeWhackAMoleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static ExeWhackAMoleBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.exe_whack_a_mole.
        return (ExeWhackAMoleBinding)bind(bindingComponent, view, R.layout.exe_whack_a_mole);
    }
}
