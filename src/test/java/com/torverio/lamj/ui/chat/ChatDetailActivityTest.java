/*
 * Opens ChatDetailActivity for category 101 against the test server. For a non-VIP it checks 10
 * dialogue items plus an upgrade footer, no load-more, rows tall enough for multi-line text, and a
 * copy button that puts a line on the clipboard and opens a share dialog. For a VIP it checks that
 * load-more adds a page and that refresh goes back to the first page.
 */
package com.torverio.lamj.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.ui.adapter.ChatListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ChatDetailActivityTest extends TestSupport {

    private ChatDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
                .putExtra("cat_id", "101").putExtra("title", "初次搭讪");
        return start(ChatDetailActivity.class, intent);
    }

    /** Runs the refresh layout's animations (its pull and finish take a few hundred ms). */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsLinesWithTheUpgradeFooterAndCopiesALine() {
        // Makes the first line three lines long, so the row-height check has text that spans
        // several lines.
        server.data().getJSONArray("dialogues").getJSONObject(0).getJSONArray("data").getJSONObject(0).put("text", "第一行\n第二行\n第三行");
        ChatDetailActivity act = open();
        RecyclerView ry = act.findViewById(R.id.ry);
        // 11 is the 10 dialogue items plus the footer, which sits at position 10.
        waitUntil(() -> ry.getAdapter().getItemCount() == 11);
        assertEquals("初次搭讪", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        // `autoLoadMore` returns false because loading more is disabled for a non-VIP.
        assertFalse(((SmartRefreshLayout) act.findViewById(R.id.smart)).autoLoadMore());
        // Each dialogue item holds its lines in a nested list that also has the id ry.
        RecyclerView lines = ry.getChildAt(0).findViewById(R.id.ry);
        // A line of several lines shows them all: its row is as tall as its text.
        View row = lines.getChildAt(0);
        TextView text = row.findViewById(R.id.tv_text);
        assertEquals(3, text.getLineCount());
        assertTrue(row.getHeight() >= text.getLayout().getHeight());
        click(lines.getChildAt(1).findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("路过被你的笑容吸引了，想认识一下这么好看的人",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        CommonDialog dialog = dialog(act, CommonDialog.class);
        // No wx app is installed here, so the share attempt shows a toast and the dialog closes.
        click(dialog.getView().findViewById(R.id.tv_wx));
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(act, CommonDialog.class));

        ry.scrollToPosition(10);
        settle(100);
        TextView foot = ry.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_foot);
        assertTrue(foot.isShown());
        assertEquals("开通VIP查看更多话术", foot.getText().toString());
    }

    @Test
    public void vipPagesOnLoadMoreAndRefreshStartsOver() {
        // As a VIP there is no footer, the first page holds 10 items, load-more brings the count
        // to 11, and refresh resets it to 10.
        login(true);
        ChatDetailActivity act = open();
        RecyclerView ry = act.findViewById(R.id.ry);
        SmartRefreshLayout smart = act.findViewById(R.id.smart);
        waitUntil(() -> ry.getAdapter().getItemCount() == 10);
        assertEquals(0, ((ChatListAdapter) ry.getAdapter()).getFooterLayoutCount());
        assertTrue(smart.autoLoadMore());
        // The loads are started by the layout's animations, so those are run before waiting for
        // the new count.
        animate();
        waitUntil(() -> ry.getAdapter().getItemCount() == 11);
        animate();
        assertTrue(smart.autoRefresh());
        animate();
        waitUntil(() -> ry.getAdapter().getItemCount() == 10);
    }
}
