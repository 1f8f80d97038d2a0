/*
 * Reads "cat_id" and "title" from the intent, titles the bar (falling back to 对话案例), and fetches
 * that category's entries with the "la.t.logDetails" call, sending the inherited page field.
 * Pull-to-refresh and load-more both call super before request, so whatever page value the base
 * class holds at that point is what gets sent. Load-more is offered only to VIP users. A PayEvent
 * re-checks VIP status and refreshes the adapter's search button.
 */
package com.torverio.lamj.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseRefreshActivity;
import com.torverio.lamj.bean.LaDialogDetailInfoResult;
import com.torverio.lamj.databinding.ActivityChatDetailBinding;
import com.torverio.lamj.event.PayEvent;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.AppManager;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.ChatListAdapter;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.search.SearchActivity;
import com.torverio.lamj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 对话详情
 * </pre>
 * Shows the dialog entries of one category, paged through the base refresh activity.
 */
public class ChatDetailActivity extends BaseRefreshActivity {
    private ActivityChatDetailBinding mBinding;
    /**
     * The same list instance is handed to ChatListAdapter at construction and again in setNewData,
     * so the activity and adapter share it.
     */
    private List<LaDialogDetailInfoResult> mData = new ArrayList<>();
    private ChatListAdapter chatListAdapter;
    private String catId;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected boolean getRegisterEvent() {
        // Returning true asks the base class to register this activity for events, which
        // onEventUpGrade relies on.
        return true;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (ActivityChatDetailBinding) viewDataBinding;
        setBarColor(android.R.color.white);
        String title = ActivityManager.getString(getIntent(), "title");
        catId = ActivityManager.getString(getIntent(), "cat_id");


        if (!TextUtils.isEmpty(title)) {
            mBinding.topGuideBar.setTitle(title);
        } else {
            mBinding.topGuideBar.setTitle("对话案例");
        }
        setSmartRefresh(mBinding.smart);
        chatListAdapter = new ChatListAdapter(R.layout.item_search, mData);
        chatListAdapter.setFragmentManager(getSupportFragmentManager());
        mBinding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mBinding.ry.setAdapter(chatListAdapter);
        initClick();
        request();


    }

    private void initClick() {
        mBinding.topGuideBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpManager.getIsLogin()) {
                    ActivityManager.startActivity(mContext, SearchActivity.class);
                } else {
                    ActivityManager.startActivity(mContext, LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        request();
    }

    private void request() {
        ServiceApi.getInstance().post4Java("la.t.logDetails", NetParamsManager.chatDetail(page, catId), new JsonCallBack<List<LaDialogDetailInfoResult>>(this) {
            @Override
            public void succeed(List<LaDialogDetailInfoResult> result) {
                // Page 1 empties the list so a refresh replaces the entries instead of appending;
                // later pages append.
                if (page == 1) {
                    mData.clear();
                }
                // A null or empty page adds nothing, and the adapter is not handed the list in
                // that case.
                if (result != null && result.size() > 0) {
                    mData.addAll(result);
                    chatListAdapter.setNewData(mData);
                }
                // requestEnd is called from both succeed and fail, so the base class can end the
                // refresh or load on either outcome.
                requestEnd();
                // The search button is updated only after the first page arrives, using the
                // btn_search string.
                if (page == 1) {
                    AppManager.updateBtn(chatListAdapter, mContext, ToastUtil.getString(R.string.btn_search));
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                super.fail(errorCode, errorMsg);
                requestEnd();
            }
        });
    }

    @Override
    protected boolean enableLoadMore() {
        // Load-more is on only for VIP users; other users keep just the first page that a refresh
        // loads.
        if (SpManager.isVip()) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpGrade(PayEvent payEvent) {
        if (SpManager.isVip()) {
            mBinding.smart.setEnableLoadMore(true);
        } else {
            mBinding.smart.setEnableLoadMore(false);
        }
        AppManager.updateBtn(chatListAdapter, mContext, ToastUtil.getString(R.string.btn_search));
    }
}
