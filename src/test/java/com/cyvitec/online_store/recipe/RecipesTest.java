/*
 * Exercises the recipes tab end to end: setUp starts a ShopServer, opens the home and logs in as
 * U1, and tearDown destroys started activities before stopping the server. Each test reaches the
 * tab through an H5 page's bridge call, then taps list rows. The app then starts activities, which
 * next() takes from Robolectric's started-activity queue and builds through setup. until()
 * advances the main looper's clock in 50 ms steps under a 20-second wall-clock limit, so timed app
 * behaviour runs faster than real time. Server state is read and edited under a lock on
 * server.data().
 */
package com.cyvitec.online_store.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.online_store.mvp.ui.activity.DiscoverySearchActivity;
import com.cyvitec.online_store.mvp.ui.activity.HtmlActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.MenuForDetailsActivity;
import com.cyvitec.online_store.mvp.ui.fragment.DiscoveryFragment;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.web.HtmlJsBridge;
import server.ShopData;
import server.ShopServer;

/** J23: recipes (discovery tab), search, favourites and the recipe detail, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    /**
     * Both fields are set anew by setUp for every test.
     */
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Host.startServer(null);
        main = Host.openHome();
        // Cart and collect requests are then recorded under U1, the user that collected() reads.
        Host.loginAs(server, "U1");
    }

    @After
    public void tearDown() {
        Host.destroyStarted();
        server.stop();
    }

    @Test
    public void fromTheH5PageToACategoryRecipeIngredientIntoTheCartAndFavourites() {
        DiscoveryFragment discovery = openRecipesFromH5();
        // Categories are compared as one List.toString string, so both their order and their names
        // must match.
        assertEquals("[全部, 家常菜, 汤羹]", names(discovery.menuClassAdapter.getData()));

        // Index 2 in the category list [全部, 家常菜, 汤羹] is 汤羹.
        tap(discovery.menuClassRecyclerView, 2); // 汤羹
        until(() -> titles(discovery.discoveryAdapter.getData()).equals("[胡萝卜里脊汤, 上海青蛋花汤]"));

        tap(discovery.mPullLoadMoreRecyclerView.getRecyclerView(), 0);
        MenuForDetailsActivity detail = next(MenuForDetailsActivity.class).get();
        until(() -> !detail.adapter.getData().isEmpty());
        String text = Screens.visibleText(detail);
        assertTrue(text, text.contains("胡萝卜里脊汤") && text.contains("猪里脊 500g"));
        RecyclerView rows = detail.mRecyclerView;
        int[] name = new int[2];
        // getLocationInWindow fills x into index 0 and y into index 1, so name[1] is the name's
        // top edge in window coordinates.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).getLocationInWindow(name);
        assertTrue("the recipe name is drawn over the title bar's 返回", name[1] >= detail.titlebar.getBottom());
        // Scrolling to the last adapter item brings the step rows into view so their text can be
        // read.
        rows.scrollToPosition(detail.adapter.getItemCount() - 1); // the steps come under the ingredients
        until(() -> Screens.visibleText(detail).contains("里脊切片，胡萝卜切丝，加水煮开。"));
        // Scrolling back lets the first ingredient row be bound again before it is clicked.
        rows.scrollToPosition(0);

        // the first ingredient (猪里脊) into the cart: the server's cart holds it, the badge shows 1
        until(() -> rows.findViewHolderForAdapterPosition(detail.adapter.getHeaderLayoutCount()) != null);
        // The first ingredient sits right after the header views, at the position equal to the
        // header count.
        rows.findViewHolderForAdapterPosition(detail.adapter.getHeaderLayoutCount()).itemView
                .findViewById(R.id.iv_add_to_cart).performClick();
        // Both the server cart and the detail's cart count must show 1, so the wait covers the
        // request and the UI update.
        until(() -> Host.cartNum(server, "2010") == 1 && "1".equals(String.valueOf(detail.cartCountText.getText())));

        // collect it: it shows in the favourites
        detail.iv_collector.performClick();
        // collected() returns U1's collect array as JSON text, so one entry reads ["CB3"].
        until(() -> collected().equals("[\"CB3\"]"));
        discovery.iv_collection.performClick();
        DiscoveryCollectorActivity favourites = next(DiscoveryCollectorActivity.class).get();
        until(() -> Screens.visibleText(favourites).contains("胡萝卜里脊汤"));
    }

    @Test
    public void searchingAWordShowsTheOnePublishedRecipeWithIt() {
        DiscoveryFragment discovery = openRecipesFromH5();
        discovery.ll_search.performClick();
        DiscoverySearchActivity search = next(DiscoverySearchActivity.class).get();
        search.edtSearch.setText("土豆"); // 酸辣土豆丝 holds it too, but is not published
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the search the same way the
        // keyboard's search key does.
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> titles(search.adapter.getData()).equals("[土豆烧五花肉]"));
    }

    @Test
    public void collectThenUncollectAndARefusedCollect() {
        DiscoveryFragment discovery = openRecipesFromH5();
        tap(discovery.mPullLoadMoreRecyclerView.getRecyclerView(), 0); // 菠菜炒鸡蛋
        ActivityController<MenuForDetailsActivity> first = next(MenuForDetailsActivity.class);
        MenuForDetailsActivity detail = first.get();
        until(() -> detail.cookbookInfo != null && !detail.adapter.getData().isEmpty());
        // The recipe starts uncollected, so the later change to 1 can only come from the click.
        assertEquals(0, detail.cookbookInfo.getIsCollect());

        detail.iv_collector.performClick();
        until(() -> collected().equals("[\"CB1\"]") && detail.cookbookInfo.getIsCollect() == 1);
        // the detail cache was refreshed: the recipe opened again shows it collected
        first.pause().stop().destroy();
        // Waiting out the debounce window keeps the list from ignoring this second tap.
        sleepPastDebounce();
        tap(discovery.mPullLoadMoreRecyclerView.getRecyclerView(), 0);
        MenuForDetailsActivity again = next(MenuForDetailsActivity.class).get();
        until(() -> again.cookbookInfo != null && !again.adapter.getData().isEmpty());
        assertEquals(1, again.cookbookInfo.getIsCollect());

        again.iv_collector.performClick();
        until(() -> collected().equals("[]") && again.cookbookInfo.getIsCollect() == 0);
        discovery.iv_collection.performClick();
        DiscoveryCollectorActivity favourites = next(DiscoveryCollectorActivity.class).get();
        until(() -> favourites.adapter != null && favourites.adapter.getData().isEmpty());

        // the recipe is withdrawn meanwhile: collecting it fails and says so; it stays uncollected
        synchronized (server.data()) {
            // Setting status to 0 withdraws the recipe on the server, so the next collect request
            // is refused.
            ShopData.find(server.data().list("cookbooks"), "cookbookId", "CB1").addProperty("status", 0);
        }
        again.iv_collector.performClick();
        // The failure is seen only through the latest toast text, so the wait keys on that
        // message.
        until(() -> "收藏失败！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, again.cookbookInfo.getIsCollect());
        assertEquals("[]", collected());
    }

    /** The recipe detail is kept 30 minutes (CookbookCache): a change on the server shows after that. */
    @Test
    @Config(instrumentedPackages = "io.rx_cache2") // the cache reads the (advanceable) Android clock
    public void aRecipeDetailIsKeptForThirtyMinutes() {
        DiscoveryFragment discovery = openRecipesFromH5();
        assertEquals("菠菜炒鸡蛋", openFirstRecipeName(discovery));

        synchronized (server.data()) {
            ShopData.find(server.data().list("cookbooks"), "cookbookId", "CB1").addProperty("cookbookName", "菠菜炒土鸡蛋");
        }
        // 29 minutes is still inside the 30-minute window, so the cached old name must still show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertEquals("菠菜炒鸡蛋", openFirstRecipeName(discovery));

        // Two more minutes makes 31 in all, past the window, so the detail is fetched again and
        // shows the renamed recipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("菠菜炒土鸡蛋", openFirstRecipeName(discovery));
    }

    // ---- helpers ----

    /** The H5 page's "去发现" calls the bridge's toDiscovery: the main screen shows the recipes tab. */
    private DiscoveryFragment openRecipesFromH5() {
        HtmlActivity.start(main, server.baseUrl() + "/h5/discovery.html", true, false);
        HtmlActivity html = next(HtmlActivity.class).get();
        // Calling the bridge directly does what the page's 去发现 script call does.
        new HtmlJsBridge(html).toDiscovery();
        until(() -> {
            // The fragment is looked up by its tag each round, because it may not exist yet when
            // the wait begins.
            DiscoveryFragment f = (DiscoveryFragment) main.getSupportFragmentManager().findFragmentByTag("discovery");
            return f != null && f.isVisible() && f.discoveryAdapter != null && !f.discoveryAdapter.getData().isEmpty();
        });
        // The bridge call also finishes the H5 activity once the main screen switches tabs.
        assertTrue(html.isFinishing());
        return (DiscoveryFragment) main.getSupportFragmentManager().findFragmentByTag("discovery");
    }

    private String openFirstRecipeName(DiscoveryFragment discovery) {
        // A previous call may have tapped the list less than a second ago.
        sleepPastDebounce();
        tap(discovery.mPullLoadMoreRecyclerView.getRecyclerView(), 0);
        ActivityController<MenuForDetailsActivity> c = next(MenuForDetailsActivity.class);
        until(() -> c.get().cookbookInfo != null && !c.get().adapter.getData().isEmpty());
        RecyclerView rows = c.get().mRecyclerView;
        // Position 0 is the header holding the banner and the recipe name.
        until(() -> rows.findViewHolderForAdapterPosition(0) != null); // the header: banner and name
        String name = String.valueOf(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText());
        // Destroying the detail leaves no activity behind, so the next call starts a new one.
        c.pause().stop().destroy();
        return name;
    }

    /** The list ignores a second tap within a second (DebouncedItemClickListener, wall clock). */
    private static void sleepPastDebounce() {
        try {
            // The debounce reads the wall clock, not the looper clock, so a real sleep is needed;
            // 1100 ms clears the one-second window by 100 ms.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private String collected() {
        synchronized (server.data()) {
            // cookbookCollects maps each user id to that user's array of collected cookbook ids.
            JsonArray a = ShopData.arr(ShopData.obj(server.data().root(), "cookbookCollects"), "U1");
            return a.toString();
        }
    }

    private static String names(List<DiscoveryCategory> categories) {
        List<String> out = new ArrayList<>();
        for (DiscoveryCategory c : categories) out.add(c.getCategoryName());
        // List.toString gives the "[a, b]" form that the tests compare against.
        return out.toString();
    }

    private static String titles(List<DiscoveryFragmentData> recipes) {
        List<String> out = new ArrayList<>();
        for (DiscoveryFragmentData d : recipes) out.add(d.getCookbookName());
        return out.toString();
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling alone does not bind the row; until() runs the looper until its view holder
        // exists.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    static void until(BooleanSupplier condition) {
        // The 20-second limit is on the wall clock, so advancing the looper's clock does not use
        // it up.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Each round advances the looper clock by 50 ms and runs whatever falls due; the 10 ms
            // sleep gives the server and network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity of the type, then starts it as Android would. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // A one-element array lets the lambda hand the matching intent back out.
        Intent[] found = new Intent[1];
        until(() -> {
            Intent n;
            // The loop drains the started-activity queue, and intents for other activity types are
            // taken off it and dropped.
            while ((n = shadowOf(App.getApp()).getNextStartedActivity()) != null) {
                if (n.getComponent() != null && n.getComponent().getClassName().equals(type.getName())) {
                    found[0] = n;
                    return true;
                }
            }
            return false;
        });
        // setup() runs the new activity through create, start and resume, as the system would for
        // the intent the app started.
        return Robolectric.buildActivity(type, found[0]).setup();
    }
}
