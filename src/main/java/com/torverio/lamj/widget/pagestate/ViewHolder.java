package com.torverio.lamj.widget.pagestate;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Finds (and caches) the views of a state layout and sets their text and images.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;

    private ViewHolder(View convertView, Context context) {
        this.convertView = convertView;
        this.context = context;
    }

    public static ViewHolder create(View view, Context context) {
        return new ViewHolder(view, context);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public ViewHolder setImage(int viewId, int drawableRes) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
        }
        return this;
    }
}
