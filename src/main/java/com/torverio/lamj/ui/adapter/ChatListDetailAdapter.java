/*
 * Draws one chat line per row: the text, an avatar chosen by speaker type, and a copy button that
 * only non-zero types show. The copy button is registered as a clickable child, so the owning
 * ChatListAdapter handles the tap.
 */
package com.torverio.lamj.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.ChatBean;
import com.torverio.lamj.utils.SreenUtil;

import java.util.List;

public class ChatListDetailAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    /**
     * Pixel sizes are computed once per adapter from the application context rather than on every
     * bind.
     */
    private int dp15 = SreenUtil.dp2px(IApp.context, 15);
    private int dp7 = SreenUtil.dp2px(IApp.context, 7);

    public ChatListDetailAdapter(int layoutResId, @Nullable List<ChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatBean item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        ImageView iv_avtar = helper.getView(R.id.iv_avtar);
        TextView tv_copy = helper.getView(R.id.tv_copy);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);

        //设置内容
        tv_text.setText(item.getText());
        // Type 0 gets ic_girl and no copy button. Any other value, not only 1, gets ic_man and a
        // visible copy button.
        if (item.getType() == 0) {
            iv_avtar.setImageResource(R.drawable.ic_girl);
            tv_copy.setVisibility(View.GONE);
        } else {
            iv_avtar.setImageResource(R.drawable.ic_man);
            tv_copy.setVisibility(View.VISIBLE);
        }


        // Each row is as tall as its text, with 15dp above it.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp15;
        // The last row also gets 15dp below it, so the nested list ends with the same gap it opens
        // with.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            params.bottomMargin = dp15;
        }
        rl_content.setLayoutParams(params);

        // Registering the child click lets the owning adapter's OnItemChildClickListener receive
        // tv_copy taps with this row's position.
        helper.addOnClickListener(R.id.tv_copy);
    }
}
