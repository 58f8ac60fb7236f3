/*
 * Robolectric test of the customer service screen against a server started with default data
 * before the test. It opens CustomerActivity the way the my tab does and waits for the adapter to
 * fill from the server. It lays out the RecyclerView so its rows get view holders, then reads the
 * titles in adapter order. Clicking the second row must open CustomerDetailActivity with that
 * question as its title and its answer as content.
 */
package com.cyvitec.online_store.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.CustomerActivity;
import com.cyvitec.online_store.mvp.ui.activity.CustomerDetailActivity;
import com.cyvitec.online_store.mvp.ui.adapter.CustomerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/** J33: the customer service screen lists the server's questions; a question opens its answer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerQaTest {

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
    public void theQuestionsShowInOrderAndOneOpensItsAnswer() {
        Host.openHome();
        // as the my tab's customer service row does (UserFragment)
        App.getApp().startActivity(new Intent(App.getApp(), CustomerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        CustomerActivity customer = Host.nextStarted(CustomerActivity.class, 15000);
        // The questions load asynchronously; the phone and hours are checked only after the list
        // has filled.
        Host.waitUntil(() -> customer.adapter.getItemCount() > 0, 15000);
        assertEquals("400-820-1234", customer.tvPhone.getText().toString());
        assertEquals("服务时间 8:00-22:00", customer.tvTime.getText().toString());

        RecyclerView list = customer.mRecyclerView;
        // Without a measure and layout pass the list binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        // A phone-sized 1080x1920 area, big enough for every row read below to be laid out.
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < customer.adapter.getItemCount(); i++) {
            titles.add(((CustomerAdapter.CustomerViewHolder) list.findViewHolderForAdapterPosition(i)).titleView.getText().toString());
        }
        assertEquals(List.of("如何申请退款？", "配送范围和时间是怎样的？", "优惠券怎么使用？"), titles);

        // Position 1 is the second question, whose title the detail screen must show.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        CustomerDetailActivity detail = Host.nextStarted(CustomerDetailActivity.class, 15000);
        // The answer arrives after the screen starts, so its non-empty text is awaited before
        // checking.
        Host.waitUntil(() -> detail.tvContent.getText().length() > 0, 15000);
        assertEquals("配送范围和时间是怎样的？", detail.titlebar.getCenterTextView().getText().toString());
        assertTrue(detail.tvContent.getText().toString().contains("每天8:00-21:00下单"));
    }
}
