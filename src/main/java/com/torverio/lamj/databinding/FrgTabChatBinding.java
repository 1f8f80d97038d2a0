/*
 * Gives typed access to four views of the frg_tab_chat layout: a RecyclerView, a
 * SmartRefreshLayout, a plain View named top and a TextView. Instances come only through the
 * static inflate and bind methods, which hand R.layout.frg_tab_chat to ViewDataBinding. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;

public abstract class FrgTabChatBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ry;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;
    @NonNull
    public final android.view.View top;
    @NonNull
    public final android.widget.TextView tvMsg;
    /**
     * Subclasses pass the four views in declaration order; the fields are final, so each stays
     * fixed for the life of the binding.
     */
    protected FrgTabChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView ry
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smart
        , android.view.View top
        , android.widget.TextView tvMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ry = ry;
        this.smart = smart;
        this.top = top;
        this.tvMsg = tvMsg;
    }
    @NonNull
    public static FrgTabChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTabChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view tree
        // is not added to it.
        return ViewDataBinding.<FrgTabChatBinding>inflateInternal(inflater, R.layout.frg_tab_chat, root, attachToRoot, component);
    }
    @NonNull
    public static FrgTabChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTabChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must place the returned root view in a container
        // itself.
        return ViewDataBinding.<FrgTabChatBinding>inflateInternal(inflater, R.layout.frg_tab_chat, null, false, component);
    }
    public static FrgTabChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgTabChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes the view was inflated from frg_tab_chat.
        return (FrgTabChatBinding)bind(component, view, R.layout.frg_tab_chat);
    }
}
