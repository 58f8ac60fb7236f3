/*
 * Shows one delivery order's detail screen with a live map of the rider. The order comes from one
 * of two places: when the launch type is "1", the whole OrderDetailBean arrives in the Intent;
 * otherwise the presenter fetches it by order id and calls back into showOrderDetail. A
 * RecyclerView carries the order items, with inflated header views, the map and the delivery and
 * address block attached through WrapRecyclerAdapter. bindOrderDetail fills every text field,
 * parses the rider and shop coordinates and then calls loadMap. loadMap asks for location
 * permission, starts a location fix and redraws a circle and a distance marker at the rider's
 * position.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.log.LogUtils;
import app.util.BaiduMapHelper;
import app.util.CartHelper;
import app.util.GeoDistance;
import app.util.LoadingDialogManager;
import app.util.LocationUtils;
import app.util.NetworkUtils;
import app.util.ResultCallback;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.di.component.DaggerOrderMapDetailComponent;
import app.contract.OrderDetailView;
import app.event.MessageEvent;
import app.commodity.view.ConfirmDialogBuilder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailItems;
import com.cyvitec.online_store.mvp.presenter.OrderMapDetailPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.SpreadAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 订单地图详情页面
 */
public class OrderMapDetailActivity extends CyvitecBaseActivity<OrderMapDetailPresenter> implements OrderDetailView, View.OnClickListener {


    /*******************************顶栏***********************************/
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;

    /*******************************底部***********************************/
    public TextView discountText;
    /**
     * Bottom views are assigned in initBottomViews, so they stay null until that method has run
     * inside initData.
     */
    public TextView couponDiscountText;
    public TextView extraText;
    public TextView actualPayText;
    public TextView orderCodeText;
    public TextView orderDateText;
    public TextView payTypeText;
    public TextView invoiceButton;
    /**
     * Invoice flag copied from the order; "1" switches the invoice button to the view-invoice
     * label.
     */
    public String hasInvoice;
    public LinearLayout bottomLayout;
    public TextView moreItemsText;
    public TextView originTotalText;
    public TextView pointsDeductionText;
    public TextView freightFeeText;
    public RelativeLayout giftCardLayout;
    public TextView giftCardPayText;

    /******************************底部***********************************/
    /******************************头布局**************************************/
    public TextView orderTipsText;
    /**
     * Header views are assigned in initHeaderViews; the status switch in initData and
     * bindOrderDetail both need them non-null.
     */
    public TextView compensationText;
    public ImageView pointsHelpIcon;
    public TextView confirmButton;
    public LinearLayout actionLayout;
    public TextView evaluateButton;
    public TextView primaryButton;
    public LinearLayout compensationLayout;
    public TextView orderSubTipsText;
    public ImageView refreshIcon;
    /**
     * Set from the header layout in initHeaderViews; the lifecycle overrides check it for null
     * because they can run before that.
     */
    public MapView mapView = null;
    public RelativeLayout mapContainer;

    /*******************************头布局**************************************/

    /*******************************脚部布局**************************************/
    public TextView deliveryManText;
    /**
     * Delivery and address views, assigned in initFooterViews and added to the list as a second
     * header.
     */
    public TextView callButton;
    public TextView addressText;
    public TextView receiverText;
    public TextView deliveryTimeText;
    /**
     * Dialed from the call button only when it is non-empty.
     */
    public String deliveryManPhone;
    public LinearLayout locationLayout;
    public TextView shopNameText;
    public TextView shopAddressText;
    /*******************************脚部布局**************************************/


    @BindView(R.id.refresh_recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refresh_state_layout)
    public StateLayout mStateLayout;
    /**
     * Reassigned to the order's item list in bindOrderDetail; the item and button click handlers
     * index into it by adapter position.
     */
    public List<OrderDetailItems> allItems = new ArrayList<>();
    /**
     * Full item list used while the list is expanded; it is filled only when the order has more
     * than three items.
     */
    public List<OrderDetailItems> expandedItems = new ArrayList<>();
    /**
     * The first three items, shown while the list is collapsed.
     */
    public List<OrderDetailItems> previewItems = new ArrayList<>();

    public boolean isInit = true;

    //商品适配器
    public SpreadAdapter spreadAdapter = null;

    /**
     * Wraps spreadAdapter so the inflated header and bottom views scroll together with the items.
     * It must exist before the init*Views methods add views to it.
     */
    public WrapRecyclerAdapter wrapAdapter = null;

    /**
     * Created lazily on the first loadMap and reused on every map refresh.
     */
    public RxPermissions rxPermissions;

    /**
     * Fetched from mapView on the first loadMap; drawCircle, addRiderMarker and centerMapOn all
     * draw on it.
     */
    public BaiduMap baiduMap;

    /**
     * Kept so that showPermissionDialog does not open a second dialog while this one is still
     * showing.
     */
    public ConfirmDialogBuilder permissionDialog;

    /**
     * Tracks whether the item list is showing all items (true) or only the three-item preview
     * (false).
     */
    public boolean expanded;

    public String orderId;

    public OrderDetailBean orderDetail;

    /**
     * Rider and shop coordinates parsed from the order. A rider value of 0 is treated as no known
     * rider position.
     */
    public double riderLatitude;

    public double riderLongitude;

    public double shopLatitude;

    public double shopLongitude;

    public String deliveryManName;

    /**
     * Rider-to-shop distance in meters, used only when the kilometer distance is not above 1.0.
     */
    public int distance;

    /**
     * "1" means the detail arrives in the Intent under "info"; any other value means it is fetched
     * by "orderId".
     */
    public String orderType;

    /**
     * Order status code that selects which header buttons are visible; it defaults to "5" when
     * absent.
     */
    public String status;

    /**
     * Set once an error page is shown, so later load errors do not redraw it.
     */
    public boolean error;

    /**
     * Kilometer distance as returned by GeoDistance, parsed back to a double to choose between km
     * and m.
     */
    public String distanceStr;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which injects the presenter
        // used below.
        DaggerOrderMapDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout id, and the @BindView fields are bound from it.
        return R.layout.activity_order_map_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The loading placeholder stays up until showOrderDetail switches to content or
        // showLoadError shows an error page.
        mStateLayout.showLoading(R.drawable.zhanwei);
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                // The retry path repeats the initial load. orderType is read only when retry
                // fires, so the assignment further down has already happened by then.
                if (orderType.equals("1")) {
                    orderId = orderDetail.getOrderId();
                    bindOrderDetail();
                } else {
                    orderId = getIntent().getStringExtra("orderId");
                    presenter.loadOrderDetail(orderId);
                }
            }

            @Override
            public void onSecondaryClick() {

            }
        });

        // Read before the retry, status and load logic below, all of which compare it with "1".
        orderType = getIntent().getStringExtra("type");
        titlebar.getCenterTextView().setText("配送中");
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                onTitleBarAction(v, action, extra);
            }
        });
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (orderType.equals("1")) {
            // Type "1" carries a serialized OrderDetailBean, so its status comes from the bean
            // rather than from a separate extra.
            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
            status = orderDetail.getStatus();
        } else {
            status = getIntent().getStringExtra("status");
        }
        if (status == null) {
            // A missing status falls back to "5", which shares the visibility branch with "3", "4"
            // and "7".
            status = "5";
        }
        // The "5" argument is passed as is, whatever the order status.
        spreadAdapter = new SpreadAdapter(OrderMapDetailActivity.this, allItems, "5");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        wrapAdapter = new WrapRecyclerAdapter(spreadAdapter);
        mRecyclerView.setAdapter(wrapAdapter);
        // initHeaderViews assigns mapView, so it must run before mapView.onCreate. It also assigns
        // the buttons that the status switch below toggles.
        initHeaderViews();
        mapView.onCreate(this, savedInstanceState);
        initFooterViews();
        // initBottomViews assigns moreItemsText, so it must run before the text setup on the next
        // line.
        initBottomViews();
        // Both lists are still empty here, so this shows a count of 0; bindOrderDetail later sets
        // the real count.
        moreItemsText.setText("还有" + (expandedItems.size() - previewItems.size()) + "种商品");
        moreItemsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_1, 0);
        spreadAdapter.setButtonClickListener(new SpreadAdapter.ButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                SystemUtils.showToastWithDuration(getApplicationContext(), "位置--" + position, 1);
            }
        });
        moreItemsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle between preview and full list. Example: with 5 items, collapsing shows 3
                // items and "还有2种商品", while expanding shows all 5 and "总共有5种商品" with the up arrow.
                if (expanded) {
                    spreadAdapter.setItems(previewItems);
                    moreItemsText.setText("还有" + (expandedItems.size() - previewItems.size()) + "种商品");
                    moreItemsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_1, 0);
                    expanded = false;
                    wrapAdapter.notifyDataSetChanged();
                } else {
                    spreadAdapter.replaceItems(expandedItems);
                    moreItemsText.setText("总共有" + expandedItems.size() + "种商品");
                    moreItemsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_1, 0);
                    expanded = true;
                    wrapAdapter.notifyDataSetChanged();
                }
            }
        });
        spreadAdapter.setButtonClickListener(new SpreadAdapter.ButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                Intent intent = null;
                // Dispatches on the id of the tapped button inside a row; position indexes
                // allItems.
                switch (view.getId()) {
                    //申请退货
                    case R.id.btn_apply_return:
                        intent = new Intent(OrderMapDetailActivity.this, RefundApplyActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("type", "0");
                        // The refund screen gets the order id, type "0" and the tapped item as a
                        // Serializable extra.
                        intent.putExtra("info", (Serializable) allItems.get(position));
                        startActivity(intent);
                        break;

                    //再次购买
                    case R.id.btn_buy_again:
                        // Adds the tapped item to the cart, animating from the tapped view.
                        CartHelper.addToCartWithAnimation(OrderMapDetailActivity.this, allItems.get(position), OrderMapDetailActivity.this, view, null, false);
                        break;
                }
            }
        });

        spreadAdapter.setItemClickListener(new SpreadAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the product page for the tapped item's commodity id.
                CommodityActivity.startCommodityFromActivity(OrderMapDetailActivity.this, allItems.get(position).getCommodityId(), false);
            }
        });
        // Sets which header actions are visible for each status. Only "6" shows the evaluate
        // button and bottomLayout, and only "1" shows actionLayout. An unlisted status leaves the
        // visibilities as the layout defines them.
        switch (status) {
            case "0":
                primaryButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;

            case "1":
                primaryButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case "2":
                confirmButton.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case "6":
                evaluateButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            case "3":
            case "4":
            case "5":
            case "7":
                primaryButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                presenter.loadOrderDetail(orderId);
            }

            @Override
            public void onSecondaryClick() {

            }
        });
        // Initial load: bind the detail from the Intent directly, or ask the presenter, which
        // answers through showOrderDetail or showLoadError.
        if (orderType.equals("1")) {
            orderId = orderDetail.getOrderId();
            bindOrderDetail();
        } else {
            orderId = getIntent().getStringExtra("orderId");
            presenter.loadOrderDetail(orderId);
        }
    }

    //顶栏监听处理
    private void onTitleBarAction(View v, int action, String extra) {
        //返回
        if (action == 2) {
            // Title-bar action 2 is treated as back.
            onBackPressed();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean result) {
        // Presenter callback. It swaps the placeholder for content before binding so the filled
        // views are visible.
        mStateLayout.showContent();
        orderDetail = result;
        bindOrderDetail();
    }

    public void bindOrderDetail() {
        // Fills list, texts and coordinates in that order and ends with loadMap, which needs the
        // coordinates set here.
        allItems = orderDetail.getItems();
        // Orders with more than three items start collapsed. Example: 5 items give expandedItems 5
        // entries, previewItems the first 3, and the text "还有2种商品". Three or fewer items are all
        // shown and the toggle is hidden.
        if (allItems.size() > 3) {
            for (int i = 0; i < allItems.size(); i++) {
                expandedItems.add(allItems.get(i));
            }

            for (int i = 0; i < 3; i++) {
                previewItems.add(allItems.get(i));
            }
            spreadAdapter.setItems(previewItems);
            moreItemsText.setText("还有" + (allItems.size() - 3) + "种商品");
            moreItemsText.setVisibility(View.VISIBLE);
        } else {
            spreadAdapter.refreshItems(allItems);
            moreItemsText.setVisibility(View.GONE);
        }

        orderTipsText.setText(orderDetail.getOrderTips());

        // Sub-tips take priority: when they are present the compensation row is hidden. When they
        // are empty, the compensation row is shown only for non-empty text that does not contain
        // "赔0积分".
        if (StringUtils.isEmpty(orderDetail.getOrderSubTips())) {
            if (orderDetail.getCompensationTips() != null && !orderDetail.getCompensationTips().equals("") && !orderDetail.getCompensationTips().contains("赔0积分")) {
                compensationText.setText(orderDetail.getCompensationTips());
                compensationLayout.setVisibility(View.VISIBLE);
            } else {
                compensationLayout.setVisibility(View.GONE);
            }
            orderSubTipsText.setVisibility(View.GONE);
        } else {
            orderSubTipsText.setText(orderDetail.getOrderSubTips());
            compensationLayout.setVisibility(View.GONE);
            orderSubTipsText.setVisibility(View.VISIBLE);
        }


        // Prefixing with "" turns the value into a String, so a null shop name or address would
        // appear as the text null.
        shopNameText.setText("" + orderDetail.getShopName());
        shopAddressText.setText("" + orderDetail.getShopAddress());
        deliveryTimeText.setText(orderDetail.getDeliveryTime());
        addressText.setText(orderDetail.getAddress());
        receiverText.setText(orderDetail.getReceiverName() + " " + orderDetail.getReceivePhone());
        originTotalText.setText("¥" + orderDetail.getOriginTotal());
        pointsDeductionText.setText("-¥" + orderDetail.getPointsDeduction());
        freightFeeText.setText("¥" + orderDetail.getFreightFee());
        discountText.setText("-¥" + orderDetail.getDiscount());
        // An empty coupon discount is shown as "-¥0" rather than as a blank amount.
        if (StringUtils.isEmpty(orderDetail.getCouponDiscount())) {
            couponDiscountText.setText("-¥" + "0");
        } else {
            couponDiscountText.setText("-¥" + orderDetail.getCouponDiscount());
        }

        actualPayText.setText("¥" + orderDetail.getActualPay());
        orderCodeText.setText(orderDetail.getOrderCode());
        orderDateText.setText(orderDetail.getOrderDate());
        // The gift-card row appears only when a gift-card amount is present.
        if (TextUtils.isEmpty(orderDetail.getGiftCardPay())) {
            giftCardLayout.setVisibility(View.GONE);
        } else {
            giftCardPayText.setText("-¥" + orderDetail.getGiftCardPay());
            giftCardLayout.setVisibility(View.VISIBLE);
        }
        // Maps the pay-type code to a label, and codes "2" and "3" share the same label. A code
        // with no case leaves the text as it was.
        switch (orderDetail.getPayType()) {
            case "1":
                payTypeText.setText("支付宝");
                break;

            case "2":
                payTypeText.setText("微信");
                break;

            case "3":
                payTypeText.setText("微信");
                break;

            case "5":
                payTypeText.setText("云闪付");
                break;

            case "6":
                payTypeText.setText("优选卡");
                break;

            case "9":
                payTypeText.setText("0元订单");
                break;

        }
        hasInvoice = orderDetail.getHasInvoice();
        // The invoice button opens InvoiceProduceActivity in both cases; only its label depends on
        // the flag.
        if (hasInvoice.equals("1")) {
            invoiceButton.setText("查看发票信息");
        } else {
            invoiceButton.setText("补开发票");
        }
        deliveryManText.setText(orderDetail.getDeliveryMan());
        deliveryManPhone = orderDetail.getDeliveryManPhone();
        // Double.parseDouble throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so these coordinates must arrive as numeric strings.
        riderLatitude = Double.parseDouble(orderDetail.getBaiduRiderLatitude());
        riderLongitude = Double.parseDouble(orderDetail.getBaiduRiderLongitude());
        shopLatitude = Double.parseDouble(orderDetail.getBaiduLatitude());
        shopLongitude = Double.parseDouble(orderDetail.getBaiduLongitude());
        deliveryManName = orderDetail.getDeliveryMan();
        // Runs after the coordinates are set, because the marker text and the map center are taken
        // from them.
        loadMap();
    }

    public void checkLocationPermission() {
        // With system location services off, the settings dialog is shown and no permission
        // request is made.
        if (!LocationUtils.isLocationEnabled(this)) {
            showPermissionDialog();
            return;
        }
        // Asks for both coarse and fine location; the single Boolean result is true only when both
        // are granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> onLocationPermissionResult(granted));
    }

    private void onLocationPermissionResult(Boolean granted) throws Exception {
        // Opens the shop map only when permission was granted and the detail has loaded, since the
        // shop id comes from orderDetail.
        if (granted && orderDetail != null) {
            ShopMapActivity.launchWithShopId(OrderMapDetailActivity.this, orderDetail.getShopId());
        } else {
            SystemUtils.showToast(App.getApp(), "需要定位权限，获取地址.");
        }
    }

    public void showPermissionDialog() {

        // A new dialog is built only when none exists or the previous one is no longer showing.
        // Confirm opens the location settings and cancel closes this screen.
        if (permissionDialog == null || !permissionDialog.isDialogShowing()) {
            permissionDialog = ConfirmDialogBuilder.builder(this)
                    .setConfirmListener((view) -> openLocationSettings(view))
                    .setCancelListener((view) -> closeDialogAndExit(view))
                    .build()
                    .display();
        }
    }


    @Override
    public void showLoadError(String error) {
        // Reacts only to the string "true" and only the first time. It shows the load-failed page
        // when the network is up and the no-signal page when it is not.
        if (error.equals("true") && !this.error) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                mStateLayout.showError(R.drawable.jiazaishibai, "矮油，加载失败");
                this.error = true;
            } else {
                mStateLayout.showError(R.drawable.wangluoyimeiyou, "矮油，信号木有了");
                this.error = true;
            }
        }
    }


    @Override
    public void showCancelResult(NullBean nullBean) {
        // After a successful cancel, posts event 5004 under the "ShoppingCart" tag and then
        // switches to the shopping-cart tab.
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
        MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    @Override
    public void showLoading() {
        // The loading dialog is a shared singleton, so hideLoading dismisses whatever this call
        // showed.
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    public void drawCircle(LatLng latLng, int radius) {
        // Inserting "50" at index 1 turns "#7D7DFF" into "#507D7DFF". Color.parseColor reads that
        // as ARGB with alpha 0x50, a translucent fill around an opaque center color.
        StringBuilder sb = new StringBuilder("#7D7DFF");
        sb.insert(1, "50");
        baiduMap.addOverlay(new CircleOptions().center(latLng).radius(radius)
                .fillColor(Color.parseColor(sb.toString())).setCenterColor(Color.parseColor("#7D7DFF")).setColorWeight(2));
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    public void addRiderMarker(LatLng latLng) {
        String text;
        // A zero rider coordinate means no rider position, so a fixed notice replaces the
        // distance.
        if (riderLatitude == 0 || riderLongitude == 0) {
            text = "暂时未获取到配送员相关定位信息";
        } else {
            // The distance is measured between the rider and the shop coordinates. If the
            // formatted kilometer value parses above 1.0 it is shown in km; otherwise whole meters
            // are computed and shown. Example: "0.4" is not above 1.0, so the meter branch runs.
            distanceStr = GeoDistance.formatDistanceKm(riderLatitude, riderLongitude, shopLatitude, shopLongitude);
            if (Double.parseDouble(distanceStr) > 1.0) {
                text = deliveryManName + " 距您" + distanceStr + "km";
            } else {
                distance = GeoDistance.distanceMeters(riderLatitude, riderLongitude, shopLatitude, shopLongitude);
                text = deliveryManName + " 距您" + distance + "m";
            }

        }
        // The marker icon is the label rendered to a bitmap, so the text is part of the marker
        // image.
        Bitmap bitmap = createMarkerBitmap(text);
        baiduMap.addOverlay(new MarkerOptions().draggable(false).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latLng));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The MapView has to receive the activity lifecycle calls; mapView may still be null if
        // the header was never inflated.
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        try {
            // A toast failure is swallowed so that showing a message can never interrupt the
            // caller.
            SystemUtils.showToast(App.getApp(), message);
        } catch (Exception e) {
            // a failed toast is ignored
        }
    }


    @Override
    public void onClick(View v) {
        // One shared handler for the header and delivery views registered with this. Clicks on
        // views whose ids have no case do nothing.
        switch (v.getId()) {
            //查看位置
            case R.id.ll_location:
                checkLocationPermission();
                break;

            //订单取消
            case R.id.tv_primary_button:
                // The presenter answers a successful cancel through showCancelResult.
                presenter.cancelOrder(orderId);
                break;


            //联系骑手
            case R.id.tv_call_button:
                if (!StringUtils.isEmpty(deliveryManPhone)) {
                    // Dials only when the order supplied a rider phone number.
                    SystemUtils.dialPhone(deliveryManPhone);
                }
                break;

            //去评价
            case R.id.tv_evaluate_button:
                startActivity(new Intent(OrderMapDetailActivity.this, EvaluationOrderActivity.class));
                break;

            //刷新位置
            case R.id.iv_refresh_icon:
                // A refresh re-runs loadMap, which requests permission again, relocates and
                // redraws the map overlays.
                loadMap();
                break;

            case R.id.iv_help_icon:
                SystemUtils.showToastWithDuration(getApplicationContext(), "积分说明", 1);
                break;

            default:
                break;

        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected before ArmsUtils starts the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void initBottomViews() {
        // Inflated with the RecyclerView as parent for layout params but not attached; the adapter
        // adds it as a footer below the items.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_list_order_map_bottom, mRecyclerView, false);
        moreItemsText = (TextView) bottomView.findViewById(R.id.tv_more_items);
        originTotalText = (TextView) bottomView.findViewById(R.id.tv_origin_total);
        pointsDeductionText = (TextView) bottomView.findViewById(R.id.tv_points_deduction);
        freightFeeText = (TextView) bottomView.findViewById(R.id.tv_freight_fee);
        discountText = (TextView) bottomView.findViewById(R.id.tv_discount);
        couponDiscountText = (TextView) bottomView.findViewById(R.id.tv_coupon_discount);
        actualPayText = (TextView) bottomView.findViewById(R.id.tv_actual_pay);
        orderCodeText = (TextView) bottomView.findViewById(R.id.tv_order_code);
        orderDateText = (TextView) bottomView.findViewById(R.id.tv_order_date);
        payTypeText = (TextView) bottomView.findViewById(R.id.tv_pay_type);
        extraText = (TextView) bottomView.findViewById(R.id.tv_extra);
        bottomLayout = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_layout);
        giftCardLayout = (RelativeLayout) bottomView.findViewById(R.id.rl_gift_card);
        giftCardPayText = (TextView) bottomView.findViewById(R.id.tv_gift_card_pay);
        invoiceButton = (TextView) bottomView.findViewById(R.id.tv_invoice_button);
        wrapAdapter.addFooterView(bottomView);
        invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId is read when the button is clicked, so it reflects whichever load path
                // set it.
                startActivity(new Intent(OrderMapDetailActivity.this, InvoiceProduceActivity.class).putExtra("orderId", orderId));

            }
        });

    }

    public void initHeaderViews() {
        // Holds the tips, action buttons and map. It is added as the first header, so it sits at
        // the top of the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_list_order_map_header, mRecyclerView, false);
        orderTipsText = (TextView) headerView.findViewById(R.id.tv_order_tips);
        compensationText = (TextView) headerView.findViewById(R.id.tv_compensation_text);
        pointsHelpIcon = (ImageView) headerView.findViewById(R.id.iv_help_icon);
        confirmButton = (TextView) headerView.findViewById(R.id.tv_confirm_button);
        actionLayout = (LinearLayout) headerView.findViewById(R.id.ll_action_layout);

        evaluateButton = (TextView) headerView.findViewById(R.id.tv_evaluate_button);
        primaryButton = (TextView) headerView.findViewById(R.id.tv_primary_button);
        compensationLayout = (LinearLayout) headerView.findViewById(R.id.ll_compensation_layout);
        orderSubTipsText = (TextView) headerView.findViewById(R.id.tv_order_sub_tips);
        refreshIcon = (ImageView) headerView.findViewById(R.id.iv_refresh_icon);
        mapView = (MapView) headerView.findViewById(R.id.mv_map);
        mapContainer = (RelativeLayout) headerView.findViewById(R.id.rl_map_container);
        // The map container is forced visible whatever the layout default is.
        mapContainer.setVisibility(View.VISIBLE);
        actionLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        evaluateButton.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        pointsHelpIcon.setOnClickListener(this);

        wrapAdapter.addHeaderView(headerView);
    }

    public void initFooterViews() {
        // The delivery and address block is added with addHeaderView, so it appears after the map
        // header and above the items.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_list_order_map_footer, mRecyclerView, false);
        deliveryManText = (TextView) footerView.findViewById(R.id.tv_delivery_man);
        callButton = (TextView) footerView.findViewById(R.id.tv_call_button);
        addressText = (TextView) footerView.findViewById(R.id.tv_address);
        receiverText = (TextView) footerView.findViewById(R.id.tv_receiver);
        deliveryTimeText = (TextView) footerView.findViewById(R.id.tv_delivery_time);
        locationLayout = (LinearLayout) footerView.findViewById(R.id.ll_location);
        shopNameText = (TextView) footerView.findViewById(R.id.tv_shop_name);
        shopAddressText = (TextView) footerView.findViewById(R.id.tv_shop_address);
        callButton.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        wrapAdapter.addHeaderView(footerView);
    }

    public void loadMap() {
        // mapView.onCreate is called again with the Intent extras on every map load, including
        // each refresh.
        mapView.onCreate(this, getIntent().getExtras());
        mapView.showZoomControls(false);
        // The BaiduMap instance is fetched and the my-location layer enabled only once; later
        // calls reuse it.
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            baiduMap.setMyLocationEnabled(true);
        }
        //请求权限
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(OrderMapDetailActivity.this);
        }

        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    BaiduMapHelper.startLocation(OrderMapDetailActivity.this, new ResultCallback<Address>() {
                        @Override
                        public void accept(Address address) {
                            LatLng latLng;
                            // Double.MIN_VALUE from the location result is treated as a failed
                            // fix, and the map is then left as it was. The device position itself
                            // is not used for centering.
                            if (address.getBaiduLatitude() != Double.MIN_VALUE) {
                                if (riderLatitude == 0 || riderLongitude == 0) {
                                    // Fixed fallback center used when the rider position is
                                    // unknown.
                                    latLng = new LatLng(31.207619, 121.633421);
                                } else {
                                    latLng = new LatLng(riderLatitude, riderLongitude);
                                }
                                // Centers on the rider or the fallback point and draws a circle
                                // with radius 70 around it.
                                centerMapOn(latLng, 70);
                            } else {
                                LogUtils.log("定位失败,检查定位权限是否打开");
                            }

                        }
                    });
                } else {
                    SystemUtils.showToast(App.getApp().getApplicationContext(), "拒绝权限");
                }
            }
        });
    }

    public final void centerMapOn(LatLng latLng, int i) {
        // Clears earlier overlays first so that each refresh does not stack circles and markers,
        // then zooms to level 16.
        baiduMap.clear();
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, 16.0f);
        baiduMap.setMapStatus(msu);
        drawCircle(latLng, i);
        addRiderMarker(latLng);
    }

    private void openLocationSettings(View view) {
        // Dismisses the dialog before sending the user to the system location settings with
        // request code 887.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    private void closeDialogAndExit(View view) {
        // Cancelling the location dialog closes this screen.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        finish();
    }

    public Bitmap createMarkerBitmap(String text) {
        // Inflated without a parent because the view is only rendered to a bitmap and never
        // attached to the window.
        View mapMarkView = getLayoutInflater().inflate(R.layout.layout_map_location_mark, null);
        TextView markText = mapMarkView.findViewById(R.id.tv_mark_text);
        markText.setText(text);
        return viewToBitmap(mapMarkView);
    }

    public static Bitmap viewToBitmap(View view) {
        // Drops any old cache, measures the view UNSPECIFIED so it takes its natural size, and
        // lays it out at that size. It then returns the drawing cache as the bitmap.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache(true);
    }

}
