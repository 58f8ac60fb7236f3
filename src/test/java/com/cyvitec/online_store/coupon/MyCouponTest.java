/*
 * Covers the my-coupons screen and the coupon list query behind it, against a fresh shop server
 * for each test. The first test goes through the screens: the coupon page's three status tabs, a
 * tap on an unused coupon that opens the commodities it applies to, and the add button there that
 * puts one into U1's cart on the server and into the app's cache. The second test restarts the
 * server from an edited seed with two more coupons for U1. It then calls the app's UserApi
 * directly to check the status filter and paging.
 */
package com.cyvitec.online_store.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;
import com.cyvitec.online_store.mvp.model.entity.MyCouponPageRequest;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.online_store.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.online_store.mvp.ui.fragment.MyCouponFragment;
import com.jess.arms.utils.ArmsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.UserApi;
import server.ShopServer;

/** J28: my coupons by status, a coupon's commodities, adding one to the cart. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

    /**
     * Replaced mid-test by couponStatusFilterAndPaging when it restarts the server from an edited
     * seed.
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
    public void myCouponsInTabsThenACouponsCommodityGoesToTheCart() {
        Host.openHome();
        Host.loginAs(server, "U1");
        // as the my tab's coupon row does (UserFragment)
        ArmsUtils.startActivity(MyCouponActivity.class);
        // Waits for the start request that the line above queued and builds that activity.
        MyCouponActivity coupons = Host.nextStarted(MyCouponActivity.class, 15000);

        // unused / used / expired: the seed's CP3, CP5 (used), CP4 (past its end)
        List<MyCouponFragment> pages = new ArrayList<>();
        // The asserts below take the fragment manager's order of MyCouponFragment instances as the
        // tab order: unused, used, expired.
        for (androidx.fragment.app.Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponFragment) pages.add((MyCouponFragment) f);
        }
        assertEquals(3, pages.size());
        // All three tabs load on their own, so the wait covers every page before any list is
        // compared.
        Host.waitUntil(() -> pages.stream().allMatch(p -> !p.adapter.getData().isEmpty()), 15000);
        assertEquals(List.of("无门槛2元"), names(pages.get(0)));
        assertEquals(List.of("满20减3"), names(pages.get(1)));
        assertEquals(List.of("满50减10"), names(pages.get(2)));

        // Tapping the unused coupon opens the commodities it applies to: 蔬菜 and 土鸡蛋 at 静安店.
        RecyclerView list = pages.get(0).mPullLoadMoreRecyclerView.getRecyclerView();
        // An unmeasured RecyclerView has bound no rows, and findViewHolderForAdapterPosition would
        // return null. A 1080 by 1920 layout gives the first row room to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thisCoupon).performClick();
        CouponUseActivity use = Host.nextStarted(CouponUseActivity.class, 15000);
        Host.waitUntil(() -> use.commodityAdapter.getData().size() > 0, 15000);
        List<String> shown = new ArrayList<>();
        use.commodityAdapter.getData().forEach(c -> shown.add(c.getCommName()));
        // The coupon's commodities at 静安店, in the order the server returns them.
        assertEquals(List.of("上海青", "菠菜", "土豆", "胡萝卜", "土鸡蛋"), shown);

        // Its add button puts one 上海青 in the cart.
        RecyclerView grid = use.mRecyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // In this row layout the view with id tv_min_order_hint takes the add tap. The first row
        // is 上海青, commodity 2005 on the server.
        View add = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_min_order_hint);
        add.performClick();
        Host.waitUntil(() -> Host.cartNum(server, "2005") == 1, 15000);
        // the app records the count when the server's answer arrives, just after the server has it
        Host.waitUntil(() -> "1".equals(App.getApp().getCacheMap().get("2005")), 15000);
    }

    /** The status filter: used beats expired, an unused coupon past its end is expired, pages. */
    @Test
    public void couponStatusFilterAndPaging() {
        // The edit puts U1-CP4b (status 1) and U1-CP1 (status 0) in front of the seed's U1-CP5
        // entry. This gives U1 a used coupon whose coupon CP4 is past its end, and a second unused
        // coupon.
        String seed = ShopServer.seedText().replace(
                "{\"userCouponId\": \"U1-CP5\", \"couponId\": \"CP5\", \"status\": 1,",
                "{\"userCouponId\": \"U1-CP4b\", \"couponId\": \"CP4\", \"status\": 1, \"drawTime\": 1706745600001},"
                        + "{\"userCouponId\": \"U1-CP1\", \"couponId\": \"CP1\", \"status\": 0, \"drawTime\": 1714521600001},"
                        + "{\"userCouponId\": \"U1-CP5\", \"couponId\": \"CP5\", \"status\": 1,");
        // The server started by the @Before method holds the unedited seed, so it is stopped and
        // replaced before the app is pointed at the new one.
        server.stop();
        server = Host.startServer(seed);
        Host.openHome();
        Host.loginAs(server, "U1");
        // The app's own Retrofit service, taken from its component, so the queries go out the way
        // the logged-in app sends them, without the screens.
        UserApi api = App.getApp().getAppComponent().repositoryManager().obtainRetrofitService(UserApi.class);

        // The four calls vary the first argument over 0, 1 and 2, which the asserts tie to unused,
        // used and expired. With one coupon per page, unused gives the added CP1's 满30减5 first and
        // reports a next page; page two holds the seed's 无门槛2元.
        PageInfo<MyCouponEntity> unused = api.queryUserCouponList(new MyCouponPageRequest(0, 1, 1)).blockingFirst();
        assertEquals(List.of("满30减5"), names(unused.getList()));
        assertTrue(unused.isHasNextPage());
        assertEquals(List.of("无门槛2元"), names(api.queryUserCouponList(new MyCouponPageRequest(0, 2, 1)).blockingFirst().getList()));
        // Used holds CP5 and the added CP4b, which is past its end but marked used, so used wins
        // over expired. Expired holds only the seed's CP4 entry, unused and past its end.
        assertEquals(List.of("满20减3", "满50减10"), names(api.queryUserCouponList(new MyCouponPageRequest(1, 1, 10)).blockingFirst().getList()));
        assertEquals(List.of("满50减10"), names(api.queryUserCouponList(new MyCouponPageRequest(2, 1, 10)).blockingFirst().getList()));
    }

    private static List<String> names(MyCouponFragment page) {
        return names(page.adapter.getData());
    }

    /**
     * Coupon names in list order, for comparing whole pages with one assertEquals.
     */
    private static List<String> names(List<MyCouponEntity> coupons) {
        List<String> out = new ArrayList<>();
        for (MyCouponEntity c : coupons) out.add(c.getCouponName());
        return out;
    }
}
