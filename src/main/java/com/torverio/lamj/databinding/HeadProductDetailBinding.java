/*
 * Holds direct references to the views of the product detail header layout and to the click
 * handler bound into it, and offers static entry points that either inflate
 * R.layout.head_product_detail or attach to a view that is already inflated. A caller gets an
 * instance through inflate or bind, then passes a handler to setHandler. The concrete subclass
 * wires that handler to the views on its next binding pass. Every view field is final and is
 * assigned once in the constructor, so the references cannot change after creation.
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

import com.torverio.lamj.R;
import com.torverio.lamj.ui.goods.ProductDetailActivity;
import com.torverio.lamj.widget.banner.BannerView;

public abstract class HeadProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llNoSeckillPrice;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBaoyou;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvGradeTxt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaleNum;

  @Bindable
  protected ProductDetailActivity.ProductDetailHandler mHandler;

  /**
   * The subclass calls this once it has mapped the view tree. Each view argument is stored as
   * given, so callers can reach the views without searching the tree.
   */
  protected HeadProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner, ImageView ivBanner, LinearLayout llBanner, LinearLayout llNoSeckillPrice,
      RelativeLayout rlCoupon, RelativeLayout rlGrade, RelativeLayout rlRight, TextView tv,
      TextView tvBaoyou, TextView tvCoupon, TextView tvCouponDate, TextView tvCouponTip,
      TextView tvDiscountPrice, TextView tvDiscountType, TextView tvFan, TextView tvGradeTxt,
      TextView tvPrice, TextView tvPriceName, TextView tvProductName, TextView tvSaleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBanner = ivBanner;
    this.llBanner = llBanner;
    this.llNoSeckillPrice = llNoSeckillPrice;
    this.rlCoupon = rlCoupon;
    this.rlGrade = rlGrade;
    this.rlRight = rlRight;
    this.tv = tv;
    this.tvBaoyou = tvBaoyou;
    this.tvCoupon = tvCoupon;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponTip = tvCouponTip;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountType = tvDiscountType;
    this.tvFan = tvFan;
    this.tvGradeTxt = tvGradeTxt;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
    this.tvProductName = tvProductName;
    this.tvSaleNum = tvSaleNum;
  }

  /**
   * The subclass implements this: it stores the handler, sets a dirty bit and schedules a rebind,
   * so the views are not updated immediately.
   */
  public abstract void setHandler(@Nullable ProductDetailActivity.ProductDetailHandler Handler);

  @Nullable
  public ProductDetailActivity.ProductDetailHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static HeadProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and mapping happen in one step, so the returned object already holds all of its
    // view references.
    return ViewDataBinding.<HeadProductDetailBinding>inflateInternal(inflater, R.layout.head_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeadProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadProductDetailBinding>inflateInternal(inflater, R.layout.head_product_detail, null, false, component);
  }

  public static HeadProductDetailBinding bind(@NonNull View view) {
    // Binds to a view already inflated from head_product_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeadProductDetailBinding)bind(component, view, R.layout.head_product_detail);
  }
}
