package com.torverio.lamj.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of sort tabs: fragments[i] under titles[i].
 */
public class ClassifyDetailAdapter extends FrgAdapter {
    private final String[] titles;

    public ClassifyDetailAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
