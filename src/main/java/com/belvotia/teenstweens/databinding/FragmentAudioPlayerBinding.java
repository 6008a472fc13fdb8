/*
 * Base binding for the audio player layout. It holds the references to its views and the bindable
 * AudioPlayerVM, and its static factories create or attach an instance for
 * R.layout.fragment_audio_player. The non-deprecated factories pass DataBindingUtil's default
 * component to their deprecated twins, which do the inflating or binding and return the
 * FragmentAudioPlayerBinding they produce. setModel is left to the subclass, which also fills and
 * updates the views.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;

public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout audioImageContainer;

  @NonNull
  public final ImageView btnFullRewind;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final Button button3;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Written by the subclass's setModel. getModel only returns it, so it stays null until a model
   * is set.
   */
  @Bindable
  protected AudioPlayerVM mModel;

  /**
   * _localFieldCount is the number of observed slots the subclass needs. Each view argument is
   * stored as given, in the order the parameters are listed.
   */
  protected FragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, FrameLayout audioImageContainer, ImageView btnFullRewind,
      ImageView btnPlay, ImageView btnRewind, Button button3, ProgressBar horizontalProgress,
      ImageView imageView5, ProgressBar progress, FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.audioImageContainer = audioImageContainer;
    this.btnFullRewind = btnFullRewind;
    this.btnPlay = btnPlay;
    this.btnRewind = btnRewind;
    this.button3 = button3;
    this.horizontalProgress = horizontalProgress;
    this.imageView5 = imageView5;
    this.progress = progress;
    this.progressContainer = progressContainer;
  }

  public abstract void setModel(@Nullable AudioPlayerVM model);

  @Nullable
  public AudioPlayerVM getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is true, the root view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is inflated detached, because the null root and false attach
    // are passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component. The result is the
    // FragmentAudioPlayerBinding the bind call produces for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAudioPlayerBinding)bind(bindingComponent, view, R.layout.fragment_audio_player);
  }
}
