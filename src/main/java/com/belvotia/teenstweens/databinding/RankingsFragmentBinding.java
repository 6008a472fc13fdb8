/*
 * Base binding for rankings_fragment: it exposes the left and right arrow images, a
 * CirclePageIndicator, a TabLayout and a ViewPager as public final fields, together with a
 * bindable RankingsVM that the concrete subclass stores through setModel. The static inflate and
 * bind factories all delegate to ViewDataBinding with the rankings_fragment resource, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.belvotia.teenstweens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.viewmodel.RankingsVM;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class RankingsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final CirclePageIndicator pageindicator;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Set only by the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected RankingsVM mModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass tracks; the views
   * arrive already cast from its mapped bindings array.
   */
  protected RankingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftArrow, CirclePageIndicator pageindicator, ImageView rightArrow,
      TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftArrow = leftArrow;
    this.pageindicator = pageindicator;
    this.rightArrow = rightArrow;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setModel(@Nullable RankingsVM model);

  @Nullable
  public RankingsVM getModel() {
    return mModel;
  }

  /**
   * Inflates under the given parent, where attachToRoot decides whether the views are added to it
   * or only use its layout parameters.
   */
  @NonNull
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankingsFragmentBinding>inflateInternal(inflater, R.layout.rankings_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, leaving the caller to place the root view.
   */
  @NonNull
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RankingsFragmentBinding>inflateInternal(inflater, R.layout.rankings_fragment, null, false, component);
  }

  /**
   * Wraps views that are already inflated; root must be the root of a rankings_fragment tree.
   */
  @NonNull
  public static RankingsFragmentBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id, so a root from a different
   * layout cannot yield this type.
   */
  @NonNull
  @Deprecated
  public static RankingsFragmentBinding bind(@NonNull View root, @Nullable Object component) {
    return (RankingsFragmentBinding)bind(component, root, R.layout.rankings_fragment);
  }
}
