/*
 * Builds the chat tab from one "la.t.home" call with no parameters: its category list goes to
 * ChatHeadAdapter and its title, when non-empty, to tvMsg. Pull-to-refresh repeats the same call,
 * and both callbacks close whichever refresh or load state is active. The search box opens
 * SearchActivity for a logged-in user and LoginActivity otherwise.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseFragment;
import com.torverio.lamj.bean.LaDialogCategoryInfoResult;
import com.torverio.lamj.bean.LaHomeResult;
import com.torverio.lamj.databinding.FrgTabChatBinding;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.ChatHeadAdapter;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : chat界面
 * </pre>
 */
public class ChatFragment extends BaseFragment {
    private FrgTabChatBinding mBinding;
    /**
     * Starts as an empty list handed to the adapter; after a successful load it points to the list
     * object from the response.
     */
    private List<LaDialogCategoryInfoResult> mData = new ArrayList<>();
    private ChatHeadAdapter chatHeadAdapter;

    @Override
    protected int getLayout() {
        return R.layout.frg_tab_chat;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (FrgTabChatBinding) viewDataBinding;
        chatHeadAdapter = new ChatHeadAdapter(R.layout.item_chat_head, mData);
        mBinding.ry.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.ry.setAdapter(chatHeadAdapter);
        requestData();
        initClick();
    }

    private void initClick() {
        // The search control is looked up inside the included top bar rather than through the
        // binding.
        mBinding.top.findViewById(R.id.fl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpManager.getIsLogin()) {
                    ActivityManager.startActivity(mContext, SearchActivity.class);
                } else {
                    ActivityManager.startActivity(mContext, LoginActivity.class);
                }
            }
        });
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old list stays shown until the success path clears it and swaps in the
                // server's list.
                requestData();
            }
        });
    }

    private void requestData() {
        ServiceApi.getInstance().post4Java("la.t.home", null, new JsonCallBack<LaHomeResult>(mAct) {
            @Override
            public void succeed(LaHomeResult laHomeResult) {
                // clear empties the old list, which the adapter still holds until setNewData
                // below, and the field is then replaced by the server's list instead of being
                // filled.
                mData.clear();
                mData = laHomeResult.getCats();
                // A missing or empty title hides tvMsg, so a previous headline does not linger
                // after a refresh.
                if (!TextUtils.isEmpty(laHomeResult.getTitle())) {
                    mBinding.tvMsg.setText(laHomeResult.getTitle());
                    mBinding.tvMsg.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvMsg.setVisibility(View.GONE);
                }
                chatHeadAdapter.setNewData(mData);
                // Guarded because finishing is only needed while a pull or load is in progress;
                // the first load, started from initView, has neither.
                if (mBinding.smart.isRefreshing()) {
                    mBinding.smart.finishRefresh();
                }
                if (mBinding.smart.isLoading()) {
                    mBinding.smart.finishLoadMore();
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                super.fail(errorCode, errorMsg);
                // Failure leaves mData and the shown list untouched and only stops the refresh
                // layout, after the base failure handling runs.
                if (mBinding.smart.isRefreshing()) {
                    mBinding.smart.finishRefresh();
                }
                if (mBinding.smart.isLoading()) {
                    mBinding.smart.finishLoadMore();
                }
            }
        });
    }
}
