/*
 * Shows one order's detail screen and handles the actions its status allows: paying, cancelling,
 * asking for a return, invoices, calling the courier and opening the shop map. The order arrives
 * in one of two ways. When type is "1" it comes as a serialized bean in the intent; otherwise
 * presenter.loadOrderDetail(orderId) is called and the bean comes back through showOrderDetail.
 * fillOrderDetail copies the bean into views that initHeaderView, initDeliveryView and
 * initSummaryView inflated around the item list, so those three must run first. Payment stores
 * payTypeCode from the pay dialog, calls presenter.submitOrder, and showNewOrder passes the prepay
 * bill to the Alipay, WeChat or UnionPay SDK for that code.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.pay.alipay.AlipayHelper;
import app.pay.wechat.WechatPayHelper;
import app.util.LoadingDialogManager;
import app.util.LocationUtils;
import app.util.NetworkUtils;
import app.util.AppInstallUtils;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.util.CartHelper;
import app.di.component.OrderDetailComponentImpl;
import app.contract.OrderView;
import app.event.MessageEvent;
import app.commodity.view.MessageDialog2;
import app.commodity.view.ConfirmDialogBuilder;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailItems;
import com.cyvitec.online_store.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.online_store.mvp.model.entity.PayBean;
import com.cyvitec.online_store.mvp.presenter.OrderDetailPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.PayLogAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.SpreadAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.unionpay.UPPayAssistEx;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailActivity extends CyvitecBaseActivity<OrderDetailPresenter> implements OrderView, View.OnClickListener {
    /**
     * Hosts the whole page. Two sections are added as headers and the summary as a footer through
     * wrapAdapter, and the order items sit between them.
     */
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;//导航栏
    /**
     * Switches between the loading, error and content states. showOrderDetail moves it to content,
     * and showLoadError moves it to error.
     */
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    /**
     * Both dialogs are kept so that showWarningDialog and showLocationDialog can check whether one
     * is already showing before they build another.
     */
    public MessageDialog2 errorDialog;
    public ConfirmDialogBuilder locationDialog;
    /**
     * Built again on every showPayDialog call, together with payDialogView, payRecyclerView,
     * payLogAdapter and cancelPayButton.
     */
    public Dialog payDialog;
    /**
     * Set when a pay item is clicked, before presenter.submitOrder is called. showNewOrder later
     * reads it to pick the payment SDK, so a new pick overwrites the one a pending response will
     * use.
     */
    public int payTypeCode;//支付方式
    /**
     * Cached by showPayList. An empty list makes the pay button call presenter.loadPayTypes
     * instead of opening the dialog.
     */
    public List<PayBean> payList = new ArrayList<>();//支付方式列表
    public PayLogAdapter payLogAdapter;
    public RecyclerView payRecyclerView;

    /**
     * These views are looked up by hand in the init*View methods, not bound by ButterKnife. They
     * stay null until initData has run those methods.
     */
    public TextView orderTipsText, moreItemsText, totalItemsText, freightFeeText, discountText, couponDiscountText, shopNameText, shopAddressText, addressText, callDeliveryButton,
            deliveryManText, deliveryTimeText, receiverInfoText, orderCodeText, orderDateText, payTypeText, cancelPayButton, subTipsText, countdownText, evaluateButton, cancelTextButton, payAmountLabel;
    public TextView cancelOrderButton, compensationTipsText, giftCardPayText;
    public TextView actualPayText, pointsDeductionText, invoiceActionText;
    public LinearLayout deliveryLayout, payLayout, compensationLayout, shopMapLayout;

    public RelativeLayout expandLayout, pointsLayout, giftCardLayout;
    public LinearLayout bottomActionLayout;
    public ImageView invoiceIcon;
    public View pointsDivider, summaryDivider;
    public View headerView, payDialogView;
    public RelativeLayout hiddenLayout;

    /**
     * type "1" means the order bean came in the intent. status holds the order status code string,
     * and hasInvoice holds "1" when an invoice already exists.
     */
    public String orderId, deliveryManPhone, status, type, hasInvoice;
    /**
     * spreadExpanded tracks whether the item list is expanded. errorShown is set once
     * showLoadError has displayed an error and is never cleared here, so the error state appears
     * at most once per activity instance.
     */
    public boolean spreadExpanded, errorShown;
    /**
     * Counts payment status queries made through retryLoad. showPayResult stops querying at 2, and
     * showNewOrder resets it to 0 for each new submission.
     */
    public int retryCount = 0;

    /**
     * items is the full list from the bean. allItems is a copy of it and collapsedItems holds its
     * first three entries, but both are filled only when there are more than three items.
     * Otherwise both stay empty.
     */
    public List<OrderDetailItems> items = new ArrayList<>();
    public List<OrderDetailItems> allItems = new ArrayList<>();
    public List<OrderDetailItems> collapsedItems = new ArrayList<>();
    public SpreadAdapter spreadAdapter = null;
    public WrapRecyclerAdapter wrapAdapter = null;
    public String commentStatus;
    public OrderDetailBean orderDetail;
    /**
     * At most one timer runs at a time. fillOrderDetail cancels the old one before creating a new
     * one, and onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    public Gson gson = new Gson();
    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {

        // Shows the content state first, then stores the bean so that fillOrderDetail and the
        // click handlers read the same order.
        mStateLayout.showContent();
        this.orderDetail = orderDetail;
        fillOrderDetail();
    }


    public void showLocationDialog() {

        ConfirmDialogBuilder existing = this.locationDialog;
        // A new confirm dialog is built only when none exists or the old one is no longer showing,
        // so repeated taps on the shop map do not stack dialogs.
        if (existing == null || !existing.isDialogShowing()) {

            this.locationDialog = ConfirmDialogBuilder.builder(this)
                    .setConfirmListener(this::onOpenLocationSettings)
                    .setCancelListener(this::onLocationCancelClick)
                    .build()
                    .display();
        }
    }


    /**
     * Copies orderDetail into every section. It needs the init*View methods and
     * spreadAdapter/wrapAdapter to be set up already, and it must not run while orderDetail is
     * null.
     */
    public void fillOrderDetail() {

        commentStatus = orderDetail.getCommentStatus();
        status = orderDetail.getStatus();
        // status and commentStatus are assigned just above, because updateStatusView reads both
        // fields.
        updateStatusView();
        allItems.clear();
        collapsedItems.clear();

        items = orderDetail.getItems();
        // Example: with 5 items, allItems gets all 5, collapsedItems gets the first 3, and the
        // label reads "还有2种商品". With 3 or fewer, the adapter gets every item, allItems stays
        // empty, and expandLayout clicks return early.
        if (items.size() > 3) {

            for (int i = 0; i < items.size(); i++) {

                allItems.add(items.get(i));
            }

            for (int i = 0; i < 3; i++) {

                collapsedItems.add(items.get(i));
            }
            spreadAdapter.setItems(collapsedItems);
            moreItemsText.setText("还有" + (items.size() - 3) + "种商品");
            moreItemsText.setVisibility(View.VISIBLE);
        } else {

            spreadAdapter.refreshItems(items);
            moreItemsText.setVisibility(View.GONE);
        }
        // One notify covers the headers, items and footer together, since they all live in
        // wrapAdapter.
        wrapAdapter.notifyDataSetChanged();
        orderTipsText.setText(orderDetail.getOrderTips());
        // Sub-tips take priority. The compensation row shows only when there are no sub-tips and
        // the compensation text is non-null, non-empty, and does not contain "赠0积分".
        if (StringUtils.isEmpty(orderDetail.getOrderSubTips())) {


            if (orderDetail.getCompensationTips() == null || orderDetail.getCompensationTips().equals("") || orderDetail.getCompensationTips().contains("赠0积分")) {

                compensationLayout.setVisibility(View.GONE);
            } else {

                compensationTipsText.setText(orderDetail.getCompensationTips());
                compensationLayout.setVisibility(View.VISIBLE);
            }
            subTipsText.setVisibility(View.GONE);
        } else {

            subTipsText.setText(orderDetail.getOrderSubTips());
            compensationLayout.setVisibility(View.GONE);
            subTipsText.setVisibility(View.VISIBLE);
        }
        shopNameText.setText("" + orderDetail.getShopName());
        shopAddressText.setText("" + orderDetail.getShopAddress());
        deliveryTimeText.setText(orderDetail.getDeliveryTime());
        addressText.setText(orderDetail.getAddress());
        receiverInfoText.setText(orderDetail.getReceiverName() + " " + orderDetail.getReceivePhone());
        totalItemsText.setText("¥" + orderDetail.getOriginTotal());
        // The deduction is compared as a number, so "0", "0.0" and "0.00" all hide the points row
        // and its divider.
        if (Double.parseDouble(orderDetail.getPointsDeduction()) == 0) {
            pointsLayout.setVisibility(View.GONE);
            pointsDivider.setVisibility(View.GONE);
        } else {

            pointsDeductionText.setText("-¥" + orderDetail.getPointsDeduction());
            pointsLayout.setVisibility(View.VISIBLE);
            pointsDivider.setVisibility(View.VISIBLE);
        }
        freightFeeText.setText("¥" + orderDetail.getFreightFee());
        discountText.setText("-¥" + orderDetail.getDiscount());
        //优惠券金额
        if (StringUtils.isEmpty(orderDetail.getCouponDiscount())){

            couponDiscountText.setText("-¥" + "0");
        }else {

            couponDiscountText.setText("-¥" + orderDetail.getCouponDiscount());
        }

        actualPayText.setText("¥" + orderDetail.getActualPay());
        orderCodeText.setText(orderDetail.getOrderCode());
        orderDateText.setText(orderDetail.getOrderDate());
        // Statuses "0" and "1" label the amount as "应付金额". Every other status uses "实付金额".
        if ("0".equals(orderDetail.getStatus()) || "1".equals(orderDetail.getStatus())) {

            payAmountLabel.setText("应付金额");
        } else {

            payAmountLabel.setText("实付金额");
        }
        if (TextUtils.isEmpty(orderDetail.getGiftCardPay())) {
            giftCardLayout.setVisibility(View.GONE);
        } else {
            giftCardPayText.setText("-¥" + orderDetail.getGiftCardPay());
            giftCardLayout.setVisibility(View.VISIBLE);
        }
        // Codes "2" and "3" both show the WeChat label. A code not listed leaves whatever text
        // payTypeText already had.
        switch (orderDetail.getPayType()) {
            case "1":
                payTypeText.setText("支付宝");
                break;
            case "2":
            case "3":
                payTypeText.setText("微信");
                break;
            case "5":
                payTypeText.setText("云闪付");
                break;
            case "6":
                payTypeText.setText("清美卡");
                break;
            case "9":
                //零元订单会显示0元订单
                payTypeText.setText("0元订单");
                break;
            default:
                break;
        }
        hasInvoice = orderDetail.getHasInvoice();
        if (hasInvoice.equals("1")) {

            invoiceActionText.setText("查看发票信息");
        } else {

            invoiceActionText.setText("补开发票");
        }
        deliveryManText.setText(orderDetail.getDeliveryMan());
        deliveryManPhone = orderDetail.getDeliveryManPhone();
        // The countdown runs only when a remaining payment time is given and the status is "1".
        // The value is parsed as a long and passed to CountDownTimer, which treats it as
        // milliseconds.
        if (!StringUtils.isEmpty(orderDetail.getAblePayBalanceTime())) {
            if (status.equals("1")) {
                //未支付 尾款倒计时
                long millis = Long.parseLong(orderDetail.getAblePayBalanceTime());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The timer runs one second longer than the given time and ticks every second.
                // When it finishes, it reloads the order so the screen picks up the new status.
                countDownTimer = new CountDownTimer(millis + 1000, 1000) {
                    @Override
                    public void onTick(long leaveMillis) {
                        // Ticks that arrive after finish() has been called skip the update.
                        if (!isFinishing()) {
                            // Days are dropped. Example: leaveMillis 90,061,000 is 1 day plus
                            // 3,661,000, which gives hour 1, min 1, sec 1 and the text "01 : 01 :
                            // 01". With hour 0, only "mm : ss" is shown.
                            long temp = leaveMillis - leaveMillis / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS;
                            long hour = temp / DateUtils.HOUR_IN_MILLIS;
                            temp = temp - DateUtils.HOUR_IN_MILLIS * hour;
                            long min = temp / DateUtils.MINUTE_IN_MILLIS;
                            temp = temp - DateUtils.MINUTE_IN_MILLIS * min;
                            long sec = temp / DateUtils.SECOND_IN_MILLIS;
                            String sh, sm, ss;

                            if (hour < 10) {
                                sh = "0" + hour;
                            } else {
                                sh = "" + hour;
                            }
                            if (min < 10) {
                                sm = "0" + min;
                            } else {
                                sm = "" + min;
                            }
                            if (sec < 10) {
                                ss = "0" + sec;
                            } else {
                                ss = "" + sec;
                            }
                            if (hour > 0) {

                                countdownText.setText(sh + " : " + sm + " : " + ss);

                            } else {

                                countdownText.setText(sm + " : " + ss);

                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                        if (presenter != null) presenter.loadOrderDetail(orderId);
                    }
                }.start();
            }
        }
    }

    @Override
    public void showError(String message) {

        showMessage(message);
    }

    @Override
    public void showPayResult(NullPayBean nullPayBean) {


        //支付成功时显示成功页面, 否则重新查询支付结果

        if (nullPayBean.isSuccess()) {

            Intent intent = new Intent(OrderDetailActivity.this, PaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else {
            // Example: a wallet success calls retryLoad, making retryCount 1. A failed result then
            // calls retryLoad again, making it 2. A further failure stops here, so one payment
            // gets at most two status queries.
            if(retryCount<2){
                retryLoad();
                return;
            }
            return;
        }

    }

    @Override
    public void showCancelResult(NullBean nullBean) {

        // Posts event code 5004 with the "ShoppingCart" tag, opens the cart tab, then asks
        // AppManager to kill all activities, with MainActivity passed as the class to keep.
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    public void showPayDialog() {

        payDialog = new Dialog(this, R.style.SimpleDialog);
        payDialogView = LayoutInflater.from(this).inflate(R.layout.pay_type_dialog, null);
        payRecyclerView = payDialogView.findViewById(R.id.payRecyclerView);
        FullyLinearLayoutManager layoutManger = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        payRecyclerView.setLayoutManager(layoutManger);
        payLogAdapter = new PayLogAdapter(this, payList);
        payRecyclerView.setAdapter(payLogAdapter);
        cancelPayButton = payDialogView.findViewById(R.id.cancelPayButton);
        payDialog.setContentView(payDialogView);
        Window dialogWindow = payDialog.getWindow();
        // Docks the dialog at the bottom and widens it to the display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = display.getWidth();
        dialogWindow.setAttributes(params);
        payDialog.show();

        payLogAdapter.setItemClickListener(new PayLogAdapter.PayItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The clicked entry's pay type is stored in the field before submitting, because
                // showNewOrder reads it when the order response arrives.
                payTypeCode = payList.get(position).getPayType();
                String clientIp = "";

                // Codes 1, 2 and 5 first check that the matching app is installed, and return with
                // a toast if it is not. clientIp is "wx" only for WeChat. Any other code skips the
                // check and submits with an empty clientIp.
                switch (payTypeCode) {
                    case 1:

                        if (AppInstallUtils.isAlipayInstalled(OrderDetailActivity.this)) {

                            clientIp = "";
                            break;
                        } else {

                            SystemUtils.showToast(App.getApp(), "手机未安装支付宝App");
                            return;
                        }

                    case 2:

                        if (AppInstallUtils.isWeChatInstalled(OrderDetailActivity.this)) {

                            clientIp = "wx";
                            break;

                        } else {

                            SystemUtils.showToast(App.getApp(), "手机未安装微信App");
                            return;
                        }

                    case 5:


                        if (UPPayAssistEx.checkWalletInstalled(OrderDetailActivity.this)) {
                            break;

                        } else {

                            SystemUtils.showToast(App.getApp(), "手机未安装云闪付App");
                            return;
                        }
                }


                // The order is submitted with orderId, clientIp and the pay type under
                // "xdPayTypeEnum". The dialog closes only after submitting, and stays open when an
                // install check fails.
                Map<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("clientIp", clientIp);
                params.put("xdPayTypeEnum", payTypeCode);
                presenter.submitOrder(params);
                payDialog.dismiss();

            }
        });

        cancelPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                payDialog.dismiss();
            }

        });


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // type chooses where the order comes from. Any value other than "1", including missing,
        // falls through to loading by orderId. type is dereferenced with equals, so the intent
        // must carry it.
        type = getIntent().getStringExtra("type");

        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //为mStateLayout设置重试的按钮逻辑
        mStateLayout.showLoading(R.drawable.empty_order_list);
        // Retrying repeats the same load path that initData uses at its end.
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {

                if (type.equals("1")) {

                    orderId = orderDetail.getOrderId();
                    fillOrderDetail();
                } else {

                    orderId = getIntent().getStringExtra("orderId");
                    presenter.loadOrderDetail(orderId);
                }

            }

            @Override
            public void onSecondaryClick() {

            }
        });


        // type "1" reads the whole bean from the "info" extra. Otherwise only the status is read,
        // and it defaults to "2" when empty, so SpreadAdapter gets a status before any data
        // arrives.
        if (type.equals("1")) {

            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
            status = orderDetail.getStatus();//0取消1待支付2待拣货3出库中4待配送5配送中6配送完成7配送失败
        } else {

            status = getIntent().getStringExtra("status");
            if (StringUtils.isEmpty(status)) status = "2";
        }
        spreadAdapter = new SpreadAdapter(this, items, status);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // wrapAdapter must exist before the three init*View calls below, because each of them
        // registers its section with it.
        wrapAdapter = new WrapRecyclerAdapter(spreadAdapter);

        mRecyclerView.setAdapter(wrapAdapter);
        initHeaderView();
        initDeliveryView();
        initSummaryView();
        // At this point allItems and collapsedItems are both empty, so the label reads "还有0种商品"
        // until fillOrderDetail sets it.
        moreItemsText.setText("还有" + (allItems.size() - collapsedItems.size()) + "种商品");
        moreItemsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0);
        spreadAdapter.setButtonClickListener(new SpreadAdapter.ButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {


            }
        });
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No expanded copy exists when there are three items or fewer, so the toggle does
                // nothing.
                if (allItems.isEmpty()) return;
                // Flips between the three-item prefix and the full copy, and swaps the label text
                // and arrow icon to match.
                if (spreadExpanded) {

                    spreadAdapter.setItems(collapsedItems);
                    moreItemsText.setText("还有" + (allItems.size() - collapsedItems.size()) + "种商品");
                    moreItemsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0);
                    spreadExpanded = false;
                    wrapAdapter.notifyDataSetChanged();

                } else {

                    spreadAdapter.replaceItems(allItems);
                    moreItemsText.setText("总共有" + allItems.size() + "种商品");
                    moreItemsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less, 0);
                    spreadExpanded = true;
                    wrapAdapter.notifyDataSetChanged();
                }
            }
        });
        spreadAdapter.setButtonClickListener(new SpreadAdapter.ButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {

                switch (view.getId()) {

                    case R.id.return_button:

                        // Each counted item must be a non-gift ("0"), have a return status other
                        // than "2", and have a returnable count other than "0".
                        // RefundApplyActivity receives this count as "num".
                        int num = 0;//可申请售后的商品数: 非赠品, 退货状态不为2, 且可退件数不为0
                        // The loop variable shadows the field, so the field is reached as
                        // OrderDetailActivity.this.items. After the loop, items again means the
                        // field.
                        for (OrderDetailItems items : OrderDetailActivity.this.items) {

                            if (items.getIsGift().equals("0") && !items.getReturnStatus().equals("2") && !items.getAbleReturnNum().equals("0")) {

                                num++;
                            }
                        }

                        Intent intent = new Intent(OrderDetailActivity.this, RefundApplyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);//订单id
                        bundle.putString("type", "0");//默认为0
                        bundle.putString("returnOrderFlag", "0");//默认为0
                        bundle.putInt("num", num);
                        // position indexes the full items list. This works because the shown list
                        // is either its first three entries or an in-order copy of all of it.
                        bundle.putString("detailId", items.get(position).getDetailId());//详情id
                        intent.putExtras(bundle);
                        // Request code 108 brings a result back to onActivityResult. A result code
                        // of 100 reloads the order.
                        startActivityForResult(intent, 108);

                        break;
                    case R.id.return_icon:
                        //加入购物车
                        CartHelper.addToCartWithAnimation(OrderDetailActivity.this, items.get(position), OrderDetailActivity.this, view, null, false);
                        break;

                }
            }
        });

        spreadAdapter.setItemClickListener(new SpreadAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opens the commodity page for the tapped item, using the same position mapping
                // into items as the return button.
                String commodityId = items.get(position).getCommodityId();
                CommodityActivity.startCommodityFromActivity(OrderDetailActivity.this, commodityId, false);
            }
        });
        // This final load runs only after every view and listener is in place, because
        // fillOrderDetail writes to all of them.
        if (type.equals("1")) {

            orderId = orderDetail.getOrderId();
            fillOrderDetail();
        } else {

            orderId = getIntent().getStringExtra("orderId");
            presenter.loadOrderDetail(orderId);
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // dependencies.
        OrderDetailComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
    }



    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }



    /**
     * 获取权限授予结果
     */
    private void onLocationPermissionResult(Boolean granted) throws Exception {

        // The shop map opens only when the permission result is true and an order is loaded,
        // because the shop id comes from orderDetail. Otherwise a toast asks for location
        // permission.
        if (granted && orderDetail != null) {


            ShopMapActivity.launchWithShopId(this, orderDetail.getShopId());

        } else {


            SystemUtils.showToast(App.getApp(), "需要定位权限，获取地址.");

        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }



    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here, before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks, and stops onFinish from reloading
        // the order after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();

    }

    private void onTitleBarAction(View v, int action, String extra) {

        // Only action code 2 is handled, by going back.
        if (action == 2) {
            onBackPressed();
        }
    }


    private void onOpenLocationSettings(View v) {

        // Closes the dialog before opening the system location settings. onActivityResult matches
        // only codes 108 and 10, so coming back with 887 changes nothing here.
        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                887);
    }

    private void onLocationCancelClick(View v) {

        // Declining to turn on location closes the whole detail screen, not just the dialog.
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        finish();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent event) {

        // Only event code 5008 on this tag reloads the order, using the same type-based path as
        // initData.
        if (event.getTag() == 5008) {
            if (type.equals("1")) {

                orderId = orderDetail.getOrderId();
                fillOrderDetail();
            } else {

                orderId = getIntent().getStringExtra("orderId");
                presenter.loadOrderDetail(orderId);
            }
        }
    }

    @Override
    public void showPayList(List<PayBean> payList) {
        // Keeps the fetched list so later taps on payLayout reuse it without another request.
        this.payList = payList;
        showPayDialog();
    }

    public void checkLocationPermission() {
        // With location services off, the settings dialog is shown and no permission is requested.
        // Otherwise both location permissions are asked for together.
        if (!LocationUtils.isLocationEnabled(this)) {

            showLocationDialog();
            return;
        }

        RxPermissions rxPermission = new RxPermissions(this);
        //请求权限全部结果
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::onLocationPermissionResult);
    }

    public void initSummaryView() {
        // This local headerView shadows the field. Only initHeaderView stores its inflated view in
        // the field.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_summary, mRecyclerView, false);
        moreItemsText = headerView.findViewById(R.id.moreItemsText);
        totalItemsText = headerView.findViewById(R.id.totalItemsText);
        pointsDeductionText = headerView.findViewById(R.id.pointsDeductionText);
        freightFeeText = headerView.findViewById(R.id.freightFeeText);
        discountText = headerView.findViewById(R.id.discountText);
        payAmountLabel = headerView.findViewById(R.id.payAmountLabel);
        actualPayText = headerView.findViewById(R.id.actualPayText);
        orderCodeText = headerView.findViewById(R.id.orderCodeText);
        orderDateText = headerView.findViewById(R.id.orderDateText);
        payTypeText = headerView.findViewById(R.id.payTypeText);
        expandLayout = headerView.findViewById(R.id.expandLayout);

        pointsLayout = headerView.findViewById(R.id.pointsLayout);
        pointsDivider = headerView.findViewById(R.id.pointsDivider);
        bottomActionLayout = headerView.findViewById(R.id.bottomActionLayout);
        giftCardLayout = headerView.findViewById(R.id.giftCardLayout);
        giftCardPayText = headerView.findViewById(R.id.giftCardPayText);
        invoiceIcon = headerView.findViewById(R.id.invoiceIcon);
        invoiceActionText = headerView.findViewById(R.id.invoiceActionText);
        //优惠券显示框
        couponDiscountText = headerView.findViewById(R.id.couponDiscountText);
        // Both the invoice icon and its text go to onClick, which handles them in one shared case.
        invoiceIcon.setOnClickListener(this);
        invoiceActionText.setOnClickListener(this);
        // Added as a footer, so the price summary follows the item rows.
        wrapAdapter.addFooterView(headerView);
    }


    public void initHeaderView() {

        // The status header holds the tips, the countdown and the pay, cancel and evaluate buttons
        // whose visibility updateStatusView sets.
        headerView = LayoutInflater.from(this).inflate(R.layout.order_detail_header_view, mRecyclerView, false);
        orderTipsText = headerView.findViewById(R.id.orderTipsText);
        compensationTipsText = headerView.findViewById(R.id.compensationTipsText);
        cancelOrderButton = headerView.findViewById(R.id.cancelOrderButton);
        payLayout = headerView.findViewById(R.id.payLayout);
        compensationLayout = headerView.findViewById(R.id.compensationLayout);
        subTipsText = headerView.findViewById(R.id.subTipsText);
        countdownText = headerView.findViewById(R.id.countdownText);
        evaluateButton = headerView.findViewById(R.id.evaluateButton);
        cancelTextButton = headerView.findViewById(R.id.cancelTextButton);
        hiddenLayout = headerView.findViewById(R.id.hiddenLayout);
        hiddenLayout.setVisibility(View.GONE);
        payLayout.setOnClickListener(this);
        cancelOrderButton.setOnClickListener(this);
        cancelTextButton.setOnClickListener(this);
        evaluateButton.setOnClickListener(this);
        wrapAdapter.addHeaderView(headerView);
    }

    public void initDeliveryView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_delivery, mRecyclerView, false);
        deliveryManText = headerView.findViewById(R.id.deliveryManText);
        callDeliveryButton = headerView.findViewById(R.id.callDeliveryButton);
        addressText = headerView.findViewById(R.id.addressText);
        receiverInfoText = headerView.findViewById(R.id.receiverInfoText);
        deliveryTimeText = headerView.findViewById(R.id.deliveryTimeText);
        shopNameText = headerView.findViewById(R.id.shopNameText);
        shopAddressText = headerView.findViewById(R.id.shopAddressText);
        summaryDivider = headerView.findViewById(R.id.summaryDivider);
        deliveryLayout = headerView.findViewById(R.id.deliveryLayout);
        shopMapLayout = headerView.findViewById(R.id.shopMapLayout);

        // The courier call and shop map taps are routed through onClick.
        callDeliveryButton.setOnClickListener(this);
        shopMapLayout.setOnClickListener(this);
        wrapAdapter.addHeaderView(headerView);
    }

    @Override
    public void showNewOrder(NewOrderBean bean) {

        // Each new order response starts a fresh retry budget for the status queries that follow
        // payment.
        retryCount = 0;//清空重试次数
        // Warning commodities stop the flow. A dialog offers the cart, and no payment starts.
        if (!StringUtils.isEmpty(bean.getWarningCommodities())) {

            showWarningDialog(new OrderErrorInfo(1, bean.getWarningCommodities()));
            return;
        }
        String allPointsPayOk = bean.getAllPointsPayOk();
        // When the whole amount is covered by points, the order counts as paid, so the success
        // page opens directly without any wallet SDK.
        if (!StringUtils.isEmpty(allPointsPayOk) && allPointsPayOk.equals("true")) {

            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();

        } else {

            // Dispatches on the pay type stored when the dialog item was tapped. Any code other
            // than 1, 2 or 5 starts nothing.
            switch (payTypeCode) {


                case 1://支付宝

                    payWithAlipay(bean.getAlipayPrePayBill());
                    break;

                case 2://微信

                    // The WeChat prepay bill object is serialized to JSON with gson before it is
                    // passed to payWithWechat.
                    payWithWechat(gson.toJson(bean.getWechatPrePayBill()));
                    break;

                case 5://云闪付

                    UPPayAssistEx.startPay(this, null, null, bean.getUnionPayPrePayBill().getTn(),"00");
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from RefundApplyActivity and InvoiceProduceActivity share request code 108. Only
        // result code 100 reloads the order.
        if (requestCode == 108 && resultCode == 100) {

            presenter.loadOrderDetail(orderId);
        }
        // Request code 10 is handled as a returning payment and starts a status query, just like
        // the wallet success callbacks.
        if (requestCode==10){

            retryLoad();
        }
    }

    public final void payWithAlipay(String payInfo) {

        AlipayHelper alipayHelper = new AlipayHelper(this, payInfo, new AlipayHelper.AlipayResultListener() {
            @Override
            public void onSuccess() {

                SystemUtils.showToast(App.getApp(), "支付成功");
                retryLoad();
            }

            @Override
            public void onProcessing() {

                SystemUtils.showToast(App.getApp(), "支付处理中");
            }

            @Override
            public void onError(int code) {//错误

                // Error codes only choose a toast text: 1, 2 and 3 have specific messages and
                // everything else gets a generic one.
                switch (code) {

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
     * Each call counts toward the limit that showPayResult checks.
     */
    public final void retryLoad(){
        // The count is incremented before the query, so showPayResult already sees the new value
        // when the response arrives.
        retryCount++;
        presenter.payOrder(orderId);
    }

    public final void payWithWechat(String payInfo) {

        WechatPayHelper.init(this, "YOUR_WECHAT_APP_ID");

        WechatPayHelper.getInstance().pay(payInfo, new WechatPayHelper.WechatPayListener() {
            @Override
            public void onSuccess() {

                SystemUtils.showToast(App.getApp(), "支付成功");
                retryLoad();
            }

            @Override
            public void onError(int code) {//错误

                // Codes 1, 2 and 3 each show a toast. Any other code fails silently.
                switch (code) {

                    case 2:

                        SystemUtils.showToast(App.getApp(), "参数错误");
                        break;
                    case 1:
                        SystemUtils.showToast(App.getApp(), "未安装微信或微信版本过低");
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
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.callDeliveryButton://点击呼叫配送员
                // Dials only when the loaded order gave a courier phone number.
                if (!StringUtils.isEmpty(deliveryManPhone))
                    SystemUtils.dialPhone(deliveryManPhone);

                break;
            case R.id.shopMapLayout:
                checkLocationPermission();//点击跳转至地图


                break;
            case R.id.cancelOrderButton://取消订单

                Intent intent = new Intent(OrderDetailActivity.this, CancelOrderActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.cancelTextButton:

                // This cancels directly through the presenter, whose result reaches
                // showCancelResult. cancelOrderButton instead opens CancelOrderActivity.
                presenter.cancelOrder(orderId);
                break;
            case R.id.payLayout://支付

                // The first tap fetches pay types, which reach showPayList and open the dialog.
                // Later taps reuse the cached list.
                if (StringUtils.isEmpty(payList)) {

                    presenter.loadPayTypes();
                } else {

                    showPayDialog();
                }
                break;
            case R.id.evaluateButton://点击去评价

                intent = new Intent(OrderDetailActivity.this, EvaluationOrderActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.invoiceIcon://点击查看或补开发票

            case R.id.invoiceActionText:


                // With an invoice already present, its info is shown. Otherwise the request screen
                // opens with code 108, so a result code of 100 reloads the order.
                if (hasInvoice.equals("1")) {

                    intent = new Intent(this, InvoiceInfoActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, InvoiceProduceActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 108);
                }

                break;
        }
    }

    @Override
    public void showLoadError(String message) {

        // Only the message "true" switches to an error state, and only the first time. The network
        // check picks between the load-failed and no-signal pictures and texts.
        if (message.equals("true") && errorShown == false) {

            if (NetworkUtils.isNetworkAvailable(this)) {

                mStateLayout.showError(R.drawable.empty_net_error_view,
                        "矮油，加载失败");
            } else {
                mStateLayout.showError(R.drawable.empty_no_net_view,
                        "矮油，信号木有了");

            }

            errorShown = true;
        }
    }


    /**
     * 根据状态更新界面
     */
    public void updateStatusView() {
        // Sets the title and which sections and buttons show for each status code "0" to "7". Any
        // other code leaves all views as they were.
        switch (status) {

            case "0":


                deliveryLayout.setVisibility(View.GONE);
                summaryDivider.setVisibility(View.GONE);
                cancelTextButton.setVisibility(View.VISIBLE);
                cancelOrderButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("已取消");
                bottomActionLayout.setVisibility(View.GONE);
                break;

            case "1":


                deliveryLayout.setVisibility(View.GONE);
                summaryDivider.setVisibility(View.GONE);
                cancelTextButton.setVisibility(View.GONE);
                cancelOrderButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.VISIBLE);
                titlebar.getCenterTextView().setText("待支付");
                bottomActionLayout.setVisibility(View.GONE);
                break;

            case "2":


                deliveryLayout.setVisibility(View.GONE);
                summaryDivider.setVisibility(View.GONE);
                cancelOrderButton.setVisibility(View.VISIBLE);
                cancelTextButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("待拣货");
                bottomActionLayout.setVisibility(View.GONE);
                break;

            case "3":


                deliveryLayout.setVisibility(View.GONE);
                summaryDivider.setVisibility(View.GONE);
                cancelTextButton.setVisibility(View.VISIBLE);
                cancelOrderButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("出库中");
                bottomActionLayout.setVisibility(View.GONE);
                break;

            case "4":


                deliveryLayout.setVisibility(View.GONE);
                summaryDivider.setVisibility(View.GONE);
                cancelTextButton.setVisibility(View.VISIBLE);
                cancelOrderButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("待配送");
                bottomActionLayout.setVisibility(View.GONE);
                break;

            case "5":


                deliveryLayout.setVisibility(View.VISIBLE);
                summaryDivider.setVisibility(View.VISIBLE);
                cancelTextButton.setVisibility(View.VISIBLE);
                cancelOrderButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("配送中");
                bottomActionLayout.setVisibility(View.GONE);
                break;

            case "6":


                //还需要根据是否评价进行设置
                if (commentStatus.equals("0")) {

                    evaluateButton.setVisibility(View.VISIBLE);
                } else {
                    evaluateButton.setVisibility(View.GONE);
                }
                cancelOrderButton.setVisibility(View.GONE);
                cancelTextButton.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.GONE);
                deliveryLayout.setVisibility(View.VISIBLE);
                summaryDivider.setVisibility(View.VISIBLE);
                titlebar.getCenterTextView().setText("配送成功");
                bottomActionLayout.setVisibility(View.VISIBLE);
                break;

            case "7":


                deliveryLayout.setVisibility(View.VISIBLE);
                summaryDivider.setVisibility(View.VISIBLE);
                cancelTextButton.setVisibility(View.VISIBLE);
                cancelOrderButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("配送失败");
                bottomActionLayout.setVisibility(View.GONE);
                break;

        }

    }

    public void showWarningDialog(OrderErrorInfo errorInfo) {
        MessageDialog2 existing = this.errorDialog;
        // A new dialog is built only if none exists or the old one is not shown, which avoids
        // stacking warnings.
        if (existing == null || !existing.isShown()) {


            // The positive button carries the error info on to the cart. The negative button has
            // an empty label and only dismisses the dialog.
            this.errorDialog = MessageDialog2.builder(this)
                    .setTitle("下单提醒")
                    .setMessage(errorInfo.getErrorMsg(this))
                    .setPositiveButton("查看购物车", v -> onGoToCartClick(errorInfo, v))
                    .setNegativeButton("", this::onWarningCancelClick)
                    .build()
                    .display();
        }
    }


    private void onGoToCartClick(OrderErrorInfo error, View v) {

        if (this.errorDialog != null) {
            this.errorDialog.dismiss();
        }
        // Sends event code 5009 with the error info to the cart, then opens the cart tab and kills
        // all other activities, as showCancelResult does.
        EventBus.getDefault().post(new MessageEvent(5009, error), "ShoppingCart");
        MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }


    private void onWarningCancelClick(View v) {

        if (this.errorDialog != null) {
            this.errorDialog.dismiss();
        }
    }

}
