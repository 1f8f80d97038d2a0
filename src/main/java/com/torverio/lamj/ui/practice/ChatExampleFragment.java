/*
 * Lists chat example entries in a refreshable RecyclerView, fetched page by page from
 * la.t.contents with 1 as the second argument to NetParamsManager.chatExample. Tapping an entry
 * first requires login. Entries with pay_status 1 then show the limit dialog, and others open
 * ExampleDetailActivity with the entry's content id and title. Only VIP users can load pages
 * beyond the first. A PayEvent re-checks VIP status and refreshes the item button without
 * reloading the list.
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
import com.torverio.lamj.databinding.FrgChatExampleBinding;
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

/**
 * Description:聊天案例
 */
public class ChatExampleFragment extends LazyFragment {

    private FrgChatExampleBinding mBinding;
    /**
     * The adapter is built on this same list, and lazyLoad changes it in place.
     */
    private List<LaContentInfoResult> mData = new ArrayList<>();
    private ChatExampleAdapter adapter;

    @Override
    protected int getLayout() {

        return R.layout.frg_chat_example;
    }

    @Override
    protected boolean getRegisterEvent() {
        // Returns true; onEventUpGrade below receives PayEvent only while this fragment is
        // registered with EventBus.
        return true;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (FrgChatExampleBinding) viewDataBinding;
        setSmartRefresh(mBinding.smart);
        adapter = new ChatExampleAdapter(R.layout.item_chat_example, mData);
        mBinding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBinding.ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up before the login check, so position must be a valid index into mData.
                LaContentInfoResult data = mData.get(position);
                if (!SpManager.getIsLogin()) {
                    ActivityManager.startActivity(mContext, LoginActivity.class);
                    return;
                }
                // pay_status 1 blocks the entry and shows the limit dialog. Any other value opens
                // the detail screen, which reads the content_id and title extras.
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
        // super runs first, so whatever page value it sets is the one lazyLoad sends.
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
        // Load-more is offered only to VIP users; for everyone else only the first page is ever
        // requested.
        if (SpManager.isVip()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void lazyLoad() {
        // When page is 1 the list is replaced; later pages are appended. A null or empty reply
        // adds nothing, so on page 1 the list ends up empty. requestEnd is called on success and
        // on failure alike.
        ServiceApi.getInstance().post4Java("la.t.contents", NetParamsManager.chatExample(page, 1), new JsonCallBack<List<LaContentInfoResult>>(mContext) {
            @Override
            public void succeed(List<LaContentInfoResult> laContentInfoResults) {
                if (page == 1) {
                    mData.clear();
                }
                if (laContentInfoResults != null && laContentInfoResults.size() > 0) {
                    mData.addAll(laContentInfoResults);
                }
                adapter.setNewData(mData);
                requestEnd();
                //更新单个item
                if (page == 1) {
                    // Runs only after the first page loads, not when more pages are appended.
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
