/*
 * Shows product detail images as full-width rows sized from each image's width and height. When
 * the size is missing or scales to zero, the row falls back to a square as wide as the screen.
 * Every bound ImageView is also appended to a list that getImageViews hands out.
 */
package com.torverio.lamj.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.ProductDetail;
import com.torverio.lamj.utils.SreenUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailAdapter extends BaseQuickAdapter<ProductDetail.DataBean.ImagesBean, BaseViewHolder> {

    private int screenWidth;
    /**
     * Grows by one entry per bind, in bind order, and nothing here clears it.
     */
    private List<ImageView> imageViews =new ArrayList<>();
    private Activity activity;

    public ProductDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ProductDetail.DataBean.ImagesBean> data ) {
        super(layoutResId, data);
        screenWidth = SreenUtil.getScreenWidth(IApp.context);
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetail.DataBean.ImagesBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        imageViews.add(iv_pic);

        // The cast requires iv_pic's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
        // With no usable width, the row becomes a screen-wide square and Glide loads with no
        // thumbnail or override.
        if(item.getW()<=0) {
                params.width=ViewGroup.LayoutParams.MATCH_PARENT;
                params.height=screenWidth;
                iv_pic.setLayoutParams(params);

                Glide.with(mContext).load(item.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(iv_pic);
        }else  {
            // For example, a 1080px screen and a 750x1000 image give a scale of 1.44 and a height
            // of 1440.
            double scale = new BigDecimal((float) screenWidth / item.getW()).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
            int h = (int)(item.getH() * scale);
            // h is 0 when getH is 0 or when h times scale is below 1; the row then falls back to a
            // square.
            if(h==0){
                params.width=ViewGroup.LayoutParams.MATCH_PARENT;
                params.height=screenWidth;
                iv_pic.setLayoutParams(params);

                // A thumbnail at 10% size shows first, override asks for the image decoded at W by
                // W pixels, and RESULT keeps the transformed result in the disk cache.
                Glide.with(mContext).load(item.getUrl())
                        .thumbnail(0.1f)
                        .override(item.getW(), item.getW())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(iv_pic);
            } else {
                params.width=ViewGroup.LayoutParams.MATCH_PARENT;
                params.height=h;
                iv_pic.setLayoutParams(params);

                Glide.with(mContext).load(item.getUrl())
                        .thumbnail(0.1f)
                        .override(item.getW(), item.getW())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(iv_pic);
            }
        }
    }
}
