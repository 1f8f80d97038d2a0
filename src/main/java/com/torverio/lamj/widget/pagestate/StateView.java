/*
 * Lays a frame over a page and shows one of three state layouts in it: loading, empty or error.
 * The static init methods create the StateView and add it to the activity content view, to the
 * parent of the fragment's view, or to a given group. Each show call makes the frame visible and
 * swaps its only child for that state's layout. Each layout is inflated once and cached by layout
 * id, and text and icons from the configured builder are applied only at that first inflation.
 */
package com.torverio.lamj.widget.pagestate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.torverio.lamj.R;

/**
 * 页面状态view，目前有三个状态：加载中、空数据、加载失败
 */
public class StateView extends FrameLayout {
    private Context mContext;
    private LayoutInflater inflater;
    private int emptyLayoutId = R.layout.layout_empty; //empty默认布局
    private int errorLayoutId = R.layout.layout_error; //error默认布局
    private int loadLayoutId = R.layout.layout_loading; //loading默认布局
    /**
     * Inflated state views, keyed by layout id.
     */
    private SparseArray<View> viewArray = new SparseArray<View>();

    private StateViewBuilder stateViewBuilder;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }


    /**
     * Takes effect on the next showEmptyView; an id that was already inflated reuses its cached
     * view unchanged.
     */
    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
    }

    public void setErrorLayoutId(int errorLayoutId) {
        this.errorLayoutId = errorLayoutId;
    }

    public void setLoadLayoutId(int loadLayoutId) {
        this.loadLayoutId = loadLayoutId;
    }

    /**
     * 配置
     */
    public void config(StateViewBuilder stateViewBuilder) {
        // Must be called before a state is first shown. The builder's text and icons are applied
        // only when that state's layout is first inflated, so later calls leave cached views as
        // they were.
        this.stateViewBuilder = stateViewBuilder;
    }

    /**
     * 初始化StateView
     */
    public static StateView init(Activity activity) {
        // android.R.id.content is the activity's content container, so the StateView spans the
        // whole content area.
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        return init(rootView);
    }

    /**
     * 初始化StateView
     */
    public static StateView init(Fragment fragment) {
        // getView returns null until the fragment's view is created, so this must be called after
        // that point or getParent throws a NullPointerException.
        View view = fragment.getView();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            throw new RuntimeException("ContentView must have a parent view!");
        }
        return init(parent);
    }

    /**
     * 初始化StateView
     */
    public static StateView init(ViewGroup rootView) {
        if (rootView == null) {
            throw new RuntimeException("rootView can not is null");
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        StateView stateView = new StateView(rootView.getContext());

        // Added as the last child at match-parent size; in a parent that stacks its children, such
        // as a FrameLayout, it is drawn over the others.
        rootView.addView(stateView, layoutParams);
        return stateView;

    }

    /**
     * 展示加载的view
     */
    public void showLoadingView() {
        // Visibility is set again so that a StateView hidden elsewhere shows the new state.
        setVisibility(VISIBLE);
        switchStatusView(loadLayoutId);
    }

    /**
     * 展示空的view
     */
    public void showEmptyView() {
        setVisibility(VISIBLE);
        switchStatusView(emptyLayoutId);
    }

    /**
     * 展示错误的view
     */
    public void showErrorView() {
        setVisibility(VISIBLE);
        switchStatusView(errorLayoutId);
    }


    private void switchStatusView(View stateView) {
        // Removing first keeps exactly one state child. It is also needed when a cached view is
        // shown again, because a view that still has a parent cannot be added.
        removeAllViews();
        addView(stateView);
    }

    private void switchStatusView(int layoutId) {
        View stateView = generateStateView(layoutId);
        switchStatusView(stateView);

    }

    private View generateStateView(int layoutId) {
        //按layoutId缓存已生成的view，只在首次生成时更新内容
        View stateView = viewArray.get(layoutId);
        if (stateView == null) {
            stateView = inflater.inflate(layoutId, null);
            viewArray.put(layoutId, stateView);
            updateView(layoutId, stateView);
        }
        return stateView;
    }

    /**
     * 根据不同的状态去更新不同的view
     *
     * @param layoutId  要更新的布局Id
     * @param stateView 要更新的布局view
     */
    private void updateView(int layoutId, View stateView) {
        if (stateViewBuilder == null) return;
        ViewHolder holder = ViewHolder.create(stateView,mContext);
        // These checks use the current layout id fields; if two ids are equal, the empty branch
        // wins.
        if (layoutId == emptyLayoutId) {//更新emptyLayout
            setTip(R.id.tv_empty,stateViewBuilder.getEmptyText(),holder);
            setImage(R.id.iv_empty,stateViewBuilder.getEmptyIcon(),holder);
        } else if (layoutId == errorLayoutId) { //更新errorLayout
            setTip(R.id.tv_error,stateViewBuilder.getErrorText(),holder);
            setImage(R.id.iv_error,stateViewBuilder.getErrorIcon(),holder);
        } else if (layoutId == loadLayoutId) {//更新loadLayout
            setTip(R.id.tv_loading,stateViewBuilder.getLoadingText(),holder);
        }
    }

    private void setTip(int viewId,String tip,ViewHolder holder){
        // A null or empty tip leaves the layout's own text, and an icon id of zero or less leaves
        // its own image.
        if(!TextUtils.isEmpty(tip)) holder.setText(viewId,tip);
    }
    private void setImage(int viewId,int iconId,ViewHolder holder){
        if(iconId>0) holder.setImage(viewId,iconId);
    }
}
