/*
 * Searches records by a typed keyword and lists them with paging through the refresh layout set up
 * from BaseRefreshActivity. The search frame, the search icon and the keyboard send or Enter key
 * each reset page to 1 and call dealSearch, which saves the text in word, calls request and hides
 * the keyboard. request posts page and word to the server; on success page 1 replaces mData, later
 * pages append to it, and requestEnd closes the refresh. Loading more pages is allowed only for
 * VIP users, and a PayEvent re-checks that state and updates the adapter's button.
 */
package com.torverio.lamj.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseRefreshActivity;
import com.torverio.lamj.bean.LaDialogDetailInfoResult;
import com.torverio.lamj.databinding.ActivitySearchBinding;
import com.torverio.lamj.event.PayEvent;
import com.torverio.lamj.manager.AppManager;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.base.ResponseCode;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.ChatListAdapter;
import com.torverio.lamj.utils.KeyboardHelper;
import com.torverio.lamj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseRefreshActivity {

    private ActivitySearchBinding mBinding;
    /**
     * Backing list for chatListAdapter; request clears it on page 1 and appends to it on later
     * pages.
     */
    private List<LaDialogDetailInfoResult> mData = new ArrayList<>();
    private ChatListAdapter chatListAdapter;
    /**
     * Last submitted keyword, read by request and onRefresh; it stays null until the first search,
     * so a pull-to-refresh before then only ends the refresh.
     */
    private String word;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (ActivitySearchBinding) viewDataBinding;

        setBarColor(android.R.color.white);
        setSmartRefresh(mBinding.smart);
        // The adapter is built over mData itself, so the rows shown come from that list.
        chatListAdapter = new ChatListAdapter(R.layout.item_search, mData);
        chatListAdapter.setFragmentManager(getSupportFragmentManager());
        mBinding.ry.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
        mBinding.ry.setAdapter(chatListAdapter);
        initClick();
        // Opens the keyboard on the search box as soon as the screen is set up.
        KeyboardHelper.getInstance().openKeyBoard(mBinding.etSearch);
    }

    @Override
    protected boolean getRegisterEvent() {
        return true;
    }


    private void initClick() {
        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting page to 1 makes succeed clear the earlier results instead of appending
                // to them.
                page = 1;
                dealSearch();
            }
        });

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {//点击搜索按钮的响应事件
                // Accepts the IME send action or an Enter key event; every other action returns
                // false so the view handles it.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//判断是否是搜索键
                    // An Enter key sends a down and an up event; the down is consumed here, so the
                    // search runs once, on key up.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) return true;
                    page = 1;
                    dealSearch();
                    return true;
                }
                return false;
            }
        });
        mBinding.iconSearch.setOnClickListener(v -> {
            page = 1;
            dealSearch();
        });

    }

    private void dealSearch() {
        word = mBinding.etSearch.getText().toString();
        // Empty text shows a toast and leaves word empty, so a later refresh skips the request
        // too.
        if (!TextUtils.isEmpty(word)) {//判断文本框中是否输入了对象
            request();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);  //使用完毕后 隐藏弹出的软键盘
        } else {
            ToastUtil.showLong(R.string.search_empty);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // With no keyword there is nothing to load, so the refresh just ends.
        if (TextUtils.isEmpty(word)) {
            requestEnd();
        } else {
            request();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        request();
    }

    private void request() {
        ServiceApi.getInstance().post4Java("la.t.searchLogDetails", NetParamsManager.search(page, word,null),
                new JsonCallBack<List<LaDialogDetailInfoResult>>(this) {
                    @Override
                    public void succeed(List<LaDialogDetailInfoResult> result) {
                        // A first page replaces the list, e.g. a new search never shows rows from
                        // the previous keyword.
                        if (page == 1) {
                            mData.clear();
                        }
                        // A null or empty result adds nothing and leaves the rows already loaded.
                        if (result != null && result.size() > 0) {
                            mData.addAll(result);
                            chatListAdapter.setNewData(mData);
                        }
                        // An empty list after this response, such as a first-page search with no
                        // hits, shows the empty view.
                        if (mData.size() == 0) {
                            chatListAdapter.setEmptyView(R.layout.empty_view, mBinding.ry);
                        }
                        requestEnd();
                        if (page == 1) {
                            // The adapter's button text is set only after a first-page load.
                            AppManager.updateBtn(chatListAdapter, mContext,ToastUtil.getString(R.string.btn_search));
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        super.fail(errorCode, errorMsg);
                        // A non-VIP error opens the limit dialog; every failure still reaches
                        // requestEnd so the refresh indicator stops.
                        if (errorCode == ResponseCode.NO_VIP_ERROR) {
                            //非vip异常
                            AppManager.showLimitDialog(mContext,getSupportFragmentManager());
                        }
                        requestEnd();
                    }
                });
    }

    /**
     * 没有vip不能上拉刷新
     *
     * @return
     */
    @Override
    protected boolean enableLoadMore() {
        // Load more is enabled only when the stored VIP flag is true.
        if (SpManager.isVip()) {
            return true;
        }
        return false;
    }

    /**
     * 接收到升级vip 的通知 更新列表和 显示
     * @param payEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpGrade(PayEvent payEvent) {

        // Re-reads the VIP flag so load more follows the same rule as enableLoadMore while the
        // screen is open.
        if (SpManager.isVip()) {
            //vip可以使用上拉加载更多
            mBinding.smart.setEnableLoadMore(true);
        }else {
            mBinding.smart.setEnableLoadMore(false);
        }
        AppManager.updateBtn(chatListAdapter, mContext,ToastUtil.getString(R.string.btn_search));
    }
}
