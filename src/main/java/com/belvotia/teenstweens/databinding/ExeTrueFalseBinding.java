/*
 * Abstract binding for the exe_true_false layout. It holds references to its views (an
 * ARatioFrameLayout, the trueBtn and falseBtn image buttons, the instruction text, leftBtn and
 * rightBtn text views, a SwipeStack and view2) and a bindable ExeTrueFalseVM model. A subclass
 * constructor hands the views in and this class stores them unchanged; setModel is left to that
 * subclass. The static inflate and bind methods resolve through ViewDataBinding with the
 * exe_true_false layout id, using DataBindingUtil's default component when none is given.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.inqbarna.commonwidgets.ARatioFrameLayout;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM;

import link.fls.swipestack.SwipeStack;

public abstract class ExeTrueFalseBinding extends ViewDataBinding {
  @NonNull
  public final ARatioFrameLayout ARatioFrameLayout;

  @NonNull
  public final ImageButton falseBtn;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final SwipeStack swipedeck;

  @NonNull
  public final ImageButton trueBtn;

  @NonNull
  public final View view2;

  @Bindable
  protected ExeTrueFalseVM mModel;

  protected ExeTrueFalseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ARatioFrameLayout ARatioFrameLayout, ImageButton falseBtn, TextView instruction,
      TextView leftBtn, TextView rightBtn, SwipeStack swipedeck, ImageButton trueBtn, View view2) {
    // None of these fields is an included layout binding, so nothing is registered with
    // setContainedBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ARatioFrameLayout = ARatioFrameLayout;
    this.falseBtn = falseBtn;
    this.instruction = instruction;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.swipedeck = swipedeck;
    this.trueBtn = trueBtn;
    this.view2 = view2;
  }

  /**
   * getModel reads mModel, so it reflects only a model a subclass has stored there and is null
   * until then.
   */
  public abstract void setModel(@Nullable ExeTrueFalseVM model);

  @Nullable
  public ExeTrueFalseVM getModel() {
    return mModel;
  }

  @NonNull
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExeTrueFalseBinding>inflateInternal(inflater, R.layout.exe_true_false, root, attachToRoot, component);
  }

  @NonNull
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExeTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller adds the returned root view itself.
    return ViewDataBinding.<ExeTrueFalseBinding>inflateInternal(inflater, R.layout.exe_true_false, null, false, component);
  }

  public static ExeTrueFalseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExeTrueFalseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an exe_true_false layout.
    return (ExeTrueFalseBinding)bind(component, view, R.layout.exe_true_false);
  }
}
