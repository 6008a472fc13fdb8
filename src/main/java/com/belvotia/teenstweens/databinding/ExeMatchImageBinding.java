/*
 * Declares the binding for the exe_match_image layout: public handles to an ImageView, the
 * instruction text and the included action button and list bindings, plus the ExeMultiOptionVM
 * held in mModel. Subclasses supply setModel and the work of pushing model values into the views.
 * The static inflate and bind methods create an instance from a fresh or existing view, and the
 * shorter overloads pass the default binding component on to the deprecated ones.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

public abstract class ExeMatchImageBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final RecyclerviewBinding recyclerview;

  /**
   * Protected so a subclass's setModel can assign it; getModel returns null until a model is set.
   */
  @Bindable
  protected ExeMultiOptionVM mModel;

  protected ExeMatchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonBinding actionButtonLayout, ImageView imageView3, TextView instruction,
      RecyclerviewBinding recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
    // Only the two included bindings are linked as contained, so their rebind requests go through
    // this binding; imageView3 and instruction are plain views and need no link.
    setContainedBinding(this.actionButtonLayout);
    this.imageView3 = imageView3;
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
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.exe_match_image under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ExeMatchImageBinding>inflateInternal(inflater, R.layout.exe_match_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ExeMatchImageBinding>inflateInternal(inflater, R.layout.exe_match_image, null, false, bindingComponent);
  }

  @NonNull
  public static ExeMatchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExeMatchImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an exe_match_image layout for this cast to hold.
    return (ExeMatchImageBinding)bind(bindingComponent, view, R.layout.exe_match_image);
  }
}
