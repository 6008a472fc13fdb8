/*
 * Binds the achievement_detail layout to three bindable values: a title, a message and an image
 * Uri. The abstract setters are implemented by a subclass, which stores each value in the
 * protected fields that the getters return and schedules the matching view updates. The static
 * inflate and bind helpers either inflate that layout or attach to an existing view. In each case
 * they return a binding of this type. The overloads without a component pass DataBindingUtil's
 * default component on to the overloads that take one. The four view references are assigned once
 * in the constructor and are final afterwards.
 */
package com.belvotia.teenstweens.databinding;

import android.net.Uri;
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

public abstract class AchievementDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ach;

  @NonNull
  public final ImageView achBg;

  @NonNull
  public final TextView achMessage;

  @NonNull
  public final TextView achTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  @Bindable
  protected Uri mImageUri;

  /**
   * The views arrive already looked up from the layout, and _localFieldCount is passed to
   * ViewDataBinding unchanged; subclasses pass zero, because this binding observes no fields.
   */
  protected AchievementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ach, ImageView achBg, TextView achMessage, TextView achTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ach = ach;
    this.achBg = achBg;
    this.achMessage = achMessage;
    this.achTitle = achTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable String message);

  public String getMessage() {
    return mMessage;
  }

  public abstract void setImageUri(@Nullable Uri imageUri);

  @Nullable
  public Uri getImageUri() {
    return mImageUri;
  }

  @NonNull
  public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component, so every inflate path ends
    // in inflateInternal with R.layout.achievement_detail.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and returns its
    // binding, cast to this type.
    return ViewDataBinding.<AchievementDetailBinding>inflateInternal(inflater, R.layout.achievement_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<AchievementDetailBinding>inflateInternal(inflater, R.layout.achievement_detail, null, false, component);
  }

  public static AchievementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AchievementDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from achievement_detail, since the lookup
    // is keyed on that layout id.
    return (AchievementDetailBinding)bind(component, view, R.layout.achievement_detail);
  }
}
