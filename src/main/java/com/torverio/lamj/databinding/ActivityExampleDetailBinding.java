/*
 * Wraps the R.layout.activity_example_detail layout and exposes its RecyclerView,
 * SmartRefreshLayout and TopGuideBar as fields that cannot be reassigned. The static inflate
 * overloads create a fresh view tree. The bind overloads attach to a tree that already exists.
 * Each entry point without a component argument delegates to its four-argument or two-argument
 * sibling, supplying the process-wide default component.
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.widget.TopGuideBar;

public abstract class ActivityExampleDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TopGuideBar topGuideBar;

  protected ActivityExampleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ry, SmartRefreshLayout smart, TopGuideBar topGuideBar) {
    // The constructor is protected, so outside code gets instances only through inflate or bind.
    // After this call, each view field keeps the view it was given at creation for the binding's
    // whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ry = ry;
    this.smart = smart;
    this.topGuideBar = topGuideBar;
  }

  @NonNull
  public static ActivityExampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout params for the
    // new tree's top view. When attachToRoot is true, the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExampleDetailBinding>inflateInternal(inflater, R.layout.activity_example_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExampleDetailBinding>inflateInternal(inflater, R.layout.activity_example_detail, null, false, component);
  }

  public static ActivityExampleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExampleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for R.layout.activity_example_detail and the result is cast
    // to this type, so the view passed in should come from that layout.
    return (ActivityExampleDetailBinding)bind(component, view, R.layout.activity_example_detail);
  }
}
