/*
 * Drives the return screen through Robolectric against a local shop server. Each test starts a new
 * server logged in as U1 and stops it afterwards, then checks both what the screen shows and what
 * the server stored. The helpers open the screen in one of two modes. Apply mode uses type "0" for
 * one order line and waits for that line to load; view mode uses type "1" with a returnOrderId.
 * Other helpers pick a reason from the reason dialog and read the single stored return under the
 * data lock. Each submit is asynchronous, so a test waits for the activity to finish before it
 * reads the server.
 */
package com.cyvitec.online_store.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import server.Png;
import server.ShopData;
import server.ShopServer;

/** J19: apply to return a line of the delivered order O1001, the server's quantity rule, view and cancel the return. */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyTest {

    /**
     * Holds the server of the running test, created in setUp and stopped in tearDown, so no return
     * stored by one test is seen by the next.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // With null no edited seed text is passed; PreviewRefusalTest passes an altered seedText()
        // here to change one commodity.
        server = Host.startServer(null);
        // Order O1001 and the stored returns belong to U1, so the login must come before any
        // screen is opened.
        Host.loginAs(server, "U1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The apply screen for one line, as the order detail opens it, once the line has loaded. */
    private static RefundApplyActivity applyFor(String orderId, String detailId) {
        // Type "0" opens the screen to apply. The num extra of 2 is what the first test later
        // finds as the stored line's num.
        Intent intent = new Intent(App.getApp(), RefundApplyActivity.class).putExtra("orderId", orderId)
                .putExtra("type", "0").putExtra("returnOrderFlag", "0").putExtra("num", 2).putExtra("detailId", detailId);
        RefundApplyActivity apply = Robolectric.buildActivity(RefundApplyActivity.class, intent).setup().get();
        // commodityGroups fills from the server's answer for the line; tapping submit before that
        // would find no line to return.
        Host.waitUntil(() -> !apply.commodityGroups.isEmpty(), 10000);
        return apply;
    }

    /** A return opened to view, with the extras the after-sale list passes. */
    private static RefundApplyActivity openReturn(String returnOrderId) {
        Intent intent = new Intent(App.getApp(), RefundApplyActivity.class).putExtra("type", "1").putExtra("returnOrderId", returnOrderId);
        // No wait here: each caller waits on the view it needs, such as the button text or the
        // photo grid.
        return Robolectric.buildActivity(RefundApplyActivity.class, intent).setup().get();
    }

    private static void chooseReason(RefundApplyActivity apply, int position) {
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
        apply.tvReason.performClick();
        Host.waitUntil(() -> apply.reasonDialog != null && apply.reasonDialog.isShowing(), 10000);
        RecyclerView reasons = apply.reasonRecyclerView;
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition returns null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 320, 400);
        reasons.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the item click posted, so the chosen reason is set before the caller taps
        // submit.
        ShadowLooper.idleMainLooper();
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting it carry on with less wait
            // than it needs.
            throw new AssertionError(e);
        }
    }

    private JsonObject onlyReturn() {
        // The server threads change this data, so it is read under its lock. The assertion proves
        // exactly one return exists, and deepCopy keeps later server changes out of the object the
        // test checks.
        synchronized (server.data()) {
            assertEquals(1, server.data().list("returns").size());
            return server.data().list("returns").get(0).getAsJsonObject().deepCopy();
        }
    }

    @Test
    public void returningALineNeedsAReasonThenReachesTheServerWithItsPhoto() {
        // Granting storage up front lets the add-picture cell start the gallery pick directly,
        // which the next started activity is expected to be.
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RefundApplyActivity apply = applyFor("O1001", "D10011");
        apply.tvBtnOk.performClick();
        // The first tap without a reason only shows this toast; the screen stays open and no
        // return is stored yet.
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());

        chooseReason(apply, 0);
        apply.edtContent.setText("苹果有磕碰");
        // The "add picture" cell opens the gallery; the user picks two photos (uploaded side by side).
        RecyclerView grid = apply.mRecyclerView;
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img_detail).performClick();
        // The request intent of the gallery pick is kept so that its result can be delivered back
        // to the same request.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        Uri first = Uri.parse("content://gallery.test/photos/3");
        Uri second = Uri.parse("content://gallery.test/photos/4");
        // The content resolver serves these bytes when the screen opens each URI, so both photos
        // can be read and uploaded.
        shadowOf(App.getApp().getContentResolver()).registerInputStream(first, new ByteArrayInputStream(Png.solid("bruise")));
        shadowOf(App.getApp().getContentResolver()).registerInputStream(second, new ByteArrayInputStream(Png.solid("crack")));
        // Two items in ClipData are how a multi-select pick returns several photos; a single data
        // URI would carry only one.
        ClipData photos = ClipData.newRawUri("photos", first);
        photos.addItem(new ClipData.Item(second));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(2, apply.selectedMedia.size());
        pause(2100); // the screen ignores a second submit tap within 2 s of the first
        apply.tvBtnOk.performClick();
        Host.waitUntil(apply::isFinishing, 10000, ShadowToast::getTextOfLatestToast);
        assertEquals("申请提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject r = onlyReturn();
        // Status "0" is a new application, the state the after-sale list shows under its applying
        // tab.
        assertEquals("0", ShopData.s(r, "status"));
        assertEquals("苹果有磕碰", ShopData.s(r, "remark"));
        assertEquals("2", ShopData.s(r.getAsJsonArray("lines").get(0).getAsJsonObject(), "num"));
        // Both picked photos reached the server, one entry each.
        assertEquals(2, r.getAsJsonArray("pics").size());
        RefundApplyActivity view = openReturn(ShopData.s(r, "returnOrderId"));
        Host.waitUntil(() -> view.mRecyclerView.getChildCount() == 2 && view.mRecyclerView.getHeight() > 0, 10000); // both photos show
    }

    @Test
    public void aSecondApplicationForPiecesAlreadyAskedIsRefusedWithTheServersMessage() {
        // Both screens load the same line before either submits, so the second still offers its
        // pieces when the first return is stored.
        RefundApplyActivity first = applyFor("O1001", "D10011");
        RefundApplyActivity second = applyFor("O1001", "D10011");
        chooseReason(first, 0);
        first.tvBtnOk.performClick();
        Host.waitUntil(first::isFinishing, 10000);

        chooseReason(second, 1);
        second.tvBtnOk.performClick();
        // The server refuses the second application, since no pieces remain to return; the screen
        // shows its message as a toast.
        Host.waitUntil(() -> "退货数量超过可退数量(0)".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Still exactly one return: the refused application stored nothing.
        onlyReturn();
    }

    @Test
    public void anOpenReturnShowsAsApplyingAndCanBeCancelled() {
        RefundApplyActivity apply = applyFor("O1001", "D10012");
        chooseReason(apply, 0);
        apply.tvBtnOk.performClick();
        Host.waitUntil(apply::isFinishing, 10000);
        String returnOrderId = ShopData.s(onlyReturn(), "returnOrderId");

        RefundApplyActivity view = openReturn(returnOrderId);
        // For an open return in view mode the button reads as a cancel action, which is also the
        // sign that the return has loaded.
        Host.waitUntil(() -> "取消退款".contentEquals(view.tvBtnOk.getText()), 10000);
        String text = Screens.visibleText(view);
        assertTrue(text, text.contains("申请中") && text.contains("土鸡蛋"));
        view.tvBtnOk.performClick();
        Host.waitUntil(view::isFinishing, 10000);
        assertEquals("申请取消成功！", ShadowToast.getTextOfLatestToast());
        // Cancelling sets the stored status to "2", the state the list shows as cancelled.
        assertEquals("2", ShopData.s(onlyReturn(), "status"));
    }

    @Test
    public void aRefundedReturnShowsItsRemarkWithNoEditBoxAndNoButton() {
        RefundApplyActivity apply = applyFor("O1001", "D10011");
        chooseReason(apply, 0);
        apply.edtContent.setText("苹果有磕碰");
        apply.tvBtnOk.performClick();
        Host.waitUntil(apply::isFinishing, 10000);
        String returnOrderId = ShopData.s(onlyReturn(), "returnOrderId");
        synchronized (server.data()) { // the shop refunds it
            // Status "1" is the refunded state, as in the list's refund tab.
            ShopData.find(server.data().list("returns"), "returnOrderId", returnOrderId).addProperty("status", "1");
        }

        RefundApplyActivity view = openReturn(returnOrderId);
        // The top message is filled from the loaded return, so it is the wait for the view to be
        // ready before the visibility checks.
        Host.waitUntil(() -> view.tvTopMessage.getText().toString().startsWith("已退款"), 10000);
        assertTrue(view.tvContent.isShown() && "苹果有磕碰".contentEquals(view.tvContent.getText()));
        assertFalse(view.edtContent.isShown());
        assertFalse(view.tvNum.isShown());
        assertFalse(view.tvBtnOk.isShown());
    }
}
