// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served here: own code, called members only.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Supplies the tag views of a TagFlowLayout. */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /** The layout this adapter is set on, re-populated by notifyDataChanged. */
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.populate();
        }
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }
}
