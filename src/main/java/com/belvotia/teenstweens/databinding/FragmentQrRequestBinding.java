/*
 * Base binding for the QR request layout. It exposes the button, the edit text and the binding of
 * an included layout, plus the bindable UnlockTermActivity.UnlockTermVM. Its static inflate and
 * bind overloads pass DataBindingUtil's default component on to their deprecated counterparts,
 * which cast the result to this type. The subclass implements setModel and does the view updates.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.UnlockTermActivity;

public abstract class FragmentQrRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  /**
   * Binding of the included unlock-term content. It is built by the subclass and passed to the
   * constructor.
   */
  @NonNull
  public final UnlockTermContentBinding mainContent;

  @Bindable
  protected UnlockTermActivity.UnlockTermVM mModel;

  protected FragmentQrRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText editText, UnlockTermContentBinding mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.mainContent = mainContent;
    // Registers the included binding as contained in this one, so its pending changes are executed
    // together with the outer binding's.
    setContainedBinding(this.mainContent);
  }

  public abstract void setModel(@Nullable UnlockTermActivity.UnlockTermVM model);

  @Nullable
  public UnlockTermActivity.UnlockTermVM getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_qr_request and casts the result to this binding type.
    return (FragmentQrRequestBinding)inflateInternal(inflater, R.layout.fragment_qr_request, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return (FragmentQrRequestBinding)inflateInternal(inflater, R.layout.fragment_qr_request, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentQrRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRequestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view for this layout id and casts the result to
    // FragmentQrRequestBinding.
    return (FragmentQrRequestBinding)bind(bindingComponent, view, R.layout.fragment_qr_request);
  }
}
