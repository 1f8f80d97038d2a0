/*
 * Opens the example detail screen with a content id and a title in its intent, waits for its list
 * to hold three images, and checks the title text and that the first image fills the screen width
 * at a 750 by 1334 ratio.
 */
package com.torverio.lamj.ui.practice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ExampleDetailActivityTest extends TestSupport {

    @Test
    public void showsTheExampleImagesAtScreenWidth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleDetailActivity.class)
                .putExtra("content_id", "1003").putExtra("title", "她说“呵呵”该怎么接");
        ExampleDetailActivity act = start(ExampleDetailActivity.class, intent);
        RecyclerView ry = act.findViewById(R.id.ry);
        waitUntil(() -> ry.getAdapter().getItemCount() == 3);
        settle(100);
        assertEquals("她说“呵呵”该怎么接", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        int width = act.getResources().getDisplayMetrics().widthPixels;
        // For example a 1080-pixel-wide screen gives 1080 * 1334 / 750 = 1920 after integer
        // division, so one pixel of delta is allowed.
        assertEquals(width * 1334 / 750, ry.getChildAt(0).findViewById(R.id.iv_pic).getHeight(), 1);
    }
}
