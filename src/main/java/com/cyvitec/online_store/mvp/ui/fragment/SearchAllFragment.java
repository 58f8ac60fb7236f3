/*
 * Shows product search results in a two-column grid, with a staggered recommendation list below
 * it, inside a pull-to-refresh layout that pages through the results. A "SearchData" event with id
 * 0 starts a search: it stores the keyword, resets paging and triggers the refresh layout, whose
 * listener calls requestSearchData to ask the presenter for one page of 10. Results come back
 * through showSearchResult. On a refresh it replaces both lists; on a load-more it appends to the
 * search list, and it advances pageNo whenever the page held results. onLazyLoad must run
 * initRecyclerViews before any result arrives, because the adapters are created there. Tapping an
 * item opens its detail page behind a one-second guard, and tapping its minimum-order hint adds it
 * to the cart with an animation.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ActionCallback;
import app.util.CartHelper;
import app.util.DensityUtils;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.SystemUtils;

import app.di.component.SearchAllComponent;
import app.contract.SearchView3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.MessageSearch;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;
import com.cyvitec.online_store.mvp.model.entity.TabSearchBean;
import com.cyvitec.online_store.mvp.presenter.SearchAllPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.online_store.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.online_store.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.online_store.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.RecyclerScrollView;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @description: 搜索页-搜索所有分类Fragment
 */
public class SearchAllFragment extends BaseStateFragment<SearchAllPresenter>
        implements SearchView3 {

    @BindView(R.id.recyclerView_top)
    public AutoLoadRecyclerView mRecyclerViewTop;
    @BindView(R.id.recyclerView_bottom)
    public AutoLoadRecyclerView recyclerViewBottom;
    @BindView(R.id.ll_like)
    public LinearLayout llLike;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mScrollView)
    public RecyclerScrollView mScrollView;
    @BindView(R.id.ll_null)
    public LinearLayout llNull;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    //后台搜索关键字
    public String searchKey;
    /**
     * Set from App's shop id in initRecyclerViews and sent with every request as "lid".
     */
    public String locationId; //定位ID

    /**
     * Page to request next. A refresh or retry resets it to 1, and showSearchResult raises it only
     * when a page came back with results, so the first load-more after a full first page asks for
     * p=2.
     */
    public int pageNo;

    /**
     * Set just before each request. showSearchResult reads it to choose between appending and
     * replacing, and to choose which finish call the refresh layout receives.
     */
    public boolean isLoadMore;
    /**
     * Null until initRecyclerViews runs, so any result handling before then would fail.
     */
    public CommodityAdapter recommendAdapter = null;  //商品推荐适配器
    public CommodityAdapter searchAdapter = null;  //商品搜索适配器

    /**
     * Both adapters are built over these lists, and the code changes the lists in place before
     * notifying the matching adapter.
     */
    public List<CategoryCommodity> searchItems = new ArrayList<>();
    public List<CategoryCommodity> recommendItems = new ArrayList<>();

    //商品过滤筛选相关条件
    public TabSearchBean searchTabs;
    //是否升序
    public int ascending;

    public static SearchAllFragment newInstance() {
        return new SearchAllFragment();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


    }



    /**
     * Runs setup 50 ms later on refreshLayout's handler, once the bound views are laid out. It
     * requests nothing; the first search comes from the event bus.
     */
    @Override
    public void onLazyLoad() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.setEmptyImage(R.drawable.layout_empty_search);
                // A retry from the error state behaves like a fresh pull-to-refresh, starting
                // again at page 1 in replace mode.
                mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
                    @Override
                    public void onRetry() {
                        isLoadMore = false;
                        pageNo = 1;
                        requestSearchData();
                    }

                    @Override
                    public void onSecondaryClick() {

                    }
                });
                initRecyclerViews();
            }
        }, 50);
    }

    /**
     * 初始化商品列表
     */
    public void initRecyclerViews() {
        // Read here so that every later request carries the shop id; requestSearchData depends on
        // this having run.
        locationId = App.getApp().getShopId();

        initRefreshLayout();
        //设置顶部的商品搜索结果视图
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context, 2); //设置网格布局样式
        mRecyclerViewTop.setLayoutManager(gridLayoutManager);
        //添加装饰,拉开间距
        int leftRight = DensityUtils.dp2px(12);
        // The same 12 dp horizontal and 8 dp vertical spacing is applied to both lists.
        int topBottom = DensityUtils.dp2px(8);
        mRecyclerViewTop.addItemDecoration(
                new SpacesItemDecoration(leftRight, topBottom, 0));
        // The search grid and the recommendation list each get their own CommodityAdapter over
        // their own list.
        searchAdapter = new CommodityAdapter(context, searchItems);
        mRecyclerViewTop.setAdapter(searchAdapter);

        //设置底部猜你喜欢 RecyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL); //瀑布流布局
        recyclerViewBottom.setLayoutManager(layoutManager);
        recyclerViewBottom.addItemDecoration(
                new SpacesItemDecoration(leftRight, topBottom, 0));
        // On every scroll state change the staggered layout recomputes its column assignments,
        // which closes blank gaps left when items shift between columns.
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //瀑布流,当滑动出现空白区域时,进行防裂
                layoutManager.invalidateSpanAssignments();
            }
        });
        recommendAdapter = new CommodityAdapter(context, recommendItems);
        recyclerViewBottom.setAdapter(recommendAdapter);

        //为item添加事件监听器，通过点击位置position来判断是那个item
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips a position that has no item, so a stale click does nothing.
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    // Both item lists open the detail page with buyNow false.
                    openCommodity(commodity.getCommodityId(), false);
                }
            }
        });
        //为item里面子控件添加
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a click on the minimum-order hint adds to the cart; other child views in
                // the row are ignored.
                if (view.getId() == R.id.tv_min_order_hint) {
                    CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                    if (commodity == null) {
                        return;
                    }
                    // An item already marked out of stock only shows a toast and never reaches
                    // CartHelper.
                    if (commodity.isHasStock()) {
                        FragmentActivity activity = getActivity();
                        // When the host is SearchShopNewActivity, its cart layout is the animation
                        // target; any other host gets null in its place.
                        if (activity instanceof SearchShopNewActivity) {
                            // The badge and hint TextViews are looked up in the clicked view's
                            // parent, which is the same item row.
                            CartHelper.addToCartAnimated(SearchAllFragment.this,
                                    commodity, SearchAllFragment.this,
                                    view, ((SearchShopNewActivity)activity).getCartLayout(),
                                    false,
                                    (TextView) ((ViewGroup)view.getParent()).findViewById(R.id.tv_commodity_cart_badge),
                                    (TextView) ((ViewGroup)
                                            view.getParent()).findViewById(R.id.tv_min_order_hint),
                                    new ActionCallback() {
                                @Override
                                public void onConfirm() {
                                    // Confirming redraws the whole search grid, not the
                                    // recommendation list that was tapped.
                                    searchAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    // A cancel marks the item out of stock locally and redraws
                                    // only its row, so the next tap on it shows the stock toast.
                                    commodity.setHasStock(false);
                                    recommendAdapter.notifyItemChanged(position);
                                }
                            });
                        } else {
                            CartHelper.addToCartAnimated(SearchAllFragment.this,
                                    commodity, SearchAllFragment.this,
                                    view, null,
                                    false,
                                    (TextView) ((ViewGroup)view.getParent()).findViewById(R.id.tv_commodity_cart_badge),
                                    (TextView) ((ViewGroup)
                                            view.getParent()).findViewById(R.id.tv_min_order_hint),
                                    new ActionCallback() {
                                        @Override
                                        public void onConfirm() {
                                            searchAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onCancel() {
                                            commodity.setHasStock(false);
                                            recommendAdapter.notifyItemChanged(position);
                                        }
                                    });
                        }
                    } else {
                        SystemUtils.showToast(App.getApp(), "商品库存不足");
                    }
                }
            }
        });

        // 为item添加事件监听器，通过点击位置position来判断是那个item
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    openCommodity(commodity.getCommodityId(), false);
                }
            }
        });
        //为item里面子控件添加
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_min_order_hint) {
                    CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                    if (commodity == null) {
                        return;
                    }
                    if (commodity.isHasStock()) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof SearchShopNewActivity) {
                            CartHelper.addToCartAnimated(SearchAllFragment.this,
                                    commodity, SearchAllFragment.this,
                                    view, ((SearchShopNewActivity)activity).getCartLayout(),
                                    false,
                                    (TextView) ((ViewGroup)view.getParent()).findViewById(R.id.tv_commodity_cart_badge),
                                    (TextView) ((ViewGroup)
                                            view.getParent()).findViewById(R.id.tv_min_order_hint),
                                    new ActionCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // Here the roles are swapped: confirming redraws the
                                            // recommendation list, and a cancel redraws the tapped
                                            // search row.
                                            recommendAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onCancel() {
                                            commodity.setHasStock(false);
                                            searchAdapter.notifyItemChanged(position);
                                        }
                                    });
                        } else {
                            CartHelper.addToCartAnimated(SearchAllFragment.this,
                                    commodity, SearchAllFragment.this,
                                    view, null,
                                    false,
                                    (TextView) ((ViewGroup)view.getParent()).findViewById(R.id.tv_commodity_cart_badge),
                                    (TextView) ((ViewGroup)
                                            view.getParent()).findViewById(R.id.tv_min_order_hint),
                                    new ActionCallback() {
                                        @Override
                                        public void onConfirm() {
                                            recommendAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onCancel() {
                                            commodity.setHasStock(false);
                                            searchAdapter.notifyItemChanged(position);
                                        }
                                    });
                        }
                    } else {
                        SystemUtils.showToast(App.getApp(), "商品库存不足");
                    }
                }
            }
        });
    }

    /**
     * 跳转商品详情页面
     * @param commodityId
     */
    public final void openCommodity(String commodityId, boolean buyNow) {
        final long currentTimeMillis;
        //此处设置防重复点击时长为1秒，避免出现连续点击快速启动多次Activity问题
        currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Example: taps at 5000 ms and 5600 ms are 600 ms apart, which is not over 1000, so the
        // second is ignored; a tap at 6100 ms is 1100 ms after the first and opens the page.
        // lastClickTime moves only when a page opens, so ignored taps do not extend the window.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            CommodityActivity.startCommodityFromActivity(getActivity(), commodityId, buyNow);
        }
    }

    public void initRefreshLayout() {

        ImageView img = new ImageView(context);
        img.setBackgroundResource(R.drawable.layout_no_data_nullposition);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(300, 300);
        img.setLayoutParams(layoutParams);

        // Listeners are attached only if the view was bound. Without them, neither autoRefresh nor
        // a pull would ever call requestSearchData.
        if (refreshLayout != null) {

            //添加下拉刷新监听
            refreshLayout.setEnableOverScrollDrag(false);
            // Over-scroll dragging is turned off, while pull-to-refresh and load-more both stay
            // on.
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // After a 50 ms delay, a refresh resets to page 1 in replace mode.
                    // reloadSearch also sets these values, but setting them here covers a manual
                    // pull.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadMore = false;
                            pageNo = 1;
                            requestSearchData();
                        }
                    }, 50);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Load-more keeps pageNo as showSearchResult last advanced it and
                            // marks the request as an append.
                            isLoadMore = true;
                            requestSearchData();
                        }
                    }, 50);
                }
            });
        }
    }

    /**
     * 请求搜索数据
     */
    public void requestSearchData() {

        // All values are sent as-is: searchKey and locationId may be null if no event or setup has
        // run, and "sort" is always empty.
        Map<String, Object> params = new HashMap<>();
        params.put("kw", searchKey);
        params.put("lid", locationId);
        params.put("chanl", "0");
        params.put("p", pageNo);
        // A page size of 10 is fixed, and p is the current pageNo.
        params.put("ps", 10);
        params.put("sort", "");
        params.put("asc", ascending);

        // The same parameters go to searchAllFiltered once the app reports launch-ready, and to
        // searchAll otherwise.
        if (App.getApp().isLaunchReady()) {
            presenter.searchAllFiltered(params);

        } else {
            presenter.searchAll(params);
        }

    }

    @Override
    public void showEmptySearch() {
        // The error picture and text depend on network availability: a load-failure image when
        // online, a no-signal image when offline. Retry is handled by the listener set in
        // onLazyLoad.
        if (NetworkUtils.isNetworkAvailable(context)) {
            mStateLayout.showError(R.drawable.layout_load_failed, "矮油，加载失败");
        } else {
            mStateLayout.showError(R.drawable.layout_no_net, "矮油，信号木有了");
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true to opt this fragment into event bus delivery, which getEventBusMsg relies
        // on.
        return true;
    }

    /**
     * 附加搜索结果
     * @param searchBean
     */
    public void appendSearchResults(SearchBean searchBean) {
        // getFromSearch() may be null, as in setSearchResults; then nothing is appended.
        if (searchBean.getFromSearch() != null) {
            searchItems.addAll(searchBean.getFromSearch());
        }
        // The grid is redrawn even when nothing was appended.
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 设置搜索结果
     * @param searchBean
     */
    public void setSearchResults(SearchBean searchBean) {
        // Replaces the grid's contents, unlike appendSearchResults. A null getFromSearch() leaves
        // the grid empty.
        if (searchItems == null) {
            searchItems = new ArrayList<>();
        }
        searchItems.clear();
        if (searchBean.getFromSearch() != null) {
            searchItems.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SearchData")
    public void getEventBusMsg(MessageSearch messageSearch) {
        // Only events with id 0 start a search; any other id is ignored here.
        if (messageSearch.getmId() == 0) {
            // The tabs are stored, but only the keyword and ascending flag go into the request
            // parameters.
            this.searchTabs = messageSearch.getmTabs();
            searchKey = messageSearch.getmSearchKey();

            ascending = 0;
            // The scroll view moves smoothly to 20 px from the top before the reload begins.
            mScrollView.smoothScrollTo(0, 20);
            reloadSearch();
        }
    }

    /**
     * 重新加载搜索
     */
    public void reloadSearch() {
        // If the presenter has not been injected yet, the event is dropped and no refresh is
        // triggered.
        if (presenter == null) {
            return;
        }
        isLoadMore = false;
        pageNo = 1;
        //刷新SmartRefreshLayout，进而触发自动刷新功能，自动调用requestSearchData请求数据
        refreshLayout.autoRefresh();
    }

    @Override
    public void showSearchResult(SearchBean searchBean, boolean hasStock) {
        mStateLayout.showContent();

        // Recommendations are handled only on a refresh. An empty recommendation list hides the
        // list and its header; otherwise both are replaced and shown.
        if (!isLoadMore) {
            if (StringUtils.isEmpty(searchBean.getFromRecomm())) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            } else {
                recommendItems.clear();
                recommendItems.addAll(searchBean.getFromRecomm());
                recommendAdapter.notifyDataSetChanged();

                recyclerViewBottom.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);
            }
        } else {
            // Any load-more result hides the recommendation section if it is still visible.
            if (recyclerViewBottom.getVisibility() == View.VISIBLE) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }
        }

        // Example: a refresh that returns results at pageNo 1 leaves pageNo at 2. An empty page
        // leaves it unchanged, so the next load-more asks for the same page again.
        if (!StringUtils.isEmpty(searchBean.getFromSearch())) {
            pageNo++;
        }
        // In load-more mode, hasStock decides whether the layout is told that no more data exists.
        if (isLoadMore) {
            // When hasStock is false, finishLoadMoreWithNoMoreData() is called; otherwise finishLoadMore() is called. Either way, the
            // load-more state ends.
            if (!hasStock) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            this.appendSearchResults(searchBean);
        } else {
            // In refresh mode, an empty result hides the grid and shows the llNull placeholder
            // instead.
            if (StringUtils.isEmpty(searchBean.getFromSearch())) {
                mRecyclerViewTop.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewTop.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }

            // The refresh animation ends before the new results replace the old ones.
            refreshLayout.finishRefresh();
            this.setSearchResults(searchBean);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are shown as an app-wide toast.
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here, before ArmsUtils is reached.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the view, then
        // injects this fragment's dependencies.
        SearchAllComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
