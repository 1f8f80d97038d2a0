/*
 * Shows one product's detail page. On creation it reads the product id from the intent and fetches
 * the product. It then fills a header (image banner, prices, sales, coupon, optional promo banner)
 * above a vertical list of detail images. After that it fetches recommended products into a
 * two-column grid added as the list footer. As the list scrolls, the title bar fades in. The buy
 * button asks the server for a string for this product, copies it to the clipboard and launches an
 * external app by package name. productDetail stays null until the first detail request succeeds.
 */
package com.torverio.lamj.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseActivity;
import com.torverio.lamj.bean.ProductDetail;
import com.torverio.lamj.bean.PwdBean;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.databinding.ActDetailProductBinding;
import com.torverio.lamj.databinding.FootProductDetailBinding;
import com.torverio.lamj.databinding.HeadProductDetailBinding;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.base.NetParams;
import com.torverio.lamj.net.base.ResponseCode;
import com.torverio.lamj.net.convert.DialogCallBack;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.ProductDetailAdapter;
import com.torverio.lamj.ui.adapter.TodaySureBuyAdapter;
import com.torverio.lamj.utils.CopyUtil;
import com.torverio.lamj.utils.DateUtil;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.MisUtil;
import com.torverio.lamj.utils.PriceUtil;
import com.torverio.lamj.utils.SreenUtil;
import com.torverio.lamj.utils.ToastUtil;
import com.torverio.lamj.widget.banner.BannerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {


    private ActDetailProductBinding mBinding;

    private FootProductDetailBinding footBinding;
    private HeadProductDetailBinding headBinding;

    /**
     * Empty list the detail adapter is built with; later data reaches the adapter through
     * setNewData, not through this field.
     */
    private List<ProductDetail.DataBean.ImagesBean> mpics = new ArrayList<>();
    private ProductDetailAdapter productDetailAdapter;
    private TodaySureBuyAdapter todaySureBuyAdapter;

    private String title;
    /**
     * Falls back to 0 when the intent has no long extra under "productId"; the value is sent
     * unchanged to both the detail and the recommendation requests.
     */
    private long productId;
    private List<TKProductInfo> tkProductInfos = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_detail_product;
    }


    /**
     * Null until request succeeds; goBuy checks for that, while initHead and requestPwd
     * dereference it without a check.
     */
    private ProductDetail.DataBean productDetail;

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (ActDetailProductBinding) viewDataBinding;
        mBinding.setHandler(new ProductDetailHandler());
        productId = getIntent().getLongExtra("productId", 0);
        title = getIntent().getStringExtra("product_title");

        setImageBar();
        productDetailAdapter = new ProductDetailAdapter(R.layout.item_product_detail, mpics);
        productDetailAdapter.setActivity(this);
        mBinding.ry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.ry.setAdapter(productDetailAdapter);

        mBinding.ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The bar fades in over the first 100 px: 50 px gives 0.5, 100 px and more 1 or
                // above.
                float alpha = getScollYDistance() / 100f;
                mBinding.llAlpha.setAlpha(alpha);
                mBinding.tvTitle.setAlpha(alpha);
                // Below full opacity iv1 is shown; once alpha reaches 1 it is swapped for iv11.
                if (alpha < 1) {
                    mBinding.iv1.setVisibility(View.VISIBLE);
                    mBinding.iv11.setVisibility(View.GONE);
                } else {
                    mBinding.iv1.setVisibility(View.GONE);
                    mBinding.iv11.setVisibility(View.VISIBLE);
                }
            }
        });
        request();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Estimates the scroll offset as the first visible position times that child's height, minus
     * its top, which goes negative as it slides off. Example: position 2, height 300 px, top -50
     * gives 650. Every item above is treated as that child's height. Returns 0 when no view exists
     * at that position, such as an empty list.
     */
    private int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.ry.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    /**
     * Runs after each successful detail request. Both bindings are inflated, and the header
     * attached, only while headBinding is null, so repeat calls only refresh the text and the
     * banner images are set once. footBinding is created here because initFoot uses it, so this
     * must run first.
     */
    private void initHead() {
        ProductDetail.DataBean dataBean = productDetail;

        if (headBinding == null) {
            footBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.foot_product_detail, null, false);
            headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_product_detail, null, false);
            headBinding.setHandler(new ProductDetailHandler());
            productDetailAdapter.addHeaderView(headBinding.getRoot());
            // Makes the image banner square by setting its height to the screen width.
            headBinding.banner.getLayoutParams().height = SreenUtil.getScreenWidth(ProductDetailActivity.this);
            headBinding.banner.setProductDetailBanner(dataBean.getImages(), new BannerView.BannerListener() {
                @Override
                public void onBannerClick(int position) {

                }
            });
        }

        if (dataBean.getPackage_flag() != 0) {
            headBinding.tvBaoyou.setVisibility(View.VISIBLE);
        } else {
            headBinding.tvBaoyou.setVisibility(View.GONE);
        }

        // A positive coupon amount selects the after-coupon price label; zero or less selects the
        // discount-price label.
        if (dataBean.getCoupon_money() > 0) {
            headBinding.tvDiscountType.setText("券后价");
        } else {
            headBinding.tvDiscountType.setText("折后价");
        }
        // user_type 0 selects the first icon and price label; any other value selects the second.
        if (dataBean.getUser_type() == 0) {
            MisUtil.textAddImg(headBinding.tvProductName, dataBean.getTitle(), R.drawable.ic_taobao);
        } else {
            MisUtil.textAddImg(headBinding.tvProductName, dataBean.getTitle(), R.drawable.ic_tm);
        }
        headBinding.tvPriceName.setText(dataBean.getUser_type() == 0 ? "淘宝价" : "天猫价");
        mBinding.tvTitle.setText(dataBean.getTitle());

        // Original price shown struck through: zk_final_price when there is a coupon, otherwise
        // reserve_price.
        headBinding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (dataBean.getCoupon_money() != 0) {
            headBinding.tvPrice.setText("￥" + PriceUtil.moneyString(dataBean.getZk_final_price()));
        } else {
            headBinding.tvPrice.setText("￥" + PriceUtil.moneyString(dataBean.getReserve_price()));
        }

        //设置销量
        int volume = dataBean.getVolume();
        StringBuilder sb = new StringBuilder();
        sb.append("月销量");

        // Over 10000 the count is shown in ten-thousands with one decimal, e.g. 25300 gives 2.53
        // and is formatted "2.5". Exactly 10000 falls to the plain branch. Zero leaves the text
        // empty.
        if (volume > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            headBinding.tvSaleNum.setText(sb.append(df.format((float) volume / 10000)).append("万").toString());
        } else if (volume == 0) {
            headBinding.tvSaleNum.setText("");
        } else {
            headBinding.tvSaleNum.setText(sb.append(volume));
        }

        headBinding.tvFan.setText(PriceUtil.moneyString(dataBean.getMax_tkincome_price()) + "元");
        // The coupon row appears only for a non-zero coupon, showing its amount and a validity
        // range from coupon_start to coupon_end as formatted by DateUtil.
        if (dataBean.getCoupon_money() != 0) {
            headBinding.rlCoupon.setVisibility(View.VISIBLE);
            headBinding.tvCoupon.setText(dataBean.getCoupon_money() + "元券");
            headBinding.tvCouponDate.setText("有效期" + DateUtil.getTimeDetail5(dataBean.getCoupon_start()) + "至" + DateUtil.getTimeDetail5(dataBean.getCoupon_end()));
        } else {
            headBinding.rlCoupon.setVisibility(View.GONE);
        }
        headBinding.tvDiscountPrice.setText("¥" + PriceUtil.moneyString(dataBean.getReal_price()));

        // Returns the list to the top, so a reloaded product starts at its header.
        mBinding.ry.smoothScrollToPosition(0);


        // Optional promo banner. When getPicSize yields exactly two values (width, height), the
        // image is scaled to the screen width; otherwise it is drawn at screen width by 60 dp.
        if (dataBean.getBanner() != null) {
            headBinding.llBanner.setVisibility(View.VISIBLE);
            List<Integer> picSize = MisUtil.getPicSize(dataBean.getBanner().getPic());
            if (picSize != null && picSize.size() == 2) {
                int width = picSize.get(0);
                int height = picSize.get(1);
                // The scale is rounded half-up to 4 decimals. With a 1080 px screen and a 750x200
                // picture, scale = 1.44 and lastHeight = 288.
                double scale = new BigDecimal((float) SreenUtil.getScreenWidth(ProductDetailActivity.this) / width).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                int lastHeight = (int) (height * scale);
                Glide.with(IApp.context).load(dataBean.getBanner().getPic()).override(SreenUtil.getScreenWidth(ProductDetailActivity.this), lastHeight).into(headBinding.ivBanner);
            } else {
                Glide.with(IApp.context).load(dataBean.getBanner().getPic()).override(SreenUtil.getScreenWidth(ProductDetailActivity.this),
                        SreenUtil.dp2px(IApp.context, 60)).into(headBinding.ivBanner);
            }
            headBinding.ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the banner URL from dataBean when the banner is tapped.
                    UrlManager.parseUrl(mContext, dataBean.getBanner().getUrl());
                }
            });

        } else {
            headBinding.llBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the recommendations arrive and builds a new grid adapter over tkProductInfos each
     * time. The footer is added only when none is attached yet, so repeat loads don't stack
     * footers.
     */
    private void initFoot() {
        todaySureBuyAdapter = new TodaySureBuyAdapter(R.layout.item_today_sure_buy, tkProductInfos);
        footBinding.ryLike.setLayoutManager(new GridLayoutManager(this, 2));
        footBinding.ryLike.setAdapter(todaySureBuyAdapter);
        if (productDetailAdapter.getFooterLayoutCount() == 0) {
            productDetailAdapter.addFooterView(footBinding.getRoot());
        }
        todaySureBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item with a url opens it. Otherwise, an empty activity_url opens another
                // detail page for that item's id, and a non-empty one opens activity_url.
                String url = tkProductInfos.get(position).getUrl();
                String act_url = tkProductInfos.get(position).getActivity_url();
                if (!TextUtils.isEmpty(url)) {
                    UrlManager.parseUrl(ProductDetailActivity.this, url);
                } else {
                    if (TextUtils.isEmpty(act_url)) {
                        Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                        intent.putExtra("title", "猜你喜欢");
                        intent.putExtra("productId", tkProductInfos.get(position).getId());
                        startActivity(intent);
                    } else {
                        UrlManager.parseUrl(ProductDetailActivity.this, act_url);
                    }
                }
            }
        });
    }

    /**
     * Builds the request from num_iid and falls back to empty params if NetParamsManager returns
     * null. The token is added only when non-empty, while the user id is always added.
     */
    private void requestPwd() {
        UserInfoBean userInfo = SpManager.getUserInfo();
        HttpParams map = NetParamsManager.getPwd(productDetail.getNum_iid() + "");
        if (null == map) {
            map = new HttpParams();
        }
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            map.put("laToken", userInfo.getToken());
        }
        map.put("la_user_id", userInfo.getId());

        // The same params go both into building the URL for method "la.t.tpwd" and into the
        // multipart body.
        OkGo.<String>post(NetParams.getJavaUrl(map, "la.t.tpwd"))
                .isMultipart(true)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        // An empty body is ignored silently. On success, the returned data is put
                        // on the clipboard before Taobao is launched.
                        if (!TextUtils.isEmpty(data)) {
                            PwdBean pwdBean = JsonUtil.fromJsonString(data, PwdBean.class);
                            // Any code other than SUCCESS only shows the server message; nothing
                            // is copied and no app is launched.
                            if (pwdBean.getCode() == ResponseCode.SUCCESS) {
                                CopyUtil.setCopyText(mContext, pwdBean.getData());
                                startAPP(mContext);
                            } else {
                                ToastUtil.showShort(pwdBean.getMsg());
                            }
                        }

                    }
                });
    }

    private void request() {
        // The recommendation request starts only inside the detail success callback, so initFoot
        // always runs after initHead has inflated footBinding.
        ServiceApi.getInstance().post4Java("tbk.t.getProduct", NetParamsManager.getProductMap(productId), new DialogCallBack<ProductDetail.DataBean>(this) {

            @Override
            public void succeed(ProductDetail.DataBean detail) {
                productDetail = detail;
                mpics = productDetail.getDetailImages();
                initHead();
                productDetailAdapter.setNewData(productDetail.getDetailImages());
                //请求底部数据
                ServiceApi.getInstance().post4Java("tbk.t.recoProducts", NetParamsManager.getRecoProducts(productId), new JsonCallBack<List<TKProductInfo>>(mContext) {

                    @Override
                    public void succeed(List<TKProductInfo> recommended) {
                        tkProductInfos = recommended;
                        initFoot();
                    }
                });
            }
        });
    }

    /**
     * A buy tap before the detail has loaded is ignored.
     */
    private void goBuy() {
        if (productDetail == null) {
            return;
        }
        requestPwd();
    }

    /**
     * Looks up the launch intent for the fixed package name and starts it with the given context.
     * Any exception from the lookup or the launch is caught and reported with a toast.
     */
    public static void startAPP(Context mContext) {
        try {
            //taobao为淘宝包名，如果要启动其他应用，则改为其他应用的包名
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
            mContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShort("唤起淘宝异常");
        }
    }

    /**
     * Set as the handler on both the page and header bindings: back finishes the activity, and buy
     * goes through goBuy.
     */
    public class ProductDetailHandler {
        public void back(View view) {
            finish();
        }


        public void buy(View view) {
            goBuy();
        }
    }


    class MyData {
        private List<TKProductInfo> data;

        public List<TKProductInfo> getData() {
            return data;
        }

        public void setData(List<TKProductInfo> data) {
            this.data = data;
        }
    }

}
