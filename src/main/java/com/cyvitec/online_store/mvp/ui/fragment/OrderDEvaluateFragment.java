/*
 * Shows a paged, pull-to-refresh list of orders fetched with type 4 and turns row taps into
 * detail, cancel, refund, evaluation or repurchase actions. setupViews runs from onLazyLoad. It
 * builds the adapter over orderList, wires the listeners and starts an automatic refresh. The
 * refresh and load-more listeners set loadMore and pageNo and then call loadOrders, which asks the
 * presenter for a page of 10. showOrderAll replaces or appends rows and showActionState handles
 * failures; both read loadMore, so it must be set before each request.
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
import app.di.component.DaggerOrderDEvaluateComponent;
import app.contract.OrderActionView2;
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
import com.cyvitec.online_store.mvp.presenter.OrderDEvaluatePresenter;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderMapDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;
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

public class OrderDEvaluateFragment extends BaseStateFragment<OrderDEvaluatePresenter> implements OrderActionView2 {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    public StateLayout mStateLayout;

    /**
     * Holds the same orderList instance as the adapter. Rows must be changed in place and followed
     * by a notify call for the list to update.
     */
    public OrderAllAdapter adapter;
    public List<OrderListBean> orderList;
    /**
     * Marks the pending request as a load-more. The response handlers use it to append instead of
     * replace, and to finish the matching indicator.
     */
    public boolean loadMore = false;
    /**
     * Becomes true after the first error is drawn and is never cleared in this file, so only the
     * first failure changes the state layout.
     */
    public boolean errorShown;
    /**
     * Next page to request. Refresh paths reset it to 1 and each accepted response adds one.
     */
    public int pageNo;
    public String orderId;

    /**
     * Stores type in the fragment arguments under the key "order".
     */
    public static OrderDEvaluateFragment newInstance(String type){
        OrderDEvaluateFragment fragment = new OrderDEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_d_evaluate_fragment, container, false);
    }

    @Override
    public void onLazyLoad() {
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
                // The tapped row's order id is stored before dispatch, so each branch acts on that
                // order.
                orderId = orderList.get(position).getOrderId();
                switch (view.getId()){
                    case R.id.llItemBoot:   //订单详情页
                        startOrderDetail(position);
                        break;
                    case R.id.tv_floor_title:
                        // Cancelling is a presenter request; showCancelResult, the matching view
                        // callback here, has an empty body.
                        presenter.cancelOrder(orderId);
                        break;
                    case R.id.tv_floor_more:   //退款
                        Intent intent0 = new Intent(getActivity(), RefundApplyActivity.class);
                        Bundle bundle = new Bundle();
                        // The order id is set both as a direct extra and in the bundle. putExtras
                        // merges the bundle into the intent, so the key carries the same value
                        // either way.
                        intent0.putExtra("orderId", orderId);
                        bundle.putString("orderId", orderId);
                        bundle.putString("type","0");
                        bundle.putString("returnOrderFlag","1");
                        intent0.putExtras(bundle);
                        startActivity(intent0);
                        break;
                    case R.id.tv_subTitle:  //立即评价
                        Intent intent1 = new Intent(context, EvaluationOrderActivity.class);
                        intent1.putExtra("orderId",orderId);
                        startActivity(intent1);
                        break;
                    case R.id.tv_price:    //重新购买
                        // The presenter's submitAction is called with the tapped order id.
                        presenter.submitAction(orderId);
                        break;
                    // Resets the page and loadMore so the reload replaces the list.
                    case R.id.timeCountdown:
                        loadMore = false;
                        pageNo = 1;
                        loadOrders();
                        break;
                }
            }
        });
        setupRefreshLayout();
        // Triggers the refresh listener registered in setupRefreshLayout, which loads page 1; it
        // must follow setupRefreshLayout.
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
                    // Runs 100 ms later on the layout's view and resets loadMore and pageNo just
                    // before loadOrders, so the response is treated as a refresh.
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
                        // pageNo keeps the value from the last accepted response, so this fetches
                        // the next unseen page.
                        loadMore = true;
                        loadOrders();
                    }, 100);
                }
            });
        }
    }

    public void startOrderDetail(int position) {
        // Status "5" goes to the map detail screen and other statuses go to the order detail
        // screen, each with type "0", status and order id.
        if (orderList.get(position).getStatus().equals("5")){
            Intent intent = new Intent(context, OrderMapDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("status", this.orderList.get(position).getStatus());
            intent.putExtra("orderId", this.orderList.get(position).getOrderId());
            startActivity(intent);
        }else{
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("status", this.orderList.get(position).getStatus());
            intent.putExtra("orderId", this.orderList.get(position).getOrderId());
            startActivity(intent);
        }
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
        SystemUtils.showToast(App.getApp(),message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Rows are accepted when present, while at most 10 items are loaded, or on a refresh; otherwise
     * no more data is signalled.
     */
    @Override
    public void showOrderAll(OrderAllEntry entity) {
        mStateLayout.showContent();
        // Example: with 8 rows loaded, an empty load-more page still passes because 8 <= 10, so
        // pageNo rises and nothing is appended. With 20 rows loaded, the same empty page ends
        // paging and pageNo stays unchanged.
        if (!StringUtils.isEmpty(entity.getList()) || orderList.size() <= 10 || !loadMore){
            ++pageNo;
            if (loadMore) {
                refreshLayout.finishLoadMore();
                appendOrders(entity.getList());
            }else {
                // An empty first page shows the empty state while the list is still cleared by
                // replaceOrders.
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

    @Override
    public void showActionState(String msg, boolean error) {
        // Non-error messages only show a toast; errors also stop the indicator that loadMore says
        // is running.
        if (error){
            if (!errorShown){
                // Chooses the error picture and text by whether a network is available at the
                // moment of failure.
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
        SystemUtils.showToast(App.getApp(),msg);
    }

    @Override
    public void showActionResult(NullBean entity) {
        // Posts event code 5004 on the "ShoppingCart" tag, switches MainActivity to the shopping
        // cart tab, then calls AppManager.killAll with MainActivity.
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        MainActivity.openTabAndKillOthers(getActivity(), "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    @Override
    public void showCancelResult(NullBean entity) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDEvaluateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void loadOrders(){
        // Requests made before injection sets presenter are silently skipped.
        if (presenter == null) return;
        Map params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        // Type 4 is what separates this list's request from the type 3 request that
        // OrderDAcceptFragment sends.
        params.put("type",4);
        presenter.loadOrderAll(params);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent event) {
        // Code 5008 reloads from page 1; before setupViews has run the adapter is null and the
        // event is ignored, since the later lazy load refreshes anyway.
        if (event.getTag() == 5008){
            if (adapter == null) return;
            loadMore = false;
            pageNo = 1;
            loadOrders();
        }
    }
}
