/*
 * Shows product search results for a keyword in a two-column staggered grid, with a recommendation
 * grid attached as the footer of the result list. The keyword comes from the launch intent or the
 * search box. Submitting a search or choosing a sort tab calls autoRefresh, whose refresh callback
 * resets pageNumber to 1 and calls requestSearchPage, which builds the query map for the
 * presenter. The view callbacks showSearchResults and showSearchEmpty then fill the list or show
 * an error state; they replace the list on page 1 and append on later pages. sortBy, sortOrder and
 * pageNumber are shared state read by every request.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.NetworkUtils;
import app.util.ActionCallback;
import app.util.SystemUtils;
import app.util.CartHelper;
import app.util.TextViewUtils;
import app.di.component.DaggerCommoditySearchComponent;
import com.cyvitec.online_store.mvp.cache.SearchHistoryManager;
import app.contract.SearchView2;
import app.event.MessageEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;
import com.cyvitec.online_store.mvp.presenter.CommoditySearchPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.online_store.mvp.ui.widget.MyStaggeredGridLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.StaggeredGridItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import com.cyvitec.online_store.R;

/**
 * 功  能：搜索
 */
public class CommoditySearchActivity extends CyvitecBaseActivity<CommoditySearchPresenter> implements SearchView2 {

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_tab_default)
    public TextView tvTabDefault;
    @BindView(R.id.v_tab_default_line)
    public View vTabDefaultLine;
    @BindView(R.id.tv_tab_sales)
    public TextView tvTabSales;
    @BindView(R.id.v_tab_sales_line)
    public View vTabSalesLine;
    @BindView(R.id.tv_tab_price)
    public TextView tvTabPrice;
    @BindView(R.id.iv_tab_price)
    public ImageView ivTabPrice;
    @BindView(R.id.v_tab_price_line)
    public View vTabPriceLine;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_shopping_cart)
    public ImageView ivShoppingCart;
    @BindView(R.id.tv_shopping_cart_count)
    public TextView tvShoppingCartCount;
    /**
     * Main result adapter; it is created in initMainList, so initListeners must run after that.
     */
    public CommodityAdapter adapter = null;
    public StaggeredGridLayoutManager layoutManager;
    public final int spanCount = 2; //设置外层布局显示的个数
    //为你推荐
    public View headerView;
    /**
     * The recommendation views below come from the layout that initRecommendSection inflates and
     * attaches as the main list's footer.
     */
    public RecyclerView recommendRecyclerView;
    public CommodityAdapter recommendAdapter = null;
    public StaggeredGridLayoutManager recommendLayoutManager;
    public LinearLayout recommendTitleLayout, recommendFooterLayout;
    /**
     * "-1" matches no tab value, so the first selectSort call is never skipped as a repeat.
     */
    public String sortBy = "-1";//默认的排序方式
    /**
     * Only 0 or 1 is ever stored; every tab resets it to 0 except a repeated price tap, which
     * flips it.
     */
    public int sortOrder = 1;//排序方向（asc参数）

    /**
     * Starts the search from whichever activity is on top, passing the keyword in the "keyword"
     * extra that initKeyword reads; with isCloseSelf it then finishes the activity AppManager
     * reports as top at that point.
     */
    public static void openSearch(String searchKeywords, boolean isCloseSelf) {
        Intent searchIntent = new Intent(AppManager.getAppManager().getTopActivity(), CommoditySearchActivity.class);
        searchIntent.putExtra("keyword", searchKeywords);
        ArmsUtils.startActivity(searchIntent);
        if (isCloseSelf)
            AppManager.getAppManager().getTopActivity().finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_commodity_search;
    }

    /**
     * Order matters: initMainList creates both adapters and the footer views that initListeners
     * attaches to, and initKeyword may start the first refresh, which needs the refresh listener
     * in place.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initMainList();
        initListeners();
        initKeyword();
    }

    public final void initListeners() {
        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to its default handling after the
                // search has been started.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    triggerSearch();
                }
                return false;
            }
        });
        //状态布局
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                // Retrying from the error state reruns the search from page 1 through the refresh
                // callback.
                autoRefresh();
            }

            @Override
            public void onSecondaryClick() {
            }
        });
        //RecyclerView的滑动
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断当前RecyclerView的状态, 是闲置还是正在滚动
                // 滚动停止且某一列首个完全可见项为1时，调用invalidateSpanAssignments重新分配
                int[] firstVisibleItems = new int[2];
                // Two slots match spanCount 2. The positions are read on every state change but
                // used only once scrolling stops; if either column's first fully visible position
                // is 1, invalidateSpanAssignments makes the layout manager reassign items to
                // columns.
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        //为你推荐的滑动
        recommendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs the same idle-state check as the main list's listener.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断当前RecyclerView的状态, 是闲置还是正在滚动
                // 滚动停止且某一列首个完全可见项为1时，调用invalidateSpanAssignments重新分配
                int[] firstVisibleItems = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        //设置刷新的监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshlayout) {
                // A pull-down or autoRefresh restarts at page 1 and re-enables load-more, which
                // showSearchResults turns off on the last page.
                pageNumber = 1;
                requestSearchPage(pageNumber);
                mSmartRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshlayout) {
                // pageNumber is advanced before the request, so showSearchResults sees a value
                // above 1 and appends.
                pageNumber++;
                requestSearchPage(pageNumber);
            }
        });
        //Item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips clicks for which the adapter returns no item.
                CategoryCommodity holdItem = (CategoryCommodity) adapter.getItem(position);
                if (holdItem != null) {
                    openCommodity(holdItem.getCommodityId(), false);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the order-hint child adds to the cart; the image, price and hint views are
                // looked up in the clicked view's parent and passed on to the cart animation.
                if (view.getId() == R.id.tv_min_order_hint) {
                    CategoryCommodity holdItem = (CategoryCommodity) adapter.getItem(position);
                    View Main_v = ((ViewGroup) view.getParent()).findViewById(R.id.iv_avatar);
                    TextView commodity_price = ((ViewGroup) view.getParent()).findViewById(R.id.tv_price);
                    TextView tv_goods_count = ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint);
                    addToCart(adapter, position, holdItem, Main_v, ivShoppingCart, commodity_price, tv_goods_count);
                }
            }
        });
        //Item点击事件
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity holdItem = (CategoryCommodity) adapter.getItem(position);
                if (holdItem != null) {
                    openCommodity(holdItem.getCommodityId(), false);
                }
            }
        });
        // Same add-to-cart handling for recommended items, animating toward the same cart icon.
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_min_order_hint) {
                    CategoryCommodity holdItem = (CategoryCommodity) adapter.getItem(position);
                    View Main_v = ((ViewGroup) view.getParent()).findViewById(R.id.iv_avatar);
                    TextView commodity_price = ((ViewGroup) view.getParent()).findViewById(R.id.tv_price);
                    TextView tv_goods_count = ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint);
                    addToCart(adapter, position, holdItem, Main_v, ivShoppingCart, commodity_price, tv_goods_count);
                }
            }
        });
    }

    /**
     * The cart badge is set on every start. A non-empty keyword is copied into the box and the
     * default sort is selected, which starts the first search because sortBy begins as "-1". With
     * no keyword, the list stays in the loading state set by initMainList until the user searches.
     */
    public final void initKeyword() {
        //关键字
        searchKeyword = getIntent().getStringExtra("keyword");
        TextViewUtils.setBadgeCount(tvShoppingCartCount, App.getApp().getUserType());
        if (!TextUtils.isEmpty(searchKeyword)) {
            etSearch.setText(searchKeyword);
            selectSort("");
        }
    }

    /**
     * Blank input only shows a toast. Otherwise the keyboard is hidden, the trimmed keyword is
     * stored in search history, and the list is refreshed from page 1.
     */
    public final void triggerSearch() {
        searchKeyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            SystemUtils.showToast(this, "搜索内容不能为空！");
            return;
        }
        hideSoftInput();
        SearchHistoryManager.addHistory(this, searchKeyword);
        autoRefresh();
    }

    /**
     * Reads the query from the box again rather than from searchKeyword, so load-more also uses
     * the box's current text. An empty box ends both the refresh and load-more indicators, which
     * would otherwise keep spinning. The page size is fixed at 20, and sort and asc carry the
     * state chosen by selectSort.
     */
    public final void requestSearchPage(int page) {
        String query = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            SystemUtils.showToast(this, "搜索内容不能为空！");
            return;
        }
        String shopId = App.getApp().getShopId();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("kw", query);
        paramsMap.put("lid", shopId);
        paramsMap.put("chanl", "0");
        paramsMap.put("p", page);
        paramsMap.put("ps", 20);
        paramsMap.put("sort", sortBy);
        paramsMap.put("asc", sortOrder);
        mPresenter.searchCommodities(paramsMap);
    }

    /**
     * Both indicators are ended first, whichever one started the request. pageNumber decides
     * between replacing and appending: after a refresh (page 1) the list is replaced and scrolled
     * to the top, while page 3 is appended after pages 1 and 2.
     */
    @Override
    public void showSearchResults(PageInfoObj<SearchBean> data) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mStateLayout.showContent();
        SearchBean list = data.getList();
        List<CategoryCommodity> searchCommodities = list.getFromSearch();
        if (pageNumber == 1) {
            adapter.setNewData(searchCommodities);
            mRecyclerView.scrollToPosition(0);
        } else {
            adapter.addData(searchCommodities);
        }

        // On the last page, load-more stays disabled until the next refresh and recommendations
        // are shown. When there are none, only the title is hidden while the footer stays visible.
        if (!data.isHasNextPage()) {//没有下一页
            mSmartRefreshLayout.setEnableLoadMore(false);

            //推荐数据
            List<CategoryCommodity> recmCommodities = list.getFromRecomm();
            if (recmCommodities != null && recmCommodities.size() > 0) {
                recommendTitleLayout.setVisibility(View.VISIBLE);
                recommendFooterLayout.setVisibility(View.VISIBLE);
                recommendAdapter.setNewData(recmCommodities);
            } else {
                recommendTitleLayout.setVisibility(View.GONE);
                recommendFooterLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The error message depends on whether the network is reachable; retrying from it goes through
     * onRetry back to autoRefresh.
     */
    @Override
    public void showSearchEmpty() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (NetworkUtils.isNetworkAvailable(this))
            mStateLayout.showError(R.drawable.icon_data_null, "矮油，加载失败");
        else
            mStateLayout.showError(R.drawable.ic_icon_net_null, "矮油，信号木有了");
    }

    // 购物车图标动画
    public final void addToCart(final BaseQuickAdapter adapter, final int position, final CategoryCommodity commodity, View commodityView,
                           final View shoppingCartView, final TextView priceView, TextView countView) {
        // Null or out-of-stock items only get a toast. On confirm the row is redrawn; on cancel
        // the item is first marked out of stock, so the redraw shows that. The position is shifted
        // by the header count because notifyItemChanged uses adapter positions that include
        // headers: position 2 with one header redraws row 3.
        if (commodity != null && commodity.isHasStock()) {
            CartHelper.addToCartAnimated(this, commodity, this, commodityView, shoppingCartView, false, priceView, countView, new ActionCallback() {
                @Override
                public void onConfirm() {
                    if (adapter != null) adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }

                @Override
                public void onCancel() {
                    if (adapter != null) {
                        commodity.setHasStock(false);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            });
        } else {
            SystemUtils.showToast(App.getApp(), "没有库存了哦");
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The tabs map to selectSort with "" for default, "salesVolume" and "price"; the cart icon
     * opens the cart tab only when requireLogin returns true.
     */
    @OnClick({R.id.iv_search, R.id.iv_shopping_cart, R.id.ll_tab_default, R.id.ll_tab_sales, R.id.ll_tab_price})
    public void searchEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                onBackPressed();
                break;
            case R.id.iv_shopping_cart:
                if (App.getApp().requireLogin(this))
                    MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
                break;
            case R.id.ll_tab_default: //综合
                selectSort("");
                break;
            case R.id.ll_tab_sales: //销量
                selectSort("salesVolume");
                break;
            case R.id.ll_tab_price: //价格
                selectSort("price");
                break;
        }
    }

    /**
     * Inflates the recommendation block with mRecyclerView as the parent for layout params but
     * without attaching it. The block gets its own adapter and staggered grid and is added as a
     * footer of the main adapter, so it scrolls below the results. It must run after adapter
     * exists.
     */
    public final void initRecommendSection() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_search_recommend, mRecyclerView, false);
        recommendRecyclerView = headerView.findViewById(R.id.recommend_recycler_view);
        recommendTitleLayout = headerView.findViewById(R.id.recommend_title_layout);
        recommendFooterLayout = headerView.findViewById(R.id.recommend_footer_layout);
        recommendAdapter = new CommodityAdapter(this, null);
        recommendLayoutManager = new MyStaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL, recommendRecyclerView);
        // The spacing argument 1.5f * 20 is cast to 30.
        recommendRecyclerView.addItemDecoration(new StaggeredGridItemDecoration(2, (int) (1.5f * 20), false, false, false, false));
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setLayoutManager(recommendLayoutManager);
        recommendRecyclerView.setAdapter(recommendAdapter);
        adapter.addFooterView(headerView);
    }

    public final void initMainList() {
        // The loading state stays until the first response replaces it with content or an error.
        mStateLayout.showLoading(R.drawable.im_search_list_bg);

        adapter = new CommodityAdapter(this, null);
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns on its own;
        // the scroll listener reassigns columns only when scrolling stops.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new StaggeredGridItemDecoration(2, (int) (1.5f * 20), false, true, true, false));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        initRecommendSection();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Delivered on the main thread for events tagged "ShoppingCart"; only tag 5001 updates the
        // badge text.
        if (event.getTag() == 5001) {
            //更新购物车上显示的数量
            tvShoppingCartCount.setText(App.getApp().getUserType() + "");
        }
    }

    /**
     * Ignored while a load-more is running, so the sort cannot change between pages. Tapping the
     * active default or sales tab again does nothing, while tapping price again flips the order.
     * For example, the first price tap sets sortOrder to 0 and shows the down icon, and a second
     * tap sets 1 with the up icon. All tabs are reset to neutral before the chosen one is
     * highlighted.
     */
    public final void selectSort(String sortType) {
        if (mSmartRefreshLayout.isLoading()) return;//加载更多时无法切换
        if (sortType.equals(sortBy) && !"price".equals(sortBy)) return;//重复

        tvTabDefault.setTextColor(Color.parseColor("#333333"));
        vTabDefaultLine.setVisibility(View.GONE);

        tvTabSales.setTextColor(Color.parseColor("#333333"));
        vTabSalesLine.setVisibility(View.GONE);

        tvTabPrice.setTextColor(Color.parseColor("#333333"));
        vTabPriceLine.setVisibility(View.GONE);
        ivTabPrice.setImageResource(R.drawable.icon_sort_def);

        switch (sortType) {
            case "":
                tvTabDefault.setTextColor(Color.parseColor("#9DCF27"));
                vTabDefaultLine.setVisibility(View.VISIBLE);
                sortOrder = 0;
                break;
            case "salesVolume":
                tvTabSales.setTextColor(Color.parseColor("#9DCF27"));
                vTabSalesLine.setVisibility(View.VISIBLE);
                sortOrder = 0;
                break;
            case "price":
                tvTabPrice.setTextColor(Color.parseColor("#9DCF27"));
                vTabPriceLine.setVisibility(View.VISIBLE);
                if (!"price".equals(sortBy)) {//不是同一个视图
                    sortOrder = 0;
                } else {
                    sortOrder = sortOrder == 0 ? 1 : 0;//反转
                }
                ivTabPrice.setImageResource(sortOrder == 1 ? R.drawable.icon_sort_up : R.drawable.icon_sort_down);
                break;
        }

        // sortBy is updated only after the switch, because the price case compares against the
        // previous value.
        sortBy = sortType;
        autoRefresh();
    }

    /**
     * Builds the Dagger component with this activity as the view and injects this activity's
     * dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommoditySearchComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Page last requested; the refresh and load-more callbacks set it, and showSearchResults reads
     * it.
     */
    public int pageNumber;
    /**
     * Keyword from the intent or from the last submitted search; requests read the search box
     * instead.
     */
    public String searchKeyword;
    /**
     * Clicks within one second of the last accepted one are ignored. For example, after a click at
     * 5000 ms, one at 5800 ms is dropped and one at 6100 ms opens the product.
     */
    public final void openCommodity(String commodityId, boolean closeSelf) {
        long timeNow = Calendar.getInstance().getTimeInMillis();
        // 1秒内只响应一次点击
        if (timeNow - lastClickTime > 1000L) {
            lastClickTime = timeNow;
            CommodityActivity.startCommodityFromActivity(this, commodityId, closeSelf);
        }
    }

    /**
     * Goes through SmartRefreshLayout so the refresh animation plays and onRefresh restarts at
     * page 1.
     */
    public void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

}
