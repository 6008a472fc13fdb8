/*
 * Declares the typed handle for the activity_toolbar layout: its views as final fields, the
 * included toolbar as a child binding, and the toolbar-activity model. The inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with R.layout.activity_toolbar; the
 * forms without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.BaseToolbarActivity;

/**
 * Typed binding for R.layout.activity_toolbar: the term background, the included toolbar and the
 * container the activity fills.
 */
public abstract class ActivityToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ToolbarBinding toolbarIncluded;

  @Bindable
  protected BaseToolbarActivity.BaseToolbarActivityVM mModel;

  protected ActivityToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContent, ImageView imageView, LinearLayout mainContent, FrameLayout root,
      ToolbarBinding toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.imageView = imageView;
    this.mainContent = mainContent;
    this.root = root;
    this.toolbarIncluded = toolbarIncluded;
    // Links the included toolbar to this binding so it is driven with it.
    setContainedBinding(this.toolbarIncluded);
  }

  public abstract void setModel(@Nullable BaseToolbarActivity.BaseToolbarActivityVM model);

  @Nullable
  public BaseToolbarActivity.BaseToolbarActivityVM getModel() {
    // Null until a model is stored in mModel.
    return mModel;
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The variant that takes a component is deprecated; the three-argument inflate above covers
    // the usual case.
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, null, false, component);
  }

  public static ActivityToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_toolbar.
    return (ActivityToolbarBinding)bind(component, view, R.layout.activity_toolbar);
  }
}
