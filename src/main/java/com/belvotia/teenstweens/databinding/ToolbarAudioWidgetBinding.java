/*
 * Typed base for the toolbar audio widget layout. It holds the AudioPlayerVM that the concrete
 * binding reads, and its inflate and bind factories all resolve against
 * R.layout.toolbar_audio_widget through ViewDataBinding's inflateInternal or bind. The overloads
 * without a component argument pass DataBindingUtil's default component, and the ones that take a
 * component explicitly are deprecated.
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
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;

/**
 * Typed binding for R.layout.toolbar_audio_widget: the lesson audio's play/pause button, added to
 * the toolbar by exercise screens.
 */
public abstract class ToolbarAudioWidgetBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setModel; getModel returns it as it is, null until a model has
   * been set.
   */
  @Bindable
  protected AudioPlayerVM mModel;

  protected ToolbarAudioWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AudioPlayerVM model);

  @Nullable
  public AudioPlayerVM getModel() {
    return mModel;
  }

  @NonNull
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ToolbarAudioWidgetBinding>inflateInternal(inflater, R.layout.toolbar_audio_widget, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarAudioWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root has no container layout
    // params and the caller must add it to a view group itself.
    return ViewDataBinding.<ToolbarAudioWidgetBinding>inflateInternal(inflater, R.layout.toolbar_audio_widget, null, false, bindingComponent);
  }

  public static ToolbarAudioWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarAudioWidgetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // bind looks up the binding for the toolbar_audio_widget layout id, and the result is cast to
    // this type.
    return (ToolbarAudioWidgetBinding)bind(bindingComponent, view, R.layout.toolbar_audio_widget);
  }
}
