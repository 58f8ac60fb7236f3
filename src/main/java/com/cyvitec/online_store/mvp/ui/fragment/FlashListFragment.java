/*
 * Shows a paged list of flash-sale items for one promotion, built lazily the first time the
 * fragment becomes visible. After a 50 ms delay it reads the promotion id and tabIn from its
 * arguments; a tabIn of "B" shows the empty placeholder, and any other value builds the list and
 * starts an automatic refresh. A refresh resets pageNo to 1 and a load-more keeps it, and both
 * call requestFlashList. Results arrive through showFlashList or showError, which end the matching
 * spinner and replace or extend flashBeans, the same list the adapter displays. The loadingMore
 * flag, set before each request, tells these callbacks which kind of load they are answering.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.contract.FlashView;
import app.di.component.FlashListComponent;
import app.util.LoadingDialogManager;
import app.util.StringUtils;
import app.util.SystemUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.presenter.FlashListPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.adapter.FlashListAdapter;
import com.cyvitec.online_store.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashListFragment extends BaseStateFragment<FlashListPresenter> implements FlashView {
    /**
     * The hosting activity, cast in onAttach; it is not called anywhere in the shown code.
     */
    public FlashListCallback callback;

    //店铺id
    public String shopId;
    //秒杀id
    public String promotionId;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_flash)
    public AutoLoadRecyclerView recyclerViewFlash;
    @BindView(R.id.ll_null)
    public LinearLayout llNull;

    /**
     * Read from the arguments; the exact value "B" switches to the empty placeholder.
     */
    public String tabIn;
    //是否是加载更多
    public boolean loadingMore;
    /**
     * Next page to request: set to 1 on refresh and advanced by each non-terminal response.
     */
    public int pageNo;
    /**
     * Number of items asked for per page.
     */
    private static final int PAGE_SIZE = 10;

    public FlashListAdapter flashAdapter;
    /**
     * The adapter is built over this same list, so it is changed in place and then followed by a
     * notify call.
     */
    public List<FlashListBean> flashBeans = new ArrayList();
    /**
     * Cached so initView returns the same view each time the fragment's view is recreated.
     */
    public View rootView;


    public void requestFlashList() {
        // Before injection there is no presenter and the request is silently skipped.
        if (mPresenter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", PAGE_SIZE);
        params.put("promotionId", promotionId);
        // The shop id is read from the application on every request instead of from the shopId
        // field.
        params.put("shopId", App.getApp().getShopId());
        mPresenter.loadFlashList(params);
    }

    /**
     * The keys "flash" and "tabIn" must match the ones read in onLazyLoad and initRecyclerView.
     */
    public static FlashListFragment newInstance(String promotionId, String tabIn) {
        FlashListFragment fragment = new FlashListFragment();
        Bundle args = new Bundle();
        args.putString("flash", promotionId);
        args.putString("tabIn", tabIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        // Does nothing until the layout is bound; when it is, the work is posted 50 ms later, and
        // the arguments and tabIn must be non-null by then.
        if (refreshLayout != null) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = getArguments();
                    promotionId = bundle.getString("flash");
                    tabIn = bundle.getString("tabIn");

                    // The comparison is exact and case-sensitive.
                    if (tabIn.equals("B")) {
                        llNull.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        initRecyclerView();
                    }
                }
            }, 50);
        }
    }

    public void initRecyclerView() {
        shopId = App.getApp().getShopId();
        Bundle bundle = getArguments();
        promotionId = bundle.getString("flash");
        tabIn = bundle.getString("tabIn");
        // Clearing before the adapter is built makes a rebuild start from an empty list.
        flashBeans.clear();
        flashAdapter = new FlashListAdapter(this, flashBeans);

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        recyclerViewFlash.setLayoutManager(linearLayoutManager);
        // The value 2 is passed as raw pixels, without any dp conversion.
        int spacingInPixels = 2;
        recyclerViewFlash.addItemDecoration(new SpacesItemDecoration(0, spacingInPixels, Color.parseColor("#E9E9E9")));
        recyclerViewFlash.setAdapter(flashAdapter);

        FrameLayout footView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_footview_load_date, null).findViewById(R.id.ll_load);


        // The listeners must be in place before autoRefresh, because autoRefresh triggers
        // onRefresh, which issues the first request.
        initRefreshLayout();
        refreshLayout.autoRefresh();

        flashAdapter.setItemClickListener(new FlashListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on the icon open the item, and position indexes flashBeans.
                if (view.getId() == R.id.iv_icon) {
                    CommodityActivity.startCommodityFromActivity(getActivity(), flashBeans.get(position).getCommodityId(), false);
                }
            }
        });

    }


    @Override
    public void showError(String message) {
        // Ends whichever indicator matches the failed request, using the flag set when that
        // request started.
        if (loadingMore)
            refreshLayout.finishLoadMore();
        else
            refreshLayout.finishRefresh();
        SystemUtils.showToast(App.getApp(), message);
    }

    /**
     * 初始化刷新窗口
     */
    public void initRefreshLayout() {
        if (refreshLayout != null) {
            // Turns off over-scroll dragging beyond the list edges.
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Posting with a 0 delay runs the request on a later turn of the message loop,
                    // after this callback has returned.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNo = 1;
                            requestFlashList();
                        }
                    }, 0);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps pageNo, which the previous response has already advanced to
                            // the next page.
                            loadingMore = true;
                            requestFlashList();

                        }
                    }, 0);
                }
            });
        }
    }

    @Override
    public void showFlashList(List<FlashListBean> beanLisat) {
        // An empty load-more page with items already shown means the end of the list: footer
        // no-more state, and pageNo does not advance. An empty first page falls through and clears the list.
        if (loadingMore && StringUtils.isEmpty(beanLisat) && flashBeans.size() > 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: a refresh requests page 1 and moves pageNo to 2, a load-more requests 2 and
        // moves it to 3, and an empty load-more page shown after existing items leaves it at 3; an
        // empty load-more page with no items shown still advances and appends nothing.
        pageNo++;
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            appendFlashBeans(beanLisat);
        } else {
            refreshLayout.finishRefresh();
            replaceFlashBeans(beanLisat);

        }
    }

    /**
     * 上拉加载更多时的处理
     */
    public void appendFlashBeans(List<FlashListBean> list) {
        // Inserts at the old end; with 10 items shown and 10 more arriving, positions 10 to 19 are
        // announced.
        int previousSize = flashBeans.size();
        flashBeans.addAll(list);
        flashAdapter.notifyItemRangeInserted(previousSize, list.size());
    }

    /**
     * 下拉刷新时的处理
     */
    public void replaceFlashBeans(List<FlashListBean> list) {
        // The tab type is set before the redraw so that the new rows bind with it.
        flashAdapter.setTabType(tabIn);
        // 清空原有数据
        flashBeans.clear();
        // 添加新的数据到 flashBeans 集合中
        flashBeans.addAll(list);
        // 通知适配器数据集已更改
        flashAdapter.notifyDataSetChanged();

    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once, and later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_flash_list_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FlashListComponent.builder()
                .appComponent(appComponent)
                .flashListModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement FlashListCallback.
        callback = (FlashListCallback) getActivity();
    }

    /**
     * Marker interface that every host activity has to implement.
     */
    public interface FlashListCallback {

    }


}
