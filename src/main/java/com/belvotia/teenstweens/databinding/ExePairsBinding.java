/*
 * Declares the abstract binding type for the exe_pairs layout, holding its instruction TextView,
 * an included recycler binding and an ExePairsVM model. The static inflate and bind methods pass
 * creation to ViewDataBinding with the exe_pairs layout id. A subclass supplies setModel and the
 * code that pushes model values into the views.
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
import com.belvotia.teenstweens.viewmodel.ExePairsVM;

public abstract class ExePairsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView instruction;
  @NonNull
  public final RecyclerviewBinding recyclerview;
  // variables
  @Bindable
  protected ExePairsVM mModel;

  /**
   * Only the recycler is an included binding, so only it is registered as contained; the local
   * field count comes from the subclass.
   */
  protected ExePairsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instruction, RecyclerviewBinding recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instruction = instruction;
    this.recyclerview = recyclerview;
    setContainedBinding(this.recyclerview);
  }

  public abstract void setModel(@Nullable ExePairsVM model);

  @Nullable
  public ExePairsVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExePairsBinding>inflateInternal(inflater, R.layout.exe_pairs, root, attachToRoot, component);
  }

  @NonNull
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExePairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ExePairsBinding>inflateInternal(inflater, R.layout.exe_pairs, null, false, component);
  }

  public static ExePairsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExePairsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class that matches a view already
    // inflated from exe_pairs.
    return (ExePairsBinding)bind(component, view, R.layout.exe_pairs);
  }
}
