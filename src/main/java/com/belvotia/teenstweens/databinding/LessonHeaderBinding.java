/*
 * Abstract binding for the lesson_header row that holds one LessonsAdapter.LessonHeaderVM model.
 * The static inflate and bind overloads resolve R.layout.lesson_header through ViewDataBinding,
 * and those without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.belvotia.teenstweens.adapters.LessonsAdapter;

/**
 * Binding for the lesson_header row, whose model is a LessonsAdapter.LessonHeaderVM.
 */
public abstract class LessonHeaderBinding extends ViewDataBinding {
    /**
     * The row's model; the concrete subclass assigns it in setModel and getModel returns it.
     */
    @Bindable
    protected LessonsAdapter.LessonHeaderVM mModel;

    protected LessonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete implementation also observes the model and schedules a rebind; it does not bind
     * views at once.
     */
    public abstract void setModel(@Nullable LessonsAdapter.LessonHeaderVM model);

    @Nullable
    public LessonsAdapter.LessonHeaderVM getModel() {
        return mModel;
    }

    @NonNull
    public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned view.
        return ViewDataBinding.<LessonHeaderBinding>inflateInternal(inflater, R.layout.lesson_header, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LessonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the row's root gets no layout parameters from one.
        return ViewDataBinding.<LessonHeaderBinding>inflateInternal(inflater, R.layout.lesson_header, null, false, _bindingComponent);
    }

    public static LessonHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LessonHeaderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an existing lesson_header view instead of inflating a new one; the result is cast
        // to this type.
        return (LessonHeaderBinding) bind(_bindingComponent, view, R.layout.lesson_header);
    }
}
