/*
 * Declares the typed handle for toast_view, whose single variable is an int image resource. Static
 * factories either inflate the layout or bind a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which hand
 * the layout id to ViewDataBinding; setImageResource is left to a subclass.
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

/**
 * Typed binding for R.layout.toast_view: the picture shown in the answer toast.
 */
public abstract class ToastViewBinding extends ViewDataBinding {
  /**
   * A plain int, so it holds 0 rather than null before any value is set.
   */
  @Bindable
  protected int mImageResource;

  protected ToastViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; getImageResource only returns what the subclass stores in mImageResource.
   */
  public abstract void setImageResource(int imageResource);

  public int getImageResource() {
    return mImageResource;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ToastViewBinding>inflateInternal(inflater, R.layout.toast_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller places the returned view itself.
    return ViewDataBinding.<ToastViewBinding>inflateInternal(inflater, R.layout.toast_view, null, false, bindingComponent);
  }

  public static ToastViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if view was inflated from toast_view.
    return (ToastViewBinding)bind(bindingComponent, view, R.layout.toast_view);
  }
}
