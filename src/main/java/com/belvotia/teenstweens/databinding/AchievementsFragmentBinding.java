/*
 * Binds the achievements_fragment layout to an AchievementsVM model and exposes the included
 * layout's own binding as the final field included. The abstract setModel is implemented by a
 * subclass, which stores the model in the protected field read back by getModel. Static inflate
 * and bind helpers create or attach the binding for that layout, and overloads without a component
 * fall back to DataBindingUtil's default component.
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
import com.belvotia.teenstweens.achievements.AchievementsVM;

public abstract class AchievementsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerviewBinding included;

  @Bindable
  protected AchievementsVM mModel;

  protected AchievementsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerviewBinding included) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    // Registers the included binding as contained in this one, so its pending bindings run
    // together with this binding's.
    setContainedBinding(this.included);
  }

  public abstract void setModel(@Nullable AchievementsVM model);

  @Nullable
  public AchievementsVM getModel() {
    return mModel;
  }

  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.achievements_fragment into root according to attachToRoot
    // and returns its binding.
    return ViewDataBinding.<AchievementsFragmentBinding>inflateInternal(inflater, R.layout.achievements_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AchievementsFragmentBinding>inflateInternal(inflater, R.layout.achievements_fragment, null, false, component);
  }

  public static AchievementsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AchievementsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from achievements_fragment, since the
    // lookup is keyed on that layout id.
    return (AchievementsFragmentBinding)bind(component, view, R.layout.achievements_fragment);
  }
}
