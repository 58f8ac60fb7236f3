/*
 * Drives the address list in manage mode end to end against the in-process shop server. User U1 is
 * logged in and located, two addresses are added through the form and the map search, then one is
 * edited and the other deleted. Screen steps wait on shown text or on an activity finishing,
 * except for a fixed pause before each new form is saved. The final checks read U1's addresses
 * from the server's data, so they test what the app sent and not only what it displays.
 */
package com.cyvitec.online_store.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.AddAddressActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationAddressActivity;
import com.cyvitec.online_store.mvp.ui.activity.PoiSearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import app.event.MessageEvent;
import server.ShopData;
import server.ShopServer;

/** J24: the address list in manage mode; add (point picked on the map), edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageTest {
    private ShopServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void addTwoEditOneDeleteTheOther() {
        server = Host.startServer(null);
        Host.loginAs(server, "U1");
        Host.locateAt(Host.PEOPLES_SQUARE);
        LocationManager lm = (LocationManager) App.getApp().getSystemService(Context.LOCATION_SERVICE);
        // The shadow's GPS provider is switched on, so the location manager reports GPS as enabled
        // while the list and map screens run.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // What UserFragment's address row does.
        EventBus.getDefault().postSticky(new MessageEvent(3005, ""), "LOCATION_ADDRESS_ACTIVITY");
        ActivityController<LocationAddressActivity> listScreen = Robolectric.buildActivity(LocationAddressActivity.class).setup();
        LocationAddressActivity list = listScreen.get();
        // The wait makes sure the first load has been drawn before the view counts below; counting
        // earlier could find no list at all.
        Host.waitUntil(() -> Screens.visibleText(list).contains("人民广场"), 15000);
        // 我的收货地址: one list and no search field
        assertEquals("我的收货地址", String.valueOf(list.titlebar.getCenterTextView().getText()));
        assertEquals(0, shown(list.getWindow().getDecorView(), EditText.class));
        assertEquals(1, shown(list.getWindow().getDecorView(), PullLoadMoreRecyclerView.class));

        addAt(list, "陆家嘴", "王五", "13700137000");
        addAt(list, "静安寺", "赵六", "13500135000");
        // Stopping and restarting the list screen takes it through its restart and resume path
        // again. The wait then checks that the second added name appears in the list.
        listScreen.pause().stop().restart().resume();
        Host.waitUntil(() -> Screens.visibleText(list).contains("赵六"), 15000);
        // Three entries: the address U1 already had, plus the two just added.
        assertEquals(3, addresses().size());

        AddAddressActivity edit = openEdit(list, "王五");
        edit.et_phone.setText("13600136000");
        edit.btn_sure.performClick();
        Host.waitUntil(edit::isFinishing, 15000, ShadowToast::getTextOfLatestToast);

        AddAddressActivity delete = openEdit(list, "赵六");
        delete.titlebar.getRightTextView().performClick();
        // After the title bar's right text is tapped, Screens.tap searches any shown dialog before
        // the form itself for the text 删除.
        Screens.tap(delete, "删除");
        Host.waitUntil(delete::isFinishing, 15000);

        JsonArray left = addresses();
        assertEquals(2, left.size());
        // Index 1 is the first address added, after the pre-existing one at index 0. It must keep
        // the place picked on the map and now carry the edited phone.
        JsonObject wang = left.get(1).getAsJsonObject();
        assertEquals("王五", ShopData.s(wang, "receiveMan"));
        assertEquals("13600136000", ShopData.s(wang, "mobile"));
        assertEquals("陆家嘴", ShopData.s(wang, "poiTitle"));
    }

    /** How many views of the type are shown under the root. */
    private static int shown(View v, Class<?> type) {
        // Counts this view if it is shown and of the type, then recurses into its children either
        // way. A child's own isShown still fails under a hidden ancestor, so hidden subtrees add
        // 0.
        int n = type.isInstance(v) && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += shown(((ViewGroup) v).getChildAt(i), type);
            }
        }
        return n;
    }

    /** Adds an address: 新增地址, the map search picks the place, the form is filled and saved. */
    private void addAt(LocationAddressActivity list, String place, String name, String phone) {
        list.titlebar.getRightTextView().performClick();
        AddAddressActivity add = Host.nextStarted(AddAddressActivity.class, 15000);
        add.tv_name.performClick();
        PoiSearchActivity map = Host.nextStarted(PoiSearchActivity.class, 15000);
        Host.waitUntil(() -> Screens.visibleText(map).contains("当前地址"), 15000);

        // A keyword of spaces is no keyword.
        map.inputEdit.setText("  ");
        // onEditorAction with IME_ACTION_SEARCH acts as a press of the keyboard's search key.
        map.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        map.inputEdit.setText(place);
        map.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitUntil(() -> Screens.visibleText(map).contains("搜索结果"), 15000);
        // The search field also contains the place name, but tap skips EditText views, so the
        // press lands on a result row.
        Screens.tap(map, place);
        // The form's tv_name shows the place once the map screen hands back the picked point.
        Host.waitUntil(() -> String.valueOf(add.tv_name.getText()).contains(place), 15000);

        add.et_name.setText(name);
        add.et_phone.setText(phone);
        add.et_detail.setText("1号楼");
        pause(); // the form takes one tap a second: a user's taps
        add.btn_sure.performClick();
        Host.waitUntil(add::isFinishing, 15000, ShadowToast::getTextOfLatestToast);
    }

    private static void pause() {
        try {
            // Sleeps 1100 ms, a margin over one second, before the save tap.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of cutting the wait short.
            throw new AssertionError(e);
        }
    }

    /** Taps the edit button on the row that shows the text. */
    private static AddAddressActivity openEdit(LocationAddressActivity list, String text) {
        // Only rows currently attached to the RecyclerView are searched, so the row must be on
        // screen, or rowWith throws.
        View row = rowWith(list.mPullLoadMoreRecyclerView.getRecyclerView(), text);
        row.findViewById(R.id.edit).performClick();
        return Host.nextStarted(AddAddressActivity.class, 15000);
    }

    private static View rowWith(ViewGroup recycler, String text) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (holds(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonArray addresses() {
        // Locks the server's data object while reading it. deepCopy gives the test a snapshot that
        // later writes on the server side cannot change.
        synchronized (server.data()) {
            return ShopData.arr(server.data().user("U1"), "addresses").deepCopy();
        }
    }
}
