/*
 * Provides final references to six views of the frg_tab_practice layout: two FrameLayouts, three
 * plain Views and a ViewPager. A subclass supplies the views through the protected constructor.
 * Callers obtain instances from the static inflate and bind methods, which pass
 * R.layout.frg_tab_practice to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FrgTabPracticeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flTab1;
    @NonNull
    public final android.widget.FrameLayout flTab2;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View top;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    /**
     * line1, line2 and top all have type View, so only their position in this list tells them
     * apart.
     */
    protected FrgTabPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flTab1
        , android.widget.FrameLayout flTab2
        , android.view.View line1
        , android.view.View line2
        , android.view.View top
        , androidx.viewpager.widget.ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTab1 = flTab1;
        this.flTab2 = flTab2;
        this.line1 = line1;
        this.line2 = line2;
        this.top = top;
        this.vp = vp;
    }
    @NonNull
    public static FrgTabPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTabPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates frg_tab_practice under root; the result joins root only when attachToRoot is
        // true.
        return ViewDataBinding.<FrgTabPracticeBinding>inflateInternal(inflater, R.layout.frg_tab_practice, root, attachToRoot, component);
    }
    @NonNull
    public static FrgTabPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgTabPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so parent-dependent layout attributes on the layout's root are not
        // applied.
        return ViewDataBinding.<FrgTabPracticeBinding>inflateInternal(inflater, R.layout.frg_tab_practice, null, false, component);
    }
    public static FrgTabPracticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrgTabPracticeBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from frg_tab_practice; the result is cast to this class.
        return (FrgTabPracticeBinding)bind(component, view, R.layout.frg_tab_practice);
    }
}
