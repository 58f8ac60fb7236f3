/*
 * Robolectric tests of the my tab and the screens it opens, each against a fresh local server.
 * openMyTab opens the home screen, logs U1 in, taps the my-tab control and waits until the
 * UserFragment has the user's info and its recommendations; five of the six tests start there.
 * Checks on the server side read ShopData while holding the monitor of server.data(), and the
 * points test adds ledger lines to U1 before the tab opens. idle and the one-second pauses keep
 * the main looper turning, so delayed posts and responses land and the one-tap-a-second guard lets
 * the next tap through.
 */
package com.cyvitec.online_store.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.IntegralActivity;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.NewsActivity;
import com.cyvitec.online_store.mvp.ui.activity.VipCardActivity;
import com.cyvitec.online_store.mvp.ui.fragment.UserFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.ShopData;
import server.ShopServer;

/** The my tab (J25) and what it opens: daily sign-in (J26), points (J27), member code (J31), messages (J32). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private ShopServer server;
    /**
     * Set by openMyTab, or directly in the logged-out test, and read by Screens.visibleText in the
     * checks.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = Host.startServer(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UserFragment openMyTab() {
        main = Host.openHome();
        Host.loginAs(server, "U1");
        Host.tap(main.findViewById(R.id.rl_my));
        // The fragment is found by the tag "user" once the tab control has been tapped.
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
        // Waits for both loads, the user's info and the recommendation list, since tests read from
        // each.
        Host.waitUntil(() -> user.userInfo != null && user.commodityAdapter.getData().size() > 0, 15000);
        return user;
    }

    /** Lets the main looper run for a while (delayed posts and answers arrive). */
    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The limit of ms + 1000 lets the deadline pass before waitUntil would give up.
        Host.waitUntil(() -> System.currentTimeMillis() > end, ms + 1000);
    }

    private int points() {
        synchronized (server.data()) {
            // Points as the server holds them for U1, not as the tab shows them.
            return ShopData.i(server.data().user("U1"), "points");
        }
    }

    @Test
    public void myTabShowsTheUsersNamePointsUnreadCountAndRecommendations() {
        UserFragment user = openMyTab();
        // The unread badge and the phone number arrive separately, so each is awaited before the
        // text is read.
        Host.waitUntil(() -> user.tv_redPoint.isShown(), 10000);
        String text = Screens.visibleText(main);
        Host.waitUntil(() -> Screens.visibleText(main).contains("13800138000"), 10000);
        text = Screens.visibleText(main);
        assertTrue(text, text.contains("13800138000"));
        // The figures come from the default seed: 120 points, one coupon and two unread messages.
        assertEquals("120", user.tvIntegral.getText().toString());
        assertEquals("1", user.tvCouponCount.getText().toString());
        assertEquals("签到领积分", user.tvSignIn.getText().toString());
        assertEquals("2", user.tv_redPoint.getText().toString());
        assertTrue(text, text.contains("为你推荐"));
        assertEquals("红富士苹果", user.commodityAdapter.getData().get(0).getCommName());
    }

    @Test
    public void signInAddsThePointsOnceADay() throws Exception {
        UserFragment user = openMyTab();
        // The first sign-in shows a dialog with the +5 award.
        Host.tap(user.tvSignIn);
        Host.waitUntil(() -> user.signInDialog != null, 10000);
        assertTrue(Screens.visibleText(main), Screens.visibleText(main).contains("签到成功+5"));
        // A second tap before the tab has reloaded still reaches the server, which adds nothing.
        Dialog first = user.signInDialog;
        // Sleeps past the one-second tap guard so the second tap is not swallowed.
        Thread.sleep(1100);
        Host.tap(user.tvSignIn);
        // 125 is 120 plus a single +5, with the label already switched to signed-in.
        Host.waitUntil(() -> "已签到".contentEquals(user.tvSignIn.getText())
                && "125".contentEquals(user.tvIntegral.getText()), 10000);
        idle(500);
        // The same dialog object means the second tap raised no new award dialog.
        assertTrue(user.signInDialog == first);
        assertEquals(125, points());
        synchronized (server.data()) {
            // Exactly one ledger line, the sign-in's own, so the server added nothing for the
            // second tap.
            assertEquals(1, ShopData.arr(server.data().user("U1"), "integralWater").size());
        }
    }

    @Test
    public void pointsRecordSplitsIncomeAndExpenseByTimeAndPages() {
        Calendar now = Calendar.getInstance();
        synchronized (server.data()) {
            JsonArray water = ShopData.arr(server.data().user("U1"), "integralWater");
            // Eleven +2 income lines, one for each of the past 1 to 11 days.
            for (int i = 1; i <= 11; i++) water.add(line(now, -i, 2, "购物"));
            water.add(line(now, -3, -20, "积分抵现"));
            // One -20 expense 3 days back and one +30 income 90 days back, outside the default
            // window.
            water.add(line(now, -90, 30, "活动奖励"));
        }
        UserFragment user = openMyTab();
        Host.tap(user.tvIntegral);
        IntegralActivity points = Host.nextStarted(IntegralActivity.class, 10000);
        // Income in the default window holds 11 lines: a first page of 10, then the load-more
        // triggered by the pull brings the 11th.
        Host.waitUntil(() -> points.integralList.size() == 10, 10000);
        Host.pull(points.refreshLayout, true);
        Host.waitUntil(() -> points.integralList.size() == 11, 10000);
        assertFalse(Screens.visibleText(points).contains("活动奖励"));

        // A pause between taps so the tab switch is not dropped by the tap guard.
        idle(1000);
        Host.tap(points.findViewById(R.id.ll_expend));
        Host.waitUntil(() -> points.integralList.size() == 1, 10000);
        // The expense tab holds only the -20 line.
        assertEquals("-20", points.integralList.get(0).getIntegral());

        idle(1000);
        Host.tap(points.findViewById(R.id.ll_income));
        Host.waitUntil(() -> points.integralList.size() == 10, 10000);
        Host.tap(points.tvTime);
        // The time choice is shown in a popup window, which is taken as the app's latest one.
        PopupWindow popup = shadowOf(App.getApp()).getLatestPopupWindow();
        Host.tap(popup.getContentView().findViewById(R.id.tv_six_month));
        idle(500);
        Host.pull(points.refreshLayout, true);
        // Half a year takes in the 90-day line: 11 + 1 = 12 income rows after the page-two pull.
        Host.waitUntil(() -> points.integralList.size() == 12, 10000);
        assertEquals("最近半年", points.tvTime.getText().toString());
    }

    /**
     * Builds one ledger line dated days from now; billCode joins the type and the day offset, so
     * no two lines in this test share one.
     */
    private static JsonObject line(Calendar now, int days, int integral, String type) {
        Calendar t = (Calendar) now.clone();
        t.add(Calendar.DAY_OF_MONTH, days);
        JsonObject o = new JsonObject();
        o.addProperty("billCode", "B" + type + days);
        o.addProperty("integral", integral);
        o.addProperty("integralTypeName", type);
        o.addProperty("sourceTypeName", type);
        // Formatted with Locale.CHINA in the yyyy-MM-dd HH:mm:ss pattern.
        o.addProperty("tradeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(t.getTime()));
        return o;
    }

    @Test
    public void memberCodeShowsAQrOfTheUsersCard() {
        UserFragment user = openMyTab();
        Host.tap(user.iv_qrCode);
        VipCardActivity card = Host.nextStarted(VipCardActivity.class, 10000);
        Host.waitUntil(() -> card.tvCode.getText().length() > 0, 10000);
        // The expected text has two spaces between the name and the card number.
        assertEquals("小鲜  880000000001", card.tvCode.getText().toString());
        // The QR image must be a BitmapDrawable on the ImageView.
        assertTrue(((ImageView) card.ivQrCode).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void memberCodeTabAsksALoggedOutUserToLogIn() {
        main = Host.openHome();
        // With no login, tapping this tab control must open LoginActivity.
        Host.tap(main.findViewById(R.id.rl_eating));
        assertNotNull(Host.nextStarted(LoginActivity.class, 5000));
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() {
        UserFragment user = openMyTab();
        Host.tap(user.iv_message);
        NewsActivity news = Host.nextStarted(NewsActivity.class, 10000);
        Host.waitUntil(() -> news.newsList.size() == 3 && Screens.visibleText(news).contains("周末水果特惠"), 10000);
        String text = Screens.visibleText(news);
        // A leading "● " marks an unread message: the welcome one is unread, the delivered-order
        // one is already read.
        assertTrue(text, text.contains("● 欢迎使用") && text.contains("订单已送达") && !text.contains("● 订单已送达"));

        int welcome = -1;
        // The welcome message's row is found by title, so nothing rests on the list's order.
        for (int i = 0; i < news.newsList.size(); i++) {
            if ("欢迎使用".equals(news.newsList.get(i).getTitle())) welcome = i;
        }
        Host.tap(news.mRecyclerView.findViewHolderForAdapterPosition(welcome).itemView);
        // The server is expected to set isRead to 1 on the message with msgId 1.
        Host.waitUntil(() -> {
            synchronized (server.data()) {
                return ShopData.i(ShopData.find(server.data().list("messages"), "msgId", "1"), "isRead") == 1;
            }
        }, 10000);
        // The unread mark then disappears from the welcome row on screen.
        Host.waitUntil(() -> !Screens.visibleText(news).contains("● 欢迎使用"), 5000);
    }
}
