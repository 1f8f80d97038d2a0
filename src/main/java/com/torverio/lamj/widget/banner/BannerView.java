/*
 * Wraps a ConvenientBanner carousel inflated from a layout and fills it with either banner info
 * items or product detail images. Construction inflates the layout and keeps the carousel. A
 * setter then supplies the pages, the holder type that draws each page, the indicator drawables,
 * and a click callback that passes the page position to a BannerListener. Both setters turn on
 * looping, but only the banner info setter starts automatic turning, which stopBanner halts.
 */
package com.torverio.lamj.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.ProductDetail;
import com.torverio.lamj.bean.TKBannerInfo;

import java.util.List;

/**
 * 轮播图
 */

public class BannerView extends LinearLayout {
    /**
     * The carousel found in the inflated layout; initView sets it once and both setters and
     * stopBanner use it.
     */
    private ConvenientBanner convenientBanner;
    private Context mContext;

    public BannerView(Context cxt) {
        this(cxt, null);
    }

    public BannerView(Context cxt, AttributeSet attrs) {
        super(cxt, attrs);
        this.mContext = cxt;
        initView();
    }

    public BannerView(Context cxt, AttributeSet attrs, int defStyleAttr) {
        this(cxt, attrs);
    }

    private void initView() {
        // Inflating with a null root drops the layout root's own params, so addView below supplies
        // full width and wrapped height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        convenientBanner = view.findViewById(R.id.convenientBanner);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setBanner(List<TKBannerInfo> networkImages, final BannerListener listener) {
        // Each page is drawn by a new LocalImageHolderView from this creator. startTurning(4000)
        // moves to the next page every 4000 milliseconds. The listener must be non-null, since
        // each click calls it without a check.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, networkImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000).setPageIndicator(new int[]{R.drawable.indexd_image_normal, R.drawable.indexd_image_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onBannerClick(position);
            }
        }).setCanLoop(true);
    }

    /**
     * Same setup as setBanner but with product images and no startTurning, so pages change only
     * when swiped.
     */
    public void setProductDetailBanner(List<ProductDetail.DataBean.ImagesBean> networkImages, final BannerListener listener) {
        convenientBanner.setPages(new CBViewHolderCreator<ProductDetailImageHolderView>() {
            @Override
            public ProductDetailImageHolderView createHolder() {
                return new ProductDetailImageHolderView();
            }
        }, networkImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.indexd_image_normal, R.drawable.indexd_image_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onBannerClick(position);
            }
        }).setCanLoop(true);
    }

    /**
     * Halts the automatic turning that setBanner started.
     */
    public void stopBanner() {
        convenientBanner.stopTurning();
    }

    /**
     * Receives the position of the clicked page as reported by the carousel.
     */
    public interface BannerListener {
        void onBannerClick(int position);
    }

}
