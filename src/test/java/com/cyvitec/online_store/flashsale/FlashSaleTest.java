/*
 * Starts FlashSaleActivity directly after logging U1 in on the home screen, then checks the
 * promotion tabs, the rows of each promotion's list fragment and adding to the cart. The helpers
 * read tab and row text by resource id and use until() to wait for view holders to exist. cartLine
 * reads U1's stored cart line under the data lock. The second test seeds five units into the cart
 * to reach the promotion's limit, and tearDown destroys the started activities before stopping the
 * server.
 */
package com.cyvitec.online_store.flashsale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;
import com.cyvitec.online_store.mvp.ui.activity.FlashSaleActivity;
import com.cyvitec.online_store.mvp.ui.fragment.FlashListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ShopData;
import server.ShopServer;

/**
 * J22: the flash sale screen, one tab per promotion of the shop, adding a flash commodity to the
 * cart. Nothing in the program opens the screen, so the test starts it as the activity's own start.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    private ShopServer server;
    /**
     * Built in setUp and used by both tests.
     */
    private FlashSaleActivity flash;

    @Before
    public void setUp() {
        server = Host.startServer(null);
        Host.openHome();
        Host.loginAs(server, "U1");
        flash = Robolectric.buildActivity(FlashSaleActivity.class).setup().get();
        // flashAdapter is set once the promotions have loaded, so tabBeans and fragments are
        // filled before the tests read them.
        until(() -> flash.flashAdapter != null);
    }

    @After
    public void tearDown() {
        Host.destroyStarted();
        server.stop();
    }

    @Test
    public void twoPromotionsAsTabsAndAFlashCommodityIntoTheCartAtItsPrice() {
        // the running sale, the coming one, two empty slots; the ended sale is not shown
        List<String> ids = new ArrayList<>();
        for (FlashTabBean t : flash.tabBeans) ids.add(t.getId());
        assertEquals("[FS1, FS2, null, null]", ids.toString());
        // The running tab shows its text in status_text, while the other tabs use state_text.
        assertEquals("距离结束", tabText(0, R.id.status_text));
        assertEquals("即将开始", tabText(1, R.id.state_text));
        assertEquals("敬请期待", tabText(2, R.id.state_text));

        FlashListFragment running = (FlashListFragment) flash.fragments.get(0);
        // The running promotion's list loads asynchronously and ends with two rows.
        until(() -> running.flashBeans.size() == 2);
        View apple = row(running, 0);
        assertEquals("红富士苹果 500g", text(apple, R.id.item_customer_title));
        // The row shows 12.80, while the cart line below stores 6.9, the price the promotion
        // charges.
        assertEquals("¥12.80", text(apple, R.id.tv_sub_name));

        apple.findViewById(R.id.tv_detail).performClick();
        // The add goes through the server, so the cart count is polled rather than read at once.
        until(() -> "1".equals(String.valueOf(flash.tvCartNum.getText())));
        JsonObject line = cartLine("2001");
        assertEquals(1, ShopData.i(line, "num"));
        assertEquals(6.9, ShopData.d(line, "price"), 1e-9);
    }

    @Test
    public void aComingPromotionCannotBeBoughtNorMoreThanThePromotionStock() {
        flash.viewPager.setCurrentItem(1);
        FlashListFragment coming = (FlashListFragment) flash.fragments.get(1);
        until(() -> coming.flashBeans.size() == 1);
        View pork = row(coming, 0);
        assertEquals("五花肉 500g", text(pork, R.id.item_customer_title));
        // A promotion that has not started hides the buy button on its rows.
        assertEquals(View.GONE, pork.findViewById(R.id.tv_detail).getVisibility());

        // FS1 sells 5 apples at its price: the cart already holds them, a sixth is refused
        synchronized (server.data()) {
            // The line is appended straight into the stored cart, bypassing the app, so the app
            // meets it only through the server.
            JsonObject held = new JsonObject();
            held.addProperty("shopId", "1001");
            held.addProperty("commodityId", "2001");
            held.addProperty("num", 5);
            held.addProperty("price", 6.9);
            ShopData.arr(server.data().user("U1"), "cart").add(held);
        }
        flash.viewPager.setCurrentItem(0);
        // The fragments list is indexed the same way as the pager, so position 0 is the running
        // promotion again.
        FlashListFragment running = (FlashListFragment) flash.fragments.get(0);
        until(() -> running.flashBeans.size() == 2);
        row(running, 0).findViewById(R.id.tv_detail).performClick();
        // String.valueOf turns a missing toast into "null", so the poll keeps going until the
        // refusal toast appears.
        until(() -> "超出抢购数量".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused add leaves the stored quantity at 5.
        assertEquals(5, ShopData.i(cartLine("2001"), "num"));
    }

    // ---- helpers ----

    private String tabText(int position, int id) {
        RecyclerView tabs = flash.mRecyclerView;
        until(() -> tabs.findViewHolderForAdapterPosition(position) != null);
        return text(tabs.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private static View row(FlashListFragment page, int position) {
        RecyclerView list = page.recyclerViewFlash;
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return String.valueOf(((TextView) parent.findViewById(id)).getText());
    }

    /**
     * Returns a deep copy of the first line for that commodity, or null when no line matches.
     */
    private JsonObject cartLine(String commodityId) {
        synchronized (server.data()) {
            for (JsonElement e : ShopData.arr(server.data().user("U1"), "cart")) {
                if (ShopData.eq(e.getAsJsonObject(), "commodityId", commodityId)) return e.getAsJsonObject().deepCopy();
            }
            return null;
        }
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // The limit is 20 seconds of real time. Each round idles the main looper by 50 ms of
        // simulated time and sleeps 10 ms of real time, so server threads get to run between
        // checks.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
