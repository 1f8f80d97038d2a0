/*
 * Holds an ImageButton, a RecyclerView and a SmartRefreshLayout from the frg_today_sure_buy layout
 * as final fields that a subclass sets once. The static inflate overloads create the layout
 * together with its binding, and bind wraps a view that already exists. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions
 * carrying R.layout.frg_today_sure_buy.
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

public abstract class FrgTodaySureBuyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton ib;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ry;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * The three views must be passed in the order ib, ry, smartRefreshLayout, matching the field
     * declarations.
     */
    protected FrgTodaySureBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton ib
        , androidx.recyclerview.widget.RecyclerView ry
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ib = ib;
        this.ry = ry;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    @NonNull
    public static FrgTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout parameters, but the caller adds the
        // view itself.
        return ViewDataBinding.<FrgTodaySureBuyBinding>inflateInternal(inflater, R.layout.frg_today_sure_buy, root, attachToRoot, component);
    }
    @NonNull
    public static FrgTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTodaySureBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the returned root is detached until the caller places it.
        return ViewDataBinding.<FrgTodaySureBuyBinding>inflateInternal(inflater, R.layout.frg_today_sure_buy, null, false, component);
    }
    public static FrgTodaySureBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgTodaySureBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from frg_today_sure_buy.
        return (FrgTodaySureBuyBinding)bind(component, view, R.layout.frg_today_sure_buy);
    }
}
