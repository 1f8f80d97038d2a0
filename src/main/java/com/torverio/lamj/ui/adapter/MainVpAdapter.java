package com.torverio.lamj.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torverio.lamj.bean.Category;

import java.util.List;

/**
 * The goods tab's pages: fragments[i] titled with categorys[i]'s title.
 */
public class MainVpAdapter extends FrgAdapter {
    private final List<Category> categorys;

    public MainVpAdapter(FragmentManager fm, List<Fragment> fragments, List<Category> categorys, Context context) {
        super(fm, fragments);
        this.categorys = categorys;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categorys.get(position).getTitle();
    }
}
