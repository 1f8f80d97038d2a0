/*
 * Maps the R.layout.frg_chat_show layout onto a RecyclerView field and a SmartRefreshLayout field,
 * which are set once in the constructor. New trees come from the inflate overloads and existing
 * ones from bind. The variants without a component look up DataBindingUtil.getDefaultComponent()
 * and forward to the versions that call ViewDataBinding.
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

public abstract class FrgChatShowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final SmartRefreshLayout smart;

  protected FrgChatShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ry, SmartRefreshLayout smart) {
    // The root view and the local field count go to the superclass before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ry = ry;
    this.smart = smart;
  }

  @NonNull
  public static FrgChatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgChatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgChatShowBinding>inflateInternal(inflater, R.layout.frg_chat_show, root, attachToRoot, component);
  }

  @NonNull
  public static FrgChatShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrgChatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is unattached and its layout params
    // from the layout file are not applied, so the caller must add it to a container.
    return ViewDataBinding.<FrgChatShowBinding>inflateInternal(inflater, R.layout.frg_chat_show, null, false, component);
  }

  public static FrgChatShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgChatShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for R.layout.frg_chat_show, and the cast assumes the given
    // view was inflated from that layout.
    return (FrgChatShowBinding)bind(component, view, R.layout.frg_chat_show);
  }
}
