package com.cyvitec.online_store.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.activity.HtmlActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.ScanActivity;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** J38: a campaign page from the server; its script adds to the cart and opens a category. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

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
    public void thePagesScriptAddsToTheCartAndOpensTheCategory() {
        MainActivity main = Host.openHome();
        Host.loginAs(server, "U1");
        // as a home ad with a page link does
        HtmlActivity.start(main, server.baseUrl() + "/h5/fruit-week.html", false, false);
        HtmlActivity page = Host.nextStarted(HtmlActivity.class, 15000);
        assertEquals(server.baseUrl() + "/h5/fruit-week.html", shadowOf(page.webView).getLastLoadedUrl());

        Host.tapInPage(page.webView, "加入购物车");
        Host.waitUntil(() -> Host.cartNum(server, "2001") == 1, 15000);
        // the app tells the page the new count through the function the page named
        Host.waitUntil(() -> shadowOf(page.webView).getLastLoadedUrl().startsWith("javascript:cartChanged("), 15000);
        assertEquals("javascript:cartChanged('{\"commodityId\":\"2001\",\"num\":1,\"isSellOut\":false}')",
                shadowOf(page.webView).getLastLoadedUrl());

        // a scanned code reaches the function the page named as one string, whatever it holds
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.CAMERA);
        Host.tapInPage(page.webView, "扫码领券");
        ScanActivity scan = Host.nextStarted(ScanActivity.class, 15000);
        scan.etInput.setText("券 A-100 \"满减\"");
        scan.btnOk.performClick();
        assertEquals("javascript:scanned(\"券 A-100 \\\"满减\\\"\")", shadowOf(page.webView).getLastLoadedUrl());

        Host.tapInPage(page.webView, "更多苹果梨");
        Host.waitUntil(() -> "category".equals(MainActivity.currentTab), 15000);
        assertEquals("1", CategoryFragment.firstCategoryId);
        assertEquals("11", CategoryFragment.secondCategoryId);
    }
}
