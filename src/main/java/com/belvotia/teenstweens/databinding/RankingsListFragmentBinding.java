/*
 * Declares the binding type for the rankings_list_fragment layout, which exposes the included list
 * layout's RecyclerviewBinding and a RankingsListVM model. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a
 * component use DataBindingUtil's default component. Storing the model and updating the views is
 * left to the subclass's setModel.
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
import com.belvotia.teenstweens.viewmodel.RankingsListVM;

public abstract class RankingsListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerviewBinding included;

    @Bindable
    protected RankingsListVM mModel;

    protected RankingsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerviewBinding included) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        // Registers the included binding as a child of this one, so the two bindings stay tied to
        // each other rather than running as separate bindings.
        setContainedBinding(this.included);
    }
    /**
     * The subclass stores the model, observes it and passes it on to the included binding.
     */
    public abstract void setModel(@Nullable RankingsListVM Model);
    @Nullable
    public RankingsListVM getModel() {
        return mModel;
    }
    @NonNull
    public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root still supplies layout parameters but the inflated view
        // is not added to it.
        return ViewDataBinding.<RankingsListFragmentBinding>inflateInternal(inflater, R.layout.rankings_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static RankingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added somewhere.
        return ViewDataBinding.<RankingsListFragmentBinding>inflateInternal(inflater, R.layout.rankings_list_fragment, null, false, component);
    }
    @NonNull
    public static RankingsListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #bind(View)}
     */
    @Deprecated
    public static RankingsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a rankings_list_fragment layout, because the layout id
        // passed here selects which binding class is created.
        return (RankingsListFragmentBinding)bind(component, view, R.layout.rankings_list_fragment);
    }
}
