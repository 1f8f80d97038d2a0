/*
 * Lists one category's products in a two-column grid, fetched from the "tbk.t.categoryProducts"
 * call with the filters set through setData. setData must run before the page loads, because
 * lazyLoad calls requestData, which reads those fields. init wires pull-to-refresh to page 1 and
 * the adapter's load-more row to the next page. Every response is merged into products, which the
 * adapter shows, and page steps back by one when a later page fails. Tapping a product opens a
 * link or the product detail screen.
 */
package com.torverio.lamj.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torverio.lamj.R;
import com.torverio.lamj.base.LazyFragment;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.databinding.FrgClassifyDetailBinding;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.TodaySureBuyAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyDetailFragment extends LazyFragment {
    private FrgClassifyDetailBinding mBinding;
    private List<TKProductInfo> products = new ArrayList<>();
    private TodaySureBuyAdapter adapter;
    /**
     * Current page number, starting at 1. Refresh resets it to 1, and load-more raises it before
     * the request is sent.
     */
    private int page = 1;
    private long category_id; //分类id
    private int type; //类型  0综合 1销量 2价格 3券额
    private String top_cate_id;
    private String keyword; //关键词
    private int expire;
    private double max_price; //最大价格
    private String title;
    /**
     * Server sort code, derived from type each time requestData runs.
     */
    private int sort_type;

    @Override
    public int getLayout() {
        return R.layout.frg_classify_detail;
    }

    @Override
    public void lazyLoad() {
        requestData();
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {

        mBinding =  (FrgClassifyDetailBinding)viewDataBinding;
        init();
    }

    private void init() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.ry.setLayoutManager(gridLayoutManager);
        mBinding.ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the first visible position is above 6, that
                // is from position 7, the second item of the grid's fourth row. It hides again at
                // 6 or below.
                int index = gridLayoutManager.findFirstVisibleItemPosition();
                if(index>6){
                    mBinding.ib.setVisibility(View.VISIBLE);
                }else{
                    mBinding.ib.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.ry.scrollToPosition(0);
            }
        });
        adapter = new TodaySureBuyAdapter(R.layout.item_today_sure_buy,products);
        mBinding.ry.setAdapter(adapter);
        // Paging runs through the adapter's load-more row rather than the refresh layout's own
        // load-more, which is turned off here.
        mBinding.smartRefreshLayout.setEnableLoadMore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1; succeed empties the list before page 1, because it appends
                // each result to products.
                page = 1;
                requestData();
            }
        });
        // page is raised before the request, so fail can step it back when that page does not
        // load.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestData();
            }
        },mBinding.ry);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A non-empty url wins. Otherwise a non-empty activity url is opened. Only when
                // both are empty does the detail screen open, with the product id and the title
                // passed to setData.
                String act_url = products.get(position).getActivity_url();
                String url = products.get(position).getUrl();
                if(!TextUtils.isEmpty(url)){
                    UrlManager.parseUrl(getContext(), url);
                    return;
                }
                if(TextUtils.isEmpty(act_url)) {
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra("product_title",title);
                    intent.putExtra("productId", products.get(position).getId());
                    startActivity(intent);
                }else{
                    UrlManager.parseUrl(getContext(),act_url);
                }

            }
        });
    }

    private void requestData(){
       // Maps tab type to the server's sort code: 0 to 0, 1 to 2, 2 to 1 and 3 to 3. Any other
       // type leaves sort_type at its last value, which is 0 at first.
       switch (type){
           case 0: //综合
            sort_type = 0;
            break;
           case 1: //销量
               sort_type = 2;
            break;
           case 2://价格
               sort_type = 1;
            break;
           case 3://券额
               sort_type = 3;
               break;
       }
        ServiceApi.getInstance().post4Java("tbk.t.categoryProducts",
                NetParamsManager.CategoryProductsMap(category_id,top_cate_id,keyword,sort_type,expire,max_price,page),
                new JsonCallBack<List<TKProductInfo>>(mContext) {
                    @Override
                    public void succeed(List<TKProductInfo> list) {
                        // Results are appended, so products grows across pages until page 1
                        // comes again.
                        if(page==1)
                            products.clear();
                        if(list!=null&&list.size()>0){
                            products.addAll(list);
                        }
                        // The same products list is handed back each time, so the adapter keeps
                        // showing all merged pages.
                        adapter.setNewData(products);
                        // A null or empty page marks the end of the list, so the load-more row
                        // stops asking for more.
                        if(list==null||list.size()==0)
                            adapter.loadMoreEnd();
                        if(mBinding.smartRefreshLayout.isRefreshing())
                            mBinding.smartRefreshLayout.finishRefresh();
                       // The empty message depends on the merged list, not on this response, so an
                       // empty later page keeps the earlier items on screen.
                       if(products.size()==0){
                           mBinding.llNomsg.setVisibility(View.VISIBLE);
                           mBinding.tvMsg.setText("暂无数据");
                       }else{
                           mBinding.llNomsg.setVisibility(View.GONE);
                       }
                    }
                    @Override
                    public void fail(int errorCode, String msg) {
                        // On failure the refresh spinner is stopped. The list and the empty view
                        // stay as they were; a failed later page is offered again on the
                        // load-more row.
                        if(mBinding.smartRefreshLayout.isRefreshing())
                            mBinding.smartRefreshLayout.finishRefresh();
                        // Only later pages are stepped back. A failed first page leaves page at 1
                        // for the next refresh.
                        if(page>1){
                            page--;
                            adapter.loadMoreFail();
                        }

                    }
                });
    }

    /**
     *
     * @param category_id 分类id
     * @param type 类型  0综合 1销量 2价格 3券额
     * @param top_cate_id 分区id
     * @param keyword 关键词
     * @param expire expire参数
     * @param title 商品详情页标题
     * @param max_price 最大价格
     */
    public void setData(long category_id,int type,String top_cate_id,String keyword,int expire,String title,double max_price){
        // Fields are set only here and are not restored from arguments, so a page created without
        // setData queries with type 0 and zero or null filters.
        this.category_id = category_id;
        this.type = type;
        this.top_cate_id = top_cate_id;
        this.keyword = keyword;
        this.expire = expire;
        this.title = title;
        this.max_price = max_price;
    }
}
