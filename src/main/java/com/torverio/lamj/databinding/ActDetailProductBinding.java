/*
 * Holds the views of act_detail_product that the concrete binding finds and passes to the
 * constructor, plus the handler variable. The static inflate and bind factories all resolve to
 * ViewDataBinding with R.layout.act_detail_product, using DataBindingUtil's default component
 * unless one is given, so callers get the concrete subclass typed as this base class.
 */
package com.torverio.lamj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;
import com.torverio.lamj.ui.goods.ProductDetailActivity;

/**
 * Base binding for act_detail_product: the detail list, the fading title bar with its two back
 * icons, and the handler variable whose back and buy methods the layout binds.
 */
public abstract class ActDetailProductBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv11;
    @NonNull
    public final android.widget.LinearLayout llAlpha;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ry;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Only the concrete binding writes this, in setHandler; getHandler returns it as stored, which
     * is null until a handler is set.
     */
    @Bindable
    protected ProductDetailActivity.ProductDetailHandler mHandler;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the five views are assigned once
     * here and never change for the life of the binding.
     */
    protected ActDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv1
        , android.widget.ImageView iv11
        , android.widget.LinearLayout llAlpha
        , androidx.recyclerview.widget.RecyclerView ry
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv11 = iv11;
        this.llAlpha = llAlpha;
        this.ry = ry;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding stores the handler and rebinds the click listeners built from it.
     * null is accepted and removes them.
     */
    public abstract void setHandler(@Nullable ProductDetailActivity.ProductDetailHandler handler);

    @Nullable
    public ProductDetailActivity.ProductDetailHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActDetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding; root supplies layout params, and the view
        // is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActDetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActDetailProductBinding>inflateInternal(inflater, R.layout.act_detail_product, root, attachToRoot, component);
    }
    @NonNull
    public static ActDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActDetailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view is detached, and any layout params
        // it needs must come from whoever adds it later.
        return ViewDataBinding.<ActDetailProductBinding>inflateInternal(inflater, R.layout.act_detail_product, null, false, component);
    }
    public static ActDetailProductBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from act_detail_product instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActDetailProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of act_detail_product.
        return (ActDetailProductBinding)bind(component, view, R.layout.act_detail_product);
    }
}
