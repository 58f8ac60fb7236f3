/*
 * Tests reviewing the delivered order against a local ShopServer, logged in as U1. A submit with
 * no stars is refused with a toast. rateAndSubmit then fills in the review and posts it, and the
 * server's order record is checked for the grades, the text and one picture URL.
 * CheckoutOrdersTest shares rateAndSubmit and relies on it returning only once the screen is
 * finishing.
 */
package com.cyvitec.online_store.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import server.OrderListApi;
import server.Png;
import server.ShopData;
import server.ShopServer;

/** J17: review the delivered order O1001 with stars, a text and one picture from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = Host.startServer(null);
        Host.loginAs(server, "U1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReviewNeedsItsStarsThenGoesUpWithItsPicture() {
        Intent intent = new Intent(App.getApp(), EvaluationOrderActivity.class).putExtra("orderId", "O1001");
        EvaluationOrderActivity review = Robolectric.buildActivity(EvaluationOrderActivity.class, intent).setup().get();
        // With no star chosen, the tap stops at the "请评分!" toast and the screen stays open.
        review.tvBtnOk.performClick();
        assertEquals("请评分!", ShadowToast.getTextOfLatestToast());

        rateAndSubmit(review, 4, "苹果很新鲜，送得也快");
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        synchronized (server.data()) {
            JsonObject order = OrderListApi.order(server.data(), "O1001");
            // After the review, commentStatus reads "1", and all three grades hold 4 because the
            // same star count was clicked in each bar.
            assertEquals("1", ShopData.s(order, "commentStatus"));
            JsonObject comment = order.getAsJsonObject("comment");
            assertEquals(4, comment.get("tmsGrade").getAsInt());
            assertEquals(4, comment.get("quantityGrade").getAsInt());
            assertEquals(4, comment.get("priceGrade").getAsInt());
            assertEquals("苹果很新鲜，送得也快", ShopData.s(comment, "comment"));
            assertEquals(1, comment.getAsJsonArray("imageListUrl").size());
            String url = comment.getAsJsonArray("imageListUrl").get(0).getAsString();
            assertTrue(url, url.length() > 0);
        }
    }

    /** Gives the stars (delivery, quantity, price), the text and one picture from the gallery, then submits. */
    static void rateAndSubmit(EvaluationOrderActivity review, int stars, String text) {
        // Child stars - 1 of each bar is clicked, so 4 stars clicks child 3. A count below 1 or
        // above the bar's child count throws here.
        review.barOrder.getChildAt(stars - 1).performClick();
        review.barShop.getChildAt(stars - 1).performClick();
        review.barPrice.getChildAt(stars - 1).performClick();
        review.edtContent.setText(text);

        // The "add picture" cell opens the gallery; the user picks one picture.
        RecyclerView grid = review.mRecyclerView;
        // The grid has to be measured and laid out before findViewHolderForAdapterPosition returns
        // a holder; the cell at position 0 is the one tapped to add a picture.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 400);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(com.cyvitec.online_store.R.id.iv_img_detail).performClick();
        // The shadow records the gallery request instead of launching it, and the test checks that
        // the request is an ACTION_GET_CONTENT pick.
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri photo = Uri.parse("content://gallery.test/photos/7");
        // The shadow content resolver serves the generated PNG bytes for this URI, so the screen
        // can read the picked picture.
        shadowOf(App.getApp().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(Png.solid("apple")));
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // One selected media entry shows the picked picture was taken in before the submit.
        assertEquals(1, review.selectedMedia.size());

        // The pause covers callers that have already tapped submit, as the refused tap in the test
        // above does; without it the second tap would be ignored.
        try {
            Thread.sleep(2100); // the screen ignores a second submit tap within 2 s
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        review.tvBtnOk.performClick();
        // The 15 seconds leave room for the picture upload and the review post to finish before
        // the screen closes.
        Host.waitUntil(review::isFinishing, 15000);
    }
}
