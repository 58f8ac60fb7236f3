package com.cyvitec.online_store.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.cyvitec.online_store.Host;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.Screens;
import com.cyvitec.online_store.cart.ShopCartTest;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.SearchHistoryActivity;
import com.cyvitec.online_store.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.online_store.mvp.ui.fragment.SearchAllFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SearchPriceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/** J9: searching commodities from the category tab's search box, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ShopServer server;

    @Before
    public void start() {
        server = Host.startServer(null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Opens the search history screen the way a user reaches it: home, the category tab, then the
     * title bar of that tab. Other tests call it too, so it stays static.
     */
    static SearchHistoryActivity openSearch() {
        MainActivity main = Host.openHome();
        main.findViewById(R.id.rl_category).performClick();
        // The category tab draws its title bar after the tab click, so clicking before it is shown
        // would hit nothing. The wait is capped at 15 s.
        Host.waitUntil(() -> main.findViewById(R.id.rl_title) != null && main.findViewById(R.id.rl_title).isShown(), 15000);
        main.findViewById(R.id.rl_title).performClick();
        return Host.nextStarted(SearchHistoryActivity.class, 15000);
    }

    /**
     * The history entries' text in the page's list order, which the assertions below expect newest
     * first.
     */
    static List<String> history(SearchHistoryActivity page) {
        List<String> out = new ArrayList<>();
        page.historyList.forEach(h -> out.add(h.getContent()));
        return out;
    }

    static List<String> names(List<CategoryCommodity> rows) {
        List<String> out = new ArrayList<>();
        rows.forEach(r -> out.add(r.getCommName()));
        return out;
    }

    @Test
    public void searchTwoWordsSortByPriceAndClearHistory() throws Exception {
        SearchHistoryActivity page = openSearch();
        // the hot words from the server, in their order
        Host.waitUntil(() -> page.hotLayout.getChildCount() == 3 && page.hotLayout.getHeight() > 0, 15000, () -> Screens.visibleText(page));
        assertTrue(Screens.visibleText(page).contains("苹果"));
        // each word is a chip of its own, side by side or on the next row
        for (int i = 0; i < 3; i++) {
            View chip = page.hotLayout.getChildAt(i);
            // A chip counts if it has a width and either starts at or right of the previous chip's
            // right edge, or sits wholly below it after a wrap. The first chip only needs a width.
            assertTrue(chip.getWidth() > 0 && (i == 0 || chip.getLeft() >= page.hotLayout.getChildAt(i - 1).getRight()
                    || chip.getTop() >= page.hotLayout.getChildAt(i - 1).getBottom()));
        }
        // No search has been made yet, so the history block stays hidden.
        assertEquals(View.GONE, page.historyLayout.getVisibility());

        // an empty box searches nothing
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the click debounce lets the next tap through

        page.etSearch.setText("猪");
        page.findViewById(R.id.tv_search).performClick();
        // The word is recorded as soon as the search is tapped, before the results screen has
        // loaded anything.
        assertEquals(List.of("猪"), history(page));
        SearchShopNewActivity results = Host.nextStarted(SearchShopNewActivity.class, 15000);
        // The casts assume the order of results.fragments: index 0 is the all tab and index 2 the
        // price tab.
        SearchAllFragment all = (SearchAllFragment) results.fragments.get(0);
        Host.waitUntil(() -> all.searchItems.size() == 2, 15000, () -> Screens.visibleText(results));
        // the seed order: 猪里脊 32.0, 猪肉水饺 16.9
        assertEquals(List.of("猪里脊", "猪肉水饺"), names(all.searchItems));
        // the results page shows the tab row and lays out a row per result, the input part gone
        Host.waitUntil(() -> all.mRecyclerViewTop.isShown() && all.mRecyclerViewTop.getChildCount() == 2, 5000);
        assertTrue(results.mRecyclerView.isShown() && results.mRecyclerView.getHeight() > 0);
        assertTrue(!results.mStateLayout.isShown() && !all.llNull.isShown());

        // price: the first tap sorts high to low, the second low to high
        SearchPriceFragment price = (SearchPriceFragment) results.fragments.get(2);
        tapTab(results, 2);
        Host.waitUntil(() -> price.searchList.size() == 2, 15000);
        assertEquals(List.of("猪里脊", "猪肉水饺"), names(price.searchList));
        pause(); // the refresh header finishes its close before the next pull
        tapTab(results, 2);
        Host.waitUntil(() -> names(price.searchList).equals(List.of("猪肉水饺", "猪里脊")), 15000,
                () -> names(price.searchList).toString());

        // a word nothing matches: the empty state
        results.edtSearch.setText("榴莲");
        // Runs the search as the keyboard's search key would, without a button.
        results.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for both the empty view and a row in the lower list, so the empty state is fully
        // drawn before the screenshot.
        Host.waitUntil(() -> all.llNull.isShown() && all.recyclerViewBottom.getChildCount() > 0, 15000, () -> Screens.visibleText(results));
        assertTrue(all.searchItems.isEmpty());
        Screens.save(results, "search_empty");

        // back on the search page: newest first; clearing empties it for good
        results.findViewById(R.id.iv_back).performClick();
        Host.waitUntil(results::isFinishing, 5000);
        // Calling onResume directly rereads the history, as coming back to the page does.
        page.onResume();
        assertEquals(List.of("榴莲", "猪"), history(page));
        // Lets the click debounce pass so the clear tap is not swallowed.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_clear).performClick();
        page.onResume();
        assertTrue(history(page).isEmpty());
        assertEquals(View.GONE, page.historyLayout.getVisibility());
    }

    @Test
    public void aResultsAddButtonPutsTheCommodityInTheServerCart() {
        SearchHistoryActivity page = openSearch();
        Host.loginAs(server, "U1");
        page.etSearch.setText("猪");
        page.findViewById(R.id.tv_search).performClick();
        SearchShopNewActivity results = Host.nextStarted(SearchShopNewActivity.class, 15000);
        SearchAllFragment all = (SearchAllFragment) results.fragments.get(0);
        Host.waitUntil(() -> all.searchItems.size() == 2, 15000, () -> Screens.visibleText(results));
        // the add control of the first result, 猪里脊 (2010)
        Host.waitUntil(() -> all.mRecyclerViewTop.getChildCount() == 2, 5000);
        // On a result row, tv_min_order_hint is the control that adds the commodity.
        all.mRecyclerViewTop.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_min_order_hint).performClick();
        Host.waitUntil(() -> ShopCartTest.line(server, "2010") != null, 15000, ShadowToast::getTextOfLatestToast);
        // One tap adds exactly one unit.
        assertEquals(1, ShopCartTest.line(server, "2010").get("num").getAsInt());
    }

    /**
     * Waits about 1.5 s of wall time. The 5 s limit of waitUntil leaves room, so this never times
     * out.
     */
    static void pause() {
        long until = System.currentTimeMillis() + 1500;
        Host.waitUntil(() -> System.currentTimeMillis() > until, 5000);
    }

    /**
     * The tab row must already be laid out, or the view holder at index is null and this throws.
     */
    static void tapTab(SearchShopNewActivity results, int index) {
        results.mRecyclerView.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tab_layout).performClick();
    }

    @Test
    public void historyMovesRepeatsToTheFront() {
        SearchHistoryActivity page = openSearch();
        // Three taps give two entries: the repeated 苹果 moves to the front instead of being added
        // twice.
        for (String word : new String[]{"苹果", "鸡蛋", "苹果"}) {
            pause(); // the history keeps one word a second
            Screens.tap(page, word); // a history chip, else the hot word's chip
        }
        assertEquals(List.of("苹果", "鸡蛋"), history(page));
        // a word kept from an earlier start of the screen
        page.finish();
        // A fresh start of the screen reads the stored history, so both words are still there
        // after finish.
        SearchHistoryActivity.start(null, false);
        SearchHistoryActivity again = Host.nextStarted(SearchHistoryActivity.class, 15000);
        assertEquals(List.of("苹果", "鸡蛋"), history(again));
    }
}
