/*
 * Binds the achievement_view layout's five views to a single AchievementDetailVM model. The
 * abstract setModel is implemented by a subclass, which stores the model in the protected field
 * that getModel returns and maps its properties onto the views. The static inflate and bind
 * helpers create the binding for that layout or attach to an existing view. Overloads without a
 * component fall back to DataBindingUtil's default component.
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
import com.belvotia.teenstweens.achievements.AchievementDetailVM;

public abstract class AchievementViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ach;

  @NonNull
  public final ImageView achBg;

  @NonNull
  public final TextView achMessage;

  @NonNull
  public final TextView achTitle;

  @NonNull
  public final ImageView midScore;

  @Bindable
  protected AchievementDetailVM mModel;

  /**
   * The view references, including the midScore image, are resolved before construction and are
   * final afterwards.
   */
  protected AchievementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ach, ImageView achBg, TextView achMessage, TextView achTitle, ImageView midScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ach = ach;
    this.achBg = achBg;
    this.achMessage = achMessage;
    this.achTitle = achTitle;
    this.midScore = midScore;
  }

  /**
   * A null model is allowed, and getModel then returns null.
   */
  public abstract void setModel(@Nullable AchievementDetailVM model);

  @Nullable
  public AchievementDetailVM getModel() {
    return mModel;
  }

  @NonNull
  public static AchievementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchievementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.achievement_view into root according to attachToRoot and
    // returns its binding, cast to this type.
    return ViewDataBinding.<AchievementViewBinding>inflateInternal(inflater, R.layout.achievement_view, root, attachToRoot, component);
  }

  @NonNull
  public static AchievementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchievementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<AchievementViewBinding>inflateInternal(inflater, R.layout.achievement_view, null, false, component);
  }

  public static AchievementViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AchievementViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from achievement_view, since the lookup is
    // keyed on that layout id.
    return (AchievementViewBinding)bind(component, view, R.layout.achievement_view);
  }
}
