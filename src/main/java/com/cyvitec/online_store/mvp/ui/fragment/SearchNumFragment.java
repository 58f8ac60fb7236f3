/*
 * Shows product search results in a two-column grid, with a staggered two-column recommendation
 * list below, inside a pull-to-refresh layout. A "SearchData" event with id 1 stores the keyword,
 * resets paging and calls autoRefresh. The refresh listener then sets page 1 and calls
 * requestSearchData, which picks one of two presenter methods depending on login state. Replies
 * come back through showSearchResult or showLoadError. The shared fields page, loadingMore,
 * searchKey and sortAsc decide what is requested and whether a reply replaces or extends
 * searchResults. Views, adapters and listeners are built only when onLazyLoad's delayed task runs,
 * so adapters stay null before that.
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
import com.cyvitec.online_store.R;
import app.util.NetworkUtils;
import app.util.ActionCallback;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.util.CartHelper;
import app.util.DensityUtils;
import app.di.component.SearchNumComponent;
import app.contract.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.MessageSearch;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;
import com.cyvitec.online_store.mvp.model.entity.TabSearchBean;
import com.cyvitec.online_store.mvp.presenter.SearchNumPresenter;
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

public class SearchNumFragment extends BaseStateFragment<SearchNumPresenter> implements SearchView {

    @BindView(R.id.recyclerViewTop) public AutoLoadRecyclerView mRecyclerViewTop;
    @BindView(R.id.recyclerViewBottom) public AutoLoadRecyclerView recyclerViewBottom;
    @BindView(R.id.ll_like) public LinearLayout llLike;
    @BindView(R.id.refreshLayout) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView) public RecyclerScrollView mScrollView;
    @BindView(R.id.ll_null) public LinearLayout llNull;
    @BindView(R.id.tv_message) public TextView tvMessage;
    @BindView(R.id.mStateLayout) public StateLayout mStateLayout;
    /**
     * Both adapters stay null until setupRecyclerViews runs; the cart callbacks in each adapter
     * refer to the other adapter.
     */
    public CommodityAdapter recommendAdapter = null;
    public CommodityAdapter searchAdapter = null;

    /**
     * Backing list handed to searchAdapter; it is mutated in place so the adapter keeps seeing the
     * same instance.
     */
    public List<CategoryCommodity> searchResults = new ArrayList<>();
    /**
     * Backing list for recommendAdapter, refilled only from replies where isFromSearch is false.
     */
    public List<CategoryCommodity> recommendItems = new ArrayList<>();

    public TabSearchBean searchTabs;
    public String searchKey;  //搜索关键词
    /**
     * Sent as the "asc" request parameter in string form; a new search event resets it to 0.
     */
    public int sortAsc = 0;
    /**
     * Also decides which SmartRefreshLayout finish call closes the indicator.
     */
    public boolean loadingMore = false;  // 为了区分点击搜索和滑动加载
    /**
     * One-based page sent as "p". Refresh and retry set it to 1, and it advances only when a reply
     * carries a non-empty search list.
     */
    public int page;
    /**
     * Shop id read from the App in setupRecyclerViews and sent as "lid"; it is null before that.
     */
    public String locationId;

    public static SearchNumFragment newInstance() {
        SearchNumFragment fragment = new SearchNumFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_search_num, container, false);
    }

    @Override
    public void onLazyLoad() {
        // Setup is posted on refreshLayout to run 50 ms later on the UI thread, so views, adapters
        // and listeners don't exist before it runs.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showEmptyImage(R.drawable.search);
                mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry starts over from page 1 in replace mode, the same as a
                        // pull-to-refresh.
                        SearchNumFragment.this.loadingMore = false;
                        SearchNumFragment.this.page = 1;
                        requestSearchData();
                    }

                    @Override
                    public void onSecondaryClick() {

                    }
                });


                setupRecyclerViews();
            }
        }, 50L);
    }

    /**
     * Reads the shop id, wires the refresh layout, then builds both lists and their click
     * handlers. It must run once before any reply arrives, because showSearchResult uses both
     * adapters.
     */
    public void setupRecyclerViews() {

        locationId = App.getApp().getShopId();

        setupRefreshLayout();

        /* 搜索结果相关**/
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 2);
        mRecyclerViewTop.setLayoutManager(layoutManager);
        // Item spacing of 12 dp and 8 dp, converted to pixels, used by the decorations on both
        // lists.
        int spanS = DensityUtils.dp2px(12);
        int spanL = DensityUtils.dp2px(8);
        mRecyclerViewTop.addItemDecoration(new SpacesItemDecoration(spanS, spanL, 0));
        searchAdapter = new CommodityAdapter(context, searchResults);
        mRecyclerViewTop.setAdapter(searchAdapter);

        /* 推荐相关**/
        StaggeredGridLayoutManager layoutManagerBottom = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewBottom.setLayoutManager(layoutManagerBottom);
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(spanS, spanL, 0));
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forces the staggered layout to recompute which column each item belongs to on
                // every scroll-state change, so items can move between columns as the user
                // scrolls.
                layoutManagerBottom.invalidateSpanAssignments();
            }
        });
        recommendAdapter = new CommodityAdapter(context, recommendItems);
        recyclerViewBottom.setAdapter(recommendAdapter);


        // 商品推荐条目点击监听
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a stale position, so the click is dropped in that
                // case.
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    startCommodityActivity(commodity.getCommodityId(), false);
                }
            }
        });

        // 商品推荐点击监听
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                // Only a tap on the min-order hint adds to the cart. Taps on any other child view
                // of the row are ignored.
                if (id == R.id.tv_min_order_hint) {
                    final CategoryCommodity item = (CategoryCommodity) adapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    // An out-of-stock item only gets a toast and never reaches CartHelper.
                    if (!item.isHasStock()) {
                        SystemUtils.showToast(App.getApp(), "商品库存不足");
                    } else {
                        FragmentActivity activity = SearchNumFragment.this.getActivity();
                        // When hosted by SearchShopNewActivity, that activity's cart layout is
                        // passed as the animation target; otherwise null is passed. The badge and
                        // hint TextViews are looked up in the tapped view's parent row.
                        if (activity instanceof SearchShopNewActivity) {
                            SearchShopNewActivity newActivity = (SearchShopNewActivity) activity;
                            CartHelper.addToCartAnimated(SearchNumFragment.this, item, SearchNumFragment.this, view, newActivity.getCartLayout(), false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint), new ActionCallback() {
                                @Override
                                public void onConfirm() {
                                    // On confirm the search list is redrawn. On cancel the item is
                                    // flagged as out of stock and only this recommendation row is
                                    // rebound.
                                    searchAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    item.setHasStock(false);
                                    recommendAdapter.notifyItemChanged(position);
                                }
                            });
                        } else {
                            CartHelper.addToCartAnimated(SearchNumFragment.this, item, SearchNumFragment.this, view, null, false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint), new ActionCallback() {
                                @Override
                                public void onConfirm() {
                                    searchAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    item.setHasStock(false);
                                    recommendAdapter.notifyItemChanged(position);
                                }
                            });
                        }

                    }

                }

            }
        });

        // 商品点击监听
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    startCommodityActivity(commodity.getCommodityId(), false);
                }
            }
        });

        // 加入购物车监听
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                if (id == R.id.tv_min_order_hint) {
                    // Same guard as for recommendations; a null item ends the click.
                    final CategoryCommodity item = (CategoryCommodity) adapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    if (!item.isHasStock()) {
                        SystemUtils.showToast(App.getApp(), "商品库存不足");
                        return;
                    }

                    FragmentActivity activity =getActivity();
                    if (activity instanceof SearchShopNewActivity) {
                        SearchShopNewActivity newActivity = (SearchShopNewActivity) activity;
                        // Mirrors the recommendation handler: on confirm the recommendation list
                        // is redrawn, and on cancel this search row is flagged as out of stock and
                        // rebound.
                        CartHelper.addToCartAnimated(SearchNumFragment.this, item, SearchNumFragment.this, view, newActivity.getCartLayout(), false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint), new ActionCallback() {
                            @Override
                            public void onConfirm() {
                                recommendAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                item.setHasStock(false);
                                searchAdapter.notifyItemChanged(position);
                            }
                        });
                    } else {
                        CartHelper.addToCartAnimated(SearchNumFragment.this, item, SearchNumFragment.this, view, null, false, (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint), new ActionCallback() {
                            @Override
                            public void onConfirm() {
                                recommendAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                item.setHasStock(false);
                                searchAdapter.notifyItemChanged(position);
                            }
                        });
                    }
                }
            }
        });
    }

    // 1秒内的重复点击不再打开详情
    public final void startCommodityActivity(String commodityId, boolean isTryOut) {
        // lastClickTime is inherited, since this class does not declare it. With the last open at
        // 5000 ms, a click at 5800 is ignored (800 ≤ 1000) and one at 6100 opens. Ignored clicks
        // don't move lastClickTime.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if ((currentTime - lastClickTime) <= 1000) {
            return;
        }
        lastClickTime = currentTime;

        CommodityActivity.startCommodityFromActivity(getActivity(), commodityId, isTryOut);
    }


    /**
     * Configures pull-to-refresh and load-more. Both paths run after 50 ms and share
     * requestSearchData, and differ only in how they set page and loadingMore.
     */
    public void setupRefreshLayout() {
        ImageView header = new ImageView(context);
        header.setBackgroundResource(R.drawable.rotate_refresh);
        header.setLayoutParams(new ViewGroup.LayoutParams(300, 300));

        // Over-scroll drag is turned off while refresh and load-more are both enabled.
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    //触发下拉刷新

                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Refresh always restarts at page 1 in replace mode.
                            SearchNumFragment.this.loadingMore = false;
                            SearchNumFragment.this.page = 1;
                            requestSearchData();
                        }
                    }, 50L);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // 触发上拉加载
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // page is left as is. It already points at the next page because
                            // showSearchResult incremented it after the last non-empty reply.
                            SearchNumFragment.this.loadingMore = true;
                            requestSearchData();
                        }
                    }, 50L);

                }
            });
        }


    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    // 提交搜索查询请求
    public void requestSearchData() {
        Map params = new HashMap<>();
        params.put("kw", searchKey);
        params.put("lid", locationId);
        params.put("chanl", "0");
        // Page and page size go in as Integers, while asc is turned into a String.
        params.put("p", page);
        params.put("ps", 10);
        params.put("sort", "salesVolume");
        params.put("asc", sortAsc + "");
        if (App.getApp().isLoggedIn()) {
            presenter.loadMoreNumberResults(params);
        } else {
            presenter.searchNumberPage(params);
        }
    }


    @Override
    public void showSearchResult(SearchBean searchBean, boolean isFromSearch) {
        // 数据加载完成后，执行：
        mStateLayout.showContent();
        if (!isFromSearch) {

            // An empty or missing recommendation list hides both the list and its "like" header.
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
            if (recyclerViewBottom.getVisibility() == View.VISIBLE) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            }

        }
        // page advances only on a non-empty result, so an empty page is requested again on the
        // next load-more.
        if (!StringUtils.isEmpty(searchBean.getFromSearch())) {
            page++;
        }
        if (loadingMore) {
            // When appending, the load-more indicator is closed by a different call depending on
            // the reply type, through finishLoadMoreWithNoMoreData() or finishLoadMore().
            if (!isFromSearch) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            appendSearchResults(searchBean);
        } else {
            // In replace mode an empty result shows the ll_null placeholder instead of the grid.
            if (StringUtils.isEmpty(searchBean.getFromSearch())) {
                mRecyclerViewTop.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewTop.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh();
            replaceSearchResults(searchBean);
        }

    }

    @Override
    public void showLoadError() {
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            mStateLayout.showError(R.drawable.no_data_load_failed, "矮油，加载失败");
        } else {
            mStateLayout.showError(R.drawable.no_data_empty, "矮油，信号木有了");
        }
    }


    /**
     * Adds the new page after the existing rows; a null list just triggers a redraw.
     */
    public void appendSearchResults(SearchBean searchBean) {
        if (searchBean.getFromSearch() != null) {
            searchResults.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the list in place, so searchAdapter, which was built over this instance, shows the
     * new rows. A new list is created only if the field is null.
     */
    public void replaceSearchResults(SearchBean searchBean) {
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        }
        searchResults.clear();
        if (searchBean.getFromSearch() != null) {
            searchResults.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread for events posted with the tag "SearchData"; only messages with id 1
     * start a new search.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "SearchData")
    public void getEventBusMsg(MessageSearch msg) {
        int mId = msg.getmId();
        if (mId == 1) {
            // 更新关键词与筛选标签，并重置排序
            searchTabs = msg.getmTabs();
            searchKey = msg.getmSearchKey();
            sortAsc = 0;
            // Scrolls the content back near the top before the new search results arrive.
            mScrollView.smoothScrollTo(0, 20);


            // 根据用户选取的搜索要求，进行首次搜索查询
            resetAndRefresh();
        }

    }

    /**
     * Does nothing until dependency injection has provided the presenter. Otherwise it resets to
     * page 1 in replace mode.
     */
    public void resetAndRefresh() {
        if (presenter == null) {
            return;
        }
        loadingMore = false;
        page = 1;
        // autoRefresh() starts a refresh on the layout. The refresh listener then performs the actual page-1
        // request after its 50 ms delay.
        refreshLayout.autoRefresh();

    }

    @Override
    public void showMessage(@NonNull String message) {
    SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, then injects the presenter
        // and other dependencies into it.
        SearchNumComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) { }

    @Override
    public    void setData(@Nullable Object data) { }


    @Override
    public    void showLoading() { }

    @Override
    public    void hideLoading() { }

    @Override
    public    void killMyself() { }
}
