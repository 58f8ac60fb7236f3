/*
 * Runs a product search screen for the shop id held in App. The user types a keyword or taps a
 * history or hot-word label, and results load page by page into a two-column grid, with a
 * recommendation list below it when the server returns one. Keyword history goes through a
 * KeywordHistoryPresenter built in initData. Hot words and searches go through the injected
 * SearchShopPresenter, and results come back through showHistory, showHotWords, showSearchResult
 * and finishLoading. requestSearch builds each request from the edit text and the shared fields
 * pageNum, sortType and sortAsc; the keyword entry points and tab clicks reset these first, while
 * load-more reuses them. The refresh and load-more listeners set isLoadingMore, and
 * showSearchResult reads it to choose between replacing and appending results.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.di.component.SearchComponent;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.app.KeywordHistoryPresenterImpl;
import com.cyvitec.online_store.app.utils.CartAddHelper;
import com.cyvitec.online_store.app.utils.CartManager;
import com.cyvitec.online_store.app.utils.ResourceUtils;
import com.cyvitec.online_store.app.utils.StringUtils;
import com.cyvitec.online_store.app.utils.DimenUtils;
import com.cyvitec.online_store.app.utils.LoadingDialog;
import com.cyvitec.online_store.mvp.contract.SearchShopContract;
import com.cyvitec.online_store.mvp.contract.KeywordView;
import com.cyvitec.online_store.mvp.model.SearchKeyword;
import com.cyvitec.online_store.mvp.model.event.AddressEvent;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;
import com.cyvitec.online_store.mvp.model.entity.SearchInfo;
import com.cyvitec.online_store.mvp.presenter.SearchShopPresenter;
import com.cyvitec.online_store.mvp.presenter.KeywordHistoryPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.FlowAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.SearchAdapter;
import com.cyvitec.online_store.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.cyvitec.online_store.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.RecyclerScrollView;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements both the search contract view and KeywordView, so the same instance is handed to
 * SearchComponent as the view and to KeywordHistoryPresenterImpl as the history callback target.
 */
public class SearchShopActivity extends CyvitecBaseActivity<SearchShopPresenter> implements SearchShopContract.SearchShopView, KeywordView {

    /**
     * Grid of paged search results, laid out by a two-column FullyGridLayoutManager in initData.
     */
    @BindView(R.id.recyclerViewTop)
    AutoLoadRecyclerView mRecyclerViewTop;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    /**
     * Recommendation list shown under the results, laid out by a two-column vertical staggered
     * grid.
     */
    @BindView(R.id.recyclerViewBottom)
    AutoLoadRecyclerView recyclerViewBottom;
    /**
     * Shown instead of mRecyclerViewTop when a first-page response carries no search results.
     */
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.flowHotLayout)
    AutoFlowLayout flowHotLayout;
    @BindView(R.id.flowLayout)
    AutoFlowLayout flowLayout;
    @BindView(R.id.tvTabAll)
    TextView tvTabAll;
    /**
     * The visibility of the three underline views is the only record of which sort tab is
     * selected; resetTabToAll and the tab clicks test for VISIBLE to detect it.
     */
    @BindView(R.id.vTabAll)
    View vTabAll;
    @BindView(R.id.llTabAll)
    LinearLayout llTabAll;
    @BindView(R.id.tvTabPrice)
    TextView tvTabPrice;
    /**
     * Its icon mirrors sortAsc on the price tab, and the other tabs reset it to the default icon.
     */
    @BindView(R.id.ivPriceSort)
    ImageView ivPriceSort;
    @BindView(R.id.vTabPrice)
    View vTabPrice;
    @BindView(R.id.llTabPrice)
    LinearLayout llTabPrice;
    @BindView(R.id.tvTabSale)
    TextView tvTabSale;
    @BindView(R.id.vTabSale)
    View vTabSale;
    @BindView(R.id.llTabSale)
    LinearLayout llTabSale;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.tvClose)
    TextView tvClose;
    /**
     * llTop holds history and hot words and llBottom holds results; the touch listener and
     * collapseSearchBar swap which one is visible.
     */
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edtSearch)
    ClearEditText edtSearch;
    @BindView(R.id.tvLine)
    View tvLine;
    @BindView(R.id.flCart)
    FrameLayout flCart;
    @BindView(R.id.tvCartNum)
    TextView tvCartNum;
    @BindView(R.id.top_line)
    View top_line;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvHot)
    TextView tvHot;

    /**
     * Both adapters are built over searchResults and recommendList, so those lists are changed in
     * place with clear and addAll and the adapters are then notified.
     */
    private FlowAdapter recommendAdapter = null;
    private SearchAdapter searchAdapter = null;
    private List<SearchInfo> searchResults = new ArrayList<>();
    private List<SearchInfo> recommendList = new ArrayList<>();
    /**
     * hotList and historyList are replaced whole by showHotWords and showHistory, and the
     * flow-layout click listeners index them by label position, so their order must match the
     * order the labels were added.
     */
    private List<HotBean> hotList = new ArrayList<>();
    private ArrayList<SearchKeyword> historyList = new ArrayList<>();//历史记录
    private KeywordHistoryPresenter keywordPresenter;

    /**
     * Set to true by each keyword entry point and cleared again in showSearchResult.
     */
    private boolean isKeywordSearch;//关键字搜索
    private String shopId;
    /**
     * Sent as "sort": empty for the All tab, "salesVolume" for the sales tab, "price" for the
     * price tab.
     */
    private String sortType;
    /**
     * Sent as "asc"; it is always 0 except after a price-tab tap has flipped it to 1.
     */
    private int sortAsc;
    /**
     * Page sent as "p". It is set to 1 by clearResults and onRefresh, and incremented in
     * showSearchResult whenever a page returns search results.
     */
    private int pageNum;

    /**
     * Blocks tab clicks. Tab clicks and showSearchResult set it; finishLoading clears it, and so
     * does a delayed task one second after each showSearchResult.
     */
    private boolean isRequesting;
    private boolean isLoadingMore;
    /**
     * Stays false until the first hideLoading, so the loading dialog never appears for the first
     * request.
     */
    private boolean hasLoaded;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which fills mPresenter
        // before initData uses it.
        SearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Interface callback left empty; the string is ignored.
     */
    @Override
    public void onTextResult(String s) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Concatenating with an empty string turns the count into a String for the badge text.
        tvCartNum.setText(App.getInstance().getCartNum() + "");
        shopId = App.getInstance().getShopId();
        sortType = "";
        // Passing this twice gives the presenter both a context and the KeywordView that receives
        // showHistory.
        keywordPresenter = new KeywordHistoryPresenterImpl(this, this);

        CartManager.update(-1, this);

        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        // pos indexes historyList in the same order showHistory added the labels. The tapped
        // keyword fills the field and is saved to history, which is reloaded, and the sort goes
        // back to All with emptied results before the refresh layout is called.
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                edtSearch.setText(historyList.get(pos).getKeyword());
                collapseSearchBar();
                isKeywordSearch = true;
                keywordPresenter.saveKeyword(edtSearch.getText().toString().trim());
                keywordPresenter.loadHistory();
                resetTabToAll();
                clearResults();
                refreshLayout.f();
            }
        });

        flowHotLayout.setLineCenter(false);
        flowHotLayout.setSingleLine(false);
        flowHotLayout.setMultiChecked(false);
        // Same sequence as the history labels, but the keyword comes from hotList at the tapped
        // position.
        flowHotLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                edtSearch.setText(hotList.get(pos).getKw());
                collapseSearchBar();
                isKeywordSearch = true;
                keywordPresenter.saveKeyword(edtSearch.getText().toString().trim());
                keywordPresenter.loadHistory();
                resetTabToAll();
                clearResults();
                refreshLayout.f();
            }
        });

        // A press on the field restores the cursor and switches to the expanded layout: back
        // button and cart hidden, close button and the history/hot panel shown, results hidden.
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    edtSearch.setCursorVisible(true);// 再次点击显示光标
                    ivBack.setVisibility(View.GONE);
                    tvLine.setVisibility(View.VISIBLE);
                    flCart.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    top_line.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch itself (cursor placement, keyboard).
                return false;
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Blank text shows a toast and
                // returns true so the action is consumed without searching; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
                        ArmsUtils.makeText(SearchShopActivity.this, "搜索内容不能为空！");
                        return true;
                    }
                    isKeywordSearch = true;
                    collapseSearchBar();
                    keywordPresenter.saveKeyword(edtSearch.getText().toString().trim());
                    pageNum = 1;
                    keywordPresenter.loadHistory();
                    resetTabToAll();
                    clearResults();
                    refreshLayout.f();
                    return true;
                }
                return false;
            }
        });

        // Spacing is 12dp and 8dp converted to pixels, and the same decoration values are used for
        // both lists.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2);
        mRecyclerViewTop.setLayoutManager(gridLayoutManager);
        int spaceWidth = DimenUtils.dp2px(12);
        int spaceHeight = DimenUtils.dp2px(8);
        mRecyclerViewTop.addItemDecoration(new SpacesItemDecoration(spaceWidth, spaceHeight, 0));

        searchAdapter = new SearchAdapter(this, searchResults);
        mRecyclerViewTop.setAdapter(searchAdapter);

        recommendAdapter = new FlowAdapter(this, recommendList);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewBottom.setLayoutManager(layoutManager);
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(spaceWidth, spaceHeight, 0));
        // Calling invalidateSpanAssignments on every scroll state change makes the staggered grid
        // recompute which column each item goes in.
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerViewBottom.setAdapter(recommendAdapter);

        // The clicked view's id separates the card body, which opens the commodity page, from the
        // add-to-cart button. Out-of-stock items only get a toast. The button's tag is cast to
        // View and passed to CartAddHelper along with flCart.
        recommendAdapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (view.getId()) {
                    case R.id.llInto:
                        CommodityActivity.launch(SearchShopActivity.this, recommendList.get(pos).getCommodityId(), false);
                        break;
                    case R.id.tvAddShopCart:
                        if (recommendList.get(pos).isHasStock()) {
                            CartAddHelper.addToCart(SearchShopActivity.this, recommendList.get(pos), SearchShopActivity.this, (View) view.getTag(), flCart, false, null);
                        } else {
                            ResourceUtils.showToast(App.getInstance(), "商品库存不足");
                        }
                        break;
                }
            }
        });

        // Same handling as the recommendation list, but it indexes searchResults.
        searchAdapter.setItemClickListener(new SearchAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (view.getId()) {
                    case R.id.llInto:
                        CommodityActivity.launch(SearchShopActivity.this, searchResults.get(pos).getCommodityId(), false);
                        break;
                    case R.id.tvAddShopCart:
                        if (searchResults.get(pos).isHasStock()) {
                            CartAddHelper.addToCart(SearchShopActivity.this, searchResults.get(pos), SearchShopActivity.this, (View) view.getTag(), flCart, false, null);
                        } else {
                            ResourceUtils.showToast(App.getInstance(), "商品库存不足");
                        }
                        break;
                }
            }
        });

        initRefreshLayout();

        // Both initial loads answer through callbacks: showHotWords and showHistory.
        mPresenter.loadHotWords();
        keywordPresenter.loadHistory();
    }

    @OnClick({R.id.flCart, R.id.tvClose, R.id.llTabAll, R.id.llTabPrice, R.id.llTabSale, R.id.tvDelete, R.id.ivBack})
    public void searchEvent(View v) {
        switch (v.getId()) {
            case R.id.flCart:
                // Opens the cart page in MainActivity, then asks AppManager to killAll with
                // MainActivity.class.
                MainActivity.launch(SearchShopActivity.this, "shoppingcart", true);
                AppManager.getAppManager().killAll(MainActivity.class);
                break;
            case R.id.tvClose:
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llTabAll:
                // Tapping the tab that is already selected does nothing. Any tab tap is also
                // dropped while isRequesting is set, which stops several overlapping requests from
                // rapid taps.
                if (vTabAll.getVisibility() == View.VISIBLE)
                    return;
                if (isRequesting)
                    return;
                isRequesting = true;
                vTabAll.setVisibility(View.VISIBLE);
                vTabSale.setVisibility(View.INVISIBLE);
                vTabPrice.setVisibility(View.INVISIBLE);
                tvTabAll.setTextColor(Color.parseColor("#33A97F"));
                tvTabPrice.setTextColor(Color.parseColor("#333333"));
                tvTabSale.setTextColor(Color.parseColor("#333333"));
                ivPriceSort.setImageResource(R.drawable.icon_sort_def);
                sortAsc = 0;
                sortType = "";
                clearResults();
                refreshLayout.f();
                break;
            case R.id.llTabSale:
                if (vTabSale.getVisibility() == View.VISIBLE)
                    return;
                if (isRequesting)
                    return;
                isRequesting = true;
                vTabSale.setVisibility(View.VISIBLE);
                vTabAll.setVisibility(View.INVISIBLE);
                vTabPrice.setVisibility(View.INVISIBLE);
                tvTabSale.setTextColor(Color.parseColor("#33A97F"));
                tvTabAll.setTextColor(Color.parseColor("#333333"));
                tvTabPrice.setTextColor(Color.parseColor("#333333"));
                ivPriceSort.setImageResource(R.drawable.icon_sort_def);
                sortAsc = 0;
                sortType = "salesVolume";
                clearResults();
                refreshLayout.f();
                break;
            // There is no already-selected check here, because each tap flips the direction.
            // Coming from another tab, sortAsc is 0, so the first tap gives ascending (1); a
            // second tap gives 0 and the down icon.
            case R.id.llTabPrice:
                if (isRequesting)
                    return;
                isRequesting = true;
                vTabPrice.setVisibility(View.VISIBLE);
                vTabAll.setVisibility(View.INVISIBLE);
                vTabSale.setVisibility(View.INVISIBLE);
                tvTabPrice.setTextColor(Color.parseColor("#33A97F"));
                tvTabAll.setTextColor(Color.parseColor("#333333"));
                tvTabSale.setTextColor(Color.parseColor("#333333"));
                if (sortAsc == 1) {
                    //降序
                    ivPriceSort.setImageResource(R.drawable.icon_sort_down);
                    sortAsc = 0;
                } else {
                    //升序
                    ivPriceSort.setImageResource(R.drawable.icon_sort_up);
                    sortAsc = 1;
                }
                sortType = "price";
                clearResults();
                refreshLayout.f();
                break;
            // Clears the labels and the stored history, and hides the whole history section.
            case R.id.tvDelete:
                flowLayout.removeAllViews();
                keywordPresenter.clearHistory();
                llHistory.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLoading() {
        // hasLoaded gates both showLoading and hideLoading, so show and dismiss stay paired from
        // the second request onward.
        if (hasLoaded)//首次请求不显示加载框
            LoadingDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        if (hasLoaded)
            LoadingDialog.getInstance().dismiss();
        // Set after the check, so the first hideLoading dismisses nothing and only marks that the
        // first load has finished.
        hasLoaded = true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before the toast is built.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending message on messageHandler, including any delayed ones posted by
        // searchTextWatcher, so none arrive after the activity is destroyed.
        if (messageHandler != null)
            this.messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finishLoading() {
        // Lets tab clicks through again. isLoadingMore picks which refresh-layout completion
        // method is called.
        isRequesting = false;
        if (isLoadingMore) {
            refreshLayout.c();//加载更多成功
        } else {
            refreshLayout.b();//刷新成功
        }
    }

    @Override
    public void showSearchResult(SearchBean bean, boolean flag) {
        // Set here as well and cleared by the delayed task posted below, so tabs stay blocked for
        // one second after results arrive.
        isRequesting = true;
        if (isKeywordSearch) {
            tvMessage.setText("换一个关键词试试？");
        } else {
            tvMessage.setText("换一个关键词试试？");
        }
        isKeywordSearch = false;
        if (!StringUtils.isEmpty(bean.getFromSearch())) {
            pageNum++;
        }

        // Load-more appends to the current results. A refresh replaces them and shows the tab bar
        // and grid only if results came back, otherwise the empty view.
        if (isLoadingMore) {
            if (flag)
                refreshLayout.c();
            else
                refreshLayout.e();//设置不可加载更多,已无更多数据
            appendSearchResults(bean);
        } else {
            if (StringUtils.isEmpty(bean.getFromSearch())) {
                llTab.setVisibility(View.GONE);
            } else {
                llTab.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(bean.getFromSearch())) {
                mRecyclerViewTop.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewTop.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }

            refreshLayout.b();
            replaceSearchResults(bean);
        }
        //延时优化连续点击
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRequesting = false;
            }
        }, 1000);

        // flag also decides the recommendation list. When false, the list is shown if the bean has
        // recommendations and hidden if not; when true, it is hidden.
        if (!flag) {
            if (StringUtils.isEmpty(bean.getFromRecomm())) {
                recyclerViewBottom.setVisibility(View.GONE);//猜你喜欢
                llLike.setVisibility(View.GONE);
            } else {
                // Cleared and refilled in place because recommendAdapter keeps a reference to this
                // list.
                recommendList.clear();
                recommendList.addAll(bean.getFromRecomm());
                recommendAdapter.notifyDataSetChanged();
                recyclerViewBottom.setVisibility(View.VISIBLE);//猜你喜欢
                llLike.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerViewBottom.getVisibility() == View.VISIBLE) {
                recyclerViewBottom.setVisibility(View.GONE);//猜你喜欢
                llLike.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showHotWords(List<HotBean> hots) {
        // An empty or null list returns without touching any view. Labels are added to
        // flowHotLayout without clearing it first; initData requests them once.
        if (StringUtils.isEmpty(hots))
            return;
        hotList = hots;
        tvHot.setVisibility(View.VISIBLE);
        flowHotLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < hots.size(); i++) {
            View hotView = LayoutInflater.from(this).inflate(R.layout.item_label, null);
            LinearLayout llHot = hotView.findViewById(R.id.llHot);
            TextView tvLabel = hotView.findViewById(R.id.tvLabel);
            ImageView ivHot = hotView.findViewById(R.id.ivHot);
            // Labels whose effect status is "1" get the hot icon, hot background and accent color;
            // all others get the plain style.
            if (hots.get(i).getEffectStatus().equals("1")) {
                //热门
                ivHot.setVisibility(View.VISIBLE);
                llHot.setBackgroundResource(R.drawable.label_search_fire_hot);
                tvLabel.setTextColor(Color.parseColor("#FF6404"));
            } else {
                ivHot.setVisibility(View.GONE);
                tvLabel.setTextColor(Color.parseColor("#33A97F"));
                llHot.setBackgroundResource(R.drawable.label_search_select_hot);
            }
            tvLabel.setText(hots.get(i).getKw());
            flowHotLayout.addView(hotView);
        }

    }


    /**
     * The list always ends up holding exactly the bean's results, or nothing when the bean has
     * none, and the adapter is then notified.
     */
    public void replaceSearchResults(SearchBean searchBean) {
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        }
        searchResults.clear();
        if (searchBean.getFromSearch() == null) {
            searchResults.addAll(new ArrayList<>());
        } else {
            searchResults.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Like replaceSearchResults, a null from getFromSearch adds nothing.
     */
    public void appendSearchResults(SearchBean searchBean) {
        if (searchBean.getFromSearch() != null)
            searchResults.addAll(searchBean.getFromSearch());
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Both listeners post their work 10 ms later on the layout's view. A refresh resets pageNum to
     * 1 and clears isLoadingMore; a load-more keeps pageNum as showSearchResult last left it.
     */
    public void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.d(false);
            refreshLayout.f(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refresh) {
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum = 1;
                            isLoadingMore = false;
                            requestSearch();
                        }
                    }, 10);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refresh) {
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadingMore = true;
                            requestSearch();
                        }
                    }, 10);

                }
            });
        }
    }

    /**
     * Sends nothing when the field is empty or unbound. Page size is fixed at 10, so the second
     * page is p=2, ps=10 with the current keyword, shop id and sort settings.
     */
    public void requestSearch() {
        if (edtSearch != null && !StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("kw", edtSearch.getText().toString().trim());
            infoMap.put("lid", shopId);
            infoMap.put("chanl", "0");
            infoMap.put("p", pageNum);
            infoMap.put("ps", 10);
            infoMap.put("sort", sortType);
            infoMap.put("asc", sortAsc);
            mPresenter.search(infoMap);
        }
    }

    /**
     * An empty or null list returns early and leaves any existing labels as they are. Otherwise
     * the labels are rebuilt from scratch in list order, keeping positions in step with
     * historyList for the click listener.
     */
    @Override
    public void showHistory(ArrayList<SearchKeyword> arrays) {
        if (StringUtils.isEmpty(arrays))
            return;
        historyList = arrays;
        flowLayout.removeAllViews();
        for (int i = 0; i < arrays.size(); i++) {
            View rightButton = LayoutInflater.from(this).inflate(R.layout.item_label, null);
            TextView textView = rightButton.findViewById(R.id.tvLabel);
            textView.setTextColor(0xff666666);
            textView.setText(arrays.get(i).getKeyword());
            textView.setBackgroundResource(R.drawable.label_search_select);
            flowLayout.addView(rightButton);
        }
        llHistory.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
    }

    public void collapseSearchBar() {
        // The layout only collapses when the input method manager reports it is active. In that
        // case it hides the cursor and keyboard and reverses every visibility change made by the
        // touch listener.
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            edtSearch.setCursorVisible(false);
            ((InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            ivBack.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            flCart.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
            llTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread for events tagged "ShoppingCart"; only code 5001 refreshes the
     * cart badge from App.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(AddressEvent event) {
        if (event.getCode() == 5001) {
            tvCartNum.setText(App.getInstance().getCartNum() + "");
        }
    }

    /**
     * Debounces edits. Each change cancels any pending what=1 message, and non-empty text
     * schedules a new one 500 ms later carrying the Editable. Three characters typed 200 ms apart
     * therefore yield one message, 500 ms after the last one.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (messageHandler.hasMessages(1)) {
                messageHandler.removeMessages(1);
            }
            if (!StringUtils.isEmpty(editable.toString())) {
                Message messgeHandlerMsg = messageHandler.obtainMessage();
                messgeHandlerMsg.obj = editable;
                messgeHandlerMsg.what = 1;
                messageHandler.sendMessageDelayed(messgeHandlerMsg, 500);
            }

        }
    };
    
    /**
     * Empties both lists and hides the recommendation header. Resetting pageNum to 1 makes the
     * next request ask for the first page.
     */
    public void clearResults() {
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        llLike.setVisibility(View.GONE);
        recommendList.clear();
        recommendAdapter.notifyDataSetChanged();
        pageNum = 1;
    }

    /**
     * Does the same tab reset as the All tab click, but without the isRequesting guard or the
     * refresh call. It returns early if All is already selected, when sortAsc and sortType already
     * hold 0 and "".
     */
    public void resetTabToAll() {

        if (vTabAll.getVisibility() == View.VISIBLE)
            return;
        vTabAll.setVisibility(View.VISIBLE);
        vTabSale.setVisibility(View.INVISIBLE);
        vTabPrice.setVisibility(View.INVISIBLE);
        tvTabAll.setTextColor(Color.parseColor("#33A97F"));
        tvTabPrice.setTextColor(Color.parseColor("#333333"));
        tvTabSale.setTextColor(Color.parseColor("#333333"));
        ivPriceSort.setImageResource(R.drawable.icon_sort_def);
        sortAsc = 0;
        sortType = "";
    }

    /**
     * Created on the thread that builds the activity, so it uses the main looper. Its callback
     * returns false, so each message falls through to Handler's own handleMessage.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }

    });


}
