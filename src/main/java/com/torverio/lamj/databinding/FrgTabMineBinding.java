/*
 * Exposes six views of the frg_tab_mine layout, three FrameLayouts and three TextViews, as final
 * fields set once by a subclass constructor. The inflate overloads create the view tree and its
 * binding in one step, while bind attaches a binding to a view that already exists. The overloads
 * taking no component fall back to DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that carry the layout id.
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

public abstract class FrgTabMineBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flExist;
    @NonNull
    public final android.widget.FrameLayout flPrivacy;
    @NonNull
    public final android.widget.FrameLayout flVip;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvGradeDate;
    @NonNull
    public final android.widget.TextView tvTel;
    /**
     * The three FrameLayout and the three TextView parameters each share a type, so swapped
     * arguments would compile but mislabel the views.
     */
    protected FrgTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flExist
        , android.widget.FrameLayout flPrivacy
        , android.widget.FrameLayout flVip
        , android.widget.TextView tvGrade
        , android.widget.TextView tvGradeDate
        , android.widget.TextView tvTel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flExist = flExist;
        this.flPrivacy = flPrivacy;
        this.flVip = flVip;
        this.tvGrade = tvGrade;
        this.tvGradeDate = tvGradeDate;
        this.tvTel = tvTel;
    }
    @NonNull
    public static FrgTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes R.layout.frg_tab_mine with the parent and attach flag to inflateInternal, which
        // builds the view tree and its binding object.
        return ViewDataBinding.<FrgTabMineBinding>inflateInternal(inflater, R.layout.frg_tab_mine, root, attachToRoot, component);
    }
    @NonNull
    public static FrgTabMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root stands alone until the caller
        // adds it somewhere.
        return ViewDataBinding.<FrgTabMineBinding>inflateInternal(inflater, R.layout.frg_tab_mine, null, false, component);
    }
    public static FrgTabMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgTabMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from frg_tab_mine, since bind is asked for that layout's
        // binding.
        return (FrgTabMineBinding)bind(component, view, R.layout.frg_tab_mine);
    }
}
