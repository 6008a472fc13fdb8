/*
 * Declares the abstract binding type for the exe_multi_option layout. It holds the instruction
 * TextView, the included action-button and recycler bindings, and the ExeMultiOptionVM model. Its
 * static inflate and bind factories pass the work to ViewDataBinding with that layout id. A
 * subclass supplies setModel and the rebinding logic.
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

public abstract class ExeMultiOptionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ActionButtonBinding actionButtonLayout;
  @NonNull
  public final TextView instruction;
  @NonNull
  public final RecyclerviewBinding recyclerview;
  // variables
  @Bindable
  protected ExeMultiOptionVM mModel;

  /**
   * The included bindings are registered as contained so they are tied to this binding as their
   * parent. instruction is a plain view and needs no such step.
   */
  protected ExeMultiOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, TextView instruction, RecyclerviewBinding recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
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
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component all end up in this method or the one below, passing the
    // exe_multi_option layout id.
    return ViewDataBinding.<ExeMultiOptionBinding>inflateInternal(inflater, R.layout.exe_multi_option, root, attachToRoot, component);
  }

  @NonNull
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view tree is returned unattached; the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ExeMultiOptionBinding>inflateInternal(inflater, R.layout.exe_multi_option, null, false, component);
  }

  public static ExeMultiOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExeMultiOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can choose the binding class that matches a view
    // already inflated from exe_multi_option.
    return (ExeMultiOptionBinding)bind(component, view, R.layout.exe_multi_option);
  }
}
