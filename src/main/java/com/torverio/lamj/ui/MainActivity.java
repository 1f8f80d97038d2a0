/*
 * Hosts the app's main screen: four bottom tabs (chat, practice, goods, mine) in a FragmentTabHost
 * whose fragments render into R.id.realcontent. Start-up builds the tabs, highlights the current
 * tab, re-runs token login, registers the JPush alias and tags, and asks the server whether an
 * update is available. The tab listener keeps curTab and the label colours in step, and it blocks
 * the mine tab for logged-out users by opening the login screen and switching back. Pressing back
 * twice within two seconds exits the process.
 */
package com.torverio.lamj.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseActivity;
import com.torverio.lamj.bean.TabBean;
import com.torverio.lamj.bean.UpdateReturnInfo;
import com.torverio.lamj.databinding.ActivityMainBinding;
import com.torverio.lamj.dialog.UpdateDialog;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.AppManager;
import com.torverio.lamj.manager.JpushManager;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.chat.ChatFragment;
import com.torverio.lamj.ui.goods.GoodsFragment;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.mine.MineFragment;
import com.torverio.lamj.ui.practice.PracticeFragment;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Milliseconds per second, used for the back-press window.
     */
    private static final int SECOND = 1000;
    private ActivityMainBinding mBinding;
    private FragmentTabHost fragmentTabHost;
    /**
     * Index of the highlighted tab; it starts at 0, so the chat tab is selected first.
     */
    private int curTab;
    /**
     * Starting at 0 makes the first press show the hint, because uptimeMillis is normally far
     * above the 2000 ms window.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (ActivityMainBinding) viewDataBinding;
        // Looked up by the framework id android.R.id.tabhost, so the layout must use that id.
        fragmentTabHost = mBinding.getRoot().findViewById(android.R.id.tabhost);

        setImageBar(true);
        // initTab must run before setTabSelected, because that method reads the tab widget's
        // children, which exist only after the tabs are added.
        initTab();
        setTabSelected(curTab, true);
        AppManager.tokenLogin(this);
        JpushManager.setAliasAndTags();
        checkUpdate();
    }

    private void checkUpdate() {
        // Result handling happens in succeed; a null response is ignored.
        ServiceApi.getInstance().post4Java("kml.util.checkUpdate",
                NetParamsManager.checkUpdate(false),
                new JsonCallBack<UpdateReturnInfo>(mContext) {
                    @Override
                    public void succeed(UpdateReturnInfo updatereturninfo) {

                        // The server field decides whether the dialog shows: "Y" or any other
                        // non-empty value except "N" shows it; "N", empty or null does nothing.
                        if (updatereturninfo == null) {
                            return;
                        }

                        // 是否建议升级（Y/N）
                        if ((!TextUtils.isEmpty(updatereturninfo.getOptionalupdate()))
                                && (!updatereturninfo.getOptionalupdate().equals("N"))) {

                            showUpdateDialog(updatereturninfo);
                            return;
                        }
                    }
                });
    }

    private void showUpdateDialog(UpdateReturnInfo updateReturnInfo) {
        Bundle bundle = new Bundle();
        // The update info reaches the dialog as a JSON string argument under the key "updateInfo".
        bundle.putString("updateInfo", JsonUtil.toJsonString(updateReturnInfo));
        UpdateDialog updateDialog = UpdateDialog.newInstance();
        updateDialog.setArguments(bundle);
        updateDialog.setmOutCancel(false).show(getSupportFragmentManager(), "initUpdateDialog");
    }

    private void initTab() {
        List<TabBean> tabs = new ArrayList<>();
        TabBean tab_chat = new TabBean(R.drawable.selector_tab_chat, R.string.tab_chat, ChatFragment.class);
        TabBean tab_practice = new TabBean(R.drawable.selector_tab_practice, R.string.tab_practice, PracticeFragment.class);
        TabBean tab_goods = new TabBean(R.drawable.selector_tab_gift, R.string.tab_goods, GoodsFragment.class);
        TabBean tab_mine = new TabBean(R.drawable.selector_tab_mine, R.string.tab_mine, MineFragment.class);

        // setup must come before any addTab call, because FragmentTabHost needs its fragment
        // manager and container id to create tab fragments.
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.realcontent);
        tabs.add(tab_chat);
        tabs.add(tab_practice);
        tabs.add(tab_goods);
        tabs.add(tab_mine);

        for (int i = 0; i < tabs.size(); i++) {
            TabBean tab = tabs.get(i);
            // The tab tag is the string form of the label's resource id, so each tab gets a
            // distinct tag.
            TabHost.TabSpec tabspec = fragmentTabHost.newTabSpec(String.valueOf(tab.getText()));
            tabspec.setIndicator(buildView(tab));
            // Adding in list order fixes the indices (0 chat, 1 practice, 2 goods, 3 mine); the
            // listener's check for index 3 depends on this order.
            fragmentTabHost.addTab(tabspec, tab.getFragment(), null);
        }

        fragmentTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        fragmentTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // The index comes from getCurrentTab, and tabId is ignored.
                int tabIdx = fragmentTabHost.getCurrentTab();

                // This also ends the second call triggered when the listener reverts the tab with
                // setCurrentTab(curTab), because that index equals curTab.
                if (tabIdx == curTab) {
                    return;
                }

                // Index 3 is the mine tab, which needs a login. The user is sent to the login
                // screen and the host switches back, so curTab and the highlight stay unchanged.
                if (tabIdx == 3 && !SpManager.getIsLogin()) {
                    ActivityManager.startActivity(mContext, LoginActivity.class);
                    fragmentTabHost.setCurrentTab(curTab);
                    return;
                }

                // The old label is reset before curTab changes, so exactly one label has the
                // selected colour.
                setTabSelected(curTab, false);
                curTab = tabIdx;
                setTabSelected(curTab, true);
            }
        });
    }

    private View buildView(TabBean tabBean) {
        // Each tab gets its own inflated indicator view; with a null parent, the root's layout
        // params come from the tab widget when it is added.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab, null);
        ImageView tab_img = view.findViewById(R.id.tab_img);
        TextView tv_tab_name = view.findViewById(R.id.tv_tab_name);
        tab_img.setImageResource(tabBean.getImage());
        tv_tab_name.setText(tabBean.getText());
        return view;
    }

    private void setTabSelected(int tabIndex, boolean isSelect) {
        // tabIndex must be 0 to 3; the widget's children follow the order the tabs were added.
        TextView tv = fragmentTabHost.getTabWidget().getChildAt(tabIndex).findViewById(R.id.tv_tab_name);
        tv.setTextColor(getResources().getColor(isSelect ? R.color.tab_selected : R.color.tab_normal));
    }

    @Override
    public void onBackPressed() {
        // uptimeMillis is monotonic, so changes to the wall clock do not affect the window.
        // Example: a press at 10000 shows the hint; a press at 11500 (gap 1500) exits; a press at
        // 12500 instead (gap 2500) shows the hint again and resets the time.
        long time = SystemClock.uptimeMillis();
        //两次点击时间间隔大于2秒，则弹出提示框；反之则退出应用
        if (time - lastBackPressTime > 2 * SECOND) {
            lastBackPressTime = time;
            ToastUtil.showLong("再次点击退出");
        } else {
            System.exit(0);
        }
    }

}
