/*
 * Base binding for player_layout: it holds the seven id-bearing views as public final fields and
 * the bindable AudioPlayerVM that subclasses fill in through setModel. The static inflate and bind
 * factories all go through ViewDataBinding with the player_layout resource, and the shorter
 * overloads pass DataBindingUtil's default component.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnFullRewind;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final Button button3;

  @NonNull
  public final ImageView decorator;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Written only by the concrete setModel; getModel returns null until a model is set.
   */
  @Bindable
  protected AudioPlayerVM mModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the view arguments
   * arrive already cast from the mapped bindings array.
   */
  protected PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFullRewind, ImageView btnPlay, ImageView btnRewind, Button button3,
      ImageView decorator, ProgressBar horizontalProgress, FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullRewind = btnFullRewind;
    this.btnPlay = btnPlay;
    this.btnRewind = btnRewind;
    this.button3 = button3;
    this.decorator = decorator;
    this.horizontalProgress = horizontalProgress;
    this.progressContainer = progressContainer;
  }

  public abstract void setModel(@Nullable AudioPlayerVM model);

  @Nullable
  public AudioPlayerVM getModel() {
    return mModel;
  }

  /**
   * Inflates player_layout under the given parent; attachToRoot decides whether the new views are
   * added to it or only use its layout parameters.
   */
  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, R.layout.player_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view.
   */
  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayerLayoutBinding>inflateInternal(inflater, R.layout.player_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view; root must be the root of a player_layout tree.
   */
  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerLayoutBinding bind(@NonNull View root, @Nullable Object component) {
    return (PlayerLayoutBinding)bind(component, root, R.layout.player_layout);
  }
}
