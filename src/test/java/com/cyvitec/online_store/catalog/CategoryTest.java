/*
 * Exercises the category tab starting from the home screen; its static helpers open the tab, pick
 * a second-level tab by name and tap a commodity row, and CartAddTest reuses them. The tests check
 * the seeded first and second levels with their prices, switching the first level, opening a
 * commodity's detail page, scrolling the tab strip on a narrow screen, and the category ad. A last
 * test has the server refuse an add from the list for lack of stock. Each test runs against its
 * own fresh ShopServer.
 */
package com.cyvitec.online_store.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.online_store.mvp.ui.widget.CategoryTabView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ShopServer;

/** J8: the category tab against the stand-in server, from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private ShopServer server;

    @Before
    public void start() {
        server = Host.startServer(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Taps the category entry, then polls until the fragment tagged "category" exists and its
     * adapter holds rows. The one-element array lets the lambda hand the found fragment out, since
     * a lambda cannot assign a local variable. It returns only after loading, so callers can index
     * rows at once.
     */
    static CategoryFragment openCategoryTab(MainActivity main) {
        main.findViewById(R.id.rl_category).performClick();
        CategoryFragment[] f = new CategoryFragment[1];
        Host.waitUntil(() -> (f[0] = (CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("category")) != null
                && f[0].commodityAdapter != null && f[0].commodityAdapter.getItemCount() > 0, 15000);
        return f[0];
    }

    static void tapTab(CategoryFragment fragment, String name) {
        // Matches tabs by their item's name rather than their position and clicks the first match;
        // a name with no tab fails the test.
        ViewGroup tabs = fragment.mTabView.tabContainer;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            CategoryTabView.TabView tab = (CategoryTabView.TabView) tabs.getChildAt(i);
            if (tab.getItem().getName().equals(name)) {
                tab.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    static void tapRow(CategoryFragment fragment, int group, int child) {
        // The group and child are mapped to a flat adapter position. Scrolling and then idling the
        // main looper for 100 ms lets RecyclerView lay out the row, so the view holder is not null
        // for rows below the fold.
        int position = fragment.commodityAdapter.getPositionForChild(group, child);
        fragment.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void browseSecondLevelCategoryAndOpenCommodity() {
        MainActivity main = Host.openHome();
        CategoryFragment category = openCategoryTab(main);
        String text = Screens.visibleText(main);
        // first level on the left, the first one's second levels as tabs, its commodities with prices
        assertTrue(text, text.contains("水果") && text.contains("蔬菜") && text.contains("肉蛋"));
        assertTrue(text, text.contains("苹果梨") && text.contains("柑橘"));
        assertTrue(text, text.contains("红富士苹果 500g") && text.contains("¥9.90") && text.contains("¥12.80"));
        assertEquals(View.VISIBLE, category.iv_image.getVisibility());

        // 肉蛋 on the left: its second levels and commodities replace the fruit
        category.leftList.performItemClick(category.leftList.getChildAt(2), 2, 2);
        Host.waitUntil(() -> Screens.visibleText(main).contains("五花肉"), 15000);
        text = Screens.visibleText(main);
        assertTrue(text, text.contains("猪肉") && text.contains("鸡蛋") && !text.contains("红富士苹果"));

        // the 鸡蛋 tab is picked; tapping 土鸡蛋 opens its detail page with the seeded price
        tapTab(category, "鸡蛋");
        // The chosen tab's id is held in a static field of CategoryFragment, so it is read without
        // an instance: 32 here and 12 in the next test.
        assertEquals("32", CategoryFragment.secondCategoryId);
        assertEquals(1, category.mTabView.getSelectedTabIndex());
        // Group 1, child 0 is the first commodity under the second tab, and tapping it opens 2011.
        tapRow(category, 1, 0);
        CommodityActivity detail = Host.nextStarted(CommodityActivity.class, 15000);
        assertEquals("2011", detail.commodityId);
        Host.waitUntil(() -> Screens.visibleText(detail).contains("¥18.80"), 15000);
    }

    @Test
    @Config(qualifiers = "w200dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenTabScrollsIntoView() {
        MainActivity main = Host.openHome();
        CategoryFragment category = openCategoryTab(main);
        // on a narrow screen the fruit tabs overflow their strip: the chosen 柑橘 is scrolled into view
        assertEquals(0, category.mTabView.getScrollX());
        tapTab(category, "柑橘");
        assertEquals("12", CategoryFragment.secondCategoryId);
        // The scroll may happen over several frames, so it is polled rather than asserted at once.
        Host.waitUntil(() -> category.mTabView.getScrollX() > 0, 5000);
    }

    @Test
    public void categoryAdOpensItsCommodity() {
        MainActivity main = Host.openHome();
        CategoryFragment category = openCategoryTab(main);
        category.leftList.performItemClick(category.leftList.getChildAt(2), 2, 2);
        Host.waitUntil(() -> Screens.visibleText(main).contains("五花肉"), 15000);
        // the 肉蛋 ad points at 五花肉; the detail page gets the id under the name it reads
        category.iv_image.performClick();
        CommodityActivity detail = Host.nextStarted(CommodityActivity.class, 15000);
        assertEquals("2009", detail.commodityId);
        TextView price = detail.tvPrice;
        Host.waitUntil(() -> price.getText().toString().contains("26.80"), 15000);
        // The sold-out mark is absent, so 2009 has stock in the seeded data.
        assertFalse(Screens.visibleText(detail).contains("已抢光"));
    }

    @Test
    public void commodityFoundSoldOutIsShownSoldOut() {
        MainActivity main = Host.openHome();
        Host.loginAs(server, "U1");
        CategoryFragment category = openCategoryTab(main);
        int row = category.commodityAdapter.getPositionForChild(0, 0);
        View apples = category.recyclerView.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(View.VISIBLE, apples.findViewById(R.id.iv_add_to_cart).getVisibility());
        // the last 红富士苹果 went while the list was open: the add is refused and the page reloads quietly
        synchronized (server.data()) {
            server.data().commodity("2001").getAsJsonObject("stock").addProperty("1001", 0);
        }
        Host.tap(apples.findViewById(R.id.iv_add_to_cart));
        Host.waitUntil(() -> {
            // The holder is looked up again on each poll because the reload may rebind or replace
            // the row, so the apples view from before may no longer be the one shown.
            RecyclerView.ViewHolder h = category.recyclerView.findViewHolderForAdapterPosition(row);
            return h != null && h.itemView.findViewById(R.id.iv_sold_out).getVisibility() == View.VISIBLE
                    && h.itemView.findViewById(R.id.iv_add_to_cart).getVisibility() == View.GONE;
        }, 15000, () -> "红富士苹果 still shows its cart button and no sold-out mark");
        assertTrue(ShadowToast.showedToast("商品已抢光"));
    }
}
