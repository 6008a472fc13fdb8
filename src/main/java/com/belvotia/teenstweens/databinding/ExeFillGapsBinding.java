/*
 * Declares the binding for the exe_fill_gaps layout: public handles to the instruction text and to
 * the included action button and list bindings, plus the ExeMultiOptionVM held in mModel.
 * Subclasses supply setModel and the actual binding work. The static inflate and bind methods
 * create an instance from a fresh or existing view, and the shorter overloads pass the default
 * binding component on to the deprecated ones.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

public abstract class ExeFillGapsBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final RecyclerviewBinding recyclerview;

  /**
   * Protected so a subclass's setModel can assign it; getModel returns null until a model is set.
   */
  @Bindable
  protected ExeMultiOptionVM mModel;

  protected ExeFillGapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, TextView instruction,
      RecyclerviewBinding recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
    // Links each included binding to this one so its rebind requests go through this binding; the
    // plain TextView needs no such link.
    setContainedBinding(this.actionButtonLayout);
    this.instruction = instruction;
    this.recyclerview = recyclerview;
    setContainedBinding(this.recyclerview);
  }

  public abstract void setModel(@Nullable ExeMultiOptionVM model);

  @Nullable
  public ExeMultiOptionVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.exe_fill_gaps under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ExeFillGapsBinding>inflateInternal(inflater, R.layout.exe_fill_gaps, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeFillGapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ExeFillGapsBinding>inflateInternal(inflater, R.layout.exe_fill_gaps, null, false, bindingComponent);
  }

  @NonNull
  public static ExeFillGapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeFillGapsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an exe_fill_gaps layout for this cast to hold.
    return (ExeFillGapsBinding)bind(bindingComponent, view, R.layout.exe_fill_gaps);
  }
}
