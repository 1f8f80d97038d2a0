/*
 * Holds references to the views of the today sure-buy header layout and to the TKHomeInfo value
 * bound into it, and provides static inflate and bind entry points for that layout. A caller
 * inflates or binds, then supplies data through setTKHomeInfo, which a subclass implements.
 * getTKHomeInfo returns whatever value was last stored, or null until one is stored.
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;
import com.torverio.lamj.bean.TKHomeInfo;
import com.torverio.lamj.widget.banner.BannerView;

public abstract class HeadTodaySureBuyBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  @NonNull
  public final ImageView ivHeadTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected TKHomeInfo mTKHomeInfo;

  /**
   * The four views are assigned once here, from a tree the subclass has already mapped.
   */
  protected HeadTodaySureBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, ImageView ivHeadTitle, LinearLayout ll, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHeadTitle = ivHeadTitle;
    this.ll = ll;
    this.tvTip = tvTip;
  }

  /**
   * Subclasses store the value and decide how it reaches the views.
   */
  public abstract void setTKHomeInfo(@Nullable TKHomeInfo TKHomeInfo);

  @Nullable
  public TKHomeInfo getTKHomeInfo() {
    return mTKHomeInfo;
  }

  @NonNull
  public static HeadTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates head_today_sure_buy and maps its views in one step.
    return ViewDataBinding.<HeadTodaySureBuyBinding>inflateInternal(inflater, R.layout.head_today_sure_buy, root, attachToRoot, component);
  }

  @NonNull
  public static HeadTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // container.
    return ViewDataBinding.<HeadTodaySureBuyBinding>inflateInternal(inflater, R.layout.head_today_sure_buy, null, false, component);
  }

  public static HeadTodaySureBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadTodaySureBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from head_today_sure_buy.
    return (HeadTodaySureBuyBinding)bind(component, view, R.layout.head_today_sure_buy);
  }
}
