// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served here: own code, called members only.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout showing one child per adapter item; a tap on a child goes to the tag listener. */
public class TagFlowLayout extends FlowLayout {

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.mTagDatas.size(); i++) {
            View tagView = adapter.createView(this, i);
            final int position = i;
            tagView.setOnClickListener(v -> mOnTagClickListener.onTagClick(v, position, this));
            addView(tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
