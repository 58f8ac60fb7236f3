/*
 * Tests the gift card features against a shop server started fresh for each test. Each test starts
 * at the home tab with seed user U1 logged in. The first test walks the screens: setting a pay
 * password from the my tab, then the card balance, the card list, binding by typed and scanned
 * number, and the bills. The second calls the app's GiftCardService directly to check each refusal
 * code and the totals after a bind. The third adds twenty cards to U1 to test the list screen's
 * paging, its reload on return and its restore from saved state. Taps on buttons behind the app's
 * one-second double-tap guard go through the local tap method.
 */
package com.cyvitec.online_store.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.QmCardAccountBean;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;
import com.cyvitec.online_store.mvp.ui.activity.BindCardActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.MyQmCardActivity;
import com.cyvitec.online_store.mvp.ui.activity.PayBillsActivity;
import com.cyvitec.online_store.mvp.ui.activity.QmCardListActivity;
import com.cyvitec.online_store.mvp.ui.activity.ScanActivity;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.online_store.mvp.ui.fragment.CardListPagerFragment;
import com.cyvitec.online_store.mvp.ui.fragment.UserFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.GiftCardService;
import api.UserApi;
import app.util.ApiErrorMapper;
import server.ShopServer;

/** J29: the gift card behind a pay password; balance, card list, bind, bills. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    /**
     * Fresh for each test; bindRules and payPasswordFirstThenBalanceBindAndBills both bind
     * 880000000000003, so neither may see the other's bind.
     */
    private ShopServer server;

    @Before
    public void start() {
        server = Host.startServer(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void payPasswordFirstThenBalanceBindAndBills() {
        MainActivity main = Host.openHome();
        Host.loginAs(server, "U1");
        UserApi users = App.getApp().getAppComponent().repositoryManager().obtainRetrofitService(UserApi.class);
        // U1 starts without a pay password; the same query after the set flow proves that the
        // server stored one.
        assertFalse(users.queryUserInfo("XD", "APP").blockingFirst().isPayPassword());

        // No pay password yet: the my tab's gift card row asks for one first; its "去设置" opens
        // the pay password screen, which sends the code to the user's phone.
        Host.tap(main.findViewById(R.id.rl_my));
        // The my tab's fragment is found by its tag "user". The wait for its userInfo makes sure
        // the user's data has arrived before the gift card row is tapped.
        UserFragment my = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
        Host.waitUntil(() -> my.userInfo != null, 15000);
        Host.tap(my.getView().findViewById(R.id.fragment_user_tv_qm_card));
        // This positive button is the 去设置 of the comment above.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        SetPayPwdActivity set = Host.nextStarted(SetPayPwdActivity.class, 15000);
        // The hint masks the middle four digits of U1's phone number, 13800138000.
        assertEquals("系统将向138****8000发送验证码，请注意查收", set.sendCodeHint.getText().toString());
        // The fields named mobile and confirm both take the new pay password 246810.
        set.mobile.setText("246810");
        set.confirm.setText("246810");
        tap(set.sendCode);
        // The code is read from the server's SMS records, as the user would read the SMS. The wait
        // first makes sure the send request has reached the server.
        Host.waitUntil(() -> Host.lastSmsCode(server, "13800138000") != null, 15000);
        set.verifyCode.setText(Host.lastSmsCode(server, "13800138000"));
        tap(set.btn_sure);
        Host.waitUntil(set::isFinishing, 15000);
        assertTrue(users.queryUserInfo("XD", "APP").blockingFirst().isPayPassword());

        // Then the card: 80.00 usable, 30.00 expired.
        MyQmCardActivity card = Host.nextStarted(MyQmCardActivity.class, 15000);
        Host.waitUntil(() -> card.account != null, 15000);
        assertEquals("可用余额：¥80.00", card.tvBalance.getText().toString());
        assertEquals("已过期：¥30.00", card.tvExpiredAmount.getText().toString());

        card.tvCardList.performClick();
        QmCardListActivity list = Host.nextStarted(QmCardListActivity.class, 15000);
        // The test takes the first fragment as the usable tab; its first card is the seed's
        // 880000000000001.
        CardListPagerFragment usable = (CardListPagerFragment) list.getSupportFragmentManager().getFragments().get(0);
        Host.waitUntil(() -> usable.adapter.getData().size() > 0, 15000);
        assertEquals("880000000000001", usable.adapter.getData().get(0).getCardNo());

        // Bind: an unknown number is refused; the seeded free card (scanned) is bound.
        card.tvBindCard.performClick();
        BindCardActivity bind = Host.nextStarted(BindCardActivity.class, 15000);
        TextView number = bind.findViewById(R.id.et_serial_number);
        TextView pwd = bind.findViewById(R.id.et_card_pwd);
        TextView sure = bind.findViewById(R.id.btn_sure);
        // A number the server does not know: the toast shows its refusal, and the button stays on
        // its first step, 下一步.
        number.setText("880000000000009");
        pwd.setText("135790");
        tap(sure);
        Host.waitUntil(() -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertEquals("下一步", sure.getText().toString());

        // The camera permission is granted up front, as a user would allow it, so the scan tap can
        // open ScanActivity.
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.CAMERA);
        tap(bind.findViewById(R.id.iv_scan));
        ScanActivity scan = Host.nextStarted(ScanActivity.class, 15000);
        // The number is typed into the scan screen's input instead of being read by a camera. The
        // OK button hands it back to the bind screen's number field at once, as the next line
        // checks without waiting.
        scan.etInput.setText("880000000000003");
        scan.btnOk.performClick();
        assertEquals("880000000000003", number.getText().toString());
        // The first tap on 下一步 checks the card: the button turns to 确认绑定 and the face value shows.
        // The second tap binds the card and closes the screen.
        tap(sure);
        Host.waitUntil(() -> "确认绑定".equals(sure.getText().toString()), 15000);
        assertEquals("面值：200.00元", ((TextView) bind.findViewById(R.id.tv_face_value)).getText().toString());
        tap(sure);
        Host.waitUntil(bind::isFinishing, 15000);

        // Back on the card: the balance grew by the card's 200.00; the bills list the bind.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(card);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(card);
        Host.waitUntil(() -> "可用余额：¥280.00".equals(card.tvBalance.getText().toString()), 15000);
        card.tvBills.performClick();
        PayBillsActivity bills = Host.nextStarted(PayBillsActivity.class, 15000);
        // Two bills after the bind, newest first; the newest is the bound card with its 200.00.
        Host.waitUntil(() -> bills.adapter.getData().size() == 2, 15000);
        QmCardBillsBean newest = bills.adapter.getData().get(0);
        assertEquals("880000000000003", newest.getCardNo());
        assertEquals("200.00", newest.getAmount());
    }

    /** Bind rules: unknown, bound and expired cards are refused, a card binds once, its balance moves. */
    @Test
    public void bindRules() {
        Host.openHome();
        Host.loginAs(server, "U1");
        GiftCardService api = App.getApp().getAppComponent().repositoryManager().obtainRetrofitService(GiftCardService.class);

        // In the order of this method's comment: 880000000000009 is unknown (the number the screen
        // refused above), 880000000000001 is U1's bound usable card, and 880000000000004 is
        // refused as expired. For each, check and bind must give the same code.
        assertEquals("B1201", refusal(api, "880000000000009"));
        assertEquals("B1202", refusal(api, "880000000000001"));
        assertEquals("B1203", refusal(api, "880000000000004"));
        Map<String, Object> noPwd = new HashMap<>();
        noPwd.put("cardNo", "880000000000003");
        // A check whose body carries no cardPassword is refused with its own code.
        assertEquals("B1204", code(() -> api.checkGiftCard(noPwd).blockingFirst()));

        // Checking a card does not bind it: the bind that follows succeeds, and a second bind of
        // the same number is refused as already bound.
        QmCardBean free = api.checkGiftCard(card("880000000000003")).blockingFirst();
        assertEquals("200.00", free.getAvailableAmount());
        api.bindGiftCard(card("880000000000003")).blockingFirst();
        assertEquals("B1202", code(() -> api.bindGiftCard(card("880000000000003")).blockingFirst()));

        // The totals add the new card's 200.00 to the seed's 80.00 usable (80.00 + 200.00 =
        // 280.00); the 30.00 that had expired stays as it was.
        QmCardAccountBean account = api.getGiftAccount().blockingFirst();
        assertEquals("280.00", account.getAvailableAllAmount());
        assertEquals("30.00", account.getExpirationAllAmount());
        // One page of 20 rows with flag 0. The asserts show that this flag lists the expired
        // cards, one of them, and that the bills list leads with the card just bound.
        Map<String, Object> page = new HashMap<>();
        page.put("pageNo", 1);
        page.put("pageSize", 20);
        page.put("flag", 0);
        List<QmCardBean> expired = api.getGiftCardList(page).blockingFirst().getList();
        assertEquals(1, expired.size());
        assertEquals("880000000000002", expired.get(0).getCardNo());
        List<QmCardBillsBean> bills = api.getGiftCardBills(page).blockingFirst().getList();
        assertEquals(2, bills.size());
        assertEquals("880000000000003", bills.get(0).getCardNo());
    }

    /** The card list: a return after paging shows no card twice; a restore keeps the tab's total. */
    @Test
    public void cardListReturnAfterPagingAndRestore() {
        Host.openHome();
        Host.loginAs(server, "U1");
        // Adds twenty usable cards for U1, numbered 880000000000110 to 880000000000129, each bound
        // one millisecond after the last. With the seed's 880000000000001, the usable tab holds 21
        // cards: a first page of 20 and one more after a load-more.
        synchronized (server.data()) {
            for (int i = 10; i < 30; i++) {
                JsonObject card = new JsonObject();
                card.addProperty("cardNo", "8800000000001" + i);
                card.addProperty("parValue", 10);
                card.addProperty("balance", 10);
                card.addProperty("expirationDate", 1893456000000L);
                card.addProperty("userId", "U1");
                card.addProperty("bindTime", 1714521600000L + i);
                server.data().list("giftCards").add(card);
            }
        }
        // The list screen is built directly, with the total as an intent extra. The restore below
        // reuses the same intent.
        Intent intent = new Intent(App.getApp(), QmCardListActivity.class).putExtra("availableAllAmount", "280.00");
        ActivityController<QmCardListActivity> list = Robolectric.buildActivity(QmCardListActivity.class, intent).setup();
        CardListPagerFragment usable = (CardListPagerFragment) list.get().getSupportFragmentManager().getFragments().get(0);
        Host.waitUntil(() -> usable.adapter.getData().size() == 20, 15000);
        // Plays the end of a scroll to the bottom: the load-more listener fetches the second page,
        // whose one card makes 21 rows.
        Host.pull(usable.smartRefresh, true);
        Host.waitUntil(() -> usable.adapter.getData().size() == 21, 15000);

        // A pause and resume, as when the user returns from another screen. The test expects the
        // list to reload, so the row count leaves 21 within 5 s, and then to hold no card number
        // twice.
        list.pause().resume();
        Host.waitUntil(() -> usable.adapter.getData().size() != 21, 5000, () -> "still 21 rows");
        Set<String> cardNos = new HashSet<>();
        for (QmCardBean card : usable.adapter.getData()) assertTrue(card.getCardNo() + " twice", cardNos.add(card.getCardNo()));

        // the system brings the list back from its saved state, as after the process was ended
        Bundle saved = new Bundle();
        // Saves state between stop and destroy, as Android does before it ends a process, then
        // builds a new activity from that Bundle. The restored usable tab loads its first page of
        // 20 again and must still show the total from before.
        list.pause().stop().saveInstanceState(saved).destroy();
        ActivityController<QmCardListActivity> restored = Robolectric.buildActivity(QmCardListActivity.class, intent).setup(saved);
        CardListPagerFragment again = (CardListPagerFragment) restored.get().getSupportFragmentManager().getFragments().get(0);
        Host.waitUntil(() -> again.adapter.getData().size() == 20, 15000);
        assertEquals("余额总计：280.00", again.amount.getText().toString());
    }

    /** A tap on a button behind the app's one-second double-tap guard (DebouncedClickListener). */
    private static void tap(android.view.View button) {
        try {
            // 1100 ms is longer than the one-second guard, so the click counts even when the
            // previous guarded tap came just before. The sleep uses the real clock, so each call
            // makes the test 1.1 s slower.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    /**
     * Request body for check and bind. Every call in bindRules uses it except the case that leaves
     * out cardPassword.
     */
    private static Map<String, Object> card(String cardNo) {
        Map<String, Object> m = new HashMap<>();
        m.put("cardNo", cardNo);
        m.put("cardPassword", "encrypted");
        return m;
    }

    /**
     * Asserts that bind refuses a card with the same code that check gives, and returns that code
     * to the caller.
     */
    private static String refusal(GiftCardService api, String cardNo) {
        String check = code(() -> api.checkGiftCard(card(cardNo)).blockingFirst());
        assertEquals(check, code(() -> api.bindGiftCard(card(cardNo)).blockingFirst()));
        return check;
    }

    /**
     * Runs a blocking call and maps a thrown RuntimeException to its error code through
     * ApiErrorMapper. It returns "none" when the call succeeds, so an assert that expects a
     * refusal fails with a readable value.
     */
    private static String code(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return ApiErrorMapper.toErrorEntity(e).getCode();
        }
        return "none";
    }
}
