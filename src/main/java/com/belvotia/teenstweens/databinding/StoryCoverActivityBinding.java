/*
 * Declares the typed handle for the story cover screen: the included cover-image binding and the
 * StoryCoverVM model, plus static factories that either inflate story_cover_activity or attach to
 * a view already inflated from it. The factories without a component argument fill in
 * DataBindingUtil's default component and call the deprecated overloads, which pass the layout id
 * to ViewDataBinding. setModel is left abstract for a subclass.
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
import com.belvotia.teenstweens.story.StoryCoverVM;

/**
 * Typed binding for R.layout.story_cover_activity: background, story name and the included cover
 * image, all from a StoryCoverVM.
 */
public abstract class StoryCoverActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included cover-image layout, which is given the same model as this screen.
   */
  @NonNull
  public final StoryCoverImageBinding coverImage;

  /**
   * Model last passed to setModel, returned by getModel; null until a model is set.
   */
  @Bindable
  protected StoryCoverVM mModel;

  protected StoryCoverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoryCoverImageBinding coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    // Links the included binding to this one as its container before any model is set.
    setContainedBinding(this.coverImage);
  }

  /**
   * Implementations store the model and schedule a rebind; a null model clears the bound values on
   * the next pass.
   */
  public abstract void setModel(@Nullable StoryCoverVM model);

  @Nullable
  public StoryCoverVM getModel() {
    return mModel;
  }

  @NonNull
  public static StoryCoverActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryCoverActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so the view is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<StoryCoverActivityBinding>inflateInternal(inflater, R.layout.story_cover_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StoryCoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryCoverActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller adds the returned root view itself.
    return ViewDataBinding.<StoryCoverActivityBinding>inflateInternal(inflater, R.layout.story_cover_activity, null, false, component);
  }

  public static StoryCoverActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryCoverActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from story_cover_activity.
    return (StoryCoverActivityBinding)bind(component, view, R.layout.story_cover_activity);
  }
}
