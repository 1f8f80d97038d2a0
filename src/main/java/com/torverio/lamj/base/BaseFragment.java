/*
 * Inflates the binding for getLayout() in onCreateView and hands it to the subclass's initView
 * before the root view is returned to the fragment manager. The attached context and host activity
 * are kept in fields for subclasses.
 */
package com.torverio.lamj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates the binding layout from getLayout() and hands it to
 * initView.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * Set in onAttach from getActivity(), so it is null until the fragment is first attached.
     */
    protected Activity mAct;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mAct = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. getLayout() must name a binding layout, since getRoot() is called on the result.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        initView(binding, savedInstanceState);
        // initView has already run by this point, so the subclass wires the views before the root
        // is attached.
        return binding.getRoot();
    }

    protected abstract int getLayout();

    protected abstract void initView(ViewDataBinding binding, Bundle savedInstanceState);
}
