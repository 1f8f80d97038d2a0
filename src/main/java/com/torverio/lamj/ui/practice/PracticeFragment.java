/*
 * Hosts a two-page ViewPager with a pair of tab headers and a search entry. initView binds the
 * layout, gives a FrgAdapter the fragments array and then wires the listeners in initClick. Tab
 * clicks and page swipes both reach showTab, which toggles the two underline views and moves the
 * pager. The page-change listener records the shown page in currentTab, which showTab compares
 * against to skip the page already shown. The search frame opens SearchActivity for a logged-in
 * user and LoginActivity otherwise.
 */
package com.torverio.lamj.ui.practice;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseFragment;
import com.torverio.lamj.databinding.FrgTabPracticeBinding;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.adapter.FrgAdapter;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.search.SearchActivity;

import java.util.Arrays;

public class PracticeFragment extends BaseFragment {

    private FrgTabPracticeBinding mBinding;
    /**
     * Index of the page last reported by onPageSelected; it starts at 0, the pager's first page.
     */
    private int currentTab;

    @Override
    protected int getLayout() {
        return R.layout.frg_tab_practice;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding =(FrgTabPracticeBinding) viewDataBinding;
        // Field initializers run when the fragment is constructed, before initView, so the
        // fragments array is already filled here.
        mBinding.vp.setAdapter(new FrgAdapter(getChildFragmentManager(),Arrays.asList(fragments)));
        initClick();
    }

    /**
     * The order here fixes the indices showTab uses: 0 is ChatExampleFragment and 1 is
     * ChatShowFragment.
     */
    private Fragment[] fragments = {
            new ChatExampleFragment(), new ChatShowFragment(),
    };

    private void initClick() {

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

        //页面选择监听
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // showTab runs before currentTab is updated, so its check compares against the
                // previous page; swiping from 0 to 1 therefore still switches the underlines.
                showTab(position);
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //点击第一个分类
        mBinding.flTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(0);

            }
        });
        //点击第二个分类
        mBinding.flTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
    }

    /**
     * 改变分类的选择效果
     * @param position
     */
    private void showTab(int position) {
        // Tapping the tab of the page already recorded does nothing.
        if (currentTab == position) {
            return;
        }
        // Only positions 0 and 1 change the underlines; any other value only moves the pager.
        if (position == 0) {
            mBinding.line1.setVisibility(View.VISIBLE);
            mBinding.line2.setVisibility(View.GONE);
        } else if (position == 1) {
            mBinding.line1.setVisibility(View.GONE);
            mBinding.line2.setVisibility(View.VISIBLE);
        }
        // Moving the pager to a different page fires onPageSelected, and that listener is what
        // updates currentTab.
        mBinding.vp.setCurrentItem(position);
    }
}
