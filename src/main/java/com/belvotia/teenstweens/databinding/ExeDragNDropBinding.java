/*
 * Abstract binding for the exe_drag_n_drop layout. It exposes an instruction TextView and two
 * nested bindings, one for an action button layout and one for a recycler view layout, and it
 * holds an ExeDragNDropVM model that a subclass sets. The static inflate and bind overloads all
 * resolve to R.layout.exe_drag_n_drop and return objects typed to this class, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class ExeDragNDropBinding extends ViewDataBinding {

    /**
     * This field and recyclerview hold bindings of included layouts, not plain views, so the views
     * inside them are reached through those bindings.
     */
    @NonNull
    public final com.belvotia.teenstweens.databinding.ActionButtonBinding actionButtonLayout;
    @NonNull
    public final android.widget.TextView instruction;
    @NonNull
    public final com.belvotia.teenstweens.databinding.RecyclerviewBinding recyclerview;
    @Bindable
    protected com.belvotia.teenstweens.viewmodel.ExeDragNDropVM mModel;

    protected ExeDragNDropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belvotia.teenstweens.databinding.ActionButtonBinding actionButtonLayout, android.widget.TextView instruction
        , com.belvotia.teenstweens.databinding.RecyclerviewBinding recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtonLayout = actionButtonLayout;
        // setContainedBinding links each nested binding to this one as its container. It is called
        // right after each nested field is assigned, and not for the TextView.
        setContainedBinding(this.actionButtonLayout);
        this.instruction = instruction;
        this.recyclerview = recyclerview;
        setContainedBinding(this.recyclerview);
    }
    /**
     * The subclass implements this and stores the value in mModel, which getModel returns.
     */
    public abstract void setModel(@Nullable com.belvotia.teenstweens.viewmodel.ExeDragNDropVM Model);
    @Nullable
    public com.belvotia.teenstweens.viewmodel.ExeDragNDropVM getModel() {
        return mModel;
    }

    @NonNull
    public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // This overload does the inflation, and root may be null here. The other overloads forward
        // to it or to its no-parent counterpart.
        return ViewDataBinding.<ExeDragNDropBinding>inflateInternal(inflater, R.layout.exe_drag_n_drop, root, attachToRoot, component);
    }
    @NonNull
    public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExeDragNDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        return ViewDataBinding.<ExeDragNDropBinding>inflateInternal(inflater, R.layout.exe_drag_n_drop, null, false, component);
    }
    public static ExeDragNDropBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExeDragNDropBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The base bind returns a general binding for the view and this layout id, which is cast
        // to this type.
        return (ExeDragNDropBinding)bind(component, view, R.layout.exe_drag_n_drop);
    }
}
