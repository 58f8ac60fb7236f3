/*
 * Runs the checkout screen: it starts from the order preview the cart passes in, lets the user
 * change the address, delivery slot, coupon, points, gift-card use, remark and pay type, and turns
 * those choices into one payment request. Coupon and points changes go to the presenter as a new
 * preview, whose answer returns through showCreateOrder and repaints the screen while keeping the
 * picked address, the chosen slot and the typed remark. Submitting checks the choices in a fixed
 * order, sends requestPayment, and showNewOrder then routes to the gift-card password check,
 * Alipay, WeChat or UnionPay. The pay status is confirmed by the server through loadNullPay, and
 * retryCount limits how often it is asked before the screen sends the user to the pending orders.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.OrderConfirmView;
import app.di.component.DaggerCreateOrderComponent;
import app.event.MessageEvent;
import app.pay.alipay.AlipayHelper;
import app.pay.wechat.WechatPayHelper;
import app.util.AppInstallUtils;
import app.util.LoadingDialogManager;
import app.util.StringUtils;
import app.util.SystemUtils;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.CouponListEntity;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.DeliveryTimesEntity;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;
import com.cyvitec.online_store.mvp.model.entity.PayBean;
import com.cyvitec.online_store.mvp.model.entity.PayTypeEntity;
import com.cyvitec.online_store.mvp.model.entity.QmCardPayInfo;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;
import com.cyvitec.online_store.mvp.presenter.CreateOrderPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.ListLeftAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.ListRightAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.PayLogAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.OrderCommodityAdapter;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.unionpay.UPPayAssistEx;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 确认订单 (checkout). Opened by ShopCartFragment.showSubmitOrder with the order preview in extra
 * "info" (CreateOrderEntity). It shows the delivery address, delivery time, the commodities, the
 * coupon, points and gift-card (QmCard) options, the remark and the pay types. Changing the
 * coupon or the points asks the server for a new preview (loadCreateOrder); the address is picked
 * in AddressToManageActivity and kept over later previews;
 * "提交订单" creates the payment (submitOrder), pays with the chosen pay type and then asks for
 * the pay status (loadNullPay). A paid order opens PaySuccessActivity; an unpaid one stays
 * pending in the order list.
 */
public class CreateOrderActivity extends CyvitecBaseActivity<CreateOrderPresenter> implements OrderConfirmView {

    /**
     * Request code for VerifyPayPwdActivity; any result for it, whether paid or abandoned, leads
     * to a status query in onActivityResult.
     */
    public static final int REQUEST_VERIFY_PAY_PWD = 301;
    /**
     * Request code that onActivityResult treats as the return from the UnionPay wallet started in
     * showNewOrder.
     */
    public static final int REQUEST_UNION_PAY = 10;
    /**
     * Request code for AddressToManageActivity; only a result code of 100 carrying an Address
     * under Address.KEY is used.
     */
    public static final int REQUEST_ADDRESS = 302;

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.rv_create_order)
    public RecyclerView mRecyclerView;//商品列表
    @BindView(R.id.tvLabel)
    public TextView tvLabel;
    @BindView(R.id.ll_address_null)
    public LinearLayout llAddressNull;//无地址
    @BindView(R.id.tvAddressMax)
    public TextView tvAddressMax;
    @BindView(R.id.ll_one)
    public LinearLayout llOne;
    @BindView(R.id.tvAddressMix)
    public TextView tvAddressMix;
    @BindView(R.id.ll_address_new)
    public LinearLayout llAddressNew;//有地址
    @BindView(R.id.tvNameAddPhone)
    public TextView tvNameAddPhone;
    @BindView(R.id.ll_time)
    public LinearLayout llTime;//配送时间
    @BindView(R.id.tvBtnOvertTime)
    public TextView tvBtnOvertTime;
    @BindView(R.id.iv_btn_help)
    public ImageView ivBtnHelp;
    @BindView(R.id.tvShopNum)
    public TextView tvShopNum;
    @BindView(R.id.tvJuanNum)
    public TextView tvJuanNum;
    @BindView(R.id.cb_integral)
    public CheckBox cbIntegral;//积分抵扣
    @BindView(R.id.tvIntegralNum)
    public TextView tvIntegralNum;
    @BindView(R.id.tvShopPrice)
    public TextView tvShopPrice;
    @BindView(R.id.tvActionDiscount)
    public TextView tvActionDiscount;
    @BindView(R.id.tvCoupon)
    public TextView tvCoupon;
    @BindView(R.id.tvDistributionFee)
    public TextView tvDistributionFee;
    @BindView(R.id.tvIntegralRebate)
    public TextView tvIntegralRebate;
    @BindView(R.id.tvBtnOk)
    public TextView tvBtnOk;//提交订单
    @BindView(R.id.tvOrderSendTime)
    public TextView tvOrderSendTime;
    @BindView(R.id.ll_into_juan)
    public LinearLayout llIntoJuan;//优惠券
    @BindView(R.id.ll_jiFenTop)
    public RelativeLayout llJiFenTop;
    @BindView(R.id.edt_Jifen)
    public EditText edtJiFen;
    @BindView(R.id.tvJiFenPrice)
    public TextView tvJiFenPrice;
    @BindView(R.id.ll_jifen)
    public LinearLayout llJiFen;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_remark)
    public LinearLayout llRemark;//备注
    @BindView(R.id.ll_btn_overtTime)
    public LinearLayout llBtnOvertTime;
    @BindView(R.id.v_line)
    public View vLine;
    @BindView(R.id.ll_jiF)
    public LinearLayout llJiF;
    @BindView(R.id.ll_qm_card_pay)
    public LinearLayout llQmCardPay;//卡余额支付
    @BindView(R.id.qm_card_balance)
    public TextView qmCardBalance;
    @BindView(R.id.lack_balance)
    public TextView lackBalance;
    @BindView(R.id.cb_qm_card_pay)
    public CheckBox cbQmCardPay;
    @BindView(R.id.tvRemark)
    public TextView tvRemark;
    @BindView(R.id.rl_intoShop)
    public RelativeLayout rlIntoShop;
    @BindView(R.id.tvShopAndName)
    public TextView tvShopAndName;
    @BindView(R.id.tvShopAndAddress)
    public TextView tvShopAndAddress;
    @BindView(R.id.mRecyclerViewPay)
    public RecyclerView mRecyclerViewPay;//支付方式

    /**
     * The latest preview from the server; showCreateOrder replaces it, so after a coupon or points
     * change every getter reads the new amounts and lists.
     */
    public CreateOrderEntity orderInfo;
    /**
     * Backing list of commodityAdapter; showCreateOrder refills this same instance instead of
     * replacing it, so the adapter keeps seeing the data.
     */
    public ArrayList<OrderItems> orderItems = new ArrayList<>();
    public OrderCommodityAdapter commodityAdapter;
    /**
     * Rows of the pay-type list, rebuilt from the preview's pay types on each showCreateOrder;
     * isSelected 1 marks the single chosen row.
     */
    public List<PayBean> payList = new ArrayList<>();
    public PayLogAdapter payAdapter;
    /**
     * The days offered for delivery, each with its slots; starts from the preview and is reloaded
     * from the server when empty at the time the row is tapped.
     */
    public List<TimesListEntity> deliveryTimes = new ArrayList<>();

    /**
     * 0 means nothing chosen; showCreateOrder resets it on each preview and selectPayType sets it
     * from a tapped row.
     */
    public int payType;//选中的支付方式 1支付宝 2微信 5云闪付
    /**
     * Empty means no coupon is requested; it is overwritten by the coupon a preview reports, so a
     * coupon chosen on the server side becomes the screen's choice.
     */
    public String couponId = "";
    /**
     * Set only from the coupon dialog: true after "不使用优惠券", false after picking a coupon; sent
     * with every preview and payment.
     */
    public boolean withoutCoupon;
    /**
     * The remark typed in the dialog; while empty the preview's own remark is shown instead.
     */
    public String remark = "";
    /**
     * Begin and end of the chosen slot; an empty deliveryBegin means no slot has been set, which
     * blocks submitOrder and lets pickDefaultTime choose one.
     */
    public String deliveryBegin = "";
    public String deliveryEnd = "";
    /**
     * Id of the order created by the last payment request; the status queries need it and do
     * nothing while it is empty.
     */
    public String orderId;
    /**
     * Number of status queries since the last created order; showNewOrder sets it to 0 and
     * queryPayResult counts up before each query.
     */
    public int retryCount;
    /**
     * Address returned by AddressToManageActivity; showCreateOrder copies it over every later
     * preview so a new preview does not bring back the default address.
     */
    public Address pickedAddress;
    public Gson gson = new Gson();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCreateOrderComponent
                .builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_create_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar.getCenterTextView().setText("确认订单");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Only the left button of the title bar is handled; it closes the screen without
        // submitting.
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commodityAdapter = new OrderCommodityAdapter(this, orderItems);
        mRecyclerView.setAdapter(commodityAdapter);
        // A tapped commodity opens its detail page; rows without a commodity id are ignored.
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderItems item = (OrderItems) adapter.getItem(position);
            if (item != null && !StringUtils.isEmpty(item.getCommodityId())) {
                CommodityActivity.startCommodityFromActivity(CreateOrderActivity.this, item.getCommodityId(), false);
            }
        });

        mRecyclerViewPay.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        payAdapter = new PayLogAdapter(this, payList);
        // A tapped pay row becomes the single selected one through selectPayType.
        payAdapter.setItemClickListener((view, position) -> selectPayType(position));
        mRecyclerViewPay.setAdapter(payAdapter);

        // Tapping the boxes themselves acts like tapping their rows.
        cbIntegral.setOnClickListener(v -> refreshPreview());
        // The box has already toggled itself when this runs, so updateGiftCardView reads the new
        // state; the row click in createEvent toggles it by hand instead.
        cbQmCardPay.setOnClickListener(v -> updateGiftCardView());
        // Confirming the typed points asks for a new preview only while points are in use;
        // returning false lets the keyboard's own action go on.
        edtJiFen.setOnEditorActionListener((v, actionId, event) -> {
            if (cbIntegral.isChecked()) {
                refreshPreview();
            }
            return false;
        });

        // The preview is required: without it nothing on the screen can be built, so the screen
        // closes at once.
        orderInfo = (CreateOrderEntity) getIntent().getSerializableExtra("info");
        if (orderInfo == null) {
            showMessage("订单信息有误");
            finish();
            return;
        }
        if (!StringUtils.isEmpty(orderInfo.getCouponId())) {
            couponId = orderInfo.getCouponId();
        }
        // Points start checked when the preview already uses some, with "0" counting as not used;
        // this must come before showCreateOrder, which reads the box to show or hide the points
        // row.
        cbIntegral.setChecked(!StringUtils.isEmpty(orderInfo.getUsePoints()) && !"0".equals(orderInfo.getUsePoints()));
        // The first painting uses the preview from the cart without another server call; the
        // presenter's answer to loadAddressAndShop arrives later in showAddress.
        showCreateOrder(orderInfo);
        presenter.loadAddressAndShop();
    }

    /**
     * Every bound click lands here (see CreateOrderActivity_ViewBinding).
     */
    @OnClick({R.id.ll_address_null, R.id.ll_address_new, R.id.ll_time, R.id.tvBtnOk, R.id.ll_into_juan,
            R.id.ll_jiFenTop, R.id.ll_remark, R.id.ll_qm_card_pay, R.id.rl_intoShop, R.id.iv_click_target})
    public void createEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_address_null:
            case R.id.ll_address_new://选择收货地址
                // The current receiveId goes along, and the answer comes back in onActivityResult
                // under REQUEST_ADDRESS.
                Intent pick = new Intent(this, AddressToManageActivity.class);
                pick.putExtra("receiveId", orderInfo.getReceiveId());
                startActivityForResult(pick, REQUEST_ADDRESS);
                break;
            case R.id.ll_time://配送时间
                // With no days known yet the presenter loads them and showTimes opens the dialog;
                // otherwise the dialog opens at once with the cached days.
                if (StringUtils.isEmpty(deliveryTimes)) {
                    presenter.loadDeliveryTimes("XD", App.getApp().getShopId());
                } else {
                    showTimeDialog();
                }
                break;
            case R.id.ll_into_juan://优惠券
                showCouponDialog();
                break;
            case R.id.ll_jiFenTop://积分抵扣
                // The row refuses the change when the preview forbids points; otherwise it flips
                // the box and asks for a preview with or without points.
                if (orderInfo != null && !orderInfo.isAbleUseMemberPoints()) {
                    showMessage("当前订单不可使用积分");
                    return;
                }
                cbIntegral.setChecked(!cbIntegral.isChecked());
                refreshPreview();
                break;
            case R.id.ll_remark://备注
                showRemarkDialog();
                break;
            case R.id.ll_qm_card_pay://卡余额支付
                QmCardPayInfo card = orderInfo == null ? null : orderInfo.getGiftCardPayType();
                if (card == null) {
                    return;
                }
                // A locked card cannot be used; the message adds the unlock time only when the
                // preview gives one.
                if (card.isHasLocking()) {
                    showMessage("卡余额支付已锁定" + (StringUtils.isEmpty(card.getLockTime()) ? "" : "，请于" + card.getLockTime() + "后再试"));
                    return;
                }
                cbQmCardPay.setChecked(!cbQmCardPay.isChecked());
                updateGiftCardView();
                break;
            case R.id.rl_intoShop://配送门店
                ShopMapActivity.launchWithShopId(this, App.getApp().getShopId());
                break;
            case R.id.iv_click_target://超时赔付说明
                // The compensation text comes from the preview and is shown only when it is not
                // empty.
                if (orderInfo != null && !StringUtils.isEmpty(orderInfo.getCompensation())) {
                    showMessage(orderInfo.getCompensation());
                }
                break;
            case R.id.tvBtnOk://提交订单
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * The parameters of the cart's preview, with this screen's coupon and points choices.
     */
    public Map<String, Object> buildPreviewParams() {
        // Every preview request and every payment request starts from this map, so both carry the
        // same coupon, points, gift counts and commodity ids; requestPayment only adds to it.
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("orderCommodityIds", getOrderCommodityIds());
        params.put("shopId", App.getApp().getShopId());
        params.put("orderSourceType", "1");
        params.put("useMemberPoints", getUsePoints());
        params.put("withoutCoupon", withoutCoupon);
        params.put("actualGiftNumMap", orderInfo.getActualGiftNumMap());
        params.put("actualGiftNumMapThird", orderInfo.getActualGiftNumMapThird());
        return params;
    }

    public void refreshPreview() {
        if (orderInfo == null) {
            return;
        }
        presenter.loadCreateOrder(buildPreviewParams());
    }

    /**
     * The ids of the paid commodities of the preview (gifts, commodityType 1, are added by the
     * server).
     */
    public List<String> getOrderCommodityIds() {
        List<String> ids = new ArrayList<>();
        // Gift rows are skipped and each id is added once, so a commodity listed twice, such as
        // [A, A, gift B], becomes [A].
        for (OrderItems item : orderInfo.getItems()) {
            if (item.getCommodityType() != 1 && !ids.contains(item.getCommodityId())) {
                ids.add(item.getCommodityId());
            }
        }
        return ids;
    }

    /**
     * The points to use: the typed number if any, otherwise all the member's points; empty when
     * points are not used.
     */
    public String getUsePoints() {
        // Points off gives an empty string, not "0". The typed text is sent as it is after
        // trimming, without checking that it is a number.
        if (!cbIntegral.isChecked()) {
            return "";
        }
        String typed = edtJiFen.getText().toString().trim();
        if (!StringUtils.isEmpty(typed)) {
            return typed;
        }
        return orderInfo.getMemberPoints() == null ? "" : orderInfo.getMemberPoints();
    }

    @Override
    public void showCreateOrder(CreateOrderEntity entity) {
        if (entity == null) {
            return;
        }
        // The new preview becomes the screen's state before anything is drawn, so the later steps
        // and the helper methods read the same entity.
        this.orderInfo = entity;

        //收货地址: the one picked, over the preview's default
        if (pickedAddress != null) {
            entity.setReceiveId(pickedAddress.getId());
            entity.setReceiveMan(pickedAddress.getReceiveMan());
            entity.setReceiveMobile(pickedAddress.getMobile());
            entity.setProvinceName(pickedAddress.getProvinceName());
            entity.setCityName(pickedAddress.getCityName());
            entity.setDistrictName(pickedAddress.getDistrictName());
            entity.setPoiTitle(pickedAddress.getPoiTitle());
            entity.setAddress(pickedAddress.getAddress());
        }
        // An empty receiveId shows the "no address" row, and submitOrder then refuses to go on.
        if (StringUtils.isEmpty(entity.getReceiveId())) {
            llAddressNull.setVisibility(View.VISIBLE);
            llAddressNew.setVisibility(View.GONE);
        } else {
            llAddressNull.setVisibility(View.GONE);
            llAddressNew.setVisibility(View.VISIBLE);
            tvAddressMax.setText(nonNull(entity.getPoiTitle()));
            tvAddressMix.setText(nonNull(entity.getProvinceName()) + nonNull(entity.getCityName())
                    + nonNull(entity.getDistrictName()) + nonNull(entity.getAddress()));
            tvNameAddPhone.setText(nonNull(entity.getReceiveMan()) + "  " + nonNull(entity.getReceiveMobile()));
        }

        //商品
        orderItems.clear();
        orderItems.addAll(entity.getItems());
        commodityAdapter.notifyDataSetChanged();
        tvShopNum.setText("共" + nonNull(entity.getCommodityCount()) + "件");

        //配送时间
        deliveryTimes = entity.getDeliveryTimes();
        pickDefaultTime();

        //金额
        tvShopPrice.setText("¥" + nonNull(entity.getTotalOriginPrice()));
        tvActionDiscount.setText("-¥" + nonNull(entity.getPromotionDiscount()));
        tvCoupon.setText("-¥" + nonNull(entity.getCouponDiscount()));
        tvDistributionFee.setText("¥" + nonNull(entity.getDistributionFee()));
        tvIntegralRebate.setText("-¥" + nonNull(entity.getPointsDeduction()));
        tvLabel.setText("实付 ¥" + nonNull(entity.getActuallyPaid()));

        //优惠券
        if (StringUtils.isEmpty(entity.getCouponId())) {
            tvJuanNum.setText(StringUtils.isEmpty(entity.getCouponListTips()) ? countAvailableCoupons() + "张可用" : entity.getCouponListTips());
        } else {
            couponId = entity.getCouponId();
            tvJuanNum.setText("-¥" + nonNull(entity.getCouponDiscount()));
        }

        //积分
        llJiF.setVisibility(entity.isAbleUseMemberPoints() ? View.VISIBLE : View.GONE);
        tvIntegralNum.setText("可用积分" + nonNull(entity.getMemberPoints()));
        tvJiFenPrice.setText("-¥" + nonNull(entity.getPointsDeduction()));
        llJiFen.setVisibility(cbIntegral.isChecked() ? View.VISIBLE : View.GONE);

        //备注
        tvRemark.setText(StringUtils.isEmpty(remark) ? nonNull(entity.getRemark()) : remark);

        //卡余额支付
        updateGiftCardView();

        //支付方式
        payList.clear();
        for (PayTypeEntity type : entity.getPayTypes()) {
            PayBean bean = new PayBean();
            bean.setPayType(type.getPayType());
            bean.setIsSelected(type.getIsSelected());
            bean.setTips(type.getTips());
            payList.add(bean);
        }
        payType = 0;
        // No break: when several rows are marked selected, the last one gives payType. With none
        // marked, the first row is chosen and marked, so a non-empty list always ends with a
        // chosen type.
        for (PayBean bean : payList) {
            if (bean.getIsSelected() == 1) {
                payType = bean.getPayType();
            }
        }
        if (payType == 0 && !payList.isEmpty()) {
            payType = payList.get(0).getPayType();
            payList.get(0).setIsSelected(1);
        }
        payAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the available coupons of the current preview; used for the coupon row's text when the
     * server gives no tip.
     */
    public int countAvailableCoupons() {
        int count = 0;
        for (CouponListEntity coupon : orderInfo.getCouponList()) {
            if (coupon.isAvailable()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Without a gift card in the preview every card view is hidden and the box is cleared, so
     * giftCardCoversAll is false and submitOrder never takes the card route.
     */
    public void updateGiftCardView() {
        QmCardPayInfo card = orderInfo == null ? null : orderInfo.getGiftCardPayType();
        if (card == null) {
            llQmCardPay.setVisibility(View.GONE);
            qmCardBalance.setVisibility(View.GONE);
            lackBalance.setVisibility(View.GONE);
            cbQmCardPay.setChecked(false);
            return;
        }
        llQmCardPay.setVisibility(View.VISIBLE);
        qmCardBalance.setVisibility(View.VISIBLE);
        qmCardBalance.setText("卡余额：¥" + nonNull(card.getBalance()));
        // Lack means balance below the amount to pay: balance "30" against "45.5" is lack, "50.00"
        // against "50" is not, because BigDecimal compares values and ignores scale.
        boolean lack = compareAmount(card.getBalance(), orderInfo.getActuallyPaid()) < 0;
        // The shortage warning only appears while the card is chosen.
        lackBalance.setVisibility(cbQmCardPay.isChecked() && lack ? View.VISIBLE : View.GONE);
        lackBalance.setText("卡余额不足，请选择其他支付方式");
        // The pay types are only needed while the card does not cover the amount.
        mRecyclerViewPay.setVisibility(cbQmCardPay.isChecked() && !lack ? View.GONE : View.VISIBLE);
    }

    /**
     * True only when the preview has a card, the box is checked and the balance is at least the
     * amount to pay; submitOrder, requestPayment and showNewOrder use it to choose between the
     * card route and the pay type.
     */
    public boolean giftCardCoversAll() {
        QmCardPayInfo card = orderInfo == null ? null : orderInfo.getGiftCardPayType();
        return card != null && cbQmCardPay.isChecked() && compareAmount(card.getBalance(), orderInfo.getActuallyPaid()) >= 0;
    }

    /**
     * Compares two money strings as BigDecimal. A null or empty string counts as "0", so ""
     * against "0" gives 0, and a string that is not a number makes the two amounts equal.
     */
    public static int compareAmount(String a, String b) {
        try {
            return new BigDecimal(StringUtils.isEmpty(a) ? "0" : a).compareTo(new BigDecimal(StringUtils.isEmpty(b) ? "0" : b));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Keeps null out of the texts built for the screen; a missing value is shown as nothing.
     */
    public static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Exactly one row ends up selected, the tapped one. The position comes from the adapter's
     * click, so it is expected to be inside the list.
     */
    public void selectPayType(int position) {
        for (int i = 0; i < payList.size(); i++) {
            payList.get(i).setIsSelected(i == position ? 1 : 0);
        }
        payType = payList.get(position).getPayType();
        payAdapter.notifyDataSetChanged();
        showMessage("已选择" + payName(payType));
    }

    /**
     * Names the three pay types the screen knows; any other code is shown with its number, so 3
     * gives "支付方式3".
     */
    public static String payName(int type) {
        switch (type) {
            case 1:
                return "支付宝支付";
            case 2:
                return "微信支付";
            case 5:
                return "云闪付";
            default:
                return "支付方式" + type;
        }
    }

    /**
     * The first checked slot that is not full, otherwise the first free one.
     */
    public void pickDefaultTime() {
        // Days are scanned in order and slots within each day. Full slots are skipped; the first
        // free slot is taken and later replaced only by a checked one, so with [full, free, free
        // and checked] the third slot wins.
        DeliveryTimesEntity picked = null;
        String pickedDate = "";
        for (TimesListEntity day : deliveryTimes) {
            for (DeliveryTimesEntity slot : day.getTimeList()) {
                if (slot.getIsFull() == 1) {
                    continue;
                }
                if (picked == null || (slot.isChecked() && !picked.isChecked())) {
                    picked = slot;
                    pickedDate = day.getDeliveryOnlyDateDisplay();
                }
            }
        }
        // A time is only set while none is chosen, so a new preview does not overwrite the user's
        // slot. With no free slot and no time chosen the row asks the user to pick one.
        if (picked != null && StringUtils.isEmpty(deliveryBegin)) {
            setDeliveryTime(pickedDate, picked);
        } else if (picked == null && StringUtils.isEmpty(deliveryBegin)) {
            tvOrderSendTime.setText("请选择配送时间");
        }
    }

    /**
     * Stores the slot's begin and end for requestPayment. The slot's full display text is
     * preferred; without it, the day's date and the slot's time are joined with a space.
     */
    public void setDeliveryTime(String date, DeliveryTimesEntity slot) {
        deliveryBegin = nonNull(slot.getBegin());
        deliveryEnd = nonNull(slot.getEnd());
        String display = StringUtils.isEmpty(slot.getDeliveryTimeDisplay())
                ? nonNull(date) + " " + nonNull(slot.getDeliveryOnlyTimeDisplay())
                : slot.getDeliveryTimeDisplay();
        tvOrderSendTime.setText(display);
    }

    /**
     * Days on the left, the checked day's slots on the right; a free slot becomes the order's time.
     */
    public void showTimeDialog() {
        // An empty list reaches here either from the cache or from showTimes after a null answer;
        // both end with this message.
        if (deliveryTimes.isEmpty()) {
            showMessage("暂无可选的配送时间");
            return;
        }
        int checked = 0;
        // The loop runs backwards, so the lowest checked day wins; with no day checked the first
        // day is shown.
        for (int i = deliveryTimes.size() - 1; i >= 0; i--) {
            if (deliveryTimes.get(i).isChecked()) checked = i;
        }
        View view = View.inflate(this, R.layout.dialog_delivery_time, null);
        ListView days = view.findViewById(R.id.lv_time_day);
        RecyclerView slots = view.findViewById(R.id.rv_time_slot);
        final ListLeftAdapter dayAdapter = new ListLeftAdapter(this, deliveryTimes);
        final ListRightAdapter slotAdapter = new ListRightAdapter(this, null);
        days.setAdapter(dayAdapter);
        slots.setLayoutManager(new LinearLayoutManager(this));
        slots.setAdapter(slotAdapter);
        // Choosing a day marks it as the only checked day and loads its slots on the right.
        AdapterView.OnItemClickListener dayClick = (parent, v, position, id) -> {
            for (int i = 0; i < deliveryTimes.size(); i++) {
                deliveryTimes.get(i).setChecked(i == position);
            }
            dayAdapter.notifyDataSetChanged();
            slotAdapter.setData(deliveryTimes.get(position).getTimeList());
        };
        days.setOnItemClickListener(dayClick);
        // Called by hand once so the dialog opens with the checked day's slots already loaded; the
        // view argument is not used.
        dayClick.onItemClick(days, null, checked, checked);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("选择配送时间")
                .setView(view)
                .setNegativeButton("取消", null)
                .show();
        // A full slot is refused and the dialog stays open. Otherwise the chosen slot becomes the
        // only checked one across all days, its day's date is used for the display text, and the
        // dialog closes.
        slotAdapter.setListener((v, position) -> {
            DeliveryTimesEntity slot = slotAdapter.items.get(position);
            if (slot.getIsFull() == 1) {
                showMessage("该时段已约满，请选择其他时间");
                return;
            }
            for (TimesListEntity day : deliveryTimes) {
                for (DeliveryTimesEntity s : day.getTimeList()) {
                    s.setChecked(s == slot);
                    if (s == slot) setDeliveryTime(day.getDeliveryOnlyDateDisplay(), slot);
                }
            }
            dialog.dismiss();
        });
    }

    public void showCouponDialog() {
        // Index 0 of the list is the "no coupon" entry, so item which maps to usable.get(which -
        // 1); for example, which 2 is the second usable coupon.
        final List<CouponListEntity> usable = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        labels.add("不使用优惠券");
        for (CouponListEntity coupon : orderInfo.getCouponList()) {
            if (coupon.isAvailable()) {
                usable.add(coupon);
                labels.add(nonNull(coupon.getCouponName()) + "  -¥" + nonNull(coupon.getReduceAmount()));
            }
        }
        // With no usable coupon the dialog is not shown, so the "no coupon" choice cannot be made
        // from here either.
        if (usable.isEmpty()) {
            showMessage("暂无可用优惠券");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("选择优惠券")
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    // "No coupon" clears couponId and sets withoutCoupon; either choice then asks
                    // for a new preview, whose answer updates the amounts.
                    if (which == 0) {
                        couponId = "";
                        withoutCoupon = true;
                    } else {
                        couponId = usable.get(which - 1).getCouponId();
                        withoutCoupon = false;
                    }
                    refreshPreview();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void showRemarkDialog() {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setHint("请输入备注");
        // The dialog starts from the remark the user typed before, not from the preview's remark.
        input.setText(remark);
        new AlertDialog.Builder(this)
                .setTitle("订单备注")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    // A confirmed remark overrides the preview's remark on this and every later
                    // showCreateOrder; an empty one lets the preview's remark show again.
                    remark = input.getText().toString().trim();
                    tvRemark.setText(remark);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void submitOrder() {
        if (orderInfo == null) {
            return;
        }
        // Checks run in this order, and each failure shows a message and stops: address, delivery
        // time, pay type, the pay app being installed, and the card balance.
        if (StringUtils.isEmpty(orderInfo.getReceiveId())) {
            showMessage("请选择收货地址");
            return;
        }
        if (StringUtils.isEmpty(deliveryBegin)) {
            showMessage("请选择配送时间");
            return;
        }
        // A pay type is required only when money is still owed and the card does not cover it; for
        // an amount of "0" with no pay type the order still goes through.
        if (!giftCardCoversAll() && payType == 0 && compareAmount(orderInfo.getActuallyPaid(), "0") > 0) {
            showMessage("请选择支付方式");
            return;
        }
        // Installed-app checks are skipped when the card pays everything, since no outside app is
        // started then.
        if (!giftCardCoversAll()) {
            if (payType == 1 && !AppInstallUtils.isAlipayInstalled(this)) {
                showMessage("手机未安装支付宝App");
                return;
            }
            if (payType == 2 && !AppInstallUtils.isWeChatInstalled(this)) {
                showMessage("手机未安装微信App");
                return;
            }
            if (payType == 5 && !UPPayAssistEx.checkWalletInstalled(this)) {
                showMessage("手机未安装云闪付App");
                return;
            }
        }
        // A chosen card that does not cover the amount stops the order, even when a pay type is
        // also selected.
        if (cbQmCardPay.isChecked() && !giftCardCoversAll()) {
            showMessage("卡余额不足，请选择其他支付方式");
            return;
        }
        requestPayment();
    }

    public void requestPayment() {
        // The payment request repeats the preview parameters and adds the address, remark, slot,
        // card use and pay type.
        Map<String, Object> params = buildPreviewParams();
        params.put("receiveId", orderInfo.getReceiveId());
        params.put("remark", remark);
        params.put("deliveryBeginTime", deliveryBegin);
        params.put("deliveryEndTime", deliveryEnd);
        params.put("useGiftCardPay", cbQmCardPay.isChecked());
        // 0 is sent as the pay type when the card covers everything, whatever row is selected.
        params.put("xdPayTypeEnum", giftCardCoversAll() ? 0 : payType);
        // "wx" is sent only for WeChat pay; other types send an empty string.
        params.put("clientIp", payType == 2 ? "wx" : "");
        presenter.submitOrder(params);
    }

    @Override
    public void showNewOrder(NewOrderBean bean) {
        // A new order starts a fresh count of status queries.
        retryCount = 0;
        orderId = bean.getOrderId();
        //下单成功后刷新购物车
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        // Changed stock or prices stop the payment: the cart gets the warning list and the screen
        // closes.
        if (!StringUtils.isEmpty(bean.getWarningCommodities())) {
            EventBus.getDefault().post(new MessageEvent(5009, new OrderErrorInfo(1, bean.getWarningCommodities())), "ShoppingCart");
            showMessage("部分商品库存/价格有变化，请返回购物车确认");
            finish();
            return;
        }
        String allPointsPayOk = bean.getAllPointsPayOk();
        // The flag is compared as the string "true". This path calls loadNullPay directly without
        // counting, so up to three queries can follow before the screen gives up.
        if ("true".equals(allPointsPayOk)) {
            presenter.loadNullPay(orderId);
            return;
        }
        // The card route goes through the password screen; whatever it returns, onActivityResult
        // then queries the status.
        if (giftCardCoversAll()) {
            //卡余额支付：验证支付密码后由服务端扣款
            Intent intent = new Intent(this, VerifyPayPwdActivity.class);
            intent.putExtra("balance", orderInfo.getGiftCardPayType().getBalance());
            startActivityForResult(intent, REQUEST_VERIFY_PAY_PWD);
            return;
        }
        switch (payType) {
            case 1://支付宝
                // The pay app's outcome is only a hint: success, failure and cancel all go on to
                // ask the server.
                payWithAlipay(bean.getAlipayPrePayBill());
                break;
            case 2://微信
                payWithWechat(gson.toJson(bean.getWechatPrePayBill()));
                break;
            case 5://云闪付
                // Without a UnionPay bill the wallet is not started and the status is asked for at
                // once.
                if (bean.getUnionPayPrePayBill() != null) {
                    UPPayAssistEx.startPay(this, null, null, bean.getUnionPayPrePayBill().getTn(), "00");
                } else {
                    queryPayResult();
                }
                break;
            default:
                queryPayResult();
                break;
        }
    }

    /**
     * Each call counts one query, even when orderId is empty and no request is sent.
     */
    public final void queryPayResult() {
        retryCount++;
        if (!StringUtils.isEmpty(orderId)) {
            presenter.loadNullPay(orderId);
        }
    }

    /**
     * Paid: the success page. Not paid after two queries: the order waits in "待付款".
     */
    @Override
    public void showPayResult(NullPayBean nullPayBean) {
        // Example of the limit after a pay app returns: query 1 finds no payment, so query 2
        // follows (retryCount 2); if that also finds none, the screen opens the order list at page
        // 1 and closes.
        if (nullPayBean != null && nullPayBean.isSuccess()) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else if (retryCount < 2) {
            queryPayResult();
        } else {
            showMessage("订单未支付，可在待付款订单中继续支付");
            Intent intent = new Intent(this, OrderHomeActivity.class);
            intent.putExtra("page", 1);
            startActivity(intent);
            finish();
        }
    }

    public final void payWithAlipay(String payInfo) {
        new AlipayHelper(this, payInfo, new AlipayHelper.AlipayResultListener() {
            @Override
            public void onSuccess() {
                SystemUtils.showToast(App.getApp(), "支付成功");
                queryPayResult();
            }

            @Override
            public void onProcessing() {
                // Processing only shows a toast and does not query, so the status stays
                // unconfirmed until the user acts again.
                SystemUtils.showToast(App.getApp(), "支付处理中");
            }

            @Override
            public void onError(int code) {
                SystemUtils.showToast(App.getApp(), "支付失败");
                queryPayResult();
            }

            @Override
            public void onCancel() {
                SystemUtils.showToast(App.getApp(), "支付取消");
                queryPayResult();
            }
        }).pay();
    }

    public final void payWithWechat(String payInfo) {
        WechatPayHelper.init(this, "YOUR_WECHAT_APP_ID");
        WechatPayHelper.getInstance().pay(payInfo, new WechatPayHelper.WechatPayListener() {
            @Override
            public void onSuccess() {
                SystemUtils.showToast(App.getApp(), "支付成功");
                queryPayResult();
            }

            @Override
            public void onError(int code) {
                // Error code 1 gets its own message about WeChat being missing or too old; all
                // errors still lead to a status query.
                SystemUtils.showToast(App.getApp(), code == 1 ? "未安装微信或微信版本过低" : "支付失败");
                queryPayResult();
            }

            @Override
            public void onCancel() {
                SystemUtils.showToast(App.getApp(), "支付取消");
                queryPayResult();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the password screen and the wallet are answered with a status query, whatever their
        // result code.
        if (requestCode == REQUEST_VERIFY_PAY_PWD) {
            //已扣款或放弃支付，都以服务端的支付状态为准
            queryPayResult();
        } else if (requestCode == REQUEST_UNION_PAY) {
            //云闪付返回后查询支付结果
            queryPayResult();
        } else if (requestCode == REQUEST_ADDRESS && resultCode == 100 && data != null && data.getSerializableExtra(Address.KEY) != null) {
            // A picked address is kept and the current preview is repainted with it, without
            // asking the server again.
            pickedAddress = (Address) data.getSerializableExtra(Address.KEY);
            showCreateOrder(orderInfo);
        }
    }

    @Override
    public void showAddress(AddressAndShop addressAndShop) {
        if (addressAndShop == null) {
            return;
        }
        // The shop name comes from the server's answer, but the address line is read from the
        // app's stored address and is left unchanged when none is stored.
        tvShopAndName.setText(nonNull(addressAndShop.getShopName()));
        if (App.getApp().getDataManager().getAddress() != null) {
            tvShopAndAddress.setText(nonNull(App.getApp().getDataManager().getAddress().getAddress()));
        }
    }

    @Override
    public void showTimes(List<TimesListEntity> times) {
        // A null answer becomes an empty list, so showTimeDialog shows the "no time" message
        // instead of failing.
        deliveryTimes = times == null ? new ArrayList<>() : times;
        showTimeDialog();
    }

    @Override
    public void showVerifyResult(VerifyPayPwdBean verifyPayPwdBean) {
        // Any non-null answer leads to a status query; the server's pay status decides the
        // outcome.
        if (verifyPayPwdBean != null) {
            queryPayResult();
        }
    }

    /**
     * A failed payment request: its message.
     */
    @Override
    public void showPayInfo(String message, String code) {
        // A failed payment request shows the server's message, or a general one when it is empty;
        // the code is not used.
        showMessage(StringUtils.isEmpty(message) ? "下单失败" : message);
    }

    @Override
    public void showError(String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void showPayQueryError(String message) {
        showMessage(message);
        // A failed query is retried while fewer than two queries have been counted; after that the
        // message stays and the user remains on this screen.
        if (retryCount < 2) {
            queryPayResult();
        }
    }

    @Override
    public void showLoading() {
        // Loading uses the shared dialog manager, so hideLoading closes the same dialog.
        LoadingDialogManager.getInstance().showDelayed(this);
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
        Preconditions.checkNotNull(intent);
        // The intent must not be null; the start goes through ArmsUtils rather than this activity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
