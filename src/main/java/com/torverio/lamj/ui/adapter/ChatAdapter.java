/*
 * Lays out dialog subcategories as equal-sized chips in a grid. Each chip's background is a
 * rounded, faint tint of the category color, and its text uses the full color. The drawable and
 * color are created on the first bind and reused for every later row of this adapter instance, so
 * all its chips show the first item's color.
 */
package com.torverio.lamj.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.LaDialogCategoryInfoResult;
import com.torverio.lamj.utils.SreenUtil;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<LaDialogCategoryInfoResult, BaseViewHolder> {

    private GradientDrawable bgGrawable;
    private int color;

    public ChatAdapter(int layoutResId, @Nullable List<LaDialogCategoryInfoResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LaDialogCategoryInfoResult item) {
        if (bgGrawable == null) {
            bgGrawable = new GradientDrawable();
            bgGrawable.setCornerRadius(8.0f);
            // Color.parseColor reads eight hex digits as ARGB, so the 1A prefix sets alpha to 26
            // of 255, about 10% opacity; for example "FF5500" becomes "#1AFF5500". A value that is
            // not valid hex throws IllegalArgumentException.
            bgGrawable.setColor(Color.parseColor("#1A" + item.getColor()));
            color = Color.parseColor("#" + item.getColor());
        }
        TextView textView = helper.getView(R.id.tv_txt);
        textView.setBackground(bgGrawable);
        textView.setText(item.getName());
        if (color != 0) {
            textView.setTextColor(color);
        }

        // Three chips share the width left after 72dp. For example, on a 1080px screen where 72dp
        // is 216px, w is 288 and h is 72.
        int w = (SreenUtil.getScreenWidth(mContext) - SreenUtil.dp2px(mContext, 70 + 2)) / 3;
        int h = w/4;

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(w, h);
        params.topMargin = SreenUtil.dp2px(mContext, 10);
        textView.setLayoutParams(params);

    }



}
