/*
 * Holds final, typed references to twenty views of the frg_main_child layout and offers static
 * factories that create or attach such a holder. A concrete subclass supplies the views through
 * the protected constructor. That constructor forwards the component, root and local field count
 * to ViewDataBinding, then stores each view. The inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * overloads carry R.layout.frg_main_child into ViewDataBinding.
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

public abstract class FrgMainChildBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout coll;
    @NonNull
    public final android.widget.ImageButton fab;
    @NonNull
    public final com.torverio.lamj.widget.MyGridView grid;
    @NonNull
    public final android.widget.ImageView ivHot;
    @NonNull
    public final android.widget.LinearLayout llBuyer;
    @NonNull
    public final android.widget.LinearLayout llGood;
    @NonNull
    public final android.widget.LinearLayout llHot;
    @NonNull
    public final android.widget.RadioGroup radio;
    @NonNull
    public final android.widget.RadioButton rb1;
    @NonNull
    public final android.widget.RadioButton rb2;
    @NonNull
    public final android.widget.RadioButton rb3;
    @NonNull
    public final android.widget.RadioButton rb4;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ry;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ryBuyer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ryGood;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ryHot;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView tvBuyerTitle;
    @NonNull
    public final android.widget.TextView tvGoodTitle;
    /**
     * Arguments must arrive in exactly this order. Several share a type, such as four
     * RecyclerViews, four RadioButtons and three LinearLayouts, so a swap would compile but store
     * the wrong view in a field.
     */
    protected FrgMainChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout coll
        , android.widget.ImageButton fab
        , com.torverio.lamj.widget.MyGridView grid
        , android.widget.ImageView ivHot
        , android.widget.LinearLayout llBuyer
        , android.widget.LinearLayout llGood
        , android.widget.LinearLayout llHot
        , android.widget.RadioGroup radio
        , android.widget.RadioButton rb1
        , android.widget.RadioButton rb2
        , android.widget.RadioButton rb3
        , android.widget.RadioButton rb4
        , androidx.recyclerview.widget.RecyclerView ry
        , androidx.recyclerview.widget.RecyclerView ryBuyer
        , androidx.recyclerview.widget.RecyclerView ryGood
        , androidx.recyclerview.widget.RecyclerView ryHot
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
        , android.widget.TextView tvBuyerTitle
        , android.widget.TextView tvGoodTitle
    ) {
        // The superclass receives the binding component, the root view and the number of
        // observable fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coll = coll;
        this.fab = fab;
        this.grid = grid;
        this.ivHot = ivHot;
        this.llBuyer = llBuyer;
        this.llGood = llGood;
        this.llHot = llHot;
        this.radio = radio;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.ry = ry;
        this.ryBuyer = ryBuyer;
        this.ryGood = ryGood;
        this.ryHot = ryHot;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvBuyerTitle = tvBuyerTitle;
        this.tvGoodTitle = tvGoodTitle;
    }
    @NonNull
    public static FrgMainChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, adding the result to it only when attachToRoot is true, with the
        // default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgMainChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the result type, so the layout id passed here and this class
        // must describe the same layout.
        return ViewDataBinding.<FrgMainChildBinding>inflateInternal(inflater, R.layout.frg_main_child, root, attachToRoot, component);
    }
    @NonNull
    public static FrgMainChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgMainChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, layout_ attributes on the layout's root element that need a parent
        // are not applied, and the caller must add the root view to a container.
        return ViewDataBinding.<FrgMainChildBinding>inflateInternal(inflater, R.layout.frg_main_child, null, false, component);
    }
    public static FrgMainChildBinding bind(@NonNull View view) {
        // Wraps a view already inflated from frg_main_child instead of creating a new view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgMainChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view matching frg_main_child, since bind resolves the binding
        // against that layout id.
        return (FrgMainChildBinding)bind(component, view, R.layout.frg_main_child);
    }
}
