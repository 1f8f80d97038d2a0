// Stand-in for XTabLayout (com.androidkun.xtablayout), not served here: own code over ViewPager, called members only.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling tab strip for a ViewPager: one tab per page titled by getPageTitle.
 * Tapping a tab shows its page; showing a page selects its tab (text in the selected colour, with
 * an underline). The tab views sit in the LinearLayout {@code mTabStrip}; each tab view keeps its
 * title in {@code mTextView} (callers read both by reflection).
 */
public class XTabLayout extends HorizontalScrollView {

    /**
     * These colours are fixed; the attrs given to the constructor only reach HorizontalScrollView,
     * whereas the library reads its text and indicator colours from its own XML attributes.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private static final int SELECTED_COLOR = Color.parseColor("#FF4E7E");

    private final LinearLayout mTabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private int selected = -1;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        indicatorPaint.setColor(SELECTED_COLOR);
        mTabStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (selected >= 0 && selected < getChildCount()) {
                    View tab = getChildAt(selected);
                    int h = dp(2);
                    canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
                }
            }
        };
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Called once, after the pager's adapter is set. */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // Tabs are built once from the adapter's count at this call, so later adapter changes add
        // no tabs, unlike the library, which repopulates its tabs when the adapter's data changes.
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(i);
            tab.view = new TabView(getContext(), adapter.getPageTitle(i), tab);
            tabs.add(tab);
            mTabStrip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        showSelected(viewPager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        // An index out of range throws IndexOutOfBoundsException here, where the library returns
        // null.
        return tabs.get(index);
    }

    private void showSelected(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.mTextView.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        mTabStrip.invalidate();
        final View tab = tabs.get(position).view;
        post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** One tab; select() shows its page. */
    public class Tab {
        private final int position;
        private TabView view;

        Tab(int position) {
            this.position = position;
        }

        public void select() {
            viewPager.setCurrentItem(position);
        }
    }

    private class TabView extends FrameLayout {
        private final TextView mTextView;

        TabView(Context context, CharSequence title, final Tab tab) {
            super(context);
            int pad = dp(12);
            setPadding(pad, 0, pad, 0);
            mTextView = new TextView(context);
            mTextView.setText(title);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTextView.setSingleLine(true);
            mTextView.setGravity(Gravity.CENTER);
            addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> tab.select());
        }
    }
}
