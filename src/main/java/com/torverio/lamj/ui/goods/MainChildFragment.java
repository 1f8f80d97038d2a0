/*
 * Shows one goods category as a header grid of sub-categories, a hot-product strip and a paged
 * two-column product list. The data arrives from a single "tbk.t.topCategory" request in
 * requestData, which LazyFragment's first load, the sort radio buttons, pull-to-refresh and the
 * list's load-more all call with the inherited page counter. Page 1 replaces the hot products,
 * sub-categories and product list, while later pages append products. setId and setTitle must run
 * before that first load, since the request and the detail-screen extras read them. Item clicks
 * open a URL through UrlManager or a detail activity.
 */
package com.torverio.lamj.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torverio.lamj.R;
import com.torverio.lamj.base.LazyFragment;
import com.torverio.lamj.bean.Category;
import com.torverio.lamj.bean.CategoryContent;
import com.torverio.lamj.bean.TKBannerInfo;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.databinding.FrgMainChildBinding;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.BuyerAdapter;
import com.torverio.lamj.ui.adapter.GridAdapter;
import com.torverio.lamj.ui.adapter.HotProductAdapter;
import com.torverio.lamj.ui.adapter.TodaySureBuyAdapter;
import com.torverio.lamj.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MainChildFragment extends LazyFragment {

    private FrgMainChildBinding mBinding;
    private long categoryId;
    private String title;
    /**
     * Keeps the full sub-category list, while mList holds only the cells the grid shows, including
     * any 更多 or 收起 control tile.
     */
    private List<Category> totalData = new ArrayList<>();
    private List<Category> mList = new ArrayList<>();
    /**
     * Caps the collapsed grid at showNum cells. With 20 sub-categories, 11 entries plus the 更多
     * tile fill the 12 cells.
     */
    private int showNum = 12;
    private GridAdapter gridAdapter;
    private TodaySureBuyAdapter adapter;
    private Context mContext;
    private List<Category> categories = new ArrayList<>();
    private List<TKProductInfo> products = new ArrayList<>();
    private List<TKProductInfo> hotProducts = new ArrayList<>();
    private List<TKBannerInfo> buyerList = new ArrayList<>();
    private List<TKBannerInfo> goodList = new ArrayList<>();
    private CategoryContent categoryContent;
    /**
     * Sort code sent with every request. The radio buttons map rb_1 to 0, rb_2 to 2, rb_3 to 1 and
     * rb_4 to 3.
     */
    private int sort_type = 0;
    private HotProductAdapter hotProductAdapter;
    private BuyerAdapter buyerAdapter, goodAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for the JsonCallBack built in requestData.
        mContext = context;
    }

    public int getLayout() {
        return R.layout.frg_main_child;
    }

    @Override
    public void lazyLoad() {
        // First load of page 1 with the current sort, without scrolling the list to the top.
        requestData(sort_type, false);
    }

    @Override
    protected boolean enableLoadMore() {
        // The product list pages through the adapter's load-more listener instead, and the refresh
        // layout's own load-more is also switched off in init.
        return false;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (FrgMainChildBinding) viewDataBinding;
        mBinding.smartRefreshLayout.setEnableNestedScroll(false);
        init();
        initHeadView(getContext());
        // Checked before the listener is attached, so this default selection does not send a
        // second request alongside lazyLoad.
        mBinding.radio.check(R.id.rb_1);
        mBinding.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        // A sort change restarts at page 1, and passing true scrolls the list back
                        // to its first item once the data arrives.
                        page = 1;
                        sort_type = 0;
                        requestData(sort_type, true);
                        break;
                    case R.id.rb_2:
                        page = 1;
                        sort_type = 2;
                        requestData(sort_type, true);
                        break;
                    case R.id.rb_3:
                        page = 1;
                        sort_type = 1;
                        requestData(sort_type, true);
                        break;
                    case R.id.rb_4:
                        page = 1;
                        sort_type = 3;
                        requestData(sort_type, true);
                        break;
                }
            }
        });
    }

    public void setId(long id) {
        this.categoryId = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * On success, page 1 replaces products and hot products and rebuilds the grid, while a later
     * page appends to products. In either case the adapter is then handed the products list, so
     * the click listener indexes the same list the adapter shows.
     */
    private void requestData(int sort_type, boolean isTop) {
        ServiceApi.getInstance().post4Java("tbk.t.topCategory",
                NetParamsManager.TopCategorieMap(categoryId, sort_type, page),
                new JsonCallBack<CategoryContent>(mContext) {
                    @Override
                    public void succeed(CategoryContent result) {
                        categoryContent = result;
                        if (page == 1) {
                            products.clear();
                            // The field now points at the response's list, or at a new empty one
                            // when the response has none.
                            products = categoryContent.getProducts() != null ? categoryContent.getProducts() : new ArrayList<>();
                            hotProducts = categoryContent.getHotProducts();
                            hotProductAdapter.setNewData(hotProducts);
                            // Without sub-categories the grid is left as it is.
                            if (categoryContent.getSubCates() != null) {
                                categories = categoryContent.getSubCates();
                                setData(categories);
                            }
                        } else {
                            // An empty later page ends load-more but keeps the page number it
                            // reached.
                            if (categoryContent.getProducts() == null || categoryContent.getProducts().size() == 0) {
                                adapter.loadMoreEnd();
                            } else {
                                products.addAll(categoryContent.getProducts());
                            }
                        }
                        // An empty product list on any page also ends load-more, so the footer
                        // stops asking for pages.
                        if (products == null || products.size() == 0) {
                            adapter.loadMoreComplete();
                            adapter.loadMoreEnd();
                        }
                        adapter.setNewData(products);
                        if (isTop) {
                            mBinding.ry.scrollToPosition(0);
                        }
                        // BaseQuickAdapter turns load-more off when the items do not fill the
                        // RecyclerView, so a short first page does not trigger paging on its own.
                        adapter.disableLoadMoreIfNotFullPage(mBinding.ry);
                        // Ends the pull-to-refresh spinner only when this request came from a
                        // refresh.
                        if (mBinding.smartRefreshLayout.isRefreshing()) {
                            mBinding.smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        super.fail(errorCode, errorMsg);
                        // A failed later page is offered again on the load-more row.
                        if (page > 1) {
                            // Rolls back the increment made before the request. If page 3 fails,
                            // page drops to 2 and the next load-more asks for 3 again.
                            page--;
                            adapter.loadMoreFail();
                        }
                        if (mBinding.smartRefreshLayout.isRefreshing()) {
                            mBinding.smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void init() {
        // Each adapter is built on the list field it displays, so code that replaces a field must
        // pass the new list to its adapter.
        hotProductAdapter = new HotProductAdapter(R.layout.item_promotion_hot, hotProducts);
        mBinding.ryHot.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.ryHot.setAdapter(hotProductAdapter);

        buyerAdapter = new BuyerAdapter(R.layout.item_buyer, buyerList);
        mBinding.ryBuyer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.ryBuyer.setAdapter(buyerAdapter);

        goodAdapter = new BuyerAdapter(R.layout.item_good_product, goodList);
        mBinding.ryGood.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.ryGood.setAdapter(goodAdapter);

        buyerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UrlManager.parseUrl(getContext(), buyerList.get(position).getUrl());
            }
        });

        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UrlManager.parseUrl(getContext(), goodList.get(position).getUrl());
            }
        });

        hotProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot product's own url wins, then its activity url. Only when both are empty
                // does the product detail screen open, with the page title plus "-爆款专区" as its
                // title.
                String act_url = hotProducts.get(position).getActivity_url();
                String url = hotProducts.get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    UrlManager.parseUrl(getContext(), url);
                    return;
                }
                if (TextUtils.isEmpty(act_url)) {
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra("product_title", title + "-爆款专区");
                    intent.putExtra("productId", hotProducts.get(position).getId());
                    startActivity(intent);
                } else {
                    UrlManager.parseUrl(getContext(), act_url);
                }
            }
        });
        adapter = new TodaySureBuyAdapter(R.layout.item_today_sure_buy, products);
        // Two columns, so the first visible position rises by two per scrolled row.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        mBinding.ry.setLayoutManager(myGridLayoutManager);
        mBinding.ry.setAdapter(adapter);
        mBinding.ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the first visible item is position 7 or
                // later, and hides again nearer the top.
                if (myGridLayoutManager.findFirstVisibleItemPosition() > 6) {
                    mBinding.fab.setVisibility(View.VISIBLE);
                } else {
                    mBinding.fab.setVisibility(View.GONE);
                }
            }
        });
        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.ry.scrollToPosition(0);
                // Also expands the app bar, so the collapsed header is visible again after the
                // list jumps to its start.
                mBinding.appBarLayout.setExpanded(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it, and fail() undoes this if the request
                // does not succeed.
                page++;
                requestData(sort_type, false);
            }
        }, mBinding.ry);

        // Only pull-to-refresh is taken from SmartRefreshLayout, and paging is left to the
        // adapter.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // setData copied the sub-categories into totalData, so this clear leaves the grid
                // as it is until the refresh response rebuilds it.
                categories.clear();
                requestData(sort_type, false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same order as the hot strip: url, then activity url, then the detail screen,
                // here titled with the page title plus "-list".
                String act_url = products.get(position).getActivity_url();
                String url = products.get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    UrlManager.parseUrl(getContext(), url);
                    return;
                }
                if (TextUtils.isEmpty(act_url)) {
                    Intent intent = new Intent(MainChildFragment.this.getContext(), ProductDetailActivity.class);
                    intent.putExtra("product_title", title + "-list");
                    intent.putExtra("productId", products.get(position).getId());
                    startActivity(intent);
                } else {
                    UrlManager.parseUrl(getContext(), act_url);
                }

            }
        });


    }

    /**
     * Copies the entries into totalData and then fills mList in its collapsed form. Twelve or
     * fewer sub-categories are shown as they are. Thirteen or more show the first showNum - 1 plus
     * the 更多 tile, so 20 gives 11 + 1 cells. Each call builds a new GridAdapter over mList.
     */
    public void setData(List<Category> datas) {
        mList.clear();
        totalData.clear();
        totalData.addAll(datas);
        if (totalData.size() > showNum) {
            mList.addAll(totalData.subList(0, showNum - 1));
            mList.add(mList.size(), new Category("更多"));
        } else {
            mList.addAll(totalData);
        }
        gridAdapter = new GridAdapter(mList, getContext());
        mBinding.grid.setAdapter(gridAdapter);
    }


    /**
     * Shows every sub-category followed by the 收起 tile, so 20 entries become 21 cells, and it
     * refreshes the existing adapter instead of replacing it.
     */
    private void updateExpand() {
        mList.clear();
        mList.addAll(totalData);
        mList.add(mList.size(), new Category("收起"));
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Repeats setData's collapsed layout on the existing adapter, so the grid shrinks back to 12
     * cells when there are more than 12 entries.
     */
    private void updateClose() {
        mList.clear();
        if (totalData.size() > showNum) {
            mList.addAll(totalData.subList(0, showNum - 1));
            mList.add(mList.size(), new Category("更多"));
        } else {
            mList.addAll(totalData);
        }
        gridAdapter.notifyDataSetChanged();
    }


    private void initHeadView(Context context) {

        mBinding.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemTitle = mList.get(position).getTitle();
                // The control tiles are checked by title first, so the position only indexes
                // the shown mList for real entries, which sit before any tile.
                if ("更多".equals(itemTitle)) {
                    updateExpand();
                } else if ("收起".equals(itemTitle)) {
                    updateClose();
                } else {
                    // The intent is built first but not used when the entry carries a URL, which
                    // UrlManager handles instead.
                    Intent intent = new Intent(getContext(), ClassifyDetail.class);
                    if (!TextUtils.isEmpty(mList.get(position).getUrl())) {
                        UrlManager.parseUrl(getContext(), mList.get(position).getUrl());
                        return;
                    }
                    // The category id, its title and the page title joined with "-" go to
                    // ClassifyDetail.
                    intent.putExtra("category_id", mList.get(position).getId());
                    intent.putExtra("title", mList.get(position).getTitle());
                    intent.putExtra("dotTitle", title + "-" + mList.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

}
