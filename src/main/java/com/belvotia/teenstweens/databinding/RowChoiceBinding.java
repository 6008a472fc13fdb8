/*
 * Declares the binding for the row_choice layout, with two bindable slots, a ChoiceVM model and a
 * ChoiceHandler. Each slot has an abstract setter for the subclass and a plain getter. All the
 * static inflate and bind factories end in the framework call with the fixed row_choice layout id,
 * and they use DataBindingUtil's default component when none is passed.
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
import com.belvotia.teenstweens.handlers.ChoiceHandler;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;

public abstract class RowChoiceBinding extends ViewDataBinding {
  @Bindable
  protected ChoiceVM mModel;

  /**
   * Receives the row's click events; getHandler returns null until a handler is set.
   */
  @Bindable
  protected ChoiceHandler mHandler;

  protected RowChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ChoiceVM model);

  @Nullable
  public ChoiceVM getModel() {
    return mModel;
  }

  public abstract void setHandler(@Nullable ChoiceHandler handler);

  @Nullable
  public ChoiceHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the row, and attachToRoot decides whether the row is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowChoiceBinding>inflateInternal(inflater, R.layout.row_choice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must place the
    // returned root view.
    return ViewDataBinding.<RowChoiceBinding>inflateInternal(inflater, R.layout.row_choice, null, false, bindingComponent);
  }

  public static RowChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChoiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for a view that was already inflated, against the row_choice
    // layout id.
    return (RowChoiceBinding)bind(bindingComponent, view, R.layout.row_choice);
  }
}
