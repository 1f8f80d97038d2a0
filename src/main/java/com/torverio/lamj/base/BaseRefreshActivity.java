package com.torverio.lamj.base;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A screen with a pull-to-refresh / load-more list: keeps the 1-based page, which refresh resets
 * and load-more advances before the subclass requests it.
 */
public abstract class BaseRefreshActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    protected int page = 1;
    private SmartRefreshLayout mSmartRefresh;

    /**
     * Makes this screen the layout's refresh and load-more listener; load-more follows
     * enableLoadMore().
     */
    protected void setSmartRefresh(SmartRefreshLayout smartRefreshLayout) {
        mSmartRefresh = smartRefreshLayout;
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        mSmartRefresh.setEnableLoadMore(enableLoadMore());
    }

    protected abstract boolean enableLoadMore();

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
