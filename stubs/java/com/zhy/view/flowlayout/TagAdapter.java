// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served here: own code, called members only.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies the tag views of a TagFlowLayout. */
public abstract class TagAdapter<T> {

    final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, mTagDatas.get(position));
    }
}
