/*
 * Declares the typed handle for the story_cover_image layout: its ImageView and the StoryCoverVM
 * it shows. Static factories either inflate the layout or attach to a view already inflated from
 * it. Overloads without a component argument use DataBindingUtil's default component and delegate
 * to the deprecated ones, and setModel is left to a subclass.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.story.StoryCoverVM;

/**
 * Typed binding for R.layout.story_cover_image, the cover picture of a StoryCoverVM.
 */
public abstract class StoryCoverImageBinding extends ViewDataBinding {
  /**
   * ImageView that receives the cover picture.
   */
  @NonNull
  public final ImageView image;

  /**
   * Model last passed to setModel; null before the first call or after a null is set.
   */
  @Bindable
  protected StoryCoverVM mModel;

  protected StoryCoverImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations register the model for change events and schedule a rebind.
   */
  public abstract void setModel(@Nullable StoryCoverVM model);

  @Nullable
  public StoryCoverVM getModel() {
    return mModel;
  }

  @NonNull
  public static StoryCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<StoryCoverImageBinding>inflateInternal(inflater, R.layout.story_cover_image, root, attachToRoot, component);
  }

  @NonNull
  public static StoryCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the view detached.
    return ViewDataBinding.<StoryCoverImageBinding>inflateInternal(inflater, R.layout.story_cover_image, null, false, component);
  }

  public static StoryCoverImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryCoverImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from story_cover_image.
    return (StoryCoverImageBinding)bind(component, view, R.layout.story_cover_image);
  }
}
