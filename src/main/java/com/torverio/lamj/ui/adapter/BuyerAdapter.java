/*
 * Binds each banner entry to a row. It loads the entry's picture into a rounded image view and
 * shows its title below; BaseQuickAdapter supplies mContext and calls convert once for each bound
 * row.
 */
package com.torverio.lamj.ui.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.TKBannerInfo;

import java.util.List;

public class BuyerAdapter extends BaseQuickAdapter<TKBannerInfo, BaseViewHolder> {

    public BuyerAdapter(int layoutResId, @Nullable List<TKBannerInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TKBannerInfo item) {
        //图片
        RoundedImageView iv = helper.getView(R.id.iv_pic);
        // asBitmap decodes the source to a single bitmap, so an animated image shows only one
        // frame.
        Glide.with(mContext).load(item.getPic()).asBitmap().into(iv);
        //文字
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
