/*
 * Gives typed access to the six views of the activity_login layout and provides the static
 * factories that inflate it or bind an existing root to it. The inflate and bind overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_login. Subclasses build the object and pass the views in the constructor's
 * alphabetical parameter order.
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
 * Base binding for activity_login: phone and code fields, the code and login buttons, the icon
 * and the statement link.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * etCode and etTel are both EditText, so a subclass that swaps them in the constructor call
     * still compiles but reads the phone number from the code field.
     */
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etTel;
    @NonNull
    public final android.widget.ImageView ivIcon;
    /**
     * Three TextView parameters follow in a row, so the same care about their order applies to
     * them.
     */
    @NonNull
    public final android.widget.TextView tvBtnCode;
    @NonNull
    public final android.widget.TextView tvLoginBtn;
    @NonNull
    public final android.widget.TextView tvStatement;

    /**
     * The view arguments are positional and must match the order in which subclasses pass them.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etCode
        , android.widget.EditText etTel
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvBtnCode
        , android.widget.TextView tvLoginBtn
        , android.widget.TextView tvStatement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etTel = etTel;
        this.ivIcon = ivIcon;
        this.tvBtnCode = tvBtnCode;
        this.tvLoginBtn = tvLoginBtn;
        this.tvStatement = tvStatement;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root becomes the parent; when it is false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is supplied, so the root's layout attributes have no container to generate
        // parameters from until the caller adds the view to one.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
