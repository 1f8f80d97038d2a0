/*
 * Wraps the R.layout.frg_goods layout with twelve final view fields, including a ViewPager, an
 * XTabLayout and several Linear and Relative layouts. It also holds one bindable variable of type
 * GoodsFragment.MainFragmentHandler. Views are fixed when the constructor runs. The handler is a
 * separate variable read through getHandler and written through the abstract setHandler. Instances
 * come from the inflate overloads or from bind, and both reach ViewDataBinding with
 * R.layout.frg_goods.
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.ui.goods.GoodsFragment;

public abstract class FrgGoodsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llClassfiy;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected GoodsFragment.MainFragmentHandler mHandler;

  /**
   * Several parameters share a type: three LinearLayouts, three RelativeLayouts and two TextViews.
   * Their order must match the field order, because a swap among them compiles but binds the wrong
   * view.
   */
  protected FrgGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView image, TextView line, LinearLayout llClassfiy,
      LinearLayout llEmpty, LinearLayout llSearch, RelativeLayout rl, RelativeLayout rlSearch,
      RelativeLayout rlTop, XTabLayout tablayout, TextView tv, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.image = image;
    this.line = line;
    this.llClassfiy = llClassfiy;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.rl = rl;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.tablayout = tablayout;
    this.tv = tv;
    this.vp = vp;
  }

  /**
   * This is abstract, so the subclass that the library instantiates decides how the handler is
   * stored and how bound expressions are refreshed. Call it before the layout depends on the
   * handler.
   */
  public abstract void setHandler(@Nullable GoodsFragment.MainFragmentHandler handler);

  @Nullable
  public GoodsFragment.MainFragmentHandler getHandler() {
    // This returns null if setHandler has not been called with a non-null value.
    return mHandler;
  }

  @NonNull
  public static FrgGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false and root is
    // non-null, root only supplies layout params.
    return ViewDataBinding.<FrgGoodsBinding>inflateInternal(inflater, R.layout.frg_goods, root, attachToRoot, component);
  }

  @NonNull
  public static FrgGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the top view stays detached and its parent-dependent layout
    // attributes are not applied until it is added to a container.
    return ViewDataBinding.<FrgGoodsBinding>inflateInternal(inflater, R.layout.frg_goods, null, false, component);
  }

  public static FrgGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.frg_goods, because the binding resolved for that id is cast
    // to FrgGoodsBinding.
    return (FrgGoodsBinding)bind(component, view, R.layout.frg_goods);
  }
}
