/*
 * Shows the detail entries for one piece of content, using the content_id and title extras set by
 * the chat list fragments. The title bar shows the passed title, or a fixed label when it is
 * empty. Load-more always returns false and pull refresh is switched off in initView, so the
 * request made at startup fills the list. Each reply replaces the previous entries instead of
 * adding to them.
 */
package com.torverio.lamj.ui.practice;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseRefreshActivity;
import com.torverio.lamj.bean.LaContentDetailInfoResult;
import com.torverio.lamj.databinding.ActivityExampleDetailBinding;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.DialogCallBack;
import com.torverio.lamj.ui.adapter.ExampleDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:案例详情
 * Shows the detail entries for the content_id passed in the intent, loaded in a single request.
 */
public class ExampleDetailActivity extends BaseRefreshActivity {

    private ActivityExampleDetailBinding mBinding;
    private List<LaContentDetailInfoResult> mData = new ArrayList<>();
    private ExampleDetailAdapter adapter;
    private String contentid;

    @Override
    protected int getLayout() {
        return R.layout.activity_example_detail;
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (ActivityExampleDetailBinding) viewDataBinding;
        setBarColor(android.R.color.white);
        setSmartRefresh(mBinding.smart);
        // With pull refresh off, a pull gesture never reaches onRefresh; the call to request() in
        // initView does the loading.
        mBinding.smart.setEnableRefresh(false);
        // Stored before request() runs, because the request reads this field.
        contentid = ActivityManager.getString(getIntent(), "content_id");
        String title = ActivityManager.getString(getIntent(), "title");
        // An empty or missing title falls back to the fixed label.
        if (!TextUtils.isEmpty(title)){
            mBinding.topGuideBar.setTitle(title);
        }else {
            mBinding.topGuideBar.setTitle("案例");
        }

        adapter = new ExampleDetailAdapter(R.layout.item_example_detail, mData);
        mBinding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBinding.ry.setAdapter(adapter);
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        request();
    }

    private void request() {
        ServiceApi.getInstance().post4Java("la.t.contentDetail", NetParamsManager.exampleDetail(contentid), new DialogCallBack<List<LaContentDetailInfoResult>>(this) {
            @Override
            public void succeed(List<LaContentDetailInfoResult> laContentDetailInfoResults) {
                // Cleared first so a repeated request replaces the entries. The adapter is given
                // the list only when the reply has entries.
                mData.clear();
                if (laContentDetailInfoResults != null && laContentDetailInfoResults.size() > 0) {
                    mData.addAll(laContentDetailInfoResults);
                    adapter.setNewData(mData);
                }
                requestEnd();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                super.fail(errorCode, errorMsg);
                // requestEnd runs on failure as well as on success.
                requestEnd();
            }
        });
    }
}
