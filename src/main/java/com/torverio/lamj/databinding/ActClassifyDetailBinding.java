/*
 * Holds typed references to the three views of the act_classify_detail layout and offers static
 * factories that inflate that layout or bind an already inflated root. Each inflate or bind
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.act_classify_detail. A subclass supplies the views through the protected constructor,
 * which stores them in final fields.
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

/**
 * Base binding for act_classify_detail: the title bar, the sort tabs and their pager.
 */
public abstract class ActClassifyDetailBinding extends ViewDataBinding {

    /**
     * The fields are final and set once in the constructor, so a binding keeps pointing at the
     * views of the root it was built for.
     */
    @NonNull
    public final com.androidkun.xtablayout.XTabLayout tablayout;
    @NonNull
    public final com.torverio.lamj.widget.TopGuideBar topGuideBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * The view arguments are positional and must match the order in which subclasses pass them.
     */
    protected ActClassifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.androidkun.xtablayout.XTabLayout tablayout
        , com.torverio.lamj.widget.TopGuideBar topGuideBar
        , androidx.viewpager.widget.ViewPager vp
    ) {
        // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tablayout = tablayout;
        this.topGuideBar = topGuideBar;
        this.vp = vp;
    }

    @NonNull
    public static ActClassifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActClassifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActClassifyDetailBinding>inflateInternal(inflater, R.layout.act_classify_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActClassifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout without attaching it, so the
        // caller must add the returned root to a container itself.
        return ViewDataBinding.<ActClassifyDetailBinding>inflateInternal(inflater, R.layout.act_classify_detail, null, false, component);
    }
    public static ActClassifyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActClassifyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of act_classify_detail.
        return (ActClassifyDetailBinding)bind(component, view, R.layout.act_classify_detail);
    }
}
