package com.torverio.lamj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.Category;
import com.torverio.lamj.manager.ImageManager;

import java.util.List;

/**
 * Sub-category cells (picture and title) of MainChildFragment's grid; the 更多/收起 tiles show
 * their bundled icons.
 */
public class GridAdapter extends BaseAdapter {
    private final List<Category> list;
    private final Context context;

    public GridAdapter(List<Category> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Category getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
            holder = new Holder();
            holder.ivPic = convertView.findViewById(R.id.iv_pic);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Category category = list.get(position);
        String title = category.getTitle();
        holder.tvName.setText(title);
        if ("更多".equals(title)) {
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.drawable.more);
        } else if ("收起".equals(title)) {
            Glide.clear(holder.ivPic);
            holder.ivPic.setImageResource(R.drawable.shrink);
        } else {
            ImageManager.loadProductImage(category.getPic(), holder.ivPic);
        }
        return convertView;
    }

    private static class Holder {
        ImageView ivPic;
        TextView tvName;
    }
}
