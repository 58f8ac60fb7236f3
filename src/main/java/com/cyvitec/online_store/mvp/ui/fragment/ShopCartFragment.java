/*
 * Drives the shopping-cart screen. A RecyclerView shows rows built from the server's cart
 * snapshot, with a header that holds the empty-cart view and a footer that holds a two-column grid
 * of recommended commodities loaded page by page. User actions (check marks, quantity buttons,
 * long press, bottom bar) become parameter maps sent to mPresenter, which answers through view
 * callbacks such as showCart, showCategoryCommodity, showHaveJuan and showSubmitOrder. Checkout
 * either opens the order-confirmation screen or shows a reminder dialog whose buttons adjust
 * flagged entries or reload the cart. needRefresh, lackCartIds and minOrderCartIds are shared
 * across those steps, and initCartView must run before initListeners.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import common.log.LogUtils;
import app.util.ActionCallback;
import app.util.CartHelper;
import app.util.CartItemHelper;
import app.util.LoadingDialogManager;
import app.util.NetworkUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import app.di.component.DaggerShopCartComponent;
import app.contract.CouponView2;
import app.event.MessageEvent;
import app.ui.dialog.CartSummaryDialog;
import app.ui.dialog.InputDialog;
import app.commodity.view.MessageDialog2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.online_store.mvp.model.entity.NullJuanBean;
import com.cyvitec.online_store.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.online_store.mvp.presenter.ShopCartPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.JuanHaveAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.ShoppingCartAdapter;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.MoneyTextView;
import com.cyvitec.online_store.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ShopCartFragment extends BaseStateFragment<ShopCartPresenter> implements CouponView2 {

    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.ll_discount)
    public LinearLayout llDiscount;
    @BindView(R.id.vFull)
    public TextView vFull;
    @BindView(R.id.tv_title_tips)
    public TextView tvTitleTips;
    @BindView(R.id.tv_subtract_price)
    public TextView tvSubtractPrice;
    @BindView(R.id.tv_get_coupons)
    public TextView tvGetCoupons;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_settlement)
    public TextView tvSettlement;

    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.rlBottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_price)
    public MoneyTextView tvTotalAmount;
    /**
     * Null until initCartView creates it; initListeners dereferences it, so initData's call order
     * matters.
     */
    public CommodityAdapter recommendAdapter = null;
    /**
     * Handed to ShoppingCartAdapter at construction and passed to CartItemHelper.buildCartItems in
     * showCart right before the adapter is notified, so rows always come from this list instance.
     */
    public List<ShoppingCartItem> cartItems = new ArrayList<>();
    public ShoppingCartAdapter cartAdapter;
    /**
     * Latest snapshot from showCart and null before the first one arrives; checkout and
     * showDiscountDialog return early in that case.
     */
    public ShopCartInfoEntry cartInfo;
    public LinearLayoutManager layoutManager;
    public LinearLayout cartHeaderLayout, emptyCartLayout, noMoreLayout;
    public TextView goShoppingView;
    public RecyclerView recommendRecyclerView;
    public View recommendEmptyView;
    /**
     * Recommend page number starting at 1: resetAndReloadCart sets it to 1, load-more increments
     * it, and showCategoryCommodity replaces the grid on page 1 but appends on later pages.
     */
    public int pageIndex;

    /**
     * Set by the first showCart or the first showLoadError; while false, an error swaps the whole
     * screen to an error state, afterwards errors only produce a message.
     */
    public boolean loaded;
    public app.commodity.view.InputDialog confirmDialog;
    /**
     * Overwritten by showCart, by event 5009 and by showSubmitOrder; the reminder handlers read
     * whichever value was stored last.
     */
    public List<String> lackCartIds = new ArrayList();              //缺失id列表
    public List<String> minOrderCartIds = new ArrayList();          //未达起订量的id列表

    public MessageDialog2 promptDialog, reminderDialog;
    /**
     * Cleared by reloadCart and checkout; the reminder handlers set it and then call
     * refreshCartWithSelection, which leaves it set, so the following showCart may raise the
     * prompt and showSubmitOrder's order-change branch stays silent.
     */
    public boolean needRefresh;           //下单时是否需要刷新购物车

    public JuanHaveAdapter couponAdapter;
    public Dialog couponDialog;
    public LinearLayout couponEmptyView;
    public View couponDialogView;
    public RecyclerView couponRecyclerView;
    public TextView couponTitleView;
    public ImageView couponCloseView;
    public List<HaveJuanEntity> couponList = new ArrayList<>();
    /**
     * Index into couponList of the last tapped coupon row; showReceiveCoupon and showParseError
     * update that entry, so couponList must not change between the tap and the reply.
     */
    public int selectedPosition;
    /**
     * Replaced on every checkout by the checked commodity ids and sent as orderCommodityIds.
     */
    public List<String> orderCommodityIds = new ArrayList<>();

    public int scrollOffset = 0; // 记录滚动的偏移量
    /**
     * Set by the cart list's scroll listener and read at the end of showCart to restore the
     * position after a reload.
     */
    public boolean keepScrollPosition = false; //是否保持滚动位置

    /**
     * 初始化view
     *
     * @param inflater           用来把xml中定义的view实例化
     * @param container          容器
     * @param savedInstanceState 保存上次状态
     * @return
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_shop_cart, container, false);
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initCartView creates goShoppingView and both adapters, which initListeners then attaches
        // to; swapping these calls would dereference nulls.
        adjustFullHeight();
        initCartView();
        initListeners();
    }

    public final void adjustFullHeight() {
        // The cast requires vFull's parent to be a LinearLayout; its height becomes the status bar
        // height so the content below starts under the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vFull.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        vFull.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isLazyLoad() {
        // Loading is driven by onResume rather than by onLazyLoad, which is left empty.
        return false;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void setData(@Nullable Object o) {

    }

    public final void initListeners() {
        //去逛逛
        goShoppingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches MainActivity to its "home" tab, passing false as the third argument.
                MainActivity.openTabAndKillOthers(getActivity(), "home", false);
            }
        });

        //页面状态监听
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                // Retry starts over at recommend page 1 and refetches the cart.
                resetAndReloadCart();
            }

            @Override
            public void onSecondaryClick() {

            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 1 and re-enables load-more, which
                // showCategoryCommodity turns off after the last page.
                resetAndReloadCart();
                mSmartRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page counter advances before the request, so the request asks for the next
                // page.
                pageIndex++;
                fetchRecommendPage();
            }
        });
        cartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem cartItem = (ShoppingCartItem) adapter.getItem(position);
                // Only these item types open the detail screen; the others ignore row taps.
                // openCommodityActivity throttles repeated taps.
                switch (cartItem.getItemType()) {
                    case 1:
                    case 4:
                    case 7:
                    case 10:
                    case 13: //商品列表
                        openCommodityActivity(cartItem.getCommodityId(), false);
                        break;
                    default:
                        break;
                }
            }
        });
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                // Child clicks are routed by item type, and each handler then checks which child
                // view was hit, so an unmatched view id does nothing. Types 4, 10 and 11 are
                // ignored and any unlisted type goes to onCartItemSecondaryAction.
                switch (item.getItemType()) {
                    case 1://优惠券多选框点击
                        onCouponCheckClick(item, view);
                        break;
                    case 4:
                        break;
                    case 5:
                        onCouponUseClick(item, view);
                        break;
                    case 7:
                        onCartItemAction(item, view);
                        break;
                    case 8://活动头
                        onPromotionClick(item, view);
                        break;
                    case 10:
                    case 11:
                        break;
                    case 12://编辑状态时的头部
                        onBatchDeleteClick(item, view);
                        break;
                    default:
                        onCartItemSecondaryAction(item, view);
                        break;
                }
            }
        });

        cartAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                // Long press on types 7 and 13 asks to delete just that entry by its
                // shoppingCartId.
                switch (item.getItemType()) {
                    case 7:
                    case 13:
                        List<String> ids = new ArrayList<>();
                        ids.add(item.getShoppingCartId());
                        showDeleteConfirmForIds("确定要删除该商品吗？", ids);
                        break;
                    default:
                        break;
                }
                return false; //不消费事件
            }
        });

        //点击推荐 查看详情
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity category = (CategoryCommodity) adapter.getItem(position);
                if (category != null) {
                    openCommodityActivity(category.getCommodityId(), false);
                }
            }
        });

        //加入购物车动画
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on tv_min_order_hint act; the out-of-stock case shows a toast and does
                // nothing else.
                if (view.getId() == R.id.tv_min_order_hint) {
                    CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
                    if (categoryCommodity == null) {
                        return;
                    }
                    if (categoryCommodity.isHasStock()) {
                        MainActivity activity = null;
                        // The running MainActivity is looked up through AppManager, and its cart
                        // icon becomes the target of the add-to-cart animation.
                        Activity currentActivity = AppManager.getAppManager().findActivity(MainActivity.class);
                        if (currentActivity != null) {
                            activity = (MainActivity) currentActivity;
                        }
                        // The badge and hint TextViews are searched for in the tapped view's
                        // parent, so they must be siblings of it in the item layout.
                        ViewGroup parentParent = (ViewGroup) view.getParent();
                        TextView tvAdd = parentParent.findViewById(R.id.tv_commodity_cart_badge);
                        TextView tvMinus = parentParent.findViewById(R.id.tv_min_order_hint);
                        CartHelper.addToCartAnimated(ShopCartFragment.this, categoryCommodity, ShopCartFragment.this, view, activity.getCartIcon(), false, tvAdd, tvMinus, new ActionCallback() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                                // On cancel the commodity is marked out of stock locally and only
                                // its row is redrawn.
                                categoryCommodity.setHasStock(false);
                                recommendAdapter.notifyItemChanged(position);
                            }
                        });
                    } else {
                        SystemUtils.showToast(App.getApp(), "商品库存不足!");
                    }

                }
            }
        });
        //记录滚动位置
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                layoutManager.getItemCount();
                // 只显示一个item时记录它的偏移量，刷新后恢复位置
                if (firstVisibleItemPosition == lastVisibleItemPosition) {
                    // getChildAt(0) is the first attached child; its top is negative when the row
                    // is partly scrolled off, and that value is later reused as the restore
                    // offset.
                    View firstChildView = layoutManager.getChildAt(0);
                    scrollOffset = firstChildView.getTop();
                    keepScrollPosition = true;
                } else {
                    keepScrollPosition = false;
                }
            }

        });
    }

    public final void initCartView() {
        mStateLayout.setEmptyImage(R.mipmap.cart_empty);
        // A plain vertical LinearLayoutManager is kept in a field so the scroll listener and
        // showCart can query and move it.
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        cartAdapter = new ShoppingCartAdapter(getActivity(), cartItems);
        mRecyclerView.setAdapter(cartAdapter);

        //顶部视图布局
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_shopcart, mRecyclerView, false);
        cartHeaderLayout = headerView.findViewById(R.id.header_layout);
        emptyCartLayout = headerView.findViewById(R.id.empty_layout);
        goShoppingView = headerView.findViewById(R.id.go_shopping_tv);


        View recommendView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer_shop_cart, mRecyclerView, false);
        recommendRecyclerView = recommendView.findViewById(R.id.rv_list);
        recommendEmptyView = recommendView.findViewById(R.id.emptyView);
        noMoreLayout = recommendView.findViewById(R.id.no_more_layout);
        //垂直方向2个列
        recommendRecyclerView.setHasFixedSize(true);
        recommendAdapter = new CommodityAdapter(mContext, null);
        // Two vertical spans give the two-column recommendation grid inside the cart list's
        // footer.
        final StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRecyclerView.setLayoutManager(staggeredLayoutManager);
        //添加分割线 Grid分割线
        recommendRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false, false));

        recommendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] visibleItems = new int[2];
                staggeredLayoutManager.findFirstCompletelyVisibleItemPositions(visibleItems);
                // newState 0 is RecyclerView's idle state; when scrolling stops and either
                // column's first fully visible position is 1, spans are reassigned so the
                // staggered grid does not keep gaps near the top.
                if (newState == 0 && (visibleItems[0] == 1 || visibleItems[1] == 1)) {
                    //回到顶部时重新分配列
                    staggeredLayoutManager.invalidateSpanAssignments();
                }
            }
        });
        recommendRecyclerView.setAdapter(recommendAdapter);

        // The header and footer become adapter positions, so layoutManager.getItemCount includes
        // them and itemCount-1 in showCart is the footer.
        cartAdapter.addHeaderView(headerView);
        cartAdapter.addFooterView(recommendView);
    }

    /**
     * 页面可见的时候调用该方法
     */
    @Override
    public void onResume() {
        super.onResume();
        //当前tab是购物车时设置状态栏
        if (MainActivity.currentTab.equals(getTag())) {
            showCartLoadingTip();
        }

        // Every resume reloads the cart and the first recommend page.
        resetAndReloadCart();
    }

    /**
     * 处理购物车相关事件
     *
     * @param event
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Handles the "ShoppingCart" EventBus tag on the main thread: 5001 and 5004 reload, 5009
        // adjusts flagged entries, and 5066 defers to MainActivity after 300 ms.
        switch (event.getTag()) {
            case 5001:
            case 5004:
                needRefresh = true;
                resetAndReloadCart();
                break;
            case 5009:
                // The body is cast to OrderErrorInfo; with no error ids the cart is simply
                // reloaded.
                OrderErrorInfo errorInfo = (OrderErrorInfo) event.getBody();
                lackCartIds = errorInfo.getErrorShoppingCartIds();
                if (StringUtils.isEmpty(lackCartIds)) {
                    //刷新购物车
                    needRefresh = true;
                    resetAndReloadCart();
                    break;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("shopId", App.getApp().getShopId());
                map.put("shoppingCartIds", lackCartIds);
                // adjustType is sent only when the error code is positive, for example code 2 adds
                // adjustType 2 while code 0 leaves the key out.
                if (errorInfo.getErrorCode() > 0) {
                    map.put("adjustType", errorInfo.getErrorCode());
                }
                mPresenter.adjustShoppingCart(map);
                break;
            case 5066:
                //显示购物车
                new Handler().postDelayed(()->{
                    showMainCartTab();
                },300);
                break;

            default:

                break;
        }

    }

    public final void refreshCartWithSelection() {
        // Fetches the cart for the current shop; the result arrives later through showCart or
        // showLoadError.
        String shopId = App.getApp().getShopId();
        mPresenter.getShoppingCart(shopId);
    }

    private void showMainCartTab() {
        ((MainActivity) getActivity()).requestLocation(true);
    }

    public final void updateCartItemNum(ShoppingCartItem cartItem, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("commodityId", cartItem.getCommodityId());
        map.put("shopId", App.getApp().getShopId());
        // shoppingCartId travels as a string in the model but is sent as an int, so a non-numeric
        // id throws NumberFormatException here.
        map.put("shoppingCartId", Integer.parseInt(cartItem.getShoppingCartId()));

        mPresenter.updateCartNum(map);
        // The request is sent first and the message is only advisory: with a minimum of 5 and num
        // 3, quantity 3 is still sent and the text "该商品最少购买5件" is passed to LogUtils.show.
        if (cartItem.getMinOrderQuantity() > 0 && num < cartItem.getMinOrderQuantity()) {
            LogUtils.show("该商品最少购买" + cartItem.getMinOrderQuantity() + "件");
        }
    }

    public final void onCouponCheckClick(ShoppingCartItem cartItem, View view) {
        if (view.getId() != R.id.iv_choice_status) {
            return;
        }
        // Taps are ignored when availableStatus is 0 or invalidateType is 1 or 2; otherwise
        // checkStatus 0 selects the entry and any other value deselects it.
        if (cartItem.getAvailableStatus() == 0
                || cartItem.getInvalidateType() == 1
                || cartItem.getInvalidateType() == 2
        ) {
            return;
        }
        List<String> ids = new ArrayList<>();
        // The userCouponId is what gets sent, under the shoppingCartIds key that
        // updateCouponSelection builds.
        ids.add(cartItem.getUserCouponId());
        if (cartItem.getCheckStatus() == 0) {
            updateCouponSelection(ids, true);
        } else {
            updateCouponSelection(ids, false);
        }
    }

    /**
     * 使用优惠券点击
     *
     * @param cartItem
     * @param view
     */
    public final void onCouponUseClick(ShoppingCartItem cartItem, View view) {
        //使用优惠券类型[2-使用优惠券 3-使用店铺活动]
        if (view.getId() == R.id.tv_use_coupon || view.getId() == R.id.tv_use_coupon_two) {
            CouponUseActivity.startCouponUseActivity(2, cartItem.getPromotionId(), false);
        }
    }

    public final void onBatchDeleteClick(ShoppingCartItem cartItem, View view) {
        if (view.getId() != R.id.tv_select_all_edit) {
            return;
        }
        // Sends the ids that CartItemHelper.getGiftShoppingCartIds picks from cartItems, without a
        // confirmation dialog.
        deleteAllCartItems();
    }

    public final void onPromotionClick(ShoppingCartItem cartItem, View view) {
        if (view.getId() == R.id.iv_promotion_check) {
            List<String> ids = new ArrayList<>();
            // The ids belong to every commodity in this promotion according to cartInfo, so a
            // single tap checks or unchecks the whole group.
            ids = CartItemHelper.getPromotionCommodityIds(cartItem.getPromotionId(), cartInfo);

            if (cartItem.getCheckStatus() == 0) {
                updateCartItemSelection(ids, true);
            } else {
                updateCartItemSelection(ids, false);
            }
        } else if (view.getId() == R.id.tv_use_coupon || view.getId() == R.id.tv_use_coupon_two) {
            //使用优惠券类型[2-使用优惠券 3-使用店铺活动]
            CouponUseActivity.startCouponUseActivity(3, cartItem.getPromotionId(), false);
        }
    }

    /**
     * Same body as onCartItemSecondaryAction, so behaviour changes must be made in both.
     */
    public final void onCartItemAction(ShoppingCartItem cartItem, View view) {
        if (view.getId() == R.id.iv_goods_check) {
            //选中/取消选中
            List<String> ids = new ArrayList<>();
            ids.add(cartItem.getShoppingCartId());
            if (cartItem.getCheckStatus() == 0) {
                updateCartItemSelection(ids, true);
            } else {
                updateCartItemSelection(ids, false);

            }
        } else if (view.getId() == R.id.iv_add) {
            //加数量
            if (cartItem.getNum() >= 99) { //最多99件
                return;
            }
            addItemNum(cartItem);
        } else if (view.getId() == R.id.tv_reduce) {
            //减数量
            if (cartItem.getMinOrderQuantity() > 0 && cartItem.getNum() <= cartItem.getMinOrderQuantity()) {
                List<String> ids = new ArrayList<>();
                ids.add(cartItem.getShoppingCartId());
                showDeleteConfirmForIds("确定要删除该商品吗？", ids);
            } else {
                if (cartItem.getNum() <= 1) { //最小只能到1
                    // Confirming this dialog ends in deleteCartItem, which sends subtractCartItem,
                    // while the id-list path above sends deleteCartItems.
                    showDeleteItemDialog("确定要删除该商品吗？", cartItem);
                } else {
                    deleteCartItem(cartItem);

                }
            }
        } else if (view.getId() == R.id.tv_buy_num) {
            showNumEditDialog(cartItem);
        }
    }

    public final void onCartItemSecondaryAction(ShoppingCartItem cartItem, View view) {
        if (view.getId() == R.id.iv_goods_check) {
            //选中/取消选中
            List<String> ids = new ArrayList<>();
            ids.add(cartItem.getShoppingCartId());
            if (cartItem.getCheckStatus() == 0) {
                updateCartItemSelection(ids, true);
            } else {
                updateCartItemSelection(ids, false);

            }
        } else if (view.getId() == R.id.iv_add) {
            //加数量
            if (cartItem.getNum() >= 99) { //最多99件
                return;
            }
            addItemNum(cartItem);
        } else if (view.getId() == R.id.tv_reduce) {
            //减数量
            if (cartItem.getMinOrderQuantity() > 0 && cartItem.getNum() <= cartItem.getMinOrderQuantity()) {
                List<String> ids = new ArrayList<>();
                ids.add(cartItem.getShoppingCartId());
                showDeleteConfirmForIds("确定要删除该商品吗？", ids);
            } else {
                if (cartItem.getNum() <= 1) { //最小只能到1
                    showDeleteItemDialog("确定要删除该商品吗？", cartItem);
                } else {
                    deleteCartItem(cartItem);
                }
            }
        } else if (view.getId() == R.id.tv_buy_num) {
            showNumEditDialog(cartItem);
        }
    }


    /**
     * Null items are ignored; num is captured when the dialog opens, so later cart refreshes do
     * not change the comparison.
     */
    public final void showNumEditDialog(ShoppingCartItem item) {
        if (item == null) {
            return;
        }
        int num = item.getNum();

        new InputDialog.Builder(getActivity())
                .setMaxValue(99)
                .setText("" + num)
                .setConfirmListener(new InputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        int inputNum = Integer.parseInt(text);

                        // Worked cases with num 5: entering 5 does nothing, entering 0 asks to
                        // delete, entering 12 sends quantity 12.
                        if (num != inputNum) {
                            if (inputNum <= 0) {
                                List<String> ids = new ArrayList<>();
                                ids.add(item.getShoppingCartId());
                                showDeleteConfirmForIds("确定要删除该商品吗？", ids);
                            } else {
                                updateCartItemNum(item, inputNum);
                            }
                        }
                    }
                }).build().show();
    }


    /**
     * Both branches build the same map; only the presenter call differs.
     */
    public final void updateCouponSelection(List<String> ids, boolean check) {
        Map<String, Object> map = new HashMap<>();
        if (check) {
            map.put("shoppingCartIds", ids);
            map.put("shopId", App.getApp().getShopId());
            mPresenter.checkCoupon(map);
        } else {
            map.put("shoppingCartIds", ids);
            map.put("shopId", App.getApp().getShopId());
            mPresenter.uncheckCoupon(map);
        }

    }

    @OnClick({R.id.iv_select_all, R.id.tv_delete, R.id.tv_get_coupons, R.id.tv_settlement, R.id.ll_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSelectAll://全选不选
                toggleSelectAll();
                break;
            // Opens CartSummaryDialog for the current snapshot; it does nothing before the first
            // load.
            case R.id.ll_discount://显示优惠
                showDiscountDialog(cartInfo);
                break;
            case R.id.tvDelete://删除
                onBatchDeleteSelected();
                break;
            case R.id.tvGetCoupons://获取优惠券
                // Requests the claimable coupon list; the reply arrives in showHaveJuan.
                clearInvalidItems();
                break;
            case R.id.tvSettlement://结算
                checkout();
                break;
            default:
                break;
        }
    }

    public final void deleteAllCartItems() {
        List<String> ids = new ArrayList<>();
        ids = CartItemHelper.getGiftShoppingCartIds(cartItems);
        deleteCartItems(ids);
    }

    public final void deleteCartItem(ShoppingCartItem cartItem) {
        if (cartItem == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getApp().getShopId());
        map.put("shoppingCartId", Integer.parseInt(cartItem.getShoppingCartId()));
        mPresenter.subtractCartItem(map);
    }

    /**
     * A null list is ignored but an empty one is still sent.
     */
    public final void deleteCartItems(List<String> ids) {
        if (ids == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCartIds", ids);
        map.put("shopId", App.getApp().getShopId());
        mPresenter.deleteCartItems(map);
    }

    public final void updateCartItemSelection(List<String> ids, boolean check) {
        Map<String, Object> map = new HashMap<>();
        if (check) {
            map.put("shoppingCartIds", ids);
            map.put("shopId", App.getApp().getShopId());
            mPresenter.checkCartItems(map);
        } else {
            map.put("shoppingCartIds", ids);
            map.put("shopId", App.getApp().getShopId());
            mPresenter.uncheckCartItems(map);
        }
    }

    public final void toggleSelectAll() {
        Map<String, Object> map = new HashMap<>();
        // Flips the whole cart: a snapshot with checkStatus 0 sends "1", anything else sends "0".
        if (cartInfo.getCheckStatus() == 0) {
            map.put("checkStatus", "1");
        } else {
            map.put("checkStatus", "0");
        }
        map.put("shopId", App.getApp().getShopId());
        mPresenter.checkAll(map);
    }

    public final void onBatchDeleteSelected() {
        //删除已选中的列表
        List<String> ids = new ArrayList<>();
        // Ids come from the checked rows in cartItems; with none checked only a message is shown.
        ids = CartItemHelper.getCheckedShoppingCartIds(cartItems);

        if (ids.size() > 0) {
            //有选中的
            showDeleteConfirmForIds("确定要删除已选中的商品?", ids);
        } else {
            LogUtils.show("请选勾选需要删除的商品!");
        }
    }

    /**
     * showConfirmDialog expects exactly one of item or ids; onConfirmDialogClick prefers the item
     * when both are given.
     */
    public final void showDeleteItemDialog(String text, ShoppingCartItem item) {
        showConfirmDialog(text, item, null);
    }

    public final void showDeleteConfirmForIds(String text, List<String> ids) {
        showConfirmDialog(text, null, ids);
    }

    /**
     * Dismisses first, then deletes either the single item via subtractCartItem or the id list via
     * deleteCartItems.
     */
    private void onConfirmDialogClick(ShoppingCartItem cartItem, List<String> ids, View view) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (cartItem != null) {
            deleteCartItem(cartItem);
        } else if (ids != null) {
            //删除已选中的情况
            deleteCartItems(ids);
        }
    }

    private void onConfirmDialogCancel(View view) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * 提交结算请求
     */
    public final void checkout() {
        if (cartInfo == null) {
            return;
        }
        // With nothing selected only a message is shown and no request is made.
        if (cartInfo.getSelectedCount() == 0) {
            LogUtils.show("请先选中要结算的商品!");
            return;
        }
        orderCommodityIds.clear();
        orderCommodityIds = CartItemHelper.getCheckedCommodityIds(cartItems);

        // Clearing needRefresh here lets showSubmitOrder show the order-change reminder for this
        // submission.
        needRefresh = false;
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", "");
        params.put("orderCommodityIds", orderCommodityIds);
        params.put("shopId", App.getApp().getShopId());
        params.put("orderSourceType", "1");
        params.put("useMemberPoints", "");
        params.put("withoutCoupon", false);
        // The gift-quantity maps are copied from the snapshot so the server prices the same gifts
        // the screen shows.
        params.put("actualGiftNumMap", cartInfo.getActualGiftNumMap());
        params.put("actualGiftNumMapThird", cartInfo.getActualGiftNumMapThird());

        mPresenter.submitOrder(params);

    }

    public final void clearInvalidItems() {
        mPresenter.getCoupons();
    }

    public final void showConfirmDialog(String text, ShoppingCartItem item, List<String> ids) {
        // A dialog already on screen blocks a second one, so a quick double long-press opens only
        // one.
        if (confirmDialog != null && confirmDialog.isShown()) {
            return;
        }

        // Built on AppManager's top activity rather than getActivity, so it appears over whatever
        // screen is in front.
        confirmDialog = app.commodity.view.InputDialog.builder(AppManager.getAppManager().getTopActivity())
                .setTitle("提示")
                .setMessage(text)
                .setConfirmButton("确定", view -> {
                    onConfirmDialogClick(item, ids, view);
                })
                .setCancelButton("取消", view -> {
                    onConfirmDialogCancel(view);
                })
                .setCentered(true)
                .build().display();
    }

    public final void addItemNum(ShoppingCartItem cartItem) {
        if (cartItem == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Each tap appends exactly one unit, and the item's processId is sent along.
        map.put("appendNum", "1");
        map.put("commodityId", cartItem.getCommodityId());
        map.put("processId", cartItem.getProcessId());
        map.put("shopId", App.getApp().getShopId());
        map.put("shoppingCartId", Integer.parseInt(cartItem.getShoppingCartId()));
        mPresenter.addCartItem(map);
    }

    /**
     * 根据购物车数据刷新界面
     * 包括中间购物车list和底部推荐
     * 底部显示优惠信息和去结算按钮
     */
    @Override
    public void showCart(ShopCartInfoEntry cartInfo) {
        // Both refresh indicators are stopped whichever gesture started the load.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mStateLayout.showContent(); //显示主体内容
        this.cartInfo = cartInfo;

        loaded = true;
        lackCartIds = cartInfo.getLackShoppingCartIds();
        //  商品数量为0，且没有赠品分组 || 有赠品分组且商品列表为空
        if (this.cartInfo.getTotalCount() == 0 && (this.cartInfo.getGiftGroup() == null || (this.cartInfo.getGiftGroup().getCommodities() == null || this.cartInfo.getGiftGroup().getCommodities().size() == 0))) {
            emptyCartLayout.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);//删除隐藏
        } else {
            emptyCartLayout.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        cartHeaderLayout.setVisibility(View.VISIBLE);
        if (this.cartInfo.getCheckStatus() == 0) {
            ivSelectAll.setImageResource(R.mipmap.select_no);
        } else {
            ivSelectAll.setImageResource(R.mipmap.select);
        }
        tvTitleTips.setText(this.cartInfo.getHeadTips());
        updateDiscountVisibility();
        // The button text carries the selected count, for example "去结算(3)"; with 0 it is disabled.
        if (this.cartInfo.getSelectedCount() > 0) {
            tvSettlement.setEnabled(true);
            tvSettlement.setText("去结算(" + this.cartInfo.getSelectedCount() + ")");
        } else {
            tvSettlement.setEnabled(false);
            tvSettlement.setText("去结算");
        }

        tvTotalAmount.setAmount(this.cartInfo.getSummationWithCoupon());
        tvSubtractPrice.setText(this.cartInfo.getDiscountTipsNew());
        // Pushes the total item count to MainActivity.
        MainActivity.postCartCount(cartInfo.getTotalCount());

        CartItemHelper.buildCartItems(cartItems, this.cartInfo);
        cartAdapter.notifyDataSetChanged();

        // The prompt needs both lacking ids from the server and needRefresh, which only the
        // reminder handlers leave set before a reload.
        if (!StringUtils.isEmpty(this.cartInfo.getLackShoppingCartIds()) && needRefresh) {
            //显示弹框提示信息
            showCheckoutReminder("由于配送地址变动，部分商品库存/价格有变化，请您确认后下单！", 0);
        }
        // Quantities are cached only after buildCartItems has refreshed cartItems.
        CartItemHelper.cacheCartQuantities(cartItems);
        recommendAdapter.notifyDataSetChanged();

        // When a single row filled the screen at the last scroll stop, the list is put back at its
        // last position with the recorded top offset.
        if(keepScrollPosition){
            int itemCount = layoutManager.getItemCount();
            layoutManager.scrollToPositionWithOffset(itemCount-1, scrollOffset);
        }
    }

    public final void updateDiscountVisibility() {
        // An invalid or non-positive total hides the discount row; "12.5" shows it, while "0" or
        // an invalid value hides it.
        double f = TextViewUtils.isValid(cartInfo.getDiscountTotalAndCoupon()) ? Double.parseDouble(cartInfo.getDiscountTotalAndCoupon()) : 0;
        if (f <= 0) {
            llDiscount.setVisibility(View.GONE);
        } else {
            llDiscount.setVisibility(View.VISIBLE);
        }
    }

    public final void showDiscountDialog(ShopCartInfoEntry cartInfo) {
        if (cartInfo == null) {
            return;
        }
        Dialog dialog = new CartSummaryDialog(getActivity(), cartInfo);
        dialog.show();
    }

    /**
     * 弹窗
     */
    public void showCouponDialog() {
        // Any earlier coupon sheet is dismissed before a new one is built, so at most one is
        // referenced.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }

        couponDialog = new Dialog(mContext, R.style.BottomSheet_Dialog);
        couponDialogView = LayoutInflater.from(mContext).inflate(R.layout.coupon_dialog, null);
        couponTitleView = couponDialogView.findViewById(R.id.tv_title);
        couponEmptyView = couponDialogView.findViewById(R.id.no_empty_layout);

        couponTitleView.setText("领取优惠券");
        couponEmptyView.setVisibility(View.GONE);

        couponRecyclerView = couponDialogView.findViewById(R.id.recyclerView);
        couponCloseView = couponDialogView.findViewById(R.id.iv_close);

        couponDialog.setContentView(couponDialogView);

        Window m_window = couponDialog.getWindow();
        m_window.setGravity(Gravity.BOTTOM);

        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = m_window.getAttributes();
        // The sheet takes 60% of the display height and the full width; a 2000 px display gives
        // 1200 px.
        p.height = (int) (display.getHeight() * 0.6);
        p.width = display.getWidth();
        m_window.setAttributes(p);

        couponDialog.show();

        couponCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();

            }
        });

        // The coupon adapter is recreated on each dialog and bound to the current couponList.
        couponRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        couponAdapter = new JuanHaveAdapter(mContext, couponList);
        couponRecyclerView.setAdapter(couponAdapter);
        //设置分割线
        RecyclerViewDivider divider = new
                RecyclerViewDivider.Builder(ShopCartFragment.this.getContext()).setMode(2).setColor(getResources().getColor(R.color.colorShopCart)).setDividerSize(1).setMargin(10f).build();
        couponRecyclerView.addItemDecoration(divider);

        couponAdapter.setListener(new JuanHaveAdapter.JuanHaveItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPosition = position;
                switch (view.getId()) {
                    case R.id.iv_arrow:
                        // Expansion is exclusive: opening a row collapses all others, and tapping
                        // an open row only closes it.
                        if (couponList.get(position).isShow()) {
                            couponList.get(position).setShow(false);
                            couponAdapter.setData(couponList);
                        } else {
                            for (HaveJuanEntity entity : couponList) {
                                entity.setShow(false);
                            }
                            couponList.get(position).setShow(true);
                            couponAdapter.setData(couponList);
                        }

                        // Expanding the last row scrolls down so its details are visible.
                        if (position == couponList.size() - 1) {
                            couponRecyclerView.smoothScrollToPosition(couponAdapter.getItemCount() - 1);
                        }
                        break;
                    case R.id.tv_get_ok:
                        // The claim uses the entry at selectedPosition; the reply goes to
                        // showReceiveCoupon or, for coded errors, showParseError.
                        mPresenter.applyJuan(couponList.get(selectedPosition).getPublishRuleId(),couponList.get(selectedPosition).getCouponId());
                        break;
                }
            }
        });

    }


    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showLoadError(String message) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        LogUtils.show(message);
        // Before any content has loaded, the error screen distinguishes a missing connection from
        // other failures; afterwards the message alone is shown.
        if (!loaded) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                mStateLayout.showError(R.mipmap.cart_error, "矮油，加载失败");
            } else {
                mStateLayout.showError(R.mipmap.network_error, "矮油，信号木有了");
            }
            loaded = true;
        }
    }

    public void resetAndReloadCart() {
        // Page 1 makes showCategoryCommodity replace the grid instead of appending.
        pageIndex = 1;
        reloadCart();
    }

    public void reloadCart() {
        // Cart and recommend requests are sent back to back, and their callbacks may arrive in
        // either order.
        needRefresh = false;
        refreshCartWithSelection();
        fetchRecommendPage();
    }

    /**
     * 设置购物车页的状态栏
     */
    public final void showCartLoadingTip() {
        // Sets the status bar to the cart colour with light-mode icons.
        StatusBarUtils.setColor(getActivity(), SystemUtils.getColorCompat(mContext, R.color.colorShopCart), 0);
        StatusBarUtils.setLightMode(getActivity());
    }

    public final void fetchRecommendPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("ui", "5");
        map.put("lid", App.getApp().getShopId());
        map.put("chanl", "0");
        // "p" carries pageIndex and "ps" is 20 per request.
        map.put("p", pageIndex);
        map.put("ps", 20);
        mPresenter.getRecommendCommodities(map);
    }

    @Override
    public void showCategoryCommodity(PageInfoObj<List<CategoryCommodity>> info) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        List<CategoryCommodity> list = info.getList();
        // Page 1 replaces the grid data; later pages append to it.
        if (pageIndex == 1) {
            recommendAdapter.setNewData(list);
        } else {
            recommendAdapter.addData(list);
        }
        if (recommendAdapter.getData().size() == 0) {
            recommendEmptyView.setVisibility(View.GONE);
        } else {
            recommendEmptyView.setVisibility(View.VISIBLE);
        }

        //是否有下一页
        if (info.isHasNextPage()) {
            noMoreLayout.setVisibility(View.GONE);
        } else {
            // Load-more stays off after the last page until pull-to-refresh turns it back on.
            mSmartRefreshLayout.setEnableLoadMore(false);
            noMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void openCommodityActivity(String commodityId, boolean showSpec) {
        long time = Calendar.getInstance().getTimeInMillis();
        // Taps within 1000 ms of the last accepted one are dropped; taps at 0, 600 and 1200 ms
        // open the screen twice.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            CommodityActivity.startCommodityFromActivity(getActivity(), commodityId, showSpec);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, injecting mPresenter,
        // which every request method uses.
        DaggerShopCartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * 使用 ArmsUtils 显示通用消息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Null throws, empty text is ignored, and exceptions from makeText are caught and dropped.
        Preconditions.checkNotNull(message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            ArmsUtils.makeText(App.getApp(), message);
        } catch (Exception e) {
        }

    }

    /**
     * 界面跳转
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showHaveJuan(List<HaveJuanEntity> data) {
        if (StringUtils.isEmpty(data)) {
            LogUtils.show("暂时没有可领的优惠券!");
        } else {
            // couponList is replaced before the dialog is built, so the new adapter and
            // selectedPosition refer to the new list.
            couponList = data;
            showCouponDialog();
            couponAdapter.setData(couponList);
        }
    }

    @Override
    public void showReceiveCoupon(NullJuanBean data) {

        LogUtils.show(data.getMessage());
        // After a successful claim the tapped coupon's remaining limit goes down by one but never
        // below 0: 2 becomes 1 and 0 stays 0.
        int limitQuantity = couponList.get(selectedPosition).getLimitQuantity();
        if(limitQuantity>0){
            couponList.get(selectedPosition).setLimitQuantity(limitQuantity-1);
        }
        couponAdapter.setData(couponList);

    }

    @Override
    public void showCouponDialog(String title,String content) {
        LogUtils.show(title);
    }

    /**
     * 提交订单返回后检查商品变化，无变化时跳转确认订单页
     *
     * @param createOrderEntity
     */
    @Override
    public void showSubmitOrder(CreateOrderEntity createOrderEntity) {
        // Checks run in a fixed order: below-minimum entries first (type 2), then lacking entries
        // (type 1), then a general order change; only when all pass does the order screen open
        // with the entity as the "info" extra.
        lackCartIds = createOrderEntity.getLackShoppingCartIds();
        minOrderCartIds = createOrderEntity.getMinOrderQuantityShoppingCartIds();
        if (!StringUtils.isEmpty(minOrderCartIds)) {
            showReminderDialog("部分商品未到达起订量，请返回确认", 2);
            return;
        }
        if (!StringUtils.isEmpty(lackCartIds)) {
            showReminderDialog("由于配送地址变动，部分商品库存/价格有变化，请您确认后下单！", 1);
            return;
        }
        if (createOrderEntity.isOrderChange()) {
            // When needRefresh is set, an order change returns silently without a reminder.
            if (!needRefresh) {
                showReminderDialog("由于配送地址变动，部分商品库存/价格有变化，请您确认后下单！", 1);
            }
            return;
        }

        Intent intent = new Intent(mContext, CreateOrderActivity.class);
        intent.putExtra("info", createOrderEntity);
        startActivity(intent);
    }

    /**
     * 下单提醒弹框
     *
     * @param adjustType
     */
    public void showReminderDialog(String content, int adjustType) {
        //弹框中显示即提示不需要再弹窗
        if (reminderDialog == null || !reminderDialog.isShown()) {
            reminderDialog = MessageDialog2.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("下单提醒")
                    .setMessage(content)
                    .setPositiveButton("查看购物车", view -> {
                        adjustCartFromReminderSecond(adjustType, view);
                    }).setNegativeButton("", view -> {
                        adjustCartFromReminder(adjustType, view);
                    }).build()
                    .display();
        }
    }

    /**
     * 关闭弹窗后调整购物车
     */
    private void adjustCartFromReminder(int adjustType, View view) {
        if (reminderDialog != null) {
            reminderDialog.dismiss();
        }
        // With type 2 and a non-empty minOrderCartIds the condition is false, so those ids are
        // sent with adjustType 2; with type 0 and lacking ids, lackCartIds is sent without
        // adjustType; with type 1 and no lacking ids the cart is just reloaded.
        if ((adjustType != 0 && 1 != adjustType || StringUtils.isEmpty(lackCartIds))
                && (2 != adjustType || StringUtils.isEmpty(minOrderCartIds))) {
            needRefresh = true;
            //刷新购物车
            refreshCartWithSelection();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("shopId", App.getApp().getShopId());
            map.put("shoppingCartIds", 2 == adjustType ? minOrderCartIds : lackCartIds);
            if (adjustType > 0) {
                map.put("adjustType", adjustType);
            }
            mPresenter.adjustShoppingCart(map);
        }
    }

    /**
     * 显示弹窗后重新改变购物车状态
     *
     * @param adjustType
     * @param view
     */
    private void adjustCartFromReminderSecond(int adjustType, View view) {
        if (reminderDialog != null) {
            reminderDialog.dismiss();
        }
        // Same decision as adjustCartFromReminder.
        if ((adjustType != 0 && 1 != adjustType || StringUtils.isEmpty(lackCartIds))
                && (2 != adjustType || StringUtils.isEmpty(minOrderCartIds))) {
            needRefresh = true;
            //刷新购物车
            refreshCartWithSelection();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("shopId", App.getApp().getShopId());
            map.put("shoppingCartIds", 2 == adjustType ? minOrderCartIds : lackCartIds);
            if (adjustType > 0) {
                map.put("adjustType", adjustType);
            }
            mPresenter.adjustShoppingCart(map);
        }
    }

    /**
     * 弹框
     */
    public void showCheckoutReminder(String content, int adjustType) {
        //弹框中显示即提示不需要再弹窗
        if (promptDialog == null || !promptDialog.isShown()) {
            promptDialog = MessageDialog2.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("下单提醒")
                    .setMessage(content)
                    .setPositiveButton("查看购物车", view -> {
                        adjustCartFromPrompt(adjustType, view);
                    }).setNegativeButton("", view -> {
                        adjustCartFromPromptCancel(adjustType, view);
                    }).build()
                    .display();
        }
    }

    private void adjustCartFromPrompt(int adjustType, View view) {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        // Same rule as the reminder handlers; showCart passes type 0, so lackCartIds is adjusted
        // when present.
        if ((adjustType != 0 && 1 != adjustType || StringUtils.isEmpty(lackCartIds))
                && (2 != adjustType || StringUtils.isEmpty(minOrderCartIds))) {
            needRefresh = true;
            //刷新购物车
            refreshCartWithSelection();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("shopId", App.getApp().getShopId());
            map.put("shoppingCartIds", 2 == adjustType ? minOrderCartIds : lackCartIds);
            if (adjustType > 0) {
                map.put("adjustType", adjustType);
            }
            mPresenter.adjustShoppingCart(map);

        }
    }

    private void adjustCartFromPromptCancel(int adjustType, View view) {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        if ((adjustType != 0 && 1 != adjustType || StringUtils.isEmpty(lackCartIds))
                && (2 != adjustType || StringUtils.isEmpty(minOrderCartIds))) {
            needRefresh = true;
            //刷新购物车
            refreshCartWithSelection();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("shopId", App.getApp().getShopId());
            map.put("shoppingCartIds", 2 == adjustType ? minOrderCartIds : lackCartIds);
            if (adjustType > 0) {
                map.put("adjustType", adjustType);
            }
            mPresenter.adjustShoppingCart(map);
        }
    }

    @Override
    public void showParseError(ParseErrorThrowableEntity exception) {
        // For these three codes the coupon at selectedPosition is marked checked and the list is
        // redrawn; other codes only produce the message.
        LogUtils.show(exception.getMsg());
        String codeString = exception.getCode();
        switch (codeString) {
            case "I0002":
            case "I0003":
            case "I0004":
                couponList.get(selectedPosition).setChecked(true);
                couponAdapter.notifyDataSetChanged();
                break;

        }
    }


}
