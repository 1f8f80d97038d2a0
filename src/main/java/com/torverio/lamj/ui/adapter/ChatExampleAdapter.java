/*
 * Shows example articles as full-width rows with a title and a read count, leaving a larger gap
 * above the first row than between the others.
 */
package com.torverio.lamj.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.LaContentInfoResult;
import com.torverio.lamj.utils.SreenUtil;

import java.util.List;

public class ChatExampleAdapter extends BaseQuickAdapter<LaContentInfoResult, BaseViewHolder> {

    public ChatExampleAdapter(int layoutResId, @Nullable List<LaContentInfoResult> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, LaContentInfoResult item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_red_num, "阅读量 " + item.getView());
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        //宽度充满，高度自适应
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Position 0 gets 10dp above it and every later row gets 5dp, so the list opens with a
        // wider gap than the one between rows.
        if (helper.getAdapterPosition() == 0) {
            params.topMargin = SreenUtil.dp2px(mContext, 10);
        } else {
            params.topMargin = SreenUtil.dp2px(mContext, 5);
        }
        // Layout params are replaced on every bind because views are recycled, so each row's
        // margin must be set again for its current position.
        ll_content.setLayoutParams(params);
    }
}
