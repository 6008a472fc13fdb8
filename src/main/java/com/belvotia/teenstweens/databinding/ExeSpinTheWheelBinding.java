/*
 * Abstract binding for the exe_spin_the_wheel layout. It exposes the included action button
 * binding, the instruction TextView and a bindable ExeSpinOptionVM model whose setter subclasses
 * supply. Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind
 * with that layout id, using DataBindingUtil's default component when none is given.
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
import com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM;

public abstract class ExeSpinTheWheelBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final TextView instruction;

  @Bindable
  protected ExeSpinOptionVM mModel;

  protected ExeSpinTheWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, TextView instruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
    // Links the included binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.actionButtonLayout);
    this.instruction = instruction;
  }

  /**
   * getModel only reads mModel, so it reflects whatever a subclass stored there and is null before
   * that.
   */
  public abstract void setModel(@Nullable ExeSpinOptionVM model);

  @Nullable
  public ExeSpinOptionVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeSpinTheWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExeSpinTheWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExeSpinTheWheelBinding>inflateInternal(inflater, R.layout.exe_spin_the_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static ExeSpinTheWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExeSpinTheWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ExeSpinTheWheelBinding>inflateInternal(inflater, R.layout.exe_spin_the_wheel, null, false, component);
  }

  public static ExeSpinTheWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExeSpinTheWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an exe_spin_the_wheel layout.
    return (ExeSpinTheWheelBinding)bind(component, view, R.layout.exe_spin_the_wheel);
  }
}
