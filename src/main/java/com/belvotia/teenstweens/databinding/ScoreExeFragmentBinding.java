/*
 * Abstract binding for the score_exe_fragment layout. It exposes a background image, a ViewPager
 * with a CirclePageIndicator, and an included action-button binding, and it holds a ScoreExeVM for
 * the generated implementation. The constructor registers the included binding as a child, so that
 * child is part of this binding's passes. The static inflate and bind overloads delegate to
 * ViewDataBinding with the score_exe_fragment layout id, using the default component when none is
 * given.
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
import androidx.viewpager.widget.ViewPager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ScoreExeVM;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class ScoreExeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ActionButtonBinding actionButton;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final CirclePageIndicator pageindicator;
    @NonNull
    public final ViewPager pager;
    @Bindable
    protected ScoreExeVM mModel;

    protected ScoreExeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionButtonBinding actionButton, ImageView bg,
        CirclePageIndicator pageindicator, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        // Registers the included binding as a child of this one.
        setContainedBinding(this.actionButton);
        this.bg = bg;
        this.pageindicator = pageindicator;
        this.pager = pager;
    }

    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind.
     */
    public abstract void setModel(@Nullable ScoreExeVM model);

    @Nullable
    public ScoreExeVM getModel() {
        return mModel;
    }

    @NonNull
    public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates score_exe_fragment, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<ScoreExeFragmentBinding>inflateInternal(inflater, R.layout.score_exe_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScoreExeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root.
        return ViewDataBinding.<ScoreExeFragmentBinding>inflateInternal(inflater, R.layout.score_exe_fragment, null, false, _bindingComponent);
    }

    public static ScoreExeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScoreExeFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast depends on the view having been inflated from score_exe_fragment.
        return (ScoreExeFragmentBinding) bind(_bindingComponent, view, R.layout.score_exe_fragment);
    }
}
