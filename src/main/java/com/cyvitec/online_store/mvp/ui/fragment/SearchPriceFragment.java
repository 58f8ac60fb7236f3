/*
 * Lists products that match a search keyword, sorted by price: matches go in a two-column grid at
 * the top and recommendations in a staggered grid below. A tagged event-bus message with id 2 sets
 * the keyword and sort direction, scrolls up and resets paging. The refresh layout's
 * pull-to-refresh and load-more listeners both end in loadSearchData, which sends a request map to
 * the presenter. Results come back through showSearchResult, which fills the lists, advances
 * pageIndex and closes the refresh or load-more animation. pageIndex, loadMore, searchKey,
 * ascending and locationId are the state shared along this path, and the adapters exist only after
 * initRecyclerViews has run from onLazyLoad.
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
import app.di.component.SearchPriceFragmentComponentImpl;
import app.contract.SearchResultView;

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
import com.cyvitec.online_store.mvp.presenter.SearchPricePresenter;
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
 * 搜索Fragment
 */
public class SearchPriceFragment extends BaseStateFragment<SearchPricePresenter> implements SearchResultView {

    /**
     * These views are assigned by SearchPriceFragment_ViewBinding from the inflated layout and are
     * set back to null when it unbinds.
     */
    @BindView(R.id.mRecyclerViewTop)
    public AutoLoadRecyclerView mRecyclerViewTop;
    @BindView(R.id.recyclerViewBottom)
    public AutoLoadRecyclerView recyclerViewBottom;
    @BindView(R.id.ll_like)
    public LinearLayout llLike;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mScrollView)
    public RecyclerScrollView mScrollView;
    @BindView(R.id.ll_null)
    public LinearLayout llNull;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;


    /**
     * Both adapters are null until initRecyclerViews builds them. Each is handed one of the lists
     * below, and the code changes that list and then calls a notify method on the adapter.
     */
    public CommodityAdapter recommendAdapter = null;
    public CommodityAdapter searchAdapter = null;
    /**
     * searchList holds the top grid's matches: it is replaced on a refresh and extended on a
     * load-more. recommendList holds the bottom grid's recommendations and is replaced only by a
     * result that is not a load-more.
     */
    public List<CategoryCommodity> searchList = new ArrayList();
    public List<CategoryCommodity> recommendList = new ArrayList();
    /**
     * pageIndex is sent as "p". It is reset to 1 before each fresh search and goes up by one after
     * any result whose fromSearch part is non-empty. loadMore tells loadSearchData and
     * showSearchResult whether the current request adds a page or replaces the first one.
     */
    public int pageIndex;
    public boolean loadMore;
    /**
     * ascending is sent as "asc" and is derived from the tab status in getEventBusMsg. searchKey
     * and locationId are sent as "kw" and "lid".
     */
    public int ascending;
    public String searchKey;
    public String locationId;
    public TabSearchBean tabSearchBean;


    /**
     * No arguments are set; the keyword arrives later through the event bus rather than through a
     * bundle.
     */
    public static SearchPriceFragment newInstance() {
        SearchPriceFragment fragment = new SearchPriceFragment();
        return fragment;
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_search_price, container, false);
    }


    @Override
    public void setData(@Nullable Object data) {
        
    }

    @Override
    public void onLazyLoad() {

        // Setup is posted on the refresh layout with a 50 ms delay, so the loading state, the
        // retry listener and the recycler views are created on a later pass of the main thread
        // rather than within this call.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showLoading(R.drawable.im_search_list_bg);
                mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry always starts over at page 1 as a fresh search, never as a
                        // load-more.
                        loadMore = false;
                        pageIndex = 1;
                        loadSearchData();
                    }

                    @Override
                    public void onSecondaryClick() {

                    }
                });

                initRecyclerViews();
            }
        }, 50L);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    public void initRecyclerViews() {


        // The shop id is read once here and sent as "lid" with every request; a later change in
        // App is not seen until this method runs again.
        locationId = App.getApp().getShopId();
        initRefreshLayout();


        // The top grid uses two equal columns. The bottom one is a staggered grid with 2 spans,
        // and orientation 1 is vertical.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context, 2);
        mRecyclerViewTop.setLayoutManager(gridLayoutManager);
        mRecyclerViewTop.addItemDecoration(new SpacesItemDecoration(
                DensityUtils.dp2px(12),
                DensityUtils.dp2px(8), 0));
        searchAdapter = new CommodityAdapter(context, searchList);
        mRecyclerViewTop.setAdapter(searchAdapter);


        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerViewBottom.setLayoutManager(layoutManager);
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(
                DensityUtils.dp2px(12),
                DensityUtils.dp2px(8), 0));
        recyclerViewBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll-state change this clears the layout's remembered item-to-column
                // mapping and requests a new layout, so items of different heights are re-placed.
                layoutManager.invalidateSpanAssignments();
            }
        });
        recommendAdapter = new CommodityAdapter(context, recommendList);
        recyclerViewBottom.setAdapter(recommendAdapter);
        // Tapping a recommended item opens its detail page through the one-second debounce; a null
        // item is ignored.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
                if (categoryCommodity != null) {
                    openCommodityWithDebounce(categoryCommodity.getCommodityId(), false);
                }
            }
        });


        //******************************添加购物车******************************
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add-to-cart hint button is handled. The item must be non-null and in
                // stock before CartHelper is called; an out-of-stock item only shows a toast.
                switch (view.getId()) {
                    case R.id.tv_min_order_hint:
                        //判断是否有库存，无库存不处理

                        final CategoryCommodity item = (CategoryCommodity) adapter.getItem(position);
                        if (item == null) return;
                        if (!item.isHasStock()) {
                            SystemUtils.showToast(App.getApp(), "商品库存不足");
                            return;
                        }


                        //通知activity执行动画
                        FragmentActivity activity = getActivity();
                        // When the host is SearchShopNewActivity, its cart layout is passed as the
                        // animation target; otherwise null is passed. The badge and hint views are
                        // looked up in the clicked view's parent, so they must be its siblings in
                        // the item layout.
                        if (activity instanceof SearchShopNewActivity) {
                            CartHelper.addToCartAnimated(SearchPriceFragment.this, item, SearchPriceFragment.this, view, ((SearchShopNewActivity) activity).getCartLayout(), false,(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge),(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint), new ActionCallback() {
                                // After a successful add from the recommendations, it is the
                                // search-results grid that is redrawn in full.
                                @Override
                                public void onConfirm() {
                                    //加入购物车后，通知列表刷新
                                    searchAdapter.notifyDataSetChanged();
                                }

                                // Once the item is marked out of stock, the next tap stops at the
                                // stock check above with a toast, and only this row is redrawn.
                                @Override
                                public void onCancel() {
                                    //库存不足，标记该商品无货并刷新
                                    item.setHasStock(false);
                                    recommendAdapter.notifyItemChanged(position);
                                }
                            });
                        } else {
                            // Same call without a cart target, for any host other than
                            // SearchShopNewActivity.
                            CartHelper.addToCartAnimated(SearchPriceFragment.this, item, SearchPriceFragment.this, view, null, false,(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge),(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint),new ActionCallback() {
                                @Override
                                public void onConfirm() {
                                    //加入购物车后，通知列表刷新
                                    searchAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    //库存不足，标记该商品无货并刷新
                                    item.setHasStock(false);
                                    recommendAdapter.notifyItemChanged(position);
                                }
                            });
                        }
                        break;

                    default:
                        break;
                }
            }
        });


        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity searchBean = (CategoryCommodity) adapter.getItem(position);
                if (searchBean != null) {
                    openCommodityWithDebounce(searchBean.getCommodityId(), false);
                }
            }
        });


        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the recommendation handler with the roles swapped: success redraws the
                // recommendation grid, and an out-of-stock result redraws this grid's row.
                switch (view.getId()) {
                    case R.id.tv_min_order_hint:
                        //判断是否有库存，无库存不处理

                        final CategoryCommodity item = (CategoryCommodity) adapter.getItem(position);
                        if (item == null) return;
                        if (!item.isHasStock()) {
                            SystemUtils.showToast(App.getApp(), "商品库存不足");
                            return;
                        }

                        //通知activity执行动画
                        FragmentActivity activity = getActivity();
                        if (activity instanceof SearchShopNewActivity) {
                            CartHelper.addToCartAnimated(SearchPriceFragment.this, item, SearchPriceFragment.this, view, ((SearchShopNewActivity) activity).getCartLayout(), false,(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge),(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint), new ActionCallback() {
                                @Override
                                public void onConfirm() {
                                    //加入购物车后，通知列表刷新
                                    recommendAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    //库存不足，标记该商品无货并刷新
                                    item.setHasStock(false);
                                    searchAdapter.notifyItemChanged(position);
                                }
                            });

                        } else {

                            CartHelper.addToCartAnimated(SearchPriceFragment.this, item, SearchPriceFragment.this, view, null, false,(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_commodity_cart_badge),(TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_min_order_hint), new ActionCallback() {
                                @Override
                                public void onConfirm() {
                                    //加入购物车后，通知列表刷新
                                    recommendAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    //库存不足，标记该商品无货并刷新
                                    item.setHasStock(false);
                                    searchAdapter.notifyItemChanged(position);
                                }
                            });
                        }
                        break;

                    default:
                        break;
                }
            }
        });

    }

    /**
     * Opens the detail page at most once per second. A tap 1500 ms after the last accepted one
     * goes through and becomes the new reference time, while a tap at 800 ms is dropped. Both
     * grids share lastClickTime, so a tap on either list counts.
     */
    public final void openCommodityWithDebounce(String commodityId, boolean fromCart) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            CommodityActivity.startCommodityFromActivity(getActivity(), commodityId, fromCart);
        }
    }

    public void initRefreshLayout() {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.bg_load);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));

        // Both refresh and load-more are enabled and over-scroll dragging is off. Each listener
        // waits 50 ms before it calls loadSearchData.
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A pull-down always restarts at page 1, and loadMore false makes
                            // loadSearchData call searchPricePage.
                            loadMore = false;
                            pageIndex = 1;
                            loadSearchData();
                        }
                    }, 50L);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Load-more keeps pageIndex as it is, because showSearchResult has
                            // already moved it past the last page that returned matches.
                            loadMore = true;
                            loadSearchData();

                        }
                    }, 50L);
                }
            });


        }
    }


    /**
     * 获取搜索结果
     */
    public void loadSearchData() {
        // Page size is fixed at 10 and sort at price. In this fragment, kw, p and asc change
        // between requests, and lid changes only when initRecyclerViews runs.
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("kw", searchKey);
        requestData.put("lid", locationId);
        requestData.put("chanl", "0");
        requestData.put("p", pageIndex);
        requestData.put("ps", 10);
        requestData.put("sort", "price");
        requestData.put("asc", ascending);
        // Which presenter call is used depends on the loadMore flag. Both receive the same
        // request map.
        if (loadMore) {
            presenter.loadMorePriceResults(requestData);
        } else {
            presenter.searchPricePage(requestData);
        }
    }

    @Override
    public void showLoadError() {
        // The error art and text are chosen by connectivity: with a network the failure is shown
        // as a load error, without one as a lost signal. The retry listener set in onLazyLoad
        // restarts at page 1.
        if (NetworkUtils.isNetworkAvailable(context)) {
            mStateLayout.showError(R.drawable.icon_data_null, "矮油，加载失败");
        } else {
            mStateLayout.showError(R.drawable.ic_icon_net_null, "矮油，信号木有了");
        }
    }

    /**
     * Adds the next page's matches after the current ones and leaves the recommendations
     * untouched.
     */
    public void appendSearchResults(SearchBean searchBean) {

        // getFromSearch() may be null, as in setSearchResults; then nothing is appended.
        if (searchBean.getFromSearch() != null) {
            searchList.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the top grid's contents with the new first page; a null fromSearch leaves the grid
     * empty.
     */
    public void setSearchResults(SearchBean searchBean) {
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        searchList.clear();
        if (searchBean.getFromSearch() != null) {
            searchList.addAll(searchBean.getFromSearch());
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Only messages on the "SearchData" tag with id 2 are handled, and they are delivered on the
     * main thread; the event's tab bean must be non-null. Subtracting one from the tab status
     * gives the asc value, so status 1 sends 0 and status 2 sends 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SearchData")
    public void getEventBusMsg(MessageSearch event) {
        if (event.getmId() == 2) {
            tabSearchBean = event.getmTabs();
            searchKey = event.getmSearchKey();
            ascending = tabSearchBean.getStatus() - 1;
            mScrollView.smoothScrollTo(0, 20);
            resetPaging();
        }
    }

    /**
     * Returning true opts into event-bus registration, which getEventBusMsg relies on to receive
     * messages.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * 重置分页并刷新
     */
    public void resetPaging() {
        // This does nothing until a presenter is present. autoRefresh plays the pull-down
        // animation and fires the OnRefreshListener, which resets the same fields again and calls
        // loadSearchData.
        if (presenter == null)
            return;

        loadMore = false;
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void showSearchResult(SearchBean searchBean, boolean isLoadMore) {
        mStateLayout.showContent();
        // isLoadMore comes from the caller and is read separately from the loadMore field. When it
        // is false, the recommendations are replaced, or the bottom section is hidden if there are
        // none. When it is true, the bottom section is hidden if it is showing.
        if (!isLoadMore) {
            if (StringUtils.isEmpty(searchBean.getFromRecomm())) {
                recyclerViewBottom.setVisibility(View.GONE);
                llLike.setVisibility(View.GONE);
            } else {
                recommendList.clear();
                recommendList.addAll(searchBean.getFromRecomm());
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


        // The page counter advances only when matches came back. For example, after page 1 returns
        // 10 matches pageIndex becomes 2, and an empty reply leaves it at 2, so the next load-more
        // asks for page 2 again.
        if (!StringUtils.isEmpty(searchBean.getFromSearch())) {
            pageIndex++;
        }

        // While the loadMore field is set, isLoadMore false ends the load-more animation in the
        // no-more-data state and true ends it normally. The results are appended in both cases.
        if (loadMore) {  //上拉加载
            if (!isLoadMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            appendSearchResults(searchBean);
        } else {         //下拉刷新
            // On a refresh, an empty match list swaps the grid for the empty-state view. The list
            // is then replaced even when the result is empty, which clears the previous search.
            if (StringUtils.isEmpty(searchBean.getFromSearch())) {
                mRecyclerViewTop.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewTop.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }

            refreshLayout.finishRefresh();
            setSearchResults(searchBean);
        }
    }


    /**
     * Loading feedback in this fragment comes from mStateLayout and the refresh layout; this
     * callback and hideLoading are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
       
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent makes checkNotNull throw before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
       
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app-wide component and this fragment, then
        // injects into this fragment.
        SearchPriceFragmentComponentImpl
                .builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()

                .inject(this);

    }

}
