/*
 * Shows the images of an example's content as full-width rows. Each row's height is derived from
 * the image's known width and height and set before the picture loads.
 */
package com.torverio.lamj.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.LaContentDetailInfoResult;
import com.torverio.lamj.utils.SreenUtil;

import java.math.BigDecimal;
import java.util.List;

public class ExampleDetailAdapter extends BaseQuickAdapter<LaContentDetailInfoResult, BaseViewHolder> {


    private int screenW;

    public ExampleDetailAdapter(int layoutResId, @Nullable List<LaContentDetailInfoResult> data) {
        super(layoutResId, data);
        //屏幕宽度，用于按比例计算图片高度
        screenW = SreenUtil.getScreenWidth(IApp.context);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LaContentDetailInfoResult item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);

        int w = item.getWidth();
        int h = item.getHeight();
        // When either size is zero or negative, the row keeps its existing layout height and Glide
        // loads the image without a preset size.
        if (w > 0 && h > 0) {
            RecyclerView.LayoutParams params;
            // The scale is screen width over image width, rounded half-up to 4 decimals. For
            // example, a 1080px screen and a 720x480 image give 1.5 and a row 720px high.
            double scale = new BigDecimal((float) screenW / w).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
            int lastHeight = (int) (h * scale);
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lastHeight);
            iv_pic.setLayoutParams(params);
            Glide.with(mContext)
                    .load(item.getUrl())
                    .fitCenter()
                    .into(iv_pic);
        } else {
            Glide.with(mContext)
                    .load(item.getUrl())
                    .fitCenter()
                    .into(iv_pic);
        }


    }
}
