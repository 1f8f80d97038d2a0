/*
 * Renders each dialog category as a section: a colored title with a gradient underline, an
 * optional bordered subtitle, and a nested three-column grid of its subcategories built with
 * ChatAdapter. Tapping a subcategory opens ChatDetailActivity with that subcategory's id and name.
 * A new ChatAdapter is created on every bind, so each section's chips take that section's own
 * color.
 */
package com.torverio.lamj.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.LaDialogCategoryInfoResult;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.ui.chat.ChatDetailActivity;
import com.torverio.lamj.utils.IntentParam;
import com.torverio.lamj.utils.SreenUtil;

import java.util.List;

public class ChatHeadAdapter extends BaseQuickAdapter<LaDialogCategoryInfoResult, BaseViewHolder> {

    public ChatHeadAdapter(int layoutResId, @Nullable List<LaDialogCategoryInfoResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LaDialogCategoryInfoResult item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());
        TextView tv_sub_title = helper.getView(R.id.tv_sub_title);
        tv_sub_title.setText(item.getDetail());
        RecyclerView ry = helper.getView(R.id.ry);
        ry.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new adapter per bind matters because ChatAdapter caches its color from its first item;
        // a shared adapter would carry one section's color into the others.
        ChatAdapter chatAdapter = new ChatAdapter(R.layout.item_chat, item.getSubList());
        ry.setAdapter(chatAdapter);


        //设置标题颜色
        int color = Color.parseColor("#" + item.getColor());
        tv_title.setTextColor(color);


        //==========设置颜色===========
        GradientDrawable borderDrable = new GradientDrawable();
        borderDrable.setCornerRadius(3);
        borderDrable.setStroke(1, color);
        tv_sub_title.setTextColor(color);
        // An empty or null detail hides the subtitle; the border and text color are still set, so
        // a later non-empty bind of this recycled view shows them.
        if (!TextUtils.isEmpty(item.getDetail())) {
            tv_sub_title.setText(item.getDetail());
            tv_sub_title.setVisibility(View.VISIBLE);
        } else {
            tv_sub_title.setVisibility(View.GONE);
        }
        tv_sub_title.setBackground(borderDrable);

        //设置line
        View line = helper.getView(R.id.line);
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The underline is as wide as the title measures at 40px bold. For example, a name
        // measuring 160px gives a 160px by 5dp line that fades from the category color to white.
        int width = (int) paint.measureText(item.getName());
        line.setLayoutParams(new LinearLayout.LayoutParams(width, SreenUtil.dp2px(mContext, 5)));
        GradientDrawable lineDrawable = new GradientDrawable();
        lineDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        lineDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        int[] colors = new int[]{Color.parseColor("#" +item.getColor()), Color.parseColor("#FFFFFF")};
        lineDrawable.setColors(colors);
        line.setBackground(lineDrawable);

        //重置ry边距
        int dp_20 = SreenUtil.dp2px(mContext, 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = dp_20;
        params.rightMargin = dp_20;
        // Only the last section gets a 20dp bottom margin, which leaves space below the final
        // grid.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            params.bottomMargin = dp_20;
        }
        ry.setLayoutParams(params);

        chatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getSubList directly, which matches because the nested adapter
                // was built from that same list. The id is passed as a string under cat_id.
                LaDialogCategoryInfoResult data = item.getSubList().get(position);
                ActivityManager.startActivity(mContext, ChatDetailActivity.class, new IntentParam()
                        .add("cat_id", String.valueOf(data.getId()))
                        .add("title", data.getName())
                );
            }
        });
    }
}
