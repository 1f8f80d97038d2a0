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
 * A fragment that loads its data (lazyLoad) once its view exists and it is first visible to the
 * user: resumed with a true user-visible hint. That covers a ViewPager page (shown by
 * setUserVisibleHint, or only the current page resumed) and a FragmentTabHost tab (no hint:
 * resuming triggers it). A recreated view (tab or page detached and attached again) loads again,
 * from page 1.
 */
public abstract class LazyFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    protected int page = 1;
    private SmartRefreshLayout mSmartRefresh;
    private boolean isViewCreated;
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
        isViewCreated = true;
        if (getRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @SuppressWarnings("deprecation")
    private void tryLazyLoad() {
        if (!isLoaded && isViewCreated && isResumed() && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getRegisterEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isViewCreated = false;
        isLoaded = false;
        page = 1;
        mSmartRefresh = null;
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
        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
    }
}
