/*
 * Fills a category grid cell with a title and an icon. Two fixed titles act as expand and collapse
 * entries and get local drawables, while every other category loads its remote picture through
 * ImageManager.
 */
package com.torverio.lamj.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.Category;
import com.torverio.lamj.manager.ImageManager;

import java.util.List;

public class CategoryItemAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public CategoryItemAdapter(@LayoutRes int layoutResId, @Nullable List<Category> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        TextView tv_name = helper.getView(R.id.tv_name);
        String title = item.getTitle();
        helper.setText(R.id.tv_name, title);

        // The title must not be null, since equals is called on it. Matching is exact, so any
        // other text falls through to the image branch.
        if (title.equals("更多")) {
            iv.setImageResource(R.drawable.more);
        } else if (title.equals("收起")) {
            iv.setImageResource(R.drawable.shrink);
        } else {
            // Only ordinary categories force the name visible; the expand and collapse entries
            // leave its visibility as it already was.
            tv_name.setVisibility(View.VISIBLE);
            ImageManager.loadProductImage(item.getPic(), iv);
        }
    }
}
