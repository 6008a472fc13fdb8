/*
 * Abstract typed binding for R.layout.activity_play. It exposes the included player layout as the
 * player field and holds the PlayVM model, whose setter a concrete subclass implements. The
 * inflate and bind methods build a binding for that layout or attach one to a view; the short
 * forms use DataBindingUtil's default component.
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

/**
 * Typed binding for R.layout.activity_play: the lesson's player and its four exercise slots, all
 * from a PlayVM.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final PlayerLayoutBinding player;

  @Bindable
  protected PlayVM mModel;

  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerLayoutBinding player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    // Registers player as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.player);
  }

  public abstract void setModel(@Nullable PlayVM model);

  @Nullable
  public PlayVM getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller must add getRoot() to a view tree.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, null, false, component);
  }

  public static ActivityPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_play for the cast to hold.
    return (ActivityPlayBinding)bind(component, view, R.layout.activity_play);
  }
}
