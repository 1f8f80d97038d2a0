/*
 * Draws one product image page for the carousel. createView builds an ImageView sized as a square
 * of the screen width, and UpdateUI then loads the image URL into it with Glide. createView must
 * run before UpdateUI, because it sets both fields that UpdateUI reads.
 */
package com.torverio.lamj.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torverio.lamj.bean.ProductDetail;
import com.torverio.lamj.utils.SreenUtil;

public class ProductDetailImageHolderView implements Holder<ProductDetail.DataBean.ImagesBean> {
    private ImageView imageView;
    private int screenWidth;

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        screenWidth = SreenUtil.getScreenWidth(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ProductDetail.DataBean.ImagesBean data) {
        // The image's own size is used only when both values are positive. For example, w 800 and
        // h 600 request 800 by 600, while a 0 in either falls back to a screenWidth square.
        // DiskCacheStrategy.RESULT caches the resized image rather than the source.
        if (data.getW() > 0 && data.getH() > 0) {
            Glide.with(context)
                    .load(data.getUrl())
                    .override(data.getW(), data.getH())
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(data.getUrl())
                    .override(screenWidth, screenWidth)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(imageView);
        }
    }
}
