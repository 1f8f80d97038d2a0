/*
 * Binds the R.layout.frg_chat_example layout to two final fields, a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads produce a new tree and bind wraps an existing one.
 * Each path reaches ViewDataBinding with the layout id and a component, and that component is the
 * default one when the caller gives none.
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

public abstract class FrgChatExampleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final SmartRefreshLayout smart;

  protected FrgChatExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ry, SmartRefreshLayout smart) {
    // The superclass call comes first, so its bookkeeping for the root view and the observed
    // fields is in place before the two view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ry = ry;
    this.smart = smart;
  }

  @NonNull
  public static FrgChatExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgChatExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed unchanged. If attachToRoot is true, the
    // inflated tree becomes a child of root. Otherwise root only supplies layout params.
    return ViewDataBinding.<FrgChatExampleBinding>inflateInternal(inflater, R.layout.frg_chat_example, root, attachToRoot, component);
  }

  @NonNull
  public static FrgChatExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgChatExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgChatExampleBinding>inflateInternal(inflater, R.layout.frg_chat_example, null, false, component);
  }

  public static FrgChatExampleBinding bind(@NonNull View view) {
    // This passes the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgChatExampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgChatExampleBinding)bind(component, view, R.layout.frg_chat_example);
  }
}
