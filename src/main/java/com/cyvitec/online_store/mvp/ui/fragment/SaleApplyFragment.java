/*
 * Shows a paged list of after-sale items requested with status "0", ten per page, through the
 * presenter into a RecyclerView inside a pull-to-refresh layout, using SaleAllAdapter for rows and
 * clicks. Lazy load posts initContent, which builds the adapter on saleItems and starts a refresh.
 * Refresh, retry and the bus event restart at page 1; load-more keeps pageNumber. Responses arrive
 * in showSaleItems or showSaleError, which use loadingMore to pick the spinner to stop and whether
 * to replace or append rows.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.component.DaggerSaleApplyFragmentComponent;
import app.util.LoadingDialogManager;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.contract.SaleItemGridView;
import app.event.MessageEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;
import com.cyvitec.online_store.mvp.presenter.SaleApplyPresenter;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.online_store.mvp.ui.adapter.SaleAllAdapter;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//售后-退货申请

public class SaleApplyFragment extends BaseStateFragment<SaleApplyPresenter> implements SaleItemGridView {

    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    @BindView(R.id.recyclerViewSale)
    public RecyclerView recyclerViewSale;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public SaleAllAdapter saleAdapter;

    /**
     * The adapter is built on this exact list, so it is only cleared and refilled, never replaced
     * by another list.
     */
    public List<SaleItemBean> saleItems = new ArrayList<>();

    /**
     * Starts at 0 until a refresh, retry or bus event sets it to 1. Each successful showSaleItems
     * adds one, so a first page of 10 makes the next load-more request pageNo 2.
     */
    public int pageNumber;//页码

    /**
     * Written right before each request; the response handlers branch on it.
     */
    public boolean loadingMore;//是否是加载更多

    /**
     * Set on the first failure and never reset in this class. Later failures skip the error view
     * and only toast and stop the spinner.
     */
    public boolean errorShown;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates a fresh view on every call; nothing is cached between view re-creations.
        return inflater.inflate(R.layout.fragment_sale_apply,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onLazyLoad() {
        // Defers initContent by 50 ms on the refresh layout's queue, which needs refreshLayout
        // bound by now.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initContent();
            }
        }, 50);
    }

    public static SaleApplyFragment newInstance(){
        SaleApplyFragment fragment = new SaleApplyFragment();
        return fragment;
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void showSaleError(String msg) {
        // The image and text chosen depend on current network reachability. The spinner stop and
        // the toast happen on every failure.
        if (!errorShown) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                mStateLayout.showError(R.drawable.icon_data_null, "矮油，加载失败");
            } else {
                mStateLayout.showError(R.drawable.ic_icon_net_null, "矮油，信号木有了");
            }
            errorShown = true;
        }
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        SystemUtils.showToast(App.getApp(), msg);
    }

    @Override
    public void showSaleItems(List<SaleItemBean> items) {
        // Content first; an empty first page switches to the empty view further down.
        mStateLayout.showContent();
        // An empty load-more page after more than 10 kept items ends paging without advancing
        // pageNumber or touching the list. With 10 or fewer items an empty page still falls through, so a first
        // load with nothing shows the empty state.
        if (loadingMore && StringUtils.isEmpty(items) && saleItems.size() > 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // An empty page with 10 or fewer kept items still reaches here and advances pageNumber.
        pageNumber++;
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            appendItems(items);
        } else {
            if (StringUtils.isEmpty(items)) {
                mStateLayout.showEmpty();
            }
            refreshLayout.finishRefresh();
            replaceItems(items);
        }
    }

    /**
     * 新一轮加载，直接替换原数据
     */
    public void replaceItems(List<SaleItemBean> items) {
        // The list is refilled in place because the adapter reads this same instance.
        saleItems.clear();
        saleItems.addAll(items);
        saleAdapter.notifyDataSetChanged();
    }

    /**
     * 加载更多，添加数据到原有data后面
     */
    public void appendItems(List<SaleItemBean> items) {
        saleItems.addAll(items);
        saleAdapter.notifyDataSetChanged();
    }

    public void requestSaleList(){
        // Skips the call while presenter is null. The page size of 10 matches the kept-count
        // threshold in showSaleItems, and status is fixed at "0".
        if(null == presenter){
            return;
        }
        Map map = new HashMap();
        map.put("pageNo", pageNumber);
        map.put("pageSize",10);
        map.put("status","0");
        presenter.loadSaleItems(map);
    }

    /*初始化界面*/
    public void initContent() {
        //加载动画, 失败重复机制
        mStateLayout.showLoading(R.drawable.im_order_list_bg);
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                // Error-view retry behaves like a page-1 refresh.
                loadingMore = false;
                pageNumber = 1;
                requestSaleList();
            }

            @Override
            public void onSecondaryClick() {

            }
        });
        // Empties the list before the new adapter wraps it, so a repeated initContent shows no
        // stale rows.
        saleItems.clear();
        saleAdapter = new SaleAllAdapter(context, saleItems);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerViewSale.setLayoutManager(manager);
        recyclerViewSale.setAdapter(saleAdapter);
        //添加底部下拉刷新
        initRefreshLayout();
        saleAdapter.setOnItemClickListener(new SaleAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the clicked row in saleItems by adapter position and opens the detail
                // screen with type "1" and that item's returnOrderId.
                Intent intent = new Intent(context, RefundApplyActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("returnOrderId", saleItems.get(position).getReturnOrderId());
                startActivity(intent);
            }
        });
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
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of being started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment through its Dagger component; until presenter is set,
        // requestSaleList sends nothing.
        DaggerSaleApplyFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 初始化底部下拉控件
     */
    public void initRefreshLayout() {
        // No-op when refreshLayout is unbound. The first page load depends on the refresh begun by
        // autoRefresh reaching the listener registered below, since initContent never requests on
        // its own.
        if (null != refreshLayout) {
            refreshLayout.autoRefresh();
            refreshLayout.setEnableOverScrollDrag(false);
            //监听事件
            //刷新
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // After 100 ms, marks a refresh and restarts at page 1.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNumber = 1;
                            requestSaleList();
                        }
                    }, 100);

                }
            });
            //加载更多
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps pageNumber, so the request asks for the page after the last
                            // successful one.
                            loadingMore = true;
                            requestSaleList();
                        }
                    }, 100);
                }
            });
        }
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "SALE_TAB_ACTIVITY")
    public void onSaleMessageEvent(MessageEvent event) {

        // Reacts only to tag 5006 by reloading page 1, and returns early when saleAdapter is still
        // null, before initContent has run.
        switch (event.getTag()) {
            case 5006:// 刷新列表
                if(null == saleAdapter){
                    return;
                }
                loadingMore = false;
                pageNumber = 1;
                requestSaleList();
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }



}
