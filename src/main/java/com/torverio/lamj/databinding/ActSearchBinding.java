/*
 * Exposes the twelve views of the act_search layout as public final fields and provides the static
 * factories that inflate the layout or bind an existing root. Inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.act_search. A subclass builds the instance and passes the views in the constructor's
 * parameter order, which is alphabetical by field name rather than by slot number.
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
 * Base binding for act_search: the search bar, the history and keyword tags, and the result tabs
 * with their pager.
 */
public abstract class ActSearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final android.widget.LinearLayout llSearchResult;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.androidkun.xtablayout.XTabLayout tablayout;
    /**
     * tagKeyword and tagLayout share a type, so swapping them in a subclass's constructor call
     * still compiles but mixes up the two tag lists.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagKeyword;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagLayout;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    /**
     * The view arguments are positional and must match the order in which subclasses pass them.
     */
    protected ActSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout llHistory
        , android.widget.LinearLayout llSearchResult
        , android.widget.RelativeLayout rl
        , android.widget.ScrollView scrollView
        , com.androidkun.xtablayout.XTabLayout tablayout
        , com.zhy.view.flowlayout.TagFlowLayout tagKeyword
        , com.zhy.view.flowlayout.TagFlowLayout tagLayout
        , android.widget.TextView tvCancel
        , android.widget.TextView tvClear
        , androidx.viewpager.widget.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.llHistory = llHistory;
        this.llSearchResult = llSearchResult;
        this.rl = rl;
        this.scrollView = scrollView;
        this.tablayout = tablayout;
        this.tagKeyword = tagKeyword;
        this.tagLayout = tagLayout;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.vp = vp;
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; then the inflated root has no parent from which to build its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActSearchBinding>inflateInternal(inflater, R.layout.act_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // itself, for example through setContentView(binding.getRoot()).
        return ViewDataBinding.<ActSearchBinding>inflateInternal(inflater, R.layout.act_search, null, false, component);
    }
    public static ActSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of act_search.
        return (ActSearchBinding)bind(component, view, R.layout.act_search);
    }
}
