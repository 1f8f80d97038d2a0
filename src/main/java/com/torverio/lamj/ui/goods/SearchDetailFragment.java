/*
 * Shows search results for a keyword and sort type in a two-column grid, one server page at a
 * time. The host stores the query with setData before the first load, and lazyLoad then subscribes
 * to SearchEvent and fetches page 1. Pull-to-refresh resets to page 1, reaching the list end asks
 * for the next page, and a SearchEvent swaps the keyword and restarts. All paths go through
 * requestData, which merges results into products using the shared page counter.
 */
package com.torverio.lamj.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torverio.lamj.R;
import com.torverio.lamj.base.LazyFragment;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.databinding.FrgClassifyDetailBinding;
import com.torverio.lamj.event.SearchEvent;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.TodaySureBuyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDetailFragment extends LazyFragment {

    private FrgClassifyDetailBinding mBinding;
    private String keyword;
    private int sort_type;
    private List<TKProductInfo> products = new ArrayList<>();
    private TodaySureBuyAdapter adapter;
    /**
     * One-based page number shared by refresh, load-more and search events; it is stepped back
     * when a later page fails.
     */
    private int page = 1;


    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.frg_classify_detail;
    }

    @Override
    public void lazyLoad() {
        // Registered once the page first loads (a page not loaded yet takes a new keyword from
        // setData instead of loading twice) and unregistered in onDestroyView. EventBus throws if
        // the same subscriber registers twice, so the pair must stay matched.
        EventBus.getDefault().register(this);
        requestData();
    }

    @Override
    public void initView(ViewDataBinding binding, Bundle savedInstanceState) {
        mBinding = (FrgClassifyDetailBinding) binding;
        init();
    }


    /**
     * Only stores the query; the next requestData picks it up, so it must be set before lazyLoad
     * for the first load to use it.
     */
    public void setData(String keyword, int sort_type) {
        this.keyword = keyword;
        this.sort_type = sort_type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        mBinding.ry.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TodaySureBuyAdapter(R.layout.item_today_sure_buy, products);
        mBinding.ry.setAdapter(adapter);

        // Turns off the refresh layout's own load-more; paging comes only from the adapter's
        // load-more listener below.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // succeed clears the list before page 1, so that it replaces the old results
                // instead of being appended to them.
                requestData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                requestData();
            }
        }, mBinding.ry);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same routing as the detail page's recommendations: url first, then the detail
                // page for the item's id when activity_url is empty, else activity_url.
                String act_url = products.get(position).getActivity_url();
                String url = products.get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    UrlManager.parseUrl(getContext(), url);
                    return;
                }
                if (TextUtils.isEmpty(act_url)) {
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra("product_title", "搜索");
                    intent.putExtra("productId", products.get(position).getId());
                    startActivity(intent);
                } else {
                    UrlManager.parseUrl(getContext(), act_url);
                }
            }
        });
    }

    private void requestData() {
        ServiceApi.getInstance().post4Java("tbk.t.search", NetParamsManager.searchMap(keyword, sort_type, page), new JsonCallBack<List<TKProductInfo>>(mContext) {

            @Override
            public void succeed(List<TKProductInfo> tkProductInfos) {
                // An empty or null page marks the end of loading more, but the rest still runs, so
                // an empty first page clears the list and shows the no-results view.
                if (tkProductInfos == null || tkProductInfos.size() == 0) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
                if (page == 1) {
                    products.clear();
                }
                if (tkProductInfos != null) {
                    products.addAll(tkProductInfos);
                }

                if (products == null || products.size() == 0) {
                    mBinding.llNomsg.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llNomsg.setVisibility(View.GONE);
                }

                adapter.setNewData(products);

                adapter.loadMoreComplete();
                // Turns load-more off when the results don't fill the screen, so a short page
                // doesn't at once trigger the next one.
                adapter.disableLoadMoreIfNotFullPage(mBinding.ry);
                if (mBinding.smartRefreshLayout.isRefreshing()) {
                    mBinding.smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                // On failure the loading spinner is stopped and the list is left as it is. A failed
                // later page is offered again on the load-more row.
                if (mBinding.smartRefreshLayout.isRefreshing()) {
                    mBinding.smartRefreshLayout.finishRefresh();
                }
                // Undoes the increment from the load-more listener, e.g. a failed page 3 sets page
                // back to 2, and the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Runs on the main thread. The list is cleared and redrawn at once so old results vanish
     * before the response, and page 1 makes succeed clear again. sort_type stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent searchEvent) {
        keyword = searchEvent.getKeyWord();
        products.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        requestData();
        mBinding.ry.scrollToPosition(0);
    }
}
