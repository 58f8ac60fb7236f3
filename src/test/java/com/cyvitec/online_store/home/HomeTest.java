/*
 * Drives the app's main screen under Robolectric against a local ShopServer started by Host. The
 * tests check that the home tab renders the shop's page and pages more commodities, that its
 * pop-up dialogs each appear once, and that taps on list rows reach the server cart and the badge.
 * Each test starts the server first and stops it in a finally block, so a failed assertion still
 * releases it. The helpers find the HomeFragment among the activity's fragments, count dialogs
 * recorded by ShadowDialog, and locate a commodity's row by id before tapping its cart button.
 */
package com.cyvitec.online_store.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.dialog.HomeAdDialog;
import com.cyvitec.online_store.mvp.ui.dialog.HomeMsgDialog;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.dialog.HomeCouponsDialog;
import app.util.LocationHelper;
import server.ShopData;
import server.ShopServer;

/**
 * J7: the home tab shows the shop's home page from the server (floors, pop-ups) and pages its
 * commodities; J11: adding to the cart from the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheShopsPageAndLoadsMoreCommodities() {
        ShopServer server = Host.startServer(null);
        try {
            Shop shop = new Shop();
            shop.setShopId("1001");
            shop.setShopName("静安店");
            // Entering home with a chosen shop makes the app start MainActivity, which nextStarted
            // waits up to 15 seconds for.
            LocationHelper.enterHome(null, shop);
            MainActivity main = Host.nextStarted(MainActivity.class, 15000);
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get();
            // The adapter and its rows arrive asynchronously, so reading the screen text before
            // this wait could miss the commodity names.
            Host.waitUntil(() -> home.adapter != null && home.adapter.getData().size() > 0, 15000);

            String text = Screens.visibleText(main);
            assertTrue(text, text.contains("静安店"));
            assertTrue(text, text.contains("红富士苹果"));
            // The first page's size is captured so the later wait can tell whether the load-more
            // request appended rows.
            int firstPage = home.adapter.getData().size();
            assertEquals(1, home.pageInfo.getCurrentPage());

            // scrolling to the end asks for the next page of the shop's commodities
            Host.pull(home.refreshLayout, true);
            // Either outcome ends the wait: more rows, or the server reporting no next page, so
            // seed data that fits one page does not stall the test.
            Host.waitUntil(() -> home.adapter.getData().size() > firstPage
                    || !home.pageInfo.isHasNextPage(), 15000);
            assertTrue(home.adapter.getData().size() > firstPage || !home.pageInfo.isHasNextPage());

            // the floors show the seeded cells; a cell opens its target
            assertTrue(text, text.contains("新鲜水果节") && text.contains("蔬菜") && text.contains("今日特价") && text.contains("猜你喜欢"));
            // The text read before paging still holds the floor titles, and the seeded cell 苹果特价
            // is expected to open commodity 2001's detail.
            Screens.tap(main, "苹果特价");
            CommodityActivity detail = Host.nextStarted(CommodityActivity.class, 15000);
            assertEquals("2001", detail.getIntent().getStringExtra("commodityId"));

            // the bottom bar switches to the category tab
            main.findViewById(R.id.rl_category).performClick();
            // The category fragment must become visible within 5 seconds of the bottom-bar click.
            Host.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof CategoryFragment && f.isVisible()), 5000);
        } finally {
            server.stop();
        }
    }

    @Test
    public void popupAdShowsOnceAndOpensItsTargetAndTheUsersPopupMessageShows() {
        ShopServer server = Host.startServer(null);
        try {
            MainActivity main = Host.openHome();
            // ShadowDialog keeps every dialog shown since the test began, so a count of exactly 1
            // means the ad appeared once.
            Host.waitUntil(() -> shown(HomeAdDialog.class) == 1, 15000);
            Dialog ad = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeAdDialog).findFirst().get();
            assertTrue(ad.isShowing());
            Host.tap(ad.findViewById(R.id.dialog_home_ad_iv_image));
            // The image tap dismisses the dialog before the detail activity is started.
            assertFalse(ad.isShowing());
            CommodityActivity detail = Host.nextStarted(CommodityActivity.class, 15000);
            assertEquals("2001", detail.getIntent().getStringExtra("commodityId"));

            // logged in, the home loads again: the user's unread pop-up message shows, the ad not again
            Host.loginAs(server, "U1");
            // Passing false reloads the home rather than loading the next page, which is what
            // brings the logged-in user's pop-up message.
            Host.pull(home(main).refreshLayout, false);
            Host.waitUntil(() -> shown(HomeMsgDialog.class) == 1, 15000);
            String text = Screens.visibleText(main);
            assertTrue(text, text.contains("周末水果特惠") && text.contains("本周末水果全场九折。"));
            // Because dismissed dialogs stay in ShadowDialog's list, a count still at 1 proves the
            // reload did not show the ad again.
            assertEquals(1, shown(HomeAdDialog.class));
            Screens.tap(main, "确定");
            assertFalse(Screens.visibleText(main).contains("周末水果特惠"));
            // the coupon pop-up's 关闭 shows in its window and closes it
            Dialog coupons = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomeCouponsDialog).findFirst().get();
            // The coupon dialog is expected to have been shown by the time the message dialog is
            // closed.
            View close = coupons.findViewById(R.id.coupons_close_button);
            // A positive height together with a visible global rect means the close button is laid
            // out inside the dialog's window rather than clipped away.
            assertTrue(close.getHeight() > 0 && close.getGlobalVisibleRect(new Rect()));
            Host.tap(close);
            assertFalse(coupons.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void twoCommoditiesAddedFromTheHomeListReachTheServerCartAndTheBadge() {
        ShopServer server = Host.startServer(null);
        try {
            MainActivity main = Host.openHome();
            Host.loginAs(server, "U1");
            HomeFragment home = home(main);
            // At least two rows are needed because two different commodities are added.
            Host.waitUntil(() -> home.adapter.getData().size() > 1, 15000);
            TextView badge = main.findViewById(R.id.tv_total);
            addFromList(home, "2001");
            // getText returns a CharSequence, so contentEquals compares the badge text without
            // converting it to a String first.
            Host.waitUntil(() -> "1".contentEquals(badge.getText()), 15000);
            addFromList(home, "2002");
            Host.waitUntil(() -> "2".contentEquals(badge.getText()), 15000);
            // The server's threads change this data, so the cart is read under the same lock.
            synchronized (server.data()) {
                StringBuilder lines = new StringBuilder();
                for (com.google.gson.JsonElement l : server.data().user("U1").getAsJsonArray("cart")) {
                    lines.append(ShopData.s(l.getAsJsonObject(), "commodityId")).append('x').append(ShopData.i(l.getAsJsonObject(), "num")).append(' ');
                }
                // Each cart line yields "id x num " in cart order, so two single adds give "2001x1
                // 2002x1 " with a trailing space.
                assertEquals("2001x1 2002x1 ", lines.toString());
            }
        } finally {
            server.stop();
        }
    }

    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /** How many dialogs of that type the app has shown. */
    private static long shown(Class<?> type) {
        // The count includes dialogs that were already dismissed.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    /** Taps 加入购物车 on the home list's row of that commodity. */
    private static void addFromList(HomeFragment home, String commodityId) {
        // This is a linear search over the adapter data; an id not in the list ends with an
        // IndexOutOfBoundsException from get.
        int i = 0;
        while (!commodityId.equals(home.adapter.getData().get(i).getCommodityId())) i++;
        // Header views come before the data rows in adapter positions; with 1 header, data index 1
        // is position 2.
        int position = home.adapter.getHeaderLayoutCount() + i;
        // the list may be laid out anew (the login reloads the home) before the row is there
        Host.waitUntil(() -> {
            home.mRecyclerView.scrollToPosition(position);
            // Idling the main looper lets the scroll lay out the row before its view holder is
            // looked up.
            ShadowLooper.idleMainLooper();
            return home.mRecyclerView.findViewHolderForAdapterPosition(position) != null;
        }, 15000);
        // The view holder was found by the wait just above, so its add-to-cart button can be
        // tapped directly.
        Host.tap(home.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_add_to_cart));
    }
}
