package com.cyvitec.online_store.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.LocationHelper;
import server.ShopServer;

/** J7: the home tab shows the shop's home page from the server and pages its commodities. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheShopsPageAndLoadsMoreCommodities() {
        ShopServer server = Host.startServer(null);
        try {
            Shop shop = new Shop();
            shop.setShopId("1001");
            shop.setShopName("静安店");
            LocationHelper.enterHome(null, shop);
            MainActivity main = Host.nextStarted(MainActivity.class, 15000);
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HomeFragment).findFirst().get();
            Host.waitUntil(() -> home.adapter != null && home.adapter.getData().size() > 0, 15000);

            String text = Screens.visibleText(main);
            assertTrue(text, text.contains("静安店"));
            assertTrue(text, text.contains("红富士苹果"));
            int firstPage = home.adapter.getData().size();
            assertEquals(1, home.pageInfo.getCurrentPage());

            // scrolling to the end asks for the next page of the shop's commodities
            Host.pull(home.refreshLayout, true);
            Host.waitUntil(() -> home.adapter.getData().size() > firstPage
                    || !home.pageInfo.isHasNextPage(), 15000);
            assertTrue(home.adapter.getData().size() > firstPage || !home.pageInfo.isHasNextPage());

            // the bottom bar switches to the category tab
            main.findViewById(R.id.rl_category).performClick();
            Host.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof CategoryFragment && f.isVisible()), 5000);
        } finally {
            server.stop();
        }
    }
}
