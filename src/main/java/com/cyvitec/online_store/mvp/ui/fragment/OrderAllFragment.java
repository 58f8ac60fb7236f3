/*
 * Shows a paged list of the user's orders and drives payment for a chosen order. initList builds
 * the adapter over orderList and triggers an auto-refresh. Refresh and load-more set pageNo and
 * loadMore and call requestOrderList, and the presenter's reply in showOrderAll replaces or
 * appends rows and advances pageNo. Tapping a row's pay view loads the pay types once and opens
 * showPayDialog; picking a type calls presenter.createOrder, and showNewOrder starts Alipay,
 * WeChat Pay or UnionPay with the returned bill, after which queryPayResult polls the payment
 * status. The click handlers set orderId and payType, and the later presenter callbacks read them,
 * so a new tap overwrites what those callbacks will use.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.pay.alipay.AlipayHelper;
import app.util.LoadingDialogManager;
import app.util.NetworkUtils;
import app.util.AppInstallUtils;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.di.component.DaggerOrderAllComponent;
import app.pay.wechat.WechatPayHelper;
import app.contract.PayView;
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
import com.cyvitec.online_store.mvp.presenter.OrderAllPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderMapDetailActivity;
import com.cyvitec.online_store.mvp.ui.activity.PaySuccessActivity;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;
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

public class OrderAllFragment extends BaseStateFragment<OrderAllPresenter> implements PayView {

    @BindView(R.id.rlOrderAll)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Used only to turn the WeChat pre-pay bill into the JSON string that WechatPayHelper.pay
     * takes.
     */
    public Gson gson = new Gson();

    /**
     * This list is shared with the adapter: initList creates it, and later changes use clear and
     * addAll on the same instance, so the adapter always sees the current rows.
     */
    public List<OrderListBean> orderList;
    public OrderAllAdapter adapter;
    /**
     * Next page to request, starting at 1. Every reload resets it to 1 and each accepted response
     * adds 1, so after a refresh of page 1 it holds 2 for the next load-more.
     */
    public int pageNo;

    /**
     * Cached pay types. While it is empty, a tap on a row's pay view asks the presenter for the
     * types instead of opening the dialog.
     */
    public List<PayBean> payList = new ArrayList<>();
    public Dialog payDialog;
    public RecyclerView payLogRecyclerView;
    public PayLogAdapter payLogAdapter;
    public View payDialogView;
    public TextView cancelText;

    public MessageDialog2 tipDialog;

    /**
     * Type chosen last in the pay dialog. showNewOrder switches on it, so it must be set before
     * the createOrder reply arrives.
     */
    public int payType;
    /**
     * Id of the last tapped row, read later by queryPayResult, showPayResult and showNewOrder.
     */
    public String orderId;

    /**
     * Counts status queries made since the last showNewOrder; showPayResult queries again only
     * while this is below 2.
     */
    public int retryCount = 0;

    /**
     * True while the pending request is a load-more. It decides whether the result is appended or
     * replaces the list, and which refresh animation is finished.
     */
    public boolean loadMore;
    /**
     * Set after the first failure shows the error state; later failures only toast and stop the
     * animations.
     */
    public boolean errorShown;

    /**
     * Builds the fragment with the given string stored under the argument key "order".
     */
    public static OrderAllFragment newInstance(String order) {
        OrderAllFragment tFragment = new OrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);

        tFragment.setArguments(bundle);
        return tFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects the presenter and registers this fragment as the component's view, so
        // presenter replies come back through the PayView methods below.
        DaggerOrderAllComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_f, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        // The list, its listeners and the first auto-refresh are set up here on lazy load, not in
        // initData.
        initList();
    }

    public void showErrorDialog(OrderErrorInfo info) {
        // Only one tip dialog is shown at a time; a call made while one is on screen is ignored.
        // The positive button goes to the cart, and the negative button, which has an empty label,
        // only dismisses.
        if (tipDialog != null && tipDialog.isShown()) {
            return;
        }

        tipDialog = MessageDialog2.builder(AppManager.getAppManager().getTopActivity())
                .setTitle("下单提醒")
                .setMessage(info.getErrorMsg(AppManager.getAppManager().getTopActivity()))
                .setPositiveButton("查看购物车", v -> goToShoppingCart(info, v))
                .setNegativeButton("", this::dismissTipDialog)
                .build()
                .display();
    }

    /**
     * 跳转到购物车
     */
    private void goToShoppingCart(OrderErrorInfo info, View v) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

        // Sends event tag 5009 with the error info to the "ShoppingCart" subscriber, opens
        // MainActivity's shopping-cart tab, then finishes every other activity.
        EventBus.getDefault().post(new MessageEvent(5009, info), "ShoppingCart");
        MainActivity.openTabAndKillOthers(getActivity(), "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    /**
     * 关闭dialog
     */
    private void dismissTipDialog(View v) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    /**
     * 阿里支付
     * @param content 支付信息
     */
    public final void payWithAlipay(String content) {
        // A success callback only shows a toast and then asks the presenter for this order's real
        // payment status through queryPayResult.
        AlipayHelper alipayHelper = new AlipayHelper(context, content, new AlipayHelper.AlipayResultListener() {
            @Override
            public void onSuccess() {
                SystemUtils.showToast(App.getApp(), "支付成功");
                queryPayResult();
            }

            @Override
            public void onProcessing() {
                SystemUtils.showToast(App.getApp(), "支付处理中");
            }

            @Override
            public void onError(int reason) {
                // Helper error codes 1 to 3 get specific toasts; any other code gets a generic
                // error toast.
                switch (reason) {
                    case 1:
                        SystemUtils.showToast(App.getApp(), "支付失败:支付结果解析错误");
                        break;
                    case 2:
                        SystemUtils.showToast(App.getApp(), "支付错误:支付码支付失败");
                        break;
                    case 3:
                        SystemUtils.showToast(App.getApp(), "支付失败:网络连接错误");
                        break;
                    default:
                        SystemUtils.showToast(App.getApp(), "支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                SystemUtils.showToast(App.getApp(), "支付取消");
            }
        });
        alipayHelper.pay();
    }

    /**
     * 微信支付
     * @param content 支付信息
     */
    public final void payWithWechat(String content) {
        // The helper is initialised on every call, and then pays with the JSON bill built in
        // showNewOrder.
        WechatPayHelper.init(context, "YOUR_WECHAT_APP_ID");
        //调用支付
        WechatPayHelper.getInstance().pay(content, new WechatPayHelper.WechatPayListener() {
            @Override
            public void onSuccess() {
                SystemUtils.showToast(App.getApp(), "支付成功");
                queryPayResult();
            }

            @Override
            public void onError(int reason) {
                // Unlike the Alipay handler, an error code other than 1 to 3 shows no toast.
                switch (reason) {
                    case 1:
                        SystemUtils.showToast(App.getApp(), "未安装微信或微信版本过低");
                        break;
                    case 2:
                        SystemUtils.showToast(App.getApp(), "参数错误");
                        break;
                    case 3:
                        SystemUtils.showToast(App.getApp(), "支付失败");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                SystemUtils.showToast(App.getApp(), "支付取消");
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    public void initList() {
        // Starts in the loading state. Retry resets paging and loadMore so that the reload
        // replaces the list.
        mStateLayout.showLoading(R.drawable.im_order_list_bg);
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onSecondaryClick() {
            }

            @Override
            public void onRetry() {
                loadMore = false;
                pageNo = 1;
                requestOrderList();
            }
        });
        // A new list and adapter are made on each call, so calling initList again drops any loaded
        // rows.
        orderList = new ArrayList<>();
        adapter = new OrderAllAdapter(context, orderList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener(new OrderAllAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // orderId is taken from the tapped row before dispatch, so every branch and the
                // later payment callbacks use this row's id.
                orderId = orderList.get(pos).getOrderId();
                switch (view.getId()) {
                    case R.id.llItemBoot:
                        openOrderDetail(pos);
                        break;
                    case R.id.container:
                        // Pay types are fetched only while the cache is empty; showPayTypes then
                        // opens the dialog, and later taps reuse the cached list.
                        if (StringUtils.isEmpty(payList)) {
                            presenter.loadPayTypes();
                        } else {
                            showPayDialog();
                        }

                        break;
                    case R.id.tv_floor_title:
                        Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        break;
                    case R.id.tv_floor_more:
                        intent = new Intent(getActivity(), RefundApplyActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtra("orderId", orderId);
                        bundle.putString("orderId", orderId);
                        bundle.putString("type", "0");
                        bundle.putString("returnOrderFlag", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.tv_price:
                        // The presenter's reply is handled in showActionResult, which moves to the
                        // shopping cart.
                        presenter.submitAction(orderId);
                        break;
                    case R.id.tv_subTitle:
                        intent = new Intent(context, EvaluationOrderActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        break;
                    // Reload resets the page and loadMore, so the result replaces the list.
                    case R.id.timeCountdown:
                        loadMore = false;
                        pageNo = 1;
                        requestOrderList();
                        break;
                }
            }
        });
        initRefreshLayout();
        // autoRefresh fires the refresh listener set just above, which makes the first page-1
        // request.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化刷新控件
     */
    public void initRefreshLayout() {
         ImageView gifheader = new ImageView(context);
        gifheader.setBackgroundResource(R.drawable.pull_refresh);
        gifheader.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // The request is posted 100 ms after the gesture. A refresh resets to page 1
                    // in replace mode.
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore = false;
                            pageNo = 1;
                            requestOrderList();
                        }
                    },100);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Load-more keeps pageNo at the value the last accepted response
                            // advanced it to.
                            loadMore = true;
                            requestOrderList();
                        }
                    },100);
                }
            });
        }
    }

    /**
     * 监听事件
     */
    @Subscriber(tag = "ORDER_TAB_ACTIVITY", mode = ThreadMode.MAIN)
    public void onOrderMessageEvent(MessageEvent message) {
        //通知订单列表重新加载
        if (message.getTag() == 5008) {
            // Reload events that arrive before initList has created the adapter and list are
            // ignored.
            if (adapter == null) {
                return;
            }
            loadMore  = false;
            pageNo = 1;
            requestOrderList();
        }
    }

    /**
     * 添加数据
     */
    public void appendOrders(List<OrderListBean> orders) {
        // Each row's endTime is now + ablePayBalanceTime + 1000. For example, now = 1,000,000 and
        // "60000" give 1,061,000. A value that is not numeric throws NumberFormatException.
        long now = System.currentTimeMillis();
        for (OrderListBean order : orders) {
            order.setEndTime(now + Long.parseLong(order.getAblePayBalanceTime()) + 1000);
        }
        orderList.addAll(orders);
        adapter.notifyDataSetChanged();
    }

    /**
     * 替换数据
     */
    public void replaceOrders(List<OrderListBean> orders) {
        // The list is cleared first, so the adapter shows only the rows of the new first page.
        orderList.clear();
        long now = System.currentTimeMillis();
        for (OrderListBean order : orders) {
            order.setEndTime(now + Long.parseLong(order.getAblePayBalanceTime()) + 1000);
        }
        orderList.addAll(orders);
        adapter.notifyDataSetChanged();
    }

    public void openOrderDetail(int pos) {
        // Status "5" opens the map detail screen and any other status opens the normal detail;
        // both get type "0", the status and the order id.
        if (orderList.get(pos).getStatus().equals("5")) {
            Intent intent = new Intent(context, OrderMapDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("status", orderList.get(pos).getStatus());
            intent.putExtra("orderId", orderList.get(pos).getOrderId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("status", orderList.get(pos).getStatus());
            intent.putExtra("orderId", orderList.get(pos).getOrderId());
            startActivity(intent);
        }
    }

    /**
     * 选择列表
     */
    public void showPayDialog() {
        // A new bottom dialog is built on every call. The width code below stretches it to the
        // screen width.
        payDialog = new Dialog(context, R.style.BottomDialog);
        payDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null);
        payLogRecyclerView = payDialogView.findViewById(R.id.payLogRecycle);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        payLogRecyclerView.setLayoutManager(layoutManager);
        payLogAdapter = new PayLogAdapter(getActivity(), payList);
        payLogRecyclerView.setAdapter(payLogAdapter);
        cancelText = payDialogView.findViewById(R.id.rlCancelOrder);
        payDialog.setContentView(payDialogView);
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);   //底部显示
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth(); //宽度为屏幕宽度
        window.setAttributes(params);
        payDialog.show();

        payLogAdapter.setItemClickListener(new PayLogAdapter.PayItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Type 1 needs Alipay, 2 needs WeChat and sends clientIp "wx", and 5 needs the
                // UnionPay wallet. A missing app shows a toast and returns with the dialog still
                // open. Any other type goes straight to createOrder with an empty clientIp.
                payType = payList.get(pos).getPayType();


                String ip = "";
                switch (payType) {
                    case 1:
                        if (!AppInstallUtils.isAlipayInstalled(context)) {
                            SystemUtils.showToast(App.getApp(), "手机未安装支付宝App");
                            return;
                        }
                        break;
                    case 2:
                        ip = "wx";
                        if (!AppInstallUtils.isWeChatInstalled(context)) {
                            SystemUtils.showToast(App.getApp(), "手机未安装微信App");
                            return;
                        }
                        break;
                    case 5: {
                        if (!UPPayAssistEx.checkWalletInstalled(context)) {
                            SystemUtils.showToast(App.getApp(), "手机未安装云闪付App");
                            return;
                        }
                        break;
                    }
                }
                // The presenter's reply comes back in showNewOrder, which reads the orderId and
                // payType set before this call.
                Map map = new HashMap();
                map.put("orderId", orderId);
                map.put("clientIp", ip);
                map.put("xdPayTypeEnum", payType);
                presenter.createOrder(map);
                payDialog.dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
    }

    public void requestOrderList() {
        // Does nothing until the presenter has been injected. Pages hold 10 rows and the query
        // type is 1.
        if (presenter == null) {
            return;
        }
        Map map = new HashMap();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("type", 1);
        presenter.loadOrderAll(map);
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
    public void showActionResult(NullBean result) {
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        MainActivity.openTabAndKillOthers(getActivity(), "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    @Override
    public void showOrderAll(OrderAllEntry allOrder) {
        //请求成功 隐藏加载中界面
        mStateLayout.showContent();
        if (loadMore && StringUtils.isEmpty(allOrder.getList()) && orderList.size() > 10) {
            // An empty load-more page after more than ten rows means the list is exhausted: only the
            // load-more animation stops, and pageNo is not advanced.
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: a refresh returns 10 rows, so pageNo becomes 2; a load-more returns 10 more,
        // giving pageNo 3 and 20 rows; the next empty load-more takes the branch above. With 10 or
        // fewer rows, an empty load-more still reaches here, advances pageNo and appends nothing.
        pageNo = pageNo + 1;
        if (loadMore) {
            refreshLayout.finishLoadMore();
            appendOrders(allOrder.getList());
        } else {
            // An empty first page shows the empty state, and replaceOrders still clears the old
            // rows.
            if (StringUtils.isEmpty(allOrder.getList())){
                mStateLayout.showEmpty();
            }
            refreshLayout.finishRefresh();
            replaceOrders(allOrder.getList());
        }
    }

    @Override
    public void showActionState(String msg, boolean isFail) {
        // Only the first failure switches to the error state, with the image chosen by whether the
        // network is available. Each failure stops whichever animation is running, and the message
        // is shown as a toast whether or not the request failed.
        if (isFail) {
            if (!errorShown) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    mStateLayout.showError(R.drawable.icon_data_null, "矮油，加载失败");
                } else {
                    mStateLayout.showError(R.drawable.no_network, "矮油，信号木有了");
                }

                errorShown = true;
            }

            if (loadMore) { //加载更多
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        SystemUtils.showToast(App.getApp(), msg);
    }

    @Override
    public void showActionMessage(String msg) {
        SystemUtils.showToast(App.getApp(), msg);
    }

    /**
     * 查询支付结果
     */
    public final void queryPayResult() {
        // The counter goes up even when there is no orderId and no query is sent.
        retryCount++;

        if (StringUtils.isEmpty(orderId)) {
            return;
        }

        presenter.loadPaymentStatus(orderId);
    }

    @Override
    public void showPayResult(NullPayBean result) {
        // A failed status is queried again only while retryCount is below 2. After showNewOrder
        // resets it to 0, the first query makes it 1 and a failure sends a second query, which
        // makes it 2, so each order gets at most two queries.
        if (result.isSuccess()) {
            Intent intent = new Intent(context, PaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (retryCount < 2) {
            queryPayResult();
        }
    }

    @Override
    public void showNewOrder(NewOrderBean bean) {
        // A new order starts the retry count again for its status queries.
        retryCount = 0;

        // If there are warning commodities, the tip dialog is shown and no payment starts.
        if (!StringUtils.isEmpty(bean.getWarningCommodities())) { //校验有警告商品
            showErrorDialog(new OrderErrorInfo(1, bean.getWarningCommodities()));
        } else {
            String payOk = bean.getAllPointsPayOk();
            // When allPointsPayOk is "true", the order is already paid and goes straight to the
            // success screen.
            if (!StringUtils.isEmpty(payOk) && payOk.equals("true")) { //积分已足够支付
                Intent intent = new Intent(context, PaySuccessActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else {
                switch (payType) {
                    case 1:
                        payWithAlipay(bean.getAlipayPrePayBill());
                        break;
                    case 2:
                        String content = gson.toJson(bean.getWechatPrePayBill());
                        payWithWechat(content);
                        break;
                    case 5:
                        // The UnionPay transaction number from the bill is passed to startPay with
                        // mode "00".
                        UPPayAssistEx.startPay(context, null, null, bean.getUnionPayPrePayBill().getTn(), "00");
                        break;
                }
            }
        }
    }

    @Override
    public void showPayTypes(List<PayBean> bean) {
        // The old list is cleared and then replaced by the presenter's list, and showPayDialog
        // builds its adapter over the new list.
        payList.clear();
        payList = bean;
        showPayDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a fragment whose user-visible hint is set handles results. Request code 10 starts a
        // payment status query.
        if (getUserVisibleHint()) {
            switch (requestCode) {
                case 10:
                    queryPayResult();
                    break;
                default:
                    break;
            }
        }
    }
}
