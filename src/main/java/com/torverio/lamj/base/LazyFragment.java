package com.torverio.lamj.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment that loads its data (lazyLoad) when it is first resumed: a ViewPager page once it is
 * the current page (only that one is resumed), a FragmentTabHost tab once it is shown. A recreated
 * view (tab detached and attached again) loads again, from page 1.
 */
public abstract class LazyFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    protected int page = 1;
    private SmartRefreshLayout mSmartRefresh;
    private boolean isLoaded;

    public abstract void lazyLoad();

    protected abstract boolean enableLoadMore();

    /**
     * Subclasses with @Subscribe methods return true; registered while the view exists.
     */
    protected boolean getRegisterEvent() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getRegisterEvent()) {
            EventBus.getDefault().unregister(this);
        }
        isLoaded = false;
        page = 1;
    }

    /**
     * Makes this fragment the layout's refresh and load-more listener; load-more follows
     * enableLoadMore().
     */
    protected void setSmartRefresh(SmartRefreshLayout smartRefreshLayout) {
        mSmartRefresh = smartRefreshLayout;
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        mSmartRefresh.setEnableLoadMore(enableLoadMore());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
    }

    /**
     * Stops the refresh and load-more indicators once a request has ended.
     */
    protected void requestEnd() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }
}
