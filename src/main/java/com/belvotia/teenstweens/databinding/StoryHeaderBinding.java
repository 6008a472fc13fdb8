/*
 * Declares the typed handle for the story_header row, whose only variable is a
 * LessonsAdapter.StoryHeaderVM. Static factories either inflate the row or bind a view already
 * inflated from it. Factories without a component argument fill in DataBindingUtil's default
 * component and call the deprecated overloads, which pass the layout id to ViewDataBinding;
 * setModel is left to a subclass.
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
 * Binding for the story_header row, whose model is a LessonsAdapter.StoryHeaderVM.
 */
public abstract class StoryHeaderBinding extends ViewDataBinding {
    /**
     * Model of this row; null until setModel runs.
     */
    @Bindable
    protected LessonsAdapter.StoryHeaderVM mModel;

    /**
     * Declares no view fields; the subclass keeps the row's views privately.
     */
    protected StoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations observe the model, so later change notifications refresh the row.
     */
    public abstract void setModel(@Nullable LessonsAdapter.StoryHeaderVM model);

    @Nullable
    public LessonsAdapter.StoryHeaderVM getModel() {
        return mModel;
    }

    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates the row under root and attaches it only if attachToRoot is true.
        return ViewDataBinding.<StoryHeaderBinding>inflateInternal(inflater, R.layout.story_header, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates the row detached, with no parent.
        return ViewDataBinding.<StoryHeaderBinding>inflateInternal(inflater, R.layout.story_header, null, false, _bindingComponent);
    }

    public static StoryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoryHeaderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only if view was inflated from story_header.
        return (StoryHeaderBinding) bind(_bindingComponent, view, R.layout.story_header);
    }
}
