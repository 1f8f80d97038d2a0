/*
 * Shows a two-column product grid under a header with a banner carousel, filled page by page from
 * the "tbk.t.tkHome" request. lazyLoad, pull-to-refresh and the adapter's load-more row all go
 * through requestData, which reads the inherited page counter. Page 1 replaces the header data and
 * the product list, and later pages append to that list. The adapter and the item click handler
 * both index the products field, so it must be swapped together with setNewData. A floating button
 * appears once the grid is scrolled deep and jumps back to the top.
 */
package com.torverio.lamj.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torverio.lamj.R;
import com.torverio.lamj.base.LazyFragment;
import com.torverio.lamj.bean.TKBannerInfo;
import com.torverio.lamj.bean.TKHomeInfo;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.databinding.FrgTodaySureBuyBinding;
import com.torverio.lamj.databinding.HeadTodaySureBuyBinding;
import com.torverio.lamj.h5.ExplorerActivity;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.TodaySureBuyAdapter;
import com.torverio.lamj.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class TodaySureBuyFragment extends LazyFragment
{
    private FrgTodaySureBuyBinding mBinding;
    private TKHomeInfo info;
    /**
     * Backing list for the adapter and for click lookups. Every page-1 success replaces it with
     * the response's list, so code that indexes it should read the field rather than a saved
     * reference.
     */
    private List<TKProductInfo> products = new ArrayList<>();
    private List<TKBannerInfo> banners = new ArrayList<>();
    private List<TKBannerInfo> navs;
    private TKBannerInfo adPop;
    private TKBannerInfo adMid;
    private TKBannerInfo userNewBanner;
    private TKBannerInfo superSeckill;
    private TodaySureBuyAdapter adapter;
    private HeadTodaySureBuyBinding headBinding;
    /**
     * Stays true until the first page-1 response succeeds, and other classes can read it to tell
     * whether data has arrived.
     */
    public boolean isFirstEnter = true;
    @Override
    protected boolean enableLoadMore()
    {
        // Reports false to LazyFragment; paging here comes from the adapter's load-more listener
        // registered in initClick instead.
        return false;
    }

    @Override
    public int getLayout()
    {
        return R.layout.frg_today_sure_buy;
    }

    @Override
    public void lazyLoad()
    {
        requestData();
    }

    @Override
    public void initView(ViewDataBinding binding, Bundle savedInstanceState)
    {
        mBinding = (FrgTodaySureBuyBinding) binding;

        // The adapter is built before initHeadView because the header row is attached to it.
        adapter = new TodaySureBuyAdapter(R.layout.item_today_sure_buy, products);
        initHeadView();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mBinding.ry.setLayoutManager(gridLayoutManager);
        mBinding.ry.setAdapter(adapter);


        mBinding.ry.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // The header sits at adapter position 0, so the button shows only once the first
                // visible row is position 7 or later, that is, from the seventh product onward.
                if (gridLayoutManager.findFirstVisibleItemPosition() > 6)
                {
                    mBinding.ib.setVisibility(View.VISIBLE);
                } else
                {
                    mBinding.ib.setVisibility(View.GONE);
                }
            }
        });

        mBinding.ib.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Jumps straight back to position 0, the header, without a smooth scroll.
                mBinding.ry.scrollToPosition(0);
            }
        });

        initClick();
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    private void requestData()
    {
        // The callback reads page again when the response arrives, so its value at that moment
        // decides whether the result replaces the list or is appended.
        ServiceApi.getInstance().post4Java("tbk.t.tkHome", NetParamsManager.TKHomeMap(page), new JsonCallBack<TKHomeInfo>(mContext)
        {
            @Override
            public void succeed(TKHomeInfo tkHomeInfo)
            {
                if (page == 1)
                {
                    // Empties the list the adapter still holds until setNewData below points it at
                    // the new one.
                    products.clear();
                    info = tkHomeInfo;
                    // A null product list becomes an empty one, so later addAll calls and click
                    // lookups still have a list to work on.
                    products = info.getProducts() != null ? info.getProducts() : new ArrayList<>();
                    banners = info.getBanners();
                    adPop = info.getAdPop();
                    adMid = info.getAdMid();
                    navs = info.getNavs();
                    superSeckill = info.getSeckillResult();
                    userNewBanner = info.getUserNewBanner();
                    isFirstEnter = false;
                    // Header widgets are refilled only on page 1, from the fields assigned just
                    // above.
                    fillHeadData();
                } else
                {
                    List<TKProductInfo> productInfo = tkHomeInfo.getProducts();
                    if (productInfo == null || productInfo.size() == 0)
                    {
                        // An empty or missing later page marks the end of the list, and page keeps
                        // the value that returned nothing.
                        adapter.loadMoreEnd();
                    } else
                    {
                        products.addAll(productInfo);
                    }
                }
                // Runs in both branches: on page 1 it points the adapter at the new list, and on
                // later pages it rebinds the same list after addAll.
                adapter.setNewData(products);
                //结束刷新
                if (mBinding.smartRefreshLayout.isRefreshing())
                {
                    mBinding.smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg)
            {
                super.fail(errorCode, errorMsg);
                // A failed later page is offered again on the load-more row.
                if (page > 1)
                {
                    // Stepping back makes the retry ask for the same page. For example, a failed
                    // page 3 leaves page at 2, and the next load-more raises it to 3 again.
                    page--;
                    adapter.loadMoreFail();
                }
                // A failed page-1 request keeps the previous list and header; only the refresh
                // spinner is stopped.
                if (mBinding.smartRefreshLayout.isRefreshing())
                {
                    mBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initClick()
    {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Destination priority is a non-empty url first, then the native product detail
                // when activity_url is empty, otherwise activity_url opened as a link.
                String act_url = products.get(position).getActivity_url();
                String url = products.get(position).getUrl();
                if (!TextUtils.isEmpty(url))
                {
                    UrlManager.parseUrl(getContext(), url);
                } else if (TextUtils.isEmpty(act_url))
                {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("productId", products.get(position).getId());
                    intent.putExtra("product_title", "首页-list");
                    startActivity(intent);
                }
                else
                {
                    UrlManager.parseUrl(getContext(), act_url);
                }
            }
        });

        // The refresh layout handles only pull-to-refresh, because load-more comes from the
        // adapter's own footer.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // Resetting to 1 makes the response replace the list and header instead of
                // appending.
                page = 1;
                requestData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // Raised before the request so the callback sees a page above 1 and appends;
                // fail() undoes the step.
                page++;
                requestData();
            }
        }, mBinding.ry);
    }

    private void initHeadView()
    {
        // Inflated without a parent because addHeaderView adds the root as the adapter's header
        // row.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.head_today_sure_buy, null, false);
        adapter.addHeaderView(headBinding.getRoot());
    }

    private void fillHeadData()
    {
        // Binds the whole response to the header layout's variable; the carousel below is wired by
        // hand.
        headBinding.setTKHomeInfo(info);

        //轮播图
        headBinding.banner.setBanner(banners, new BannerView.BannerListener()
        {
            @Override
            public void onBannerClick(int position)
            {
                String url = banners.get(position).getUrl();
                // Links starting with this scheme prefix go through UrlManager routing; any other
                // link loads in ExplorerActivity with the banner's title.
                if (url.startsWith("shenglala"))
                {
                    UrlManager.parseUrl(getContext(), url);
                } else
                {
                    Intent intent = new Intent(getContext(), ExplorerActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", banners.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }
}
