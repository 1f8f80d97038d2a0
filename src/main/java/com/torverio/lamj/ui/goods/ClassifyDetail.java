/*
 * Shows one product category as four tabbed pages that share the same filters. initView reads the
 * filters from the launching Intent and sets up the title bar with a search button. initFragment
 * then builds one ClassifyDetailFragment per entry of titles, and initTabLayout binds them to the
 * ViewPager and the tab strip. Each tab's index becomes that page's sort type, so titles and
 * fragments must stay in the same order.
 */
package com.torverio.lamj.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseActivity;
import com.torverio.lamj.databinding.ActClassifyDetailBinding;
import com.torverio.lamj.ui.adapter.ClassifyDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyDetail extends BaseActivity {
    private long category_id;
    private String title;
    private String top_cate_id;
    private String keyword;
    private int expire;
    private double max_price;
    private String dotTitle;
    private ActClassifyDetailBinding mBinding;
    private ClassifyDetailAdapter adapter;
    /**
     * Tab labels. Index i becomes the type passed to page i, so the order here decides which sort
     * each tab uses.
     */
    private String[] titles = new String[]{
            "综合","销量","价格","券额"
    };
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_classify_detail;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding =  (ActClassifyDetailBinding)viewDataBinding;
        setBarColor(R.color.white);
        mBinding.topGuideBar.setRightBtnImage(R.drawable.search_black);
        mBinding.topGuideBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClassifyDetail.this,SearchProdutActivity.class);
                startActivity(intent);
            }
        });
        // Missing numeric extras fall back to 0. Missing strings stay null and are passed on to
        // every page as they are.
        category_id = getIntent().getLongExtra("category_id",0);
        title = getIntent().getStringExtra("title");
        top_cate_id = getIntent().getStringExtra("top_cate_id");
        keyword = getIntent().getStringExtra("keyword");
        expire = getIntent().getIntExtra("expire",0);
        max_price = getIntent().getDoubleExtra("max_price",0);
        dotTitle = getIntent().getStringExtra("dotTitle");
        mBinding.topGuideBar.setTitle(title==null?"商品":title);
        initFragment();
    }

    private void initFragment(){
        // Every page gets the same filters and differs only in i, so the four titles yield pages
        // of type 0 to 3.
        for (int i = 0; i < titles.length; i++) {
            ClassifyDetailFragment frg = new ClassifyDetailFragment();
            frg.setData(category_id,i,top_cate_id,keyword,expire,dotTitle,max_price);
            fragments.add(frg);
        }
        initTabLayout();
    }


    private void initTabLayout() {
        // fragments and titles are passed together, so their sizes must match. This runs once per
        // initView, after fragments has been filled.
        adapter = new ClassifyDetailAdapter(getSupportFragmentManager(),fragments,titles);
        mBinding.vp.setAdapter(adapter);
        mBinding.tablayout.setupWithViewPager(mBinding.vp);
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
