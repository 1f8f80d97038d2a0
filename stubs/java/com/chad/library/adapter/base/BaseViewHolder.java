// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), not served here: own code over RecyclerView, called members only.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View holder with view lookups and child-click registration. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** Set by BaseQuickAdapter when it creates the holder. */
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
    }

    /** A click on this child goes to the adapter's OnItemChildClickListener with the data position. */
    public void addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> adapter.dispatchChildClick(this, v));
    }
}
