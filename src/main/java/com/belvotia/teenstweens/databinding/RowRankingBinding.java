/*
 * Abstract binding for the row_ranking layout. It exposes the rating bar and its container as
 * public fields and keeps the RowRankingVM model for the generated implementation. The constructor
 * stores the views that the implementation's bindings array provides. The static inflate and bind
 * overloads delegate to ViewDataBinding with the row_ranking layout id, using the default
 * component when none is given.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;

public abstract class RowRankingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final FrameLayout ratingBarContainer;
    @Bindable
    protected RowRankingVM mModel;

    protected RowRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRatingBar ratingBar,
        FrameLayout ratingBarContainer) {
        // The local field count comes from the subclass, which passes 0 because it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.ratingBarContainer = ratingBarContainer;
    }

    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind.
     */
    public abstract void setModel(@Nullable RowRankingVM model);

    @Nullable
    public RowRankingVM getModel() {
        return mModel;
    }

    @NonNull
    public static RowRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates row_ranking and returns the binding created for it, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<RowRankingBinding>inflateInternal(inflater, R.layout.row_ranking, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static RowRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent, so layout params from a parent are not applied.
        return ViewDataBinding.<RowRankingBinding>inflateInternal(inflater, R.layout.row_ranking, null, false, _bindingComponent);
    }

    public static RowRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowRankingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast depends on the view having been inflated from row_ranking.
        return (RowRankingBinding) bind(_bindingComponent, view, R.layout.row_ranking);
    }
}
