/*
 * Holds typed references to the R.layout.foot_product_detail layout: a LinearLayout, two
 * RecyclerViews and two TextViews. Instances come from the static inflate overloads, which inflate
 * that layout, or from bind, which adopts an already inflated tree. The component-less overloads
 * fill in DataBindingUtil.getDefaultComponent() and then forward to the versions that call
 * ViewDataBinding.
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.lamj.R;

public abstract class FootProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView ryLike;

  @NonNull
  public final RecyclerView ryMore;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMore;

  /**
   * ryLike and ryMore share one type, and so do tv and tvMore. The compiler cannot catch a swap
   * between them, so the parameter order has to stay the same as the field order.
   */
  protected FootProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore, RecyclerView ryLike, RecyclerView ryMore, TextView tv, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.ryLike = ryLike;
    this.ryMore = ryMore;
    this.tv = tv;
    this.tvMore = tvMore;
  }

  @NonNull
  public static FootProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component, which may be null
    // when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FootProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FootProductDetailBinding>inflateInternal(inflater, R.layout.foot_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FootProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FootProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so nothing is attached, and the top view's layout
    // params from the layout file are not applied until the caller adds it to a parent.
    return ViewDataBinding.<FootProductDetailBinding>inflateInternal(inflater, R.layout.foot_product_detail, null, false, component);
  }

  public static FootProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FootProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should have been inflated from R.layout.foot_product_detail, because the result is
    // cast to FootProductDetailBinding.
    return (FootProductDetailBinding)bind(component, view, R.layout.foot_product_detail);
  }
}
