/*
 * Exposes five views of the R.layout.frg_classify_detail layout: an ImageButton, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView. All five are final and assigned once in the
 * constructor. The inflate overloads inflate the layout, while bind adopts a tree that has already
 * been inflated. The overloads without a component substitute the default component and delegate,
 * so there are two library calls in all.
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.R;

public abstract class FrgClassifyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ib;

  @NonNull
  public final LinearLayout llNomsg;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvMsg;

  /**
   * The parameters follow field declaration order. Each view here has a distinct type, so the
   * compiler rejects most mix-ups, but it would still not catch a reorder between two same-typed
   * views added later.
   */
  protected FrgClassifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ib, LinearLayout llNomsg, RecyclerView ry, SmartRefreshLayout smartRefreshLayout,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ib = ib;
    this.llNomsg = llNomsg;
    this.ry = ry;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static FrgClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component. When attachToRoot is true, the tree is added to
    // root. When it is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgClassifyDetailBinding>inflateInternal(inflater, R.layout.frg_classify_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FrgClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent leaves the top view detached and without parent-derived layout
    // params.
    return ViewDataBinding.<FrgClassifyDetailBinding>inflateInternal(inflater, R.layout.frg_classify_detail, null, false, component);
  }

  public static FrgClassifyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgClassifyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FrgClassifyDetailBinding relies on the view coming from
    // R.layout.frg_classify_detail, since that layout id selects the binding.
    return (FrgClassifyDetailBinding)bind(component, view, R.layout.frg_classify_detail);
  }
}
