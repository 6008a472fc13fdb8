/*
 * Declares the binding type for the ratingbar layout: three image views, score1 to score3, and a
 * nullable Float rate that the subclass turns into their images. Every static inflate and bind
 * overload ends in ViewDataBinding with R.layout.ratingbar. The overloads that take no component
 * use DataBindingUtil's default component.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;

public abstract class RatingbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView score1;
    @NonNull
    public final ImageView score2;
    @NonNull
    public final ImageView score3;

    /**
     * May be null; the subclass treats null the same as 0 when it chooses the images.
     */
    @Bindable
    protected Float mRate;

    /**
     * The three ImageViews come from the bindings array that the subclass builds, from slots 1, 2
     * and 3.
     */
    protected RatingbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView score1
        , ImageView score2
        , ImageView score3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;
    }
    /**
     * The subclass stores the rate and schedules a rebind; it does not observe the value.
     */
    public abstract void setRate(@Nullable Float Rate);
    @Nullable
    public Float getRate() {
        return mRate;
    }
    @NonNull
    public static RatingbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static RatingbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<RatingbarBinding>inflateInternal(inflater, R.layout.ratingbar, root, attachToRoot, component);
    }
    @NonNull
    public static RatingbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static RatingbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root has no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<RatingbarBinding>inflateInternal(inflater, R.layout.ratingbar, null, false, component);
    }
    @NonNull
    public static RatingbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated prefer {@link #bind(View)}
     */
    @Deprecated
    public static RatingbarBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a ratingbar layout, because that layout id decides which
        // binding is created.
        return (RatingbarBinding)bind(component, view, R.layout.ratingbar);
    }
}
