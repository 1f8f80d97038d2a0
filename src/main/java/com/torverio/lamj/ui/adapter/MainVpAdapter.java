package com.torverio.lamj.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torverio.lamj.bean.Category;

import java.util.List;

/**
 * The goods tab's pages: fragments[i] titled with categorys[i]'s title. Only the current page is
 * resumed.
 */
public class MainVpAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<Category> categorys;

    public MainVpAdapter(FragmentManager fm, List<Fragment> fragments, List<Category> categorys, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.categorys = categorys;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categorys.get(position).getTitle();
    }
}
