/*
 * Loads images into ImageViews with Glide using IApp.context. Each load caches the transformed
 * result on disk and cross-fades in. Banners are center-cropped and show the default background
 * only on error; product images show it both while loading and on error.
 */
package com.torverio.lamj.manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;

public class ImageManager {

    public static void loadBanner(String icon, ImageView target) {
        Glide.with(IApp.context)
                .load(icon)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .centerCrop()
                .error(R.drawable.shape_default_bg)
                .into(target);
    }

    public static void loadProductImage(String icon, ImageView target) {
        Glide.with(IApp.context)
                .load(icon)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.drawable.shape_default_bg)
                .error(R.drawable.shape_default_bg)
                .into(target);
    }

    /**
     * Same as the String version, but takes a drawable resource id instead of a URL.
     */
    public static void loadProductImage(int icon, ImageView target) {
        Glide.with(IApp.context)
                .load(icon)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.drawable.shape_default_bg)
                .error(R.drawable.shape_default_bg)
                .into(target);
    }
}
