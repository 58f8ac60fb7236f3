/*
 * Shows a paged list of orders with payment actions, driving an injected presenter and receiving
 * its results through the view callbacks. Refresh, retry, the countdown tap and event 5008 each
 * set pageNo to 1 and loadMore to false, then call requestOrderList; showOrderList replaces or
 * appends rows and advances pageNo. A tap on an order records orderId, which later payment steps
 * reuse. Pay types are fetched once and cached in payBeans, the chosen one is stored in payType
 * and submitted, and showNewOrderDetail starts the matching payment flow. Payment status is
 * re-queried through queryPayResult, bounded by retryCount.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.pay.alipay.AlipayHelper;
import app.pay.wechat.WechatPayHelper;
import app.util.LoadingDialogManager;
import app.util.NetworkUtils;
import app.util.AppInstallUtils;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.di.component.DaggerOrderDPayComponent;
import app.contract.OrderPayView;
import app.event.MessageEvent;
import app.commodity.view.MessageDialog2;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.online_store.mvp.model.entity.OrderListBean;
import com.cyvitec.online_store.mvp.model.entity.PayBean;
import com.cyvitec.online_store.mvp.presenter.OrderDPayPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderMapDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.PaySuccessActivity;
import com.cyvitec.online_store.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.PayLogAdapter;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @describe 订单 Order
 */
public class OrderDPayFragment extends BaseStateFragment<OrderDPayPresenter> implements OrderPayView {
    /**
     * Reports lazy loading; list setup happens in onLazyLoad, while initData is left empty.
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @BindView(R.id.order_recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.order_dpay_state_layout)
    public StateLayout mStateLayout;

    /**
     * Adapter over orderList; both are created together in initPage, so a null adapter means the
     * page has not been set up yet.
     */
    public OrderAllAdapter orderAdapter;

    /**
     * Rows shown in the list: replaced on refresh and appended on load-more, with each row's end
     * time stamped first.
     */
    public List<OrderListBean> orderList;

    public Gson gson = new Gson();

    /**
     * Set before each requestOrderList call and read when its response or failure arrives. It
     * decides whether to finish load-more or refresh, and whether to append or replace.
     */
    public boolean loadMore;

    /**
     * Next page to request. It starts at 0, but every refresh path sets it to 1 first, and each
     * handled page increments it. For example, a refresh asks for 1 and leaves 2, so the next
     * load-more asks for 2.
     */
    public int pageNo;

    /**
     * Order of the most recently tapped row; payment submission, status queries and the success
     * screen all use this value.
     */
    public String orderId;

    /**
     * Pay method chosen in the pay dialog; 0 matches no case in showNewOrderDetail, so no payment
     * flow starts until a choice is made.
     */
    public int payType = 0;

    public Dialog payDialog;

    public View payDialogView;

    public RecyclerView payLogRecyclerView;

    public TextView cancelView;

    /**
     * Cached pay types, loaded from the presenter on the first pay tap and reused afterwards; they
     * also back the dialog's adapter.
     */
    public List<PayBean> payBeans = new ArrayList<>();

    /**
     * 支付日志列表
     */
    public PayLogAdapter payLogAdapter;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.order_allfragment, parent, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Stores orderType in the arguments under the key "order".
     */
    public static OrderDPayFragment newInstance(String orderType) {
        OrderDPayFragment fragment = new OrderDPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injects this fragment's dependencies from the app component, passing itself as the view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDPayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }


    /**
     * Uses the shared loading dialog singleton in its delayed form; hideLoading dismisses the same
     * instance.
     */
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
    public void showErrorMessage(String msg) {
        showMessage(msg);
    }

    /**
     * When isLoading is true, the state layout shows an error page chosen by network availability.
     * This happens only once, since nothing here clears errorShown, and the refresh indicator
     * matching loadMore is finished. A toast with msg is shown in every case.
     */
    @Override
    public void showCheckResult(String msg, boolean isLoading) {
        if (isLoading) {
            if (!errorShown) {
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    mStateLayout.showError(R.drawable.car_no_data, "矮油，加载失败");
                } else {
                    mStateLayout.showError(R.drawable.ic_no_wifi, "矮油，信号木有了");
                }

                errorShown = true;
            }

            if (loadMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }

        SystemUtils.showToast(App.getApp(), msg);
    }

    @Override
    public void onLazyLoad() {
        initPage();
    }

    /**
     * Order matters: the state layout and retry listener come first, then the list and adapter,
     * then the refresh listeners, and only then autoRefresh. Its refresh callback needs those
     * listeners and orderList in place.
     */
    public void initPage() {

        mStateLayout.showLoading(R.drawable.ic_server_exception);
        // Retry from the error page restarts at page 1 as a refresh.
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                loadMore = false;

                pageNo = 1;
                requestOrderList();
            }

            @Override
            public void onSecondaryClick() {

            }
        });

        orderList = new ArrayList<>();
        orderAdapter = new OrderAllAdapter(mContext, orderList);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        mRecyclerView.setAdapter(orderAdapter);
        //解决ScrollView嵌套问题
        mRecyclerView.setNestedScrollingEnabled(false);

        orderAdapter.setItemClickListener(new OrderAllAdapter.OrderItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Ignores taps that arrive while the list is empty.
                if (orderList == null || orderList.size() == 0) {
                    return;
                }

                // Every tap records orderId before dispatch, so later payment callbacks act on
                // this order.
                orderId = orderList.get(position).getOrderId();
                switch (view.getId()) {
                    case R.id.llItemBoot:
                        openOrderDetail(position);
                        break;

                    case R.id.btn_cancel_order:

                        mPresenter.cancelOrder(orderId);

                        break;

                    case R.id.tv_floor_title:
                        Intent intent = new Intent(getActivity(),
                                CancelOrderActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        break;

                    // On the first pay tap the presenter is asked for pay types, and showPayTypes
                    // opens the dialog with the answer. Later taps reuse payBeans directly.
                    case R.id.container:

                        if (StringUtils.isEmpty(payBeans)) {
                            mPresenter.loadPayTypes();
                        } else {
                            showPayDialog();
                        }
                        break;

                    case R.id.tv_subTitle:
                        Intent comment = new Intent(mContext, EvaluationOrderActivity.class);
                        comment.putExtra("orderId", orderId);
                        startActivity(comment);
                        break;

                    // Reloads from page 1 as a refresh, so the result replaces the shown list.
                    case R.id.timeCountdown:
                        loadMore = false;
                        pageNo = 1;
                        requestOrderList();
                        break;
                }

            }
        });

        setupRefreshLayout();
        //自动刷新
        refreshLayout.autoRefresh();
    }


    /**
     * 设置刷新控件
     */
    public void setupRefreshLayout() {
        // The null check covers a call before views are bound. Both listeners post their work 100
        // ms later on the layout's view and set loadMore before requesting, so the response knows
        // which mode it answers.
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
                            loadMore = false;

                            pageNo = 1;
                            requestOrderList();
                        }
                    }, 100);
                }
            });
            // Load-more keeps pageNo as advanced by the last handled page.
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore = true;

                            requestOrderList();
                        }
                    }, 100);
                }
            });
        }
    }


    /**
     * Set once the error page has been shown; nothing in this class sets it back to false.
     */
    public boolean errorShown;

    /**
     * Trace with 20 rows shown and an empty load-more page: 20 > 10, so paging ends and pageNo
     * stays. With 8 rows, the same empty page increments pageNo and appends nothing.
     */
    @Override
    public void showOrderList(OrderAllEntry orderAllEntry) {

        mStateLayout.showContent();

        // An empty load-more page ends paging only when more than 10 orders are already shown; otherwise it
        // falls through and is treated as a normal page.
        if (loadMore && StringUtils.isEmpty(orderAllEntry.getList()) && orderList.size() > 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // Advances only for pages that get handled; for example, a refresh of page 1 leaves pageNo
        // at 2.
        pageNo++;

        if (loadMore) {
            refreshLayout.finishLoadMore();
            appendOrders(orderAllEntry.getList());
        } else {
            // An empty refresh page shows the empty state, and replaceOrders below still clears
            // the old rows.
            if (StringUtils.isEmpty(orderAllEntry.getList())) {
                mStateLayout.showEmpty();
            }
            refreshLayout.finishRefresh();
            replaceOrders(orderAllEntry.getList());
        }
    }


    /**
     * Each row gets an absolute end time before it is added. For example, a remaining time of
     * "60000" at time T gives T + 61000. A non-numeric value makes Long.parseLong throw
     * NumberFormatException before addAll runs.
     */
    public void appendOrders(List<OrderListBean> list) {
        long now = System.currentTimeMillis();
        for (OrderListBean orderListBean : list) {
            //到期时间 = 剩余支付时间 + 当前时间 + 1000
            orderListBean.setEndTime(Long.parseLong(orderListBean.getAblePayBalanceTime()) + now + 1000);
        }
        orderList.addAll(list);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Same stamping as appendOrders, but orderList is cleared first so the adapter shows only this
     * page.
     */
    public void replaceOrders(List<OrderListBean> list) {
        orderList.clear();
        long now = System.currentTimeMillis();
        for (OrderListBean orderListBean : list) {
            //到期时间 = 剩余支付时间 + 当前时间 + 1000
            orderListBean.setEndTime(Long.parseLong(orderListBean.getAblePayBalanceTime()) + now + 1000);
        }
        orderList.addAll(list);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Counts payment status queries: reset to 0 in showNewOrderDetail and incremented by each
     * queryPayResult.
     */
    public int retryCount = 0;

    /**
     * Checks run in order. Warning commodities open the error dialog and stop. An allPointsPayOk
     * of "true" goes straight to the success screen. Otherwise payType picks the flow: case 2
     * serializes its bill to JSON with gson, and case 5 passes the bill's tn.
     */
    @Override
    public void showNewOrderDetail(NewOrderBean bean) {

        retryCount = 0;
        if (!StringUtils.isEmpty(bean.getWarningCommodities())) {
            showOrderErrorDialog(new OrderErrorInfo(1, bean.getWarningCommodities()));
            return;
        }

        String allPointsPayOk = bean.getAllPointsPayOk();
        if (!StringUtils.isEmpty(allPointsPayOk) && allPointsPayOk.equals("true")) {

            Intent intent = new Intent(mContext, PaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            return;
        }

        switch (payType) {
            case 1://支付宝

                String aliPayBill = bean.getAlipayPrePayBill();
                startAlipay(aliPayBill);
                break;

            case 2://微信

                String wechatPayBill = gson.toJson(bean.getWechatPrePayBill());
                startWechatPay(wechatPayBill);
                break;
            case 5://银联
                UPPayAssistEx.startPay(mContext, null, null, bean.getUnionPayPrePayBill().getTn(), "00");

                break;
        }
    }

    /**
     * Wraps orderInfo in the helper and pays at once. Success opens the success screen for
     * orderId; other outcomes only show a toast, and unknown error codes are reported as
     * cancelled.
     */
    public final void startAlipay(String orderInfo) {

        AlipayHelper client = new AlipayHelper(mContext, orderInfo, new AlipayHelper.AlipayResultListener() {
            @Override
            public void onSuccess() {
                showMessage("支付成功");
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                showMessage("支付取消");
            }

            @Override
            public void onProcessing() {
                showMessage("支付处理中");
            }

            @Override
            public void onError(int erroCode) {
                switch (erroCode) {
                    case 1:
                        showMessage("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        showMessage("支付错误:支付码支付失败");
                        break;
                    case 3:
                        showMessage("支付失败:网络连接错误");
                        break;
                    default:
                        showMessage("支付取消");
                        break;
                }

            }
        });
        client.pay();
    }

    /**
     * Initializes the helper before each payment, then pays with the JSON bill; error codes other
     * than 1 to 3 show no message.
     */
    public final void startWechatPay(String payBill) {

        WechatPayHelper.init(mContext, "YOUR_WECHAT_APP_ID");
        WechatPayHelper.getInstance().pay(payBill, new WechatPayHelper.WechatPayListener() {

            @Override
            public void onSuccess() {
                showMessage("支付成功");
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                showMessage("支付取消");
            }

            @Override
            public void onError(int errorCode) {

                switch (errorCode) {
                    case 1:
                        showMessage("未安装微信或微信版本过低");
                        break;
                    case 2:
                        showMessage("参数错误");
                        break;
                    case 3:
                        showMessage("支付失败");
                        break;
                }
            }
        });

    }

    /**
     * Status "5" opens the map detail screen and any other status the plain detail screen; both
     * receive type "0", the status and the order id.
     */
    public void openOrderDetail(int position) {
        if (orderList.get(position).getStatus().equals("5")) {
            Intent intent = new Intent(mContext,
                    OrderMapDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("status", orderList.get(position).getStatus());
            intent.putExtra("orderId", orderList.get(position).getOrderId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext,
                    OrderDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("status", orderList.get(position).getStatus());
            intent.putExtra("orderId", orderList.get(position).getOrderId());
            startActivity(intent);
        }
    }

    /**
     * Posts event 5004 under the "ShoppingCart" tag, then asks MainActivity to open its shopping
     * cart tab and calls killAll with MainActivity's class.
     */
    @Override
    public void showPayOrder(NullBean nullBean) {
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        MainActivity.openTabAndKillOthers(getActivity(), "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    /**
     * Caches the fetched pay types so later pay taps skip the request, then opens the dialog.
     */
    @Override
    public void showPayTypes(List<PayBean> payTypes) {
        payBeans = payTypes;
        showPayDialog();
    }

    /**
     * A successful result opens the success screen. Otherwise the status is queried again while
     * retryCount is below 2. For example, a query from onActivityResult makes it 1, a failed
     * result re-queries and makes it 2, and a second failure stops.
     */
    @Override
    public void showPayDetail(NullPayBean bean) {

        if (bean.isSuccess()) {
            Intent intent = new Intent(mContext, PaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            return;
        }

        if (retryCount < 2) {
            queryPayResult();
        }
    }

    /**
     * The attempt is counted before the orderId check, so a missing orderId still uses up one
     * retry.
     */
    public final void queryPayResult() {
        retryCount++;
        if (StringUtils.isEmpty(orderId)) return;
        mPresenter.payOrder(orderId);
    }

    /**
     * Builds a new dialog on each call, backed by payBeans, anchored to the bottom and as wide as
     * the display. A tap on a list item submits a payment; the cancel view only dismisses.
     */
    public void showPayDialog() {
        /*创建Dialog实例*/
        payDialog = new Dialog(mContext, R.style.dialog);
        payDialogView = LayoutInflater.from(mContext).inflate(
                R.layout.order_activity_pay_dialog, null);
        payLogRecyclerView = (RecyclerView) payDialogView
                .findViewById(R.id.order_pay_log);

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        payLogRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        payLogAdapter = new PayLogAdapter(getActivity(), payBeans);
        payLogRecyclerView.setAdapter(payLogAdapter);

        cancelView = (TextView) payDialogView.findViewById(R.id.order_cancel);

        payDialog.setContentView(payDialogView);

        /*获取Dialog所在的窗体*/
        Window dialogWindow = payDialog.getWindow();
        /*设置Dialog从窗体底部弹出*/
        dialogWindow.setGravity(Gravity.BOTTOM);

        /*获取屏幕的宽高*/
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        /*设置宽度占据屏幕宽度*/
        lp.width = display.getWidth();
        /*属性设置在窗体上*/
        dialogWindow.setAttributes(lp);

        /*显示Dialog*/
        payDialog.show();

        payLogAdapter
                .setItemClickListener(new PayLogAdapter.PayItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Records the choice so showNewOrderDetail can start the matching flow.
                        payType = payBeans.get(position).getPayType();

                        // clientIp stays empty except for case 2, which sends "wx".
                        String clientIp = "";
                        switch (payType) {
                            case 1://支付宝
                                // A missing app returns before submitting and leaves the dialog
                                // open.
                                if (!AppInstallUtils.isAlipayInstalled(mContext)) {
                                    showMessage("手机未安装支付宝App");
                                    return;
                                }

                                break;

                            case 2://微信

                                if (!AppInstallUtils.isWeChatInstalled(mContext)) {
                                    showMessage("手机未安装微信App");
                                    return;
                                }

                                clientIp = "wx";

                                break;

                            case 5://云闪付
                                if (!UPPayAssistEx.checkWalletInstalled(mContext)) {
                                    showMessage("手机未安装云闪付App");
                                    return;
                                }

                                break;
                        }

                        // Request body: orderId from the last tapped row, clientIp, and the pay
                        // type under xdPayTypeEnum.
                        Map<String, Object> payInfo = new HashMap<>();
                        payInfo.put("orderId", orderId);
                        payInfo.put("clientIp", clientIp);
                        payInfo.put("xdPayTypeEnum", payType);

                        mPresenter.submitOrder(payInfo);

                        payDialog.dismiss();
                    }
                });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
    }

    /**
     * Sends pageNo with a page size of 10 and type 2; does nothing while mPresenter is null.
     */
    public void requestOrderList() {
        if (mPresenter == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("type", 2);
        mPresenter.loadOrderAll(params);

    }

    /**
     * Rejects a null intent, then starts it through ArmsUtils.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 收到 5008 消息时从第一页重新加载订单
     *
     * @param event
     */
    @Subscriber(tag = "ORDER_TAB_ACTIVITY", mode = ThreadMode.MAIN)
    public void onOrderMessageEvent(MessageEvent event) {

        // Skips events that arrive before initPage has created the adapter and orderList, which
        // showOrderList depends on.
        if (event.getTag() == 5008) {
            if (orderAdapter == null) {
                return;
            }
            loadMore = false;
            pageNo = 1;
            requestOrderList();
        }
    }

    /**
     * Only request code 10 on the visible fragment triggers a payment status query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //这个 Fragment 如果不是当前显示的 Fragment，就直接无视这次响应！
        if (getUserVisibleHint() && requestCode == 10) {
            queryPayResult();
        }

    }

    @Override
    public void killMyself() {

    }

    public MessageDialog2 tipDialog;

    /**
     * Shows at most one tip dialog at a time, built on the top activity. The positive button posts
     * event 5009 with errorInfo to the shopping cart and switches tabs; the negative one only
     * dismisses.
     */
    public void showOrderErrorDialog(OrderErrorInfo errorInfo) {
        if (tipDialog != null && tipDialog.isShown()) return;

        Activity currentActivity = AppManager.getAppManager().getTopActivity();
        tipDialog = MessageDialog2.builder(currentActivity)
                .setTitle("下单提醒")
                .setMessage(errorInfo.getErrorMsg(currentActivity))
                .setPositiveButton("查看购物车", v -> goToShoppingCart(errorInfo, v))
                .setNegativeButton("", v -> dismissTipDialog(v))
                .build().display();

    }

    private void goToShoppingCart(OrderErrorInfo errorInfo, View v) {
        if (tipDialog != null) tipDialog.dismiss();

        EventBus.getDefault().post(new MessageEvent(5009, errorInfo), "ShoppingCart");
        MainActivity.openTabAndKillOthers(getActivity(), "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    private void dismissTipDialog(View v) {
        if (tipDialog != null) tipDialog.dismiss();
    }
}
