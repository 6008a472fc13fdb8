/*
 * Declares the binding for the row_exercices layout, with one bindable PlayVM model that a
 * subclass sets through the abstract setModel and that getModel returns. The static inflate
 * overloads either take a component or fill in DataBindingUtil's default one. All of them pass the
 * fixed row_exercices layout id to the framework, while bind attaches to a view of that layout
 * that is already inflated.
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
import com.belvotia.teenstweens.viewmodel.PlayVM;

public abstract class RowExercicesBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setModel stores a model.
   */
  @Bindable
  protected PlayVM mModel;

  protected RowExercicesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PlayVM model);

  @Nullable
  public PlayVM getModel() {
    return mModel;
  }

  @NonNull
  public static RowExercicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null, in which case the row gets no layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExercicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowExercicesBinding>inflateInternal(inflater, R.layout.row_exercices, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowExercicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExercicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy.
    return ViewDataBinding.<RowExercicesBinding>inflateInternal(inflater, R.layout.row_exercices, null, false, bindingComponent);
  }

  public static RowExercicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExercicesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for the given view against the row_exercices layout id.
    return (RowExercicesBinding)bind(bindingComponent, view, R.layout.row_exercices);
  }
}
