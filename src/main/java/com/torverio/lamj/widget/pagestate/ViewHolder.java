/*
 * Wraps one inflated view and a Context, and sets a TextView's text or an ImageView's drawable by
 * view id; create is the only way to build one.
 */
package com.torverio.lamj.widget.pagestate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Sets the text and images of a state layout's views.
 */
public class ViewHolder {
    private final View convertView;
    private final Context context;

    private ViewHolder(View convertView, Context context) {
        this.convertView = convertView;
        this.context = context;
    }

    public static ViewHolder create(View view, Context context) {
        return new ViewHolder(view, context);
    }

    public void setText(int viewId, String text) {
        TextView textView = convertView.findViewById(viewId);
        textView.setText(text);
    }

    public void setImage(int viewId, int drawableRes) {
        ImageView imageView = convertView.findViewById(viewId);
        // The drawable is resolved through ContextCompat with the stored context, so drawableRes
        // must be a drawable resource id; each call looks the view up again by id.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
