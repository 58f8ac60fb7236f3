/*
 * Shows a paged, pull-to-refresh list of orders fetched with type 3 and turns taps on a row into
 * detail, cancel, evaluation or accept actions. setupViews runs from onLazyLoad. It builds the
 * adapter over orderList, wires the listeners and starts an automatic refresh. The refresh and
 * load-more listeners set loadMore and pageNo and then call loadOrders, which asks the presenter
 * for a page of 10. showOrderAll handles a loaded page and showActionState handles a failure. Both
 * read loadMore to decide between refresh and load-more handling, so loadMore and pageNo must be
 * set before each request.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.LoadingDialogManager;
import app.util.NetworkUtils;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.di.component.DaggerOrderDAcceptComponent;
import app.contract.OrderView2;
import app.event.MessageEvent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.OrderListBean;
import com.cyvitec.online_store.mvp.presenter.OrderDAcceptPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderMapDetailActivity;
import com.cyvitec.online_store.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OrderDAcceptFragment extends BaseStateFragment<OrderDAcceptPresenter> implements OrderView2 {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    public StateLayout mStateLayout;

    /**
     * orderList is the same list instance handed to the adapter, so appendOrders and replaceOrders
     * change it in place and then notify. Assigning a new list to the field would leave the
     * adapter showing the old one.
     */
    public OrderAllAdapter adapter;
    public List<OrderListBean> orderList;

    /**
     * True while the pending request is a load-more. The response handlers read it to choose
     * between appending and replacing, and between finishLoadMore and finishRefresh.
     */
    public boolean loadMore = false;
    /**
     * Set after the first error is drawn, and nothing in this file clears it. Later errors only
     * finish the refresh and show a toast, without redrawing the error state.
     */
    public boolean errorShown;
    /**
     * Next page to request. It starts at 0, but every refresh path sets it to 1 first, and each
     * accepted response in showOrderAll adds one.
     */
    public int pageNo;
    public String orderId;

    /**
     * Stores type in the fragment arguments under the key "order".
     */
    public static OrderDAcceptFragment newInstance(String type){
        OrderDAcceptFragment fragment = new OrderDAcceptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public boolean isLazyLoad() {
        return true;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment, container, false);
    }

    /**
     * Views, adapter and listeners are built only here, so adapter and orderList stay null until
     * the lazy load runs.
     */
    @Override public void onLazyLoad() {
        setupViews();
    }

    public void setupViews() {
        mStateLayout.setEmptyImage(R.drawable.empty_searchview);
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override public void onRetry() {
                loadMore = false;
                pageNo = 1;
                loadOrders();
            }

            @Override public void onSecondaryClick() {

            }
        });
        orderList = new ArrayList<>();
        adapter = new OrderAllAdapter(context, orderList);
        FullyLinearLayoutManager mGroupedLayoutManager = new FullyLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mGroupedLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener(new OrderAllAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's order id is cached before the switch, so every branch acts on
                // that row.
                orderId = orderList.get(position).getOrderId();
                switch (view.getId()){
                    case R.id.llItemBoot:
                        startOrderDetail(position);
                        break;
                    case R.id.tv_floor_title:
                        Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);
                        break;
                    case R.id.tv_subTitle:
                        Intent intent1 = new Intent(context, EvaluationOrderActivity.class);
                        intent1.putExtra("orderId",orderId);
                        startActivity(intent1);
                        break;
                    case R.id.tv_price:
                        // Accepting goes through the presenter instead of opening a screen; the
                        // same order id is passed.
                        presenter.acceptOrder(orderId);
                        break;
                    // Deleting resets to page 1 and reloads, replacing the current list.
                    case R.id.timeCountdown:
                        loadMore = false;
                        pageNo = 1;
                        loadOrders();
                        break;
                }
            }
        });
        setupRefreshLayout();
        // autoRefresh triggers the OnRefreshListener registered in setupRefreshLayout, and that
        // issues the first page request. This is why it comes after setupRefreshLayout.
        refreshLayout.autoRefresh();
    }

    public void setupRefreshLayout() {
        if (refreshLayout != null){
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The request is posted 100 ms later on the layout's view. loadMore and pageNo
                    // are set inside the runnable, right before loadOrders, so the response sees
                    // refresh state.
                    refreshLayout.getLayout().postDelayed(() -> {
                        loadMore = false;
                        pageNo = 1;
                        loadOrders();
                    }, 100);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(() -> {
                        // pageNo is not reset here, so the request asks for the page after those
                        // already accepted. For example, after one refresh pageNo is 2.
                        loadMore = true;
                        loadOrders();
                    }, 100);
                }
            });
        }
    }

    public void startOrderDetail(int position) {
        // Status "5" opens the map detail screen and any other status opens the plain detail
        // screen. Both get type "0", the status and the order id.
        if (orderList.get(position).getStatus().equals("5")){
            Intent intent = new Intent(context, OrderMapDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("status", this.orderList.get(position).getStatus());
            intent.putExtra("orderId", this.orderList.get(position).getOrderId());
            startActivity(intent);
        }else{
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("orderId", this.orderList.get(position).getOrderId());
            intent.putExtra("status",this.orderList.get(position).getStatus());
            startActivity(intent);
        }
    }

    @Override public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(getActivity());
    }

    @Override public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(),message);
    }

    @Override public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override public void setData(@Nullable Object data) {

    }

    @Override public void killMyself() {

    }

    /**
     * A response is accepted if it has rows, if the list has at most 10 items, or if it is a
     * refresh; with more than 10 loaded an empty load-more page ends paging instead.
     */
    @Override
    public void showOrderAll(OrderAllEntry entity) {
        mStateLayout.showContent();
        // Example: a refresh returns 10 rows, pageNo goes from 1 to 2 and size is 10. An empty
        // load-more then still passes because 10 <= 10, so pageNo becomes 3 and nothing is
        // appended. With 15 rows loaded, the same empty page instead falls to the no-more-data
        // branch and pageNo stays unchanged.
        if (!StringUtils.isEmpty(entity.getList()) || orderList.size() <= 10 || !loadMore){
            // Advanced only for accepted responses, so a no-more-data answer leaves the next
            // request on the same page.
            ++pageNo;
            if (loadMore) {
                refreshLayout.finishLoadMore();
                appendOrders(entity.getList());
            }else {
                // An empty refresh shows the empty state, and replaceOrders below still clears the
                // old rows.
                if (StringUtils.isEmpty(entity.getList())){
                    mStateLayout.showEmpty();
                }
                refreshLayout.finishRefresh();
                replaceOrders(entity
                        .getList());
            }
        }else {
            //已无更多数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void appendOrders(List<OrderListBean> app) {
        orderList.addAll(app);
        adapter.notifyDataSetChanged();
    }

    public void replaceOrders(List<OrderListBean> app) {
        orderList.clear();
        orderList.addAll(app);
        adapter.notifyDataSetChanged();
    }

    @Override public void showActionState(String msg, boolean error) {
        // Failure handling must end whichever indicator loadMore says is running, or the refresh
        // or load-more animation would keep spinning.
        if (error){
            if (!errorShown){
                // The error text and image depend on whether the device currently has a network
                // connection.
                if (NetworkUtils.isNetworkAvailable(context)){
                    mStateLayout.showError(R.drawable.ic_empty_collection, "矮油，加载失败");
                }else {
                    mStateLayout.showError(R.drawable.ic_networkerror, "矮油，信号木有了");
                }
                errorShown = true;
            }
            if (loadMore){
                refreshLayout.finishLoadMore();
            }else {
                refreshLayout.finishRefresh();
            }
        }
        // The message is shown as a toast for both errors and non-errors.
        SystemUtils.showToast(App.getApp(),msg);
    }

    @Override
    public void showActionResult(NullBean entity) {
        // Posts event code 5004 on the "ShoppingCart" tag, opens the shopping cart tab in
        // MainActivity, then calls AppManager.killAll with MainActivity.
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        MainActivity.openTabAndKillOthers(getActivity(), "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDAcceptComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void loadOrders(){
        // presenter is injected by setupFragmentComponent; until then a load request is dropped
        // without any callback.
        if (presenter == null) return;
        Map params = new HashMap<>();
        params.put("pageNo", pageNo);
        // Pages hold 10 rows, which matches the 10-item threshold in showOrderAll.
        params.put("pageSize", 10);
        params.put("type",3);
        presenter.loadOrderAll(params);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent event) {
        // Only code 5008 on the "ORDER_TAB_ACTIVITY" tag triggers a reload from page 1.
        if (event.getTag() == 5008){
            // adapter is null until setupViews has run, and setupViews starts its own refresh, so
            // the event can be ignored then.
            if (adapter == null) return;
            loadMore = false;
            pageNo = 1;
            loadOrders();
        }
    }
}
