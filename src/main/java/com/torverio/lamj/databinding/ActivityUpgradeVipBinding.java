/*
 * Exposes eight views of the R.layout.activity_upgrade_vip layout. These are three button-named
 * TextViews, a ConvenientBanner, three dot TextViews and a FrameLayout. The constructor receives
 * them in the same order as the field declarations and stores them once. The inflate overloads
 * create the tree, bind attaches to an existing one, and both hand the layout id to
 * ViewDataBinding together with an optional component.
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.torverio.lamj.R;

public abstract class ActivityUpgradeVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnVipMonth;

  @NonNull
  public final TextView btnVipQuarterly;

  @NonNull
  public final TextView btnVipYear;

  @NonNull
  public final ConvenientBanner cb;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final FrameLayout fl;

  /**
   * Seven of the parameters share two types: six are TextViews, plus the banner and the frame.
   * Swapping two TextView arguments would still compile, but it would point fields such as dot1
   * and btnVipYear at the wrong views, so the argument order must match the field order.
   */
  protected ActivityUpgradeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnVipMonth, TextView btnVipQuarterly, TextView btnVipYear, ConvenientBanner cb,
      TextView dot1, TextView dot2, TextView dot3, FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVipMonth = btnVipMonth;
    this.btnVipQuarterly = btnVipQuarterly;
    this.btnVipYear = btnVipYear;
    this.cb = cb;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.fl = fl;
  }

  @NonNull
  public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only lends layout params and the tree
    // stays detached. With true, the tree is also added to root.
    return ViewDataBinding.<ActivityUpgradeVipBinding>inflateInternal(inflater, R.layout.activity_upgrade_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the layout's top-level layout attributes have no parent to apply them,
    // so the caller must set params when attaching.
    return ViewDataBinding.<ActivityUpgradeVipBinding>inflateInternal(inflater, R.layout.activity_upgrade_vip, null, false, component);
  }

  public static ActivityUpgradeVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type after the library resolves the binding for
    // R.layout.activity_upgrade_vip.
    return (ActivityUpgradeVipBinding)bind(component, view, R.layout.activity_upgrade_vip);
  }
}
