/*
 * Typed base for the toolbar layout. It exposes the layout's Toolbar view, which the concrete
 * binding's constructor hands in, and keeps a BaseToolbarActivityVM for the subclass's setModel to
 * store. The inflate and bind factories all resolve against R.layout.toolbar; the deprecated
 * overloads take an explicit binding component, and the others pass DataBindingUtil's default one.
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
import com.belvotia.teenstweens.activities.BaseToolbarActivity;

/**
 * Typed binding for R.layout.toolbar, the app bar of BaseToolbarActivity.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete binding mapped for R.id.toolbar; it
   * cannot be replaced afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected BaseToolbarActivity.BaseToolbarActivityVM mModel;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable BaseToolbarActivity.BaseToolbarActivityVM model);

  @Nullable
  public BaseToolbarActivity.BaseToolbarActivityVM getModel() {
    // Null until setModel has stored a model.
    return mModel;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the toolbar layout id, and the result is cast to this type.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
