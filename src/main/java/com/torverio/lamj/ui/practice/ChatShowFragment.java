/*
 * Shows chat show entries in a refreshable list, requested from la.t.contents with 2 as the second
 * argument to NetParamsManager.chatExample. Pages are counted by the inherited page field, and
 * page 1 resets the list. A tap checks login, then pay_status, then opens ExampleDetailActivity.
 * VIP status decides whether more pages load, and a PayEvent re-applies that choice and refreshes
 * the item button.
 */
package com.torverio.lamj.ui.practice;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.base.LazyFragment;
import com.torverio.lamj.bean.LaContentInfoResult;
import com.torverio.lamj.databinding.FrgChatShowBinding;
import com.torverio.lamj.event.PayEvent;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.AppManager;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.ChatExampleAdapter;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.utils.IntentParam;
import com.torverio.lamj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatShowFragment extends LazyFragment {
    private FrgChatShowBinding mBinding;
    /**
     * Owned by this fragment and shared with the adapter, which displays this same list object.
     */
    private List<LaContentInfoResult> mData = new ArrayList<>();
    private ChatExampleAdapter adapter;

    @Override
    protected int getLayout() {

        return R.layout.frg_chat_show;
    }


    @Override
    protected boolean getRegisterEvent() {
        // Returns true; without EventBus registration, onEventUpGrade would never receive
        // PayEvent.
        return true;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (FrgChatShowBinding) viewDataBinding;
        setSmartRefresh(mBinding.smart);
        adapter = new ChatExampleAdapter(R.layout.item_chat_example, mData);
        mBinding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBinding.ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is taken from mData before the login check, so position has to be a
                // valid index into mData.
                LaContentInfoResult data = mData.get(position);
                // A logged-out user is sent to LoginActivity, and no entry is opened.
                if (!SpManager.getIsLogin()) {
                    ActivityManager.startActivity(mContext, LoginActivity.class);
                    return;
                }
                // pay_status 1 shows the limit dialog. Any other value opens the detail screen
                // with the content_id and title extras it reads.
                if (data.getPay_status() == 1) {
                    AppManager.showLimitDialog(mContext, getFragmentManager());
                } else {
                    ActivityManager.startActivity(mContext, ExampleDetailActivity.class, new IntentParam().add("content_id", data.getContentid()).add("title", data.getTitle()));
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // super runs before the request, so whatever page value it sets is the one sent.
        super.onRefresh(refreshLayout);
        lazyLoad();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        lazyLoad();
    }

    @Override
    protected boolean enableLoadMore() {
        // Paging beyond the first page depends only on SpManager.isVip at the moment this is
        // asked.
        if (SpManager.isVip()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void lazyLoad() {
            // Differs from ChatExampleFragment's request only in the second argument, 2. When page
            // is 1, old entries are dropped; other pages append. A null or empty reply appends
            // nothing.
            ServiceApi.getInstance().post4Java("la.t.contents", NetParamsManager.chatExample(page, 2), new JsonCallBack<List<LaContentInfoResult>>(mContext) {
                @Override
                public void succeed(List<LaContentInfoResult> laContentInfoResults) {
                    if (page == 1) {
                        mData.clear();
                    }
                    if (laContentInfoResults != null && laContentInfoResults.size() > 0) {
                        mData.addAll(laContentInfoResults);
                    }
                    adapter.setNewData(mData);
                    // Called here and in fail, so the refresh layout is told the request ended
                    // either way.
                    requestEnd();
                    //更新单个item
                    if (page == 1) {
                    // Only the first page triggers the button update; appended pages do not.
                    AppManager.updateBtn(adapter,mContext, ToastUtil.getString(R.string.look_chat_example));
                    }
                }

                @Override
                public void fail(int errorCode, String errorMsg) {
                    super.fail(errorCode, errorMsg);
                    requestEnd();
                }
            });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpGrade(PayEvent payEvent) {
        if (SpManager.isVip()){
            mBinding.smart.setEnableLoadMore(true);
        }else {
            mBinding.smart.setEnableLoadMore(false);
        }
        AppManager.updateBtn(adapter,mContext, ToastUtil.getString(R.string.look_chat_example));
    }
}
