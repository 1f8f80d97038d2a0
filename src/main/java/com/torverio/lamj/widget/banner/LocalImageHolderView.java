/*
 * Implements the banner library's Holder: createView makes a page's ImageView and keeps it in the
 * field, and UpdateUI loads the item's picture into that same view through ImageManager, so
 * createView must run first.
 */
package com.torverio.lamj.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.torverio.lamj.bean.TKBannerInfo;
import com.torverio.lamj.manager.ImageManager;

/**
 * A banner page: the banner's picture, cropped to fill.
 */
public class LocalImageHolderView implements Holder<TKBannerInfo> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, TKBannerInfo data) {
        ImageManager.loadBanner(data.getPic(), imageView);
    }
}
