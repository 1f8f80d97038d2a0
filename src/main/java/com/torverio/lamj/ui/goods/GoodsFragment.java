/*
 * Builds the main goods screen: a tab strip and ViewPager whose first page is a
 * TodaySureBuyFragment, followed by one MainChildFragment per category returned by
 * "tbk.t.topCategories". lazyLoad triggers requestData, whose callback replaces categorys and
 * calls initFragment. initFragment adds a blank-titled Category at index 0, so that categorys and
 * fragments line up page by page, before initTabLayout binds them. MainFragmentHandler, set on the
 * binding, handles search, a return to the first tab, and a popup grid for jumping to a category
 * page.
 */
package com.torverio.lamj.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.base.LazyFragment;
import com.torverio.lamj.bean.Category;
import com.torverio.lamj.databinding.FrgGoodsBinding;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.adapter.CategoryItemAdapter;
import com.torverio.lamj.ui.adapter.MainVpAdapter;
import com.torverio.lamj.utils.SreenUtil;
import com.torverio.lamj.widget.CustomPopupWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends LazyFragment {
    private FrgGoodsBinding mBinding;
    private List<Category> categorys = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Category popup, built on the first classify tap once categories exist, and reused after
     * that.
     */
    private CustomPopupWindow pop;
    @Override
    public void lazyLoad() {
        requestData();
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.frg_goods;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding  = (FrgGoodsBinding)viewDataBinding;
        mBinding.setHandler(new MainFragmentHandler());
        // initFragment shows the empty view when no category is held, and tapping it runs the
        // request again.
        mBinding.llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
    }

    private void initFragment(){
        // Earlier pages are dropped first. With no categories the method stops after showing the
        // empty view, before the pager is rebound.
        fragments.clear();
        if(categorys.size()==0){
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }else {
            mBinding.llEmpty.setVisibility(View.GONE);
        }
        for (int i = 0; i < categorys.size(); i++) {
            MainChildFragment frg = new MainChildFragment();
            frg.setId(categorys.get(i).getId());
            frg.setTitle(categorys.get(i).getTitle());
            fragments.add(frg);
        }
        // The extra page and the blank Category both go to index 0, so page n+1 holds category n
        // of the response. For example, 3 categories give a pager of 4 pages.
        TodaySureBuyFragment frg = new TodaySureBuyFragment();
        fragments.add(0,frg);
        Category c = new Category();
        c.setTitle("");
        categorys.add(0,c);
        initTabLayout();

    }


    private void initTabLayout() {
        // Receives both lists, which have the same size once initFragment has added its
        // placeholder.
        MainVpAdapter adapter = new MainVpAdapter(getChildFragmentManager(), fragments, categorys, getContext());
        mBinding.vp.setAdapter(adapter);
        mBinding.tablayout.setupWithViewPager(mBinding.vp);
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
               // The first page shows line and hides bottomLine, and every other page does the
               // reverse.
               if(position==0){
                   mBinding.line.setVisibility(View.VISIBLE);
                   mBinding.bottomLine.setVisibility(View.GONE);
               }else{
                   mBinding.line.setVisibility(View.GONE);
                   mBinding.bottomLine.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 设置下划线宽度

        mBinding.tablayout.post(new Runnable() {

            @Override
            public void run() {

                // 拿到tabLayout的mTabStrip属性

                LinearLayout mTabStrip;
                // Runs after the post so the tab views exist. It reads the TabLayout's private
                // mTabStrip by reflection. If a field is missing or access is refused, the
                // exception is only printed and the tabs keep their default layout.
                try {

                    Field mTabStripField = mBinding.tablayout.getClass().getDeclaredField("mTabStrip");

                    mTabStripField.setAccessible(true);

                    mTabStrip = (LinearLayout) mTabStripField.get(mBinding.tablayout);
                    // dp5 is applied to both sides of every tab, so neighbouring tabs end up 10dp
                    // apart.
                    int dp5 = SreenUtil.dp2px(IApp.context, 5);
                    // Bottom margin given to every tab.
                    int dp2 = SreenUtil.dp2px(IApp.context, 2);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {

                        View tabView = mTabStrip.getChildAt(i);

                        // 拿到tabView的mTextView属性

                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");

                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so that the tab is no wider than its text once the
                        // width is set below.
                        tabView.setPadding(0, 0, 0, 0);

                        // 测量mTextView的宽度，使下划线与文字同宽
                        int width = mTextView.getWidth();

                        // A width of 0 means the text is not laid out yet. measure(0, 0) passes
                        // unspecified specs, so the text reports its natural width.
                        if (width == 0) {

                            mTextView.measure(0, 0);

                            width = mTextView.getMeasuredWidth();

                        }
                        // 设置tab左右间距

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        params.width = width;

                        params.leftMargin = dp5;

                        params.rightMargin = dp5;

                        params.bottomMargin = dp2;

                        tabView.setLayoutParams(params);

                        tabView.invalidate();

                    }

                } catch (NoSuchFieldException e) {

                    e.printStackTrace();

                } catch (IllegalAccessException e) {

                    e.printStackTrace();

                }

            }

        });
    }

    private void requestData(){
        ServiceApi.getInstance().post4Java("tbk.t.topCategories", NetParamsManager.TopCategoriesMap(0, 0),
                new JsonCallBack<List<Category>>(mContext) {
                    @Override
                    public void succeed(List<Category> categories) {
                        // The response list replaces categorys outright, then initFragment
                        // rebuilds every page from it.
                        categorys.clear();
                        fragments.clear();
                        categorys = categories;
                        initFragment();
                    }
                    @Override
                    public void fail(int errorCode, String msg) {
                        // A failed request rebuilds from whatever categorys already holds. When
                        // nothing has loaded, that shows the empty view.
                        initFragment();
                    }
                });
    }


    /**
     * Click handlers bound by the layout through setHandler. Each method receives the clicked view
     * and does not use it.
     */
    public class MainFragmentHandler {
        public void search(View v){//搜索
            Intent intent = new Intent(getContext(),SearchProdutActivity.class);
            startActivity(intent);
        }

        public void tab(View v){
            // Without categories no tabs exist, so the tap is ignored. Otherwise the first tab,
            // the TodaySureBuy page, is selected.
            if(categorys.size()==0) return;
            mBinding.tablayout.getTabAt(0).select();
        }

        public void classify(View v){//分类
            // The popup is built once, on the first open after the categories have loaded. Its grid
            // lists the categories held at that moment.
            if(categorys.size()==0) return;
            if(pop==null){
                pop = new CustomPopupWindow.Builder(getActivity())
                        .setContentView(R.layout.dialog_classify)
                        .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBackgroundAlpha(1f)
                        .setAnimationStyle(0)
                        .build();
                pop.CancelClickOutSide();
                RecyclerView ry = (RecyclerView)pop.getItemView(R.id.ry);
                // Index 0 is skipped because it is the blank placeholder added by initFragment, so
                // the grid shows only the server's categories.
                List<Category> mCategorys = new ArrayList<>();
                for (int i = 0; i < categorys.size(); i++) {
                    if(i==0) continue;
                    mCategorys.add(categorys.get(i));
                }
                CategoryItemAdapter categoryItemAdapter = new CategoryItemAdapter(R.layout.item_category,mCategorys);
                ry.setLayoutManager(new GridLayoutManager(getContext(), 4));
                ry.setAdapter(categoryItemAdapter);
                categoryItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Grid position n is page n+1, because page 0 is the TodaySureBuy page.
                        mBinding.vp.setCurrentItem(position+1);
                        pop.dismiss();
                    }
                });
                // Taps on the outer ll area and on the close button both dismiss the popup.
                pop.getItemView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });
                pop.getItemView(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });
            }
            // Each open replays the slide-in animation on the content and drops the popup below
            // rlTop with an 8dp gap.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_top);
            pop.getItemView(R.id.ll_content).startAnimation(anim);
            pop.showAsDropDown(mBinding.rlTop,0, SreenUtil.dp2px(IApp.context,8));


        }


    }
}
