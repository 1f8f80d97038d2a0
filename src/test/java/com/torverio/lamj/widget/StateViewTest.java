/*
 * Exercises StateView, an overlay that shows a loading, empty or error view, on a plain
 * FragmentActivity that Robolectric creates and starts. One test sets texts and icons through a
 * StateViewBuilder and checks that the overlay is the last child of the activity content and holds
 * one state view at a time. The other attaches it to a fragment and to a bare FrameLayout and
 * checks the layouts' own texts and that a state's view is reused.
 */
package com.torverio.lamj.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.widget.pagestate.StateView;
import com.torverio.lamj.widget.pagestate.StateViewBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;

/** StateView is used by no screen: it is driven directly over a started activity. */
public class StateViewTest extends TestSupport {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity and
     * content frame.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    private static String text(View state, int id) {
        return ((TextView) state.findViewById(id)).getText().toString();
    }

    @Test
    public void overlayShowsLoadingEmptyAndErrorWithBuilderTexts() {
        StateView state = StateView.init(activity);
        state.config(new StateViewBuilder().setLoadingText("正在加载").setEmptyText("这里空空的")
                .setEmptyIcon(R.mipmap.logo).setErrorText("网络出错了").setErrorIcon(R.mipmap.logo));
        // As the last child of the content frame the overlay draws above the rest, and it fills
        // the parent's height.
        assertSame(state, content.getChildAt(content.getChildCount() - 1));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, state.getLayoutParams().height);

        state.showLoadingView();
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("正在加载", text(state, R.id.tv_loading));
        state.showEmptyView();
        // After loading then empty there is still a single child, so the loading view was removed
        // rather than kept hidden.
        assertEquals(1, state.getChildCount());
        assertEquals("这里空空的", text(state, R.id.tv_empty));
        assertNotNull(((ImageView) state.findViewById(R.id.iv_empty)).getDrawable());
        state.showErrorView();
        assertEquals(1, state.getChildCount());
        assertEquals("网络出错了", text(state, R.id.tv_error));
        assertNotNull(((ImageView) state.findViewById(R.id.iv_error)).getDrawable());
    }

    @Test
    public void fragmentAndViewGroupHostsKeepLayoutTextsWithoutBuilder() {
        Fragment fragment = new Fragment(R.layout.layout_loading);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StateView overFragment = StateView.init(fragment);
        // For a fragment the overlay is added to the content frame the fragment was placed in, not
        // inside the fragment's own view.
        assertSame(content, overFragment.getParent());

        FrameLayout group = new FrameLayout(activity);
        StateView state = StateView.init(group);
        // For a ViewGroup host the overlay becomes the group's first child.
        assertSame(state, group.getChildAt(0));
        state.showEmptyView();
        View empty = state.getChildAt(0);
        // Without a builder the empty and error texts are the ones in the layouts.
        assertEquals("暂无数据", text(empty, R.id.tv_empty));
        state.showErrorView();
        assertEquals("加载失败", text(state, R.id.tv_error));
        state.showEmptyView();
        // Showing the empty state again gives back the very same view, so each state's view is
        // created once and reused.
        assertSame(empty, state.getChildAt(0));
    }
}
