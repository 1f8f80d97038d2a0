// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), not served here: own code over RecyclerView, called members only.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout RecyclerView adapter. Rows in order: the header view, the data rows (or the empty
 * view while the data is empty and an empty view is set), the footer view, and a load-more row.
 * Positions given to listeners are data positions (adapter position minus the header row).
 *
 * <p>Load-more: the load-more row exists while a listener is set, the data is not empty, and
 * load-more is neither ended nor disabled. Binding it asks the listener for the next page unless a
 * request is already pending. loadMoreComplete/setNewData end the pending request; after
 * loadMoreFail the row asks again only when tapped. After
 * loadMoreEnd no more pages are asked for until setNewData hands over new data (another list, or
 * the same list with a different size). disableLoadMoreIfNotFullPage hides the row, until the next
 * setNewData, when the list turns out not to scroll (checked after layout when the row is bound).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int FOOTER_VIEW = 0x333;
    private static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoading;
    private boolean mLoadMoreFailed;
    private boolean mLoadMoreEnd;
    private List<T> mEndData;
    private int mEndSize;
    private boolean mCheckFullPage;
    private boolean mNotFullPage;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(@Nullable List<T> data) {
        List<T> newData = data == null ? new ArrayList<T>() : data;
        if (newData != mEndData || newData.size() != mEndSize) {
            mLoadMoreEnd = false;
        }
        mData = newData;
        mLoading = false;
        mLoadMoreFailed = false;
        mNotFullPage = false;
        mCheckFullPage = false;
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    // ---- header / footer / empty view ----

    /** The callers add one header at most. */
    public void addHeaderView(View header) {
        header.setLayoutParams(fullWidth());
        mHeaderView = header;
        notifyDataSetChanged();
    }

    /** The callers add one footer at most (while getFooterLayoutCount() is 0). */
    public void addFooterView(View footer) {
        footer.setLayoutParams(fullWidth());
        mFooterView = footer;
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        mFooterView = null;
        notifyDataSetChanged();
    }

    private int getHeaderLayoutCount() {
        return mHeaderView != null ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return mFooterView != null ? 1 : 0;
    }

    /** Inflates layoutResId (with parent's layout params) and shows it while the data is empty. */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        mEmptyView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        notifyDataSetChanged();
    }

    private static RecyclerView.LayoutParams fullWidth() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        mLoading = false;
        mLoadMoreFailed = false;
    }

    public void loadMoreFail() {
        mLoading = false;
        mLoadMoreFailed = true;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void loadMoreEnd() {
        mLoading = false;
        boolean hadRow = getLoadMoreViewCount() > 0;
        mLoadMoreEnd = true;
        mEndData = mData;
        mEndSize = mData.size();
        if (hadRow) {
            notifyDataSetChanged();
        }
    }

    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mCheckFullPage = true;
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener != null && !mData.isEmpty() && !mLoadMoreEnd && !mNotFullPage ? 1 : 0;
    }

    private void onLoadMoreRowBound() {
        if (mLoading || mLoadMoreFailed || getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = true;
        final boolean check = mCheckFullPage;
        mCheckFullPage = false;
        // Posted: the row is bound during a layout pass, and the check needs the finished layout.
        mRecyclerView.post(() -> {
            if (check && !mRecyclerView.canScrollVertically(1)
                    && !mRecyclerView.canScrollVertically(-1)) {
                // Everything fits on screen: no paging until the next setNewData.
                mLoading = false;
                mNotFullPage = true;
                notifyDataSetChanged();
                return;
            }
            if (mLoading) {
                mLoadMoreListener.onLoadMoreRequested();
            }
        });
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int count = getHeaderLayoutCount() + getFooterLayoutCount() + getLoadMoreViewCount();
        return count + (showEmpty() ? 1 : mData.size());
    }

    private boolean showEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int pos = position - header;
        int body = showEmpty() ? 1 : mData.size();
        if (pos < body) {
            return showEmpty() ? EMPTY_VIEW : 0;
        }
        pos -= body;
        if (pos < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = mHeaderView;
                break;
            case FOOTER_VIEW:
                view = mFooterView;
                break;
            case EMPTY_VIEW:
                view = mEmptyView;
                break;
            case LOADING_VIEW:
                TextView loading = new TextView(mContext);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                loading.setPadding(0, pad, 0, pad);
                loading.setGravity(Gravity.CENTER);
                loading.setLayoutParams(fullWidth());
                view = loading;
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
                break;
        }
        detach(view);
        final K holder = createHolder(view);
        holder.adapter = this;
        if (viewType == LOADING_VIEW) {
            view.setOnClickListener(v -> {
                if (mLoadMoreFailed) {
                    mLoadMoreFailed = false;
                    notifyItemChanged(holder.getBindingAdapterPosition());
                }
            });
        }
        if (viewType == 0) {
            view.setOnClickListener(v -> {
                int dataPosition = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && dataPosition >= 0 && dataPosition < mData.size()) {
                    mOnItemClickListener.onItemClick(this, v, dataPosition);
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(mLoadMoreFailed ? "加载失败，点击重试" : "正在加载...");
            onLoadMoreRowBound();
            return;
        }
        if (viewType != 0) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int dataPosition = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
        if (dataPosition >= 0 && dataPosition < mData.size()) {
            mOnItemChildClickListener.onItemChildClick(this, view, dataPosition);
        }
    }

    /** In a grid (set before the adapter, as every caller does) only data rows share a line. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) != 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
