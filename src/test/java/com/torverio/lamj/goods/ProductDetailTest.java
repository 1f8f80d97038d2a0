/*
 * Robolectric tests for the product detail screen, each opening it for a product id and reading
 * its views back. open passes the id as the "productId" extra and waits for the name view, and
 * text reads a TextView as a plain string. The tests check the title's badge icon, the prices, the
 * coupon, the sales figure and the recommendation lists. The buy test clicks twice: first with no
 * shop activity known to the package manager, then with one registered, so only the second click
 * has an app to start.
 */
package com.torverio.lamj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.ui.adapter.ProductDetailAdapter;
import com.torverio.lamj.ui.goods.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailTest extends TestSupport {

    /**
     * Waiting for tv_product_name keeps callers from reading views before the screen has put them
     * in place.
     */
    private static ProductDetailActivity open(long id) {
        ProductDetailActivity act = start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", id));
        waitUntil(() -> act.findViewById(R.id.tv_product_name) != null);
        return act;
    }

    private static String text(ProductDetailActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductAndItsRecommendations() {
        ProductDetailActivity act = open(5001);
        ViewGroup banner = act.findViewById(R.id.convenientBanner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        TextView name = act.findViewById(R.id.tv_product_name);
        assertTrue(name.getText().toString().endsWith("法式复古碎花连衣裙女夏季收腰显瘦"));
        // The badge is an ImageSpan over the first character, and its drawable's resource id shows
        // which badge was used: ic_tm for 5001 and ic_taobao for 5004.
        ImageSpan icon = ((Spanned) name.getText()).getSpans(0, 1, ImageSpan.class)[0];
        assertEquals(R.drawable.ic_tm, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("¥109", text(act, R.id.tv_discount_price));
        // The discounted price uses the ¥ sign and the original price the full-width ￥, and the
        // original is struck through by its paint flags.
        assertEquals("￥129", text(act, R.id.tv_price));
        assertTrue((((TextView) act.findViewById(R.id.tv_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("20元券", text(act, R.id.tv_coupon));
        assertEquals("月销量1.5万", text(act, R.id.tv_sale_num));
        RecyclerView ry = act.findViewById(R.id.ry);
        assertEquals(3, ((ProductDetailAdapter) ry.getAdapter()).getData().size());
        // Each pass scrolls ry to its last item and looks up ry_like again with null checks,
        // because that list is not required to exist before the scroll; only exactly six items end
        // the wait.
        waitUntil(() -> {
            ry.scrollToPosition(ry.getAdapter().getItemCount() - 1);
            RecyclerView like = act.findViewById(R.id.ry_like);
            return like != null && like.getAdapter() != null && like.getAdapter().getItemCount() == 6;
        });
    }

    @Test
    public void aTaobaoProductWithoutCouponShowsItsListPrice() {
        ProductDetailActivity act = open(5004);
        Spanned name = (Spanned) ((TextView) act.findViewById(R.id.tv_product_name)).getText();
        assertEquals(R.drawable.ic_taobao, shadowOf(name.getSpans(0, 1, ImageSpan.class)[0].getDrawable()).getCreatedFromResId());
        assertEquals("淘宝价", text(act, R.id.tv_price_name));
        assertEquals("折后价", text(act, R.id.tv_discount_type));
        assertEquals("￥118", text(act, R.id.tv_price));
        // With no coupon, the whole coupon row is gone, not just empty.
        assertEquals(View.GONE, act.findViewById(R.id.rl_coupon).getVisibility());
    }

    @Test
    public void buyCopiesThePasswordAndOpensTheShopApp() {
        login(false);
        ProductDetailActivity act = open(5001);
        // With no shop activity registered, the click still copies the password to the clipboard
        // and then shows the launch-failure toast asserted below.
        click(act.findViewById(R.id.tv_buy));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("唤起淘宝异常", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        String pwd = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(pwd, pwd.startsWith("【法式复古碎花连衣裙女夏季收腰显瘦】"));

        // Registering an activity with a MAIN/LAUNCHER filter for the shop package gives the
        // second click an app it can resolve and start.
        ComponentName shop = new ComponentName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome");
        shadowOf(act.getPackageManager()).addActivityIfNotPresent(shop);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(act.getPackageManager()).addIntentFilterForActivity(shop, launcher);
        // Clearing the clip first lets hasPrimaryClip mark the moment the second click has copied
        // again, before the started intent is read.
        clip.clearPrimaryClip();
        click(act.findViewById(R.id.tv_buy));
        waitUntil(() -> clip.hasPrimaryClip());
        assertEquals(shop, nextStarted().getComponent());
    }
}
