/*
 * Gives the activity_search screen typed access to its search bar, back button, refresh layout and
 * result list. The constructor stores six views in public final fields that never change
 * afterwards, and the static methods create or attach a binding for R.layout.activity_search
 * through ViewDataBinding. ActivitySearchBindingImpl fills these fields from its mapped view
 * array.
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
 * Base binding for activity_search: the search bar and the refreshable result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * ActivitySearchBindingImpl passes these fields from slots that do not follow field order:
     * etSearch is slot 3, flSearch 4, ibBack 1, iconSearch 2, ry 6 and smart 5.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.FrameLayout flSearch;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageView iconSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ry;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;

    /**
     * The view arguments are positional and must match the order in which subclasses pass them.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.FrameLayout flSearch
        , android.widget.ImageButton ibBack
        , android.widget.ImageView iconSearch
        , androidx.recyclerview.widget.RecyclerView ry
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smart
    ) {
        // The super call must come first, so the views are stored only after the base binding
        // holds the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.ibBack = ibBack;
        this.iconSearch = iconSearch;
        this.ry = ry;
        this.smart = smart;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses DataBindingUtil.getDefaultComponent() so callers need no component
        // argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root contributes only layout params and the result is not
        // attached to it.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    public static ActivitySearchBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_search.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of activity_search.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
