/*
 * Shows the signed-in user's account page: a header with profile, coupon, points and order counts,
 * with a two-column grid of products below it. The presenter fills the views through the view
 * callbacks; loadData, called on resume and on pull-to-refresh, is the one entry point that starts
 * those requests. The page counter is shared between the refresh listener, showCategoryCommodities
 * and showError, and decides whether results replace or extend the list. Scrolling the grid drives
 * the title bar's background alpha, and that alpha decides the status bar colour. One shared
 * debounced click listener routes header and title bar taps to other screens, mostly behind a
 * login check.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.WeChatShare;
import app.util.ActionCallback;
import app.util.SystemUtils;
import app.util.CartHelper;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.util.TextViewUtils;
import app.util.LoadingDialogManager;
import app.di.component.UserComponent;
import app.contract.UserInfoView;
import app.event.MessageEvent;
import app.event.ServerUrls;
import ui.image.ImageLoader2;
import app.commodity.view.DebouncedItemClickListener;
import app.commodity.view.DebouncedClickListener;
import app.commodity.view.MessageDialog;
import app.commodity.view.InputDialog;
import app.view.ThrottledClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SingUserBean;
import com.cyvitec.online_store.mvp.model.entity.UserInfoBean;
import com.cyvitec.online_store.mvp.presenter.UserPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.CustomerActivity;
import com.cyvitec.online_store.mvp.ui.activity.IntegralActivity;
import com.cyvitec.online_store.mvp.ui.activity.LocationAddressActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.online_store.mvp.ui.activity.MyQmCardActivity;
import com.cyvitec.online_store.mvp.ui.activity.NewsActivity;
import com.cyvitec.online_store.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.online_store.mvp.ui.activity.RefundAndSaleActivity;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.online_store.mvp.ui.activity.SettingActivity;
import com.cyvitec.online_store.mvp.ui.activity.VipCardActivity;
import com.cyvitec.online_store.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.online_store.mvp.ui.widget.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class UserFragment extends BaseFragment<UserPresenter> implements UserInfoView {

    /**
     * Wraps the grid and supplies both pull-to-refresh and load-more callbacks.
     */
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Two-column vertical staggered grid created in initRecyclerView; the scroll listener reads
     * first-visible positions from it.
     */
    public StaggeredGridLayoutManager layoutManager;

    @BindView(R.id.fragment_user_cl_title_bar)
    public ConstraintLayout cl_title;

    public CommodityAdapter commodityAdapter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Status bar style last applied: 0 before any call, 1 after the white bar, 2 after the dark
     * bar. setTitleStyle checks it so the bar is only recoloured on a change.
     */
    public int titleState;
    @BindView(R.id.fragment_user_rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.fragment_use_rl_title_color)
    public RelativeLayout rl_title_color;
    @BindView(R.id.fragment_user_iv_news)
    public ImageView iv_message;
    @BindView(R.id.fragment_user_iv_qrCode)
    public ImageView iv_qrCode;
    @BindView(R.id.fragment_user_tv_Setting)
    public ImageView fragment_user_tv_Setting;
    @BindView(R.id.tv_main_red_point)
    public TextView tv_redPoint;
    @BindView(R.id.v_full)
    public TextView vFull;
    /**
     * Latest profile from showUserInfo; null until the first response, and several click paths
     * return early while it is null.
     */
    public UserInfoBean userInfo;
    public TextView tvUserName;
    public TextView tvQmCard;
    public TextView tvCoupon;

    public TextView tvCouponCount;
    public TextView tvIntegral;
    public TextView tvIntegralLabel;
    public TextView tvSignIn;
    public ImageView ivSign;
  public ImageView ivUserCenterImage;
  public ImageView ivIpChange;
    public ConstraintLayout headerLayout;
    /**
     * 待付款
     */
    public TextView tvWaitPay;
    /**
     * 待收货
     */
    public TextView tvWaitReceive;
    /**
     * 待评价
     */
    public TextView tvWaitComment;

    /**
     * Copied from userInfo in showUserInfo and shown in tvIntegral.
     */
    public int availableIntegral;

    /**
     * Kept so a second tap does not stack another dialog while one is showing, and so onStop can
     * dismiss it.
     */
    public InputDialog payPwdDialog;

    public List<CategoryCommodity> commodities = new ArrayList<>();
    public LinearLayout footerLayout;
    /**
     * Last requested product page, starting at 1. Set to 1 by loadData, raised by load-more, and
     * lowered by showError when a load-more fails.
     */
    public int page;
    /**
     * Lives inside the header view, not the grid, so toggling it does not change adapter item
     * counts.
     */
    public View emptyView;
    /**
     * True once the server reports today's check-in; the sign-in taps send no request while it is
     * set.
     */
    public boolean signedIn;
    public View headerView;
    /**
     * Held in a field so the background thread in showSignInSuccess can dismiss it after its
     * delay.
     */
    public MessageDialog signInDialog = null;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects the
        // fragment's dependencies.
        UserComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initHeaderView must come first because initRecyclerView hands headerView
        // to the adapter, and initListeners needs the adapter that initRecyclerView creates.
        initHeaderView();
        initRecyclerView();
        adjustFullHeight();
        initListeners();
        initOptional();
    }

    /**
     * Registers the refresh/load-more callbacks, the scroll tracking for the title bar, and the
     * product item click handlers.
     */
    public final void initListeners() {
        tv_redPoint.setOnClickListener(viewClickListener);
        iv_message.setOnClickListener(viewClickListener);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // loadData only sends requests when logged in, so when logged out nothing would
                // later end the refresh; it is ended here instead.
                loadData();
                if (!App.getApp().isLoggedIn()) {
                    mSmartRefreshLayout.finishRefresh();
                }
                // Load-more is switched back on because showCategoryCommodities turns it off after
                // the last page; a fresh refresh starts again at page 1.
                mSmartRefreshLayout.setEnableLoadMore( true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // page is incremented before the request; showError steps it back if the
                // load-more fails, so the next load-more asks for the same page again.
                page++;
                mPresenter.loadCommodityPage(page);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With two spans this holds one first-visible position per column; index 1 being 0
                // is treated as the header still showing at the top.
                int[] visibleItemInfo = ((StaggeredGridLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
                //头部仍可见时，根据头部位置更新标题栏
                if (visibleItemInfo[1] == 0) {
                    // While the header shows it is child 0; its top goes from 0 towards negative
                    // values as it scrolls up, and that offset drives the title bar fade.
                    View view = recyclerView.getChildAt(0);
                    int scrollY = view.getTop();
                    updateTitleByScroll(scrollY);
                }
            }
        });
        commodityAdapter.setOnItemChildClickListener(itemChildClickListener);
        commodityAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Opens the product detail screen for a tapped grid item; the debounce stops double taps from
     * opening it twice.
     */
    public DebouncedItemClickListener itemClickListener = new DebouncedItemClickListener() {
        @Override
        public void onDebouncedItemClick(BaseQuickAdapter adapter, View view, int position) {

            CategoryCommodity commodity = null;
            // Only items from this fragment's product adapter are handled; any other adapter, or a
            // position with no item, does nothing.
            if (adapter == commodityAdapter){
                commodity = commodityAdapter.getItem(position);
            }
            if (commodity == null){
                return;
            }
            CommodityActivity.startCommodityFromActivity(getActivity(), commodity.getCommodityId(), false);
        }

    };

    /**
     * One debounced handler shared by every header and title bar view; it branches on the clicked
     * view's id, and ids it does not know fall through to default.
     */
    public DebouncedClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            switch (view.getId()) {
                //设置
                case R.id.fragment_user_tv_Setting:
                    startActivity(new Intent(mContext, SettingActivity.class));
                    break;
                //消息
                case R.id.fragment_user_iv_news:
                case R.id.tv_main_red_point:
                    if(App.getApp().checkLoginOrPrompt()){
                        Intent intent = new Intent(mContext, NewsActivity.class);
                        startActivity(intent);
                    }
                    break;

                case R.id.fragment_user_iv_qrCode:
                    if(App.getApp().checkLoginOrPrompt()){
                        // The VIP card screen is only opened once a profile has arrived.
                        if (userInfo == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, VipCardActivity.class);
                        launchActivity(intent);
                    }
                    break;
                case R.id.fragment_user_order_all://全部订单
                case R.id.fragment_user_order_all_iv:
                    if(App.getApp().checkLoginOrPrompt()){
                        Intent intent = new Intent(mContext, OrderHomeActivity.class);
                        // Each order entry opens the same screen with a "page" extra: 0 all
                        // orders, 1 awaiting payment, 2 awaiting receipt, 3 awaiting review.
                        intent.putExtra("page", 0);
                        startActivity(intent);
                    }
                    break;
                case R.id.fragment_user_order_wait_post://待付款
                case R.id.fragment_user_order_wait_post_iv:
                    if(App.getApp().checkLoginOrPrompt()){
                        Intent intent = new Intent(mContext, OrderHomeActivity.class);
                        intent.putExtra("page", 1);
                        startActivity(intent);
                    }
                    break;
                case R.id.fragment_user_order_wait_receipt:
                case R.id.fragment_user_order_wait_receipt_iv:
                    if(App.getApp().checkLoginOrPrompt()){
                        Intent intent = new Intent(mContext, OrderHomeActivity.class);
                        intent.putExtra("page", 2);
                        startActivity(intent);
                    }
                    break;
                case R.id.fragment_user_order_wait_comment:
                case R.id.fragment_user_order_wait_comment_iv:
                    if(App.getApp().checkLoginOrPrompt()) {
                        Intent intent = new Intent(mContext, OrderHomeActivity.class);
                        intent.putExtra("page", 3);
                        startActivity(intent);
                    }
                    break;
                case R.id.fragment_user_order_refund:
                case R.id.fragment_user_order_refund_iv:
                    if(App.getApp().checkLoginOrPrompt()){
                        startActivity(new Intent(mContext, RefundAndSaleActivity.class));
                    }
                    break;
                case R.id.fragment_user_iv_sign:
                case R.id.fragment_user_tv_signIn:
                    if(!signedIn){
                        // No request is sent when signedIn is already true; the result comes back
                        // through showSingUser.
                        mPresenter.signIn("XD", "APP");
                    }
                    break;
                case R.id.fragment_user_tv_qm_card:
                    // Passes 1 as fromType, which is forwarded as the "jump_type" extra if a
                    // payment password has to be set first.
                    checkPayPwdAndOpenCard(1);
                    break;
                case R.id.fragment_user_tv_coupon_count:
                case R.id.fragment_user_tv_coupon:
                    // Unlike most other entries, this one has no login check before it starts.
                    ArmsUtils.startActivity(MyCouponActivity.class);
                    break;
                case R.id.fragment_user_tv_integral_label:
                case R.id.fragment_user_tv_integral:
                    if(App.getApp().checkLoginOrPrompt()) {
                        Intent intent = new Intent(mContext, IntegralActivity.class);
                        if (userInfo != null) {
                            // The screen only starts when a profile is loaded; points and
                            // conversion ratio are sent as strings by concatenating with an empty
                            // string.
                            intent.putExtra("integralNum", "" + userInfo.getAvailableIntegral());
                            intent.putExtra("integralBill", "" + userInfo.getIntegralToMoneyRatio());
                            ArmsUtils.startActivity(intent);
                        }
                    }
                    break;
                case R.id.fragment_user_layout_map:
                case R.id.fragment_user_tv_map:
                case R.id.fragment_user_iv_map:
                    if(App.getApp().checkLoginOrPrompt()){
                        // Posted sticky before the activity starts, so the address screen can
                        // still receive it when it registers later under that tag.
                        EventBus.getDefault().postSticky(new MessageEvent(3005, ""), "LOCATION_ADDRESS_ACTIVITY");
                        ArmsUtils.startActivity(LocationAddressActivity.class);
                    }
                    break;

                case R.id.fragment_user_layout_customer:
                case R.id.fragment_user_tv_customer:
                case R.id.fragment_user_iv_customer:
                    startActivity(new Intent(mContext, CustomerActivity.class));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Handles taps on a child view inside a product cell: it finds the sibling views in the same
     * cell, and the cart icon from MainActivity if that is the host, then hands off to
     * handleCommodityAction.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
            View animView = ((ViewGroup) (view.getParent())).findViewById(R.id.iv_anim_view);
            TextView priceTextView = ((ViewGroup) (view.getParent())).findViewById(R.id.commodity_price);
            TextView realPriceTextView = ((ViewGroup) (view.getParent())).findViewById(R.id.commodity_realprice);
            MainActivity mainActivity = (MainActivity) getActivity();
            // Left null when the host is not a MainActivity, so this does not throw a
            // ClassCastException only because the cast result is null-checked.
            ImageView cartImageView = mainActivity != null ? mainActivity.getCartIcon() : null;

            handleCommodityAction(adapter, position, commodity, animView, cartImageView, priceTextView, realPriceTextView);
        }
    };


    /**
     * Rejects a null or out-of-stock product with a toast; otherwise passes the views to
     * CartHelper for the animated add, with a callback that redraws the cell afterwards.
     */
    public final void handleCommodityAction(BaseQuickAdapter adapter, int position, CategoryCommodity commodity, View animView, View cartImageView, TextView priceTextView, TextView realPriceTextView) {
        if (commodity == null || !commodity.isHasStock()) {
            SystemUtils.showToast(App.getApp(), "没有库存了哦");
            return;
        }
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onConfirm() {
                if (adapter != null) {
                    // Adapter positions count data items only, while the grid also holds the
                    // header; with one header, data item 0 sits in row 1, so the header count is
                    // added.
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    // On cancel the product is marked out of stock before the redraw, so the cell
                    // shows that state.
                    commodity.setHasStock(false);
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        };
        CartHelper.addToCartAnimated(this, commodity, this, animView, cartImageView, false, priceTextView, realPriceTextView, callback);
    }

    @Override
    public void showSingUser(SingUserBean userBean) {
        // When the response says the user had already checked in, nothing is shown; otherwise the
        // earned points are shown in a dialog.
        if (userBean.isCheckedIn()) {
        } else {
            showSignInSuccess(userBean.getIntegral());
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        // The banner only shows when both a target url and an image exist; the url is what
        // openUserCenterImage uses on tap.
        if (userInfo.getUrl() != null && userInfo.getUserCenterImage() != null) {
            final int screenWidth = DensityUtils.getScreenWidth(mContext);
            // If no picture width comes back, the screen width is used, so the scale is 1 and the
            // height equals picHeight.
            int minWidth = userInfo.getPicWidth() != 0 ? userInfo.getPicWidth() : screenWidth;
            // Scales the picture to full screen width; for example, screen 1080, picWidth 750 and
            // picHeight 300 give 1080 / 750 × 300 = 432 pixels.
            int picHeight = (int) ((screenWidth / (float)minWidth)  * userInfo.getPicHeight());
            ivUserCenterImage.getLayoutParams().height = picHeight;
            ivUserCenterImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(getContext(), ivUserCenterImage, userInfo.getUserCenterImage(), R.drawable.loading_0);
            ivUserCenterImage.setOnClickListener(this::openUserCenterImage);
        } else {
            ivUserCenterImage.setVisibility(View.GONE);
        }
        this.userInfo = userInfo;
        //在全局设置用户持久化信息
        App.getApp().getDataManager().getUser().setHasPayPwd(userInfo.isPayPassword());

        availableIntegral = userInfo.getAvailableIntegral();
        tvCouponCount.setText(userInfo.getAvailableCouponCount() + "");
        tvIntegral.setText(availableIntegral + "");
        tvUserName.setText(userInfo.getUserName());

        // Both the label and the signedIn guard on the sign-in taps follow this flag.
        signedIn = userInfo.isCheckedIn(); //true:已签到  false：未签到
        if(signedIn){
            tvSignIn.setText("已签到");
        }else {
            tvSignIn.setText("签到领积分");
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Only a failed load-more (state Loading) beyond page 1 steps the counter back; for
        // example, a failed request for page 3 leaves page at 2. A failed refresh keeps page at 1.
        if (mSmartRefreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both indicators are stopped whichever request failed, so neither spinner stays running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showUserCounts(Map<String, Integer> map) {
        if (map == null) {
            return;
        }

        // containsKey guards the unboxing, so a missing key counts as 0 rather than throwing.
        int waitPayCount = map.containsKey("waitPayQuantity") ? map.get("waitPayQuantity") : 0;
        int waitReceiveCount = map.containsKey("waitReceiveQuantity") ? map.get("waitReceiveQuantity") : 0;
        int waitCommentCount = map.containsKey("waitCommentQuantity") ? map.get("waitCommentQuantity") : 0;

        // A zero count hides its badge with INVISIBLE rather than GONE, so it keeps its space in
        // the header.
        if (waitPayCount != 0) {
            tvWaitPay.setText(waitPayCount + "");
            tvWaitPay.setVisibility(View.VISIBLE);
        } else {
            tvWaitPay.setVisibility(View.INVISIBLE);
        }
        if (waitReceiveCount != 0) {
            tvWaitReceive.setText(waitReceiveCount + "");
            tvWaitReceive.setVisibility(View.VISIBLE);
        } else {
            tvWaitReceive.setVisibility(View.INVISIBLE);
        }
        if (waitCommentCount != 0) {
            tvWaitComment.setText(waitCommentCount + "");
            tvWaitComment.setVisibility(View.VISIBLE);
        } else {
            tvWaitComment.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header and footer are not in this layout; they are inflated separately and attached
        // to the adapter.
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void showLoading() {
        // The shared manager shows the dialog after a delay, so quick requests may finish before
        // it appears.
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void hideLoading6() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so analytics logs this page once per visible period,
        // keyed by class name.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Only the tab currently selected in MainActivity recolours the status bar, so a hidden
        // fragment does not override the visible one.
        if (MainActivity.currentTab.equals(getTag())) {
            StatusBarUtils.setTranslucent(getActivity());
            syncTitleStyle();
        }

        // Every resume reloads the profile, counts and page 1 of the products.
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();

        // A dialog left open would hold on to the activity it was built on; the dismiss is wrapped
        // because it may throw if that window is already gone.
        if (payPwdDialog != null && payPwdDialog.isShowing()) {
            try {
                payPwdDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing loads when logged out, so the header keeps its last values. The page counter is
     * reset here, which makes showCategoryCommodities replace the list rather than append to it.
     */
    public final void loadData() {
        // The four requests are independent; each result comes back through its own view callback.
        if(App.getApp().isLoggedIn()){
            mPresenter.fetchUserInfo("XD", "APP");
            mPresenter.loadAccount();
            mPresenter.loadUserMap();
            page = 1;
            mPresenter.loadCommodityPage(page);
        }
    }

    @Override
    public void showEmpty() {
        // Keeps the empty placeholder hidden.
        emptyView.setVisibility(View.GONE);
    }

    public final void initHeaderView() {
        // Inflated against the grid's parent so its layout params resolve, but not attached; the
        // adapter adds it as the header row.
        headerView = getLayoutInflater().inflate(R.layout.layout_user_info, (ViewGroup) mRecyclerView.getParent(), false);
        headerLayout = headerView.findViewById(R.id.fragment_user_cl_info);
        tvUserName = headerView.findViewById(R.id.fragment_user_tv_UserName);
        tvQmCard = headerView.findViewById(R.id.fragment_user_tv_qm_card);
        tvCoupon = headerView.findViewById(R.id.fragment_user_tv_coupon);
        tvIntegralLabel = headerView.findViewById(R.id.fragment_user_tv_integral_label);
        tvSignIn = headerView.findViewById(R.id.fragment_user_tv_signIn);
        tvCouponCount = headerView.findViewById(R.id.fragment_user_tv_coupon_count);
        tvIntegral = headerView.findViewById(R.id.fragment_user_tv_integral);
        ivSign = headerView.findViewById(R.id.fragment_user_iv_sign);
        ivUserCenterImage = headerView.findViewById(R.id.fragment_user_image_0);
        ivIpChange = headerView.findViewById(R.id.fragment_user_ip_change);

        tvWaitPay = headerView.findViewById(R.id.fragment_user_tv_wait_pay);
        tvWaitReceive = headerView.findViewById(R.id.fragment_user_tv_wait_receive);
        tvWaitComment = headerView.findViewById(R.id.fragment_user_tv_wait_comment);

        // This placeholder belongs to the header, so it scrolls with the profile block.
        emptyView = headerView.findViewById(R.id.v_empty);

        headerView.findViewById(R.id.fragment_user_order_wait_post).setOnClickListener(viewClickListener);//待付款
        headerView.findViewById(R.id.fragment_user_order_wait_post_iv).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_wait_receipt).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_wait_receipt_iv).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_wait_comment).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_wait_comment_iv).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_refund).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_refund_iv).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_all).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_order_all_iv).setOnClickListener(viewClickListener);

        headerView.findViewById(R.id.fragment_user_layout_map).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_tv_map).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_iv_map).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_layout_customer).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_tv_customer).setOnClickListener(viewClickListener);
        headerView.findViewById(R.id.fragment_user_iv_customer).setOnClickListener(viewClickListener);

        // Title bar views come from the fragment layout rather than the header, but share the same
        // click listener.
        iv_qrCode.setOnClickListener(viewClickListener);
        iv_qrCode.setOnClickListener(viewClickListener);//二维码
        tvCoupon.setOnClickListener(viewClickListener);
        tvIntegralLabel.setOnClickListener(viewClickListener);
        tvSignIn.setOnClickListener(viewClickListener);
        tvCouponCount.setOnClickListener(viewClickListener);
        tvIntegral.setOnClickListener(viewClickListener);
        ivSign.setOnClickListener(viewClickListener);
        tvQmCard.setOnClickListener(viewClickListener);

        fragment_user_tv_Setting.setOnClickListener(viewClickListener);

        // Opens the server address screen with the current base url; a throttled listener is used
        // here instead of the shared debounced one.
        ivIpChange.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
              IpChangeActivity.launch(getActivity(), ServerUrls.baseUrl);
            }
        });
    }



    @Override
    public void showCounts(Map<String, Integer> counts) {
        // Only a reply with "resCount" updates the message badge; anything else leaves it as it
        // is.
        if (counts != null && counts.containsKey("resCount")) {
            int resCount = counts.get("resCount");
            TextViewUtils.setBadgeCount(tv_redPoint, resCount);
        }
    }

    public final void initRecyclerView() {
        //瀑布流布局
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE); //间隙处理策略
        mRecyclerView.setLayoutManager(layoutManager);
        // Spacing of 30 between the two columns; the two boolean flags are passed straight to
        // GridSpacingItemDecoration.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true,true));

        // Starts with an empty list; data arrives through showCategoryCommodities.
        commodityAdapter = new CommodityAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(commodityAdapter);
        commodityAdapter.setHeaderView(headerView);

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_load_more, mRecyclerView, false);
        footerLayout = footerView.findViewById(R.id.footer_info);
        // The footer holds the "no more items" info, which showCategoryCommodities shows after the
        // last page.
        commodityAdapter.setFooterView(footerView);
    }

    @Override
    public void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> pageInfo) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        List<CategoryCommodity> list = pageInfo.getList();
        // page is still 1 after loadData, so a refresh replaces the list; any later page is
        // appended.
        if (page == 1) {
            commodityAdapter.setNewData(list);
        } else {
            commodityAdapter.addData(list);
        }
        if (commodityAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // While more pages exist the footer stays hidden; after the last one, load-more is turned
        // off until the next refresh turns it back on.
        if (pageInfo.isHasNextPage()) {
            footerLayout.setVisibility(View.GONE);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
            footerLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 根据滚动的距离更改状态栏和背景的透明度

     */
    public final void updateTitleByScroll(int scrollY) {
        // Maps scroll offset to alpha over 400 px; a header top of -200 gives 0.5 and -300 gives
        // 0.75.
        float p1 = -scrollY / 400f;
        float p = p1;
        // Above 0.5 the title bar background switches to the dark colour, otherwise white; the
        // message icon resource is the same in both branches.
        if (p > 0.5f) {
            iv_message.setImageResource(R.drawable.msg_icon_bg);
            rl_title.setBackgroundColor(SystemUtils.getColorCompat(mContext, R.color.c_333333));
        } else {
            iv_message.setImageResource(R.drawable.msg_icon_bg);
            rl_title.setBackgroundColor(SystemUtils.getColorCompat(mContext, R.color.white));
        }
        rl_title_color.setAlpha(p);
        // Re-evaluated after every alpha change, so the status bar follows the title bar as it
        // fades.
        syncTitleStyle();

    }


    /**
     * 根据标题背景的透明度设置标题样式
     */
    public final void syncTitleStyle() {
        //当Title完全变为白色时切为黑色状态栏，否则切为白色状态栏
        if (rl_title_color.getAlpha() >= 0.5f) {
            // Alpha 0.5 counts as opaque enough: the dark bar is used from 0.5 upward.
            setTitleStyle(false);
        } else {
            setTitleStyle(true);
        }
    }


    /**
     * 设置状态栏颜色，titleState 记录当前状态以避免重复设置
     *
     * @param colorDark 为 true 时设为白色状态栏，否则设为深色状态栏
     */
    public final void setTitleStyle(boolean colorDark) {
        if (colorDark) {
            // Skipped when state 1 is already set, so repeated scroll events do not keep
            // recolouring the bar.
            if (titleState == 0 || titleState == 2) {
                //白色状态栏
                StatusBarUtils.setColor(getActivity(), SystemUtils.getColorCompat(mContext, R.color.white), 0);
                titleState = 1;
            }
        } else {
            if (titleState == 0 || titleState == 1) {
                //深色状态栏
                StatusBarUtils.setColor(getActivity(), SystemUtils.getColorCompat(mContext, R.color.c_333333), 0);
                titleState = 2;
            }
        }
    }

    public final void adjustFullHeight() {
        // 设置 v_full 占满状态栏
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vFull.getLayoutParams();
        // Sets the spacer's height to the status bar height, so content under the translucent bar
        // starts below it.
        params.height = StatusBarUtils.getStatusBarHeight(mContext);
        vFull.setLayoutParams(params);
    }

    public void showSignInSuccess(int integral) {

        // The dialog is kept in signInDialog so the thread below can close it.
        signInDialog = MessageDialog.newBuilder(mContext).setMessage("签到成功+"+integral).build().display();
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Keeps the message on screen for 800 ms, then refreshes the profile so the
                    // sign-in label and points update.
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                mPresenter.fetchUserInfo("XD", "APP");
                signInDialog.dismiss();
            }
        }).start();
    }


    public final void checkPayPwdAndOpenCard(int fromType) {
        if (App.getApp().checkLoginOrPrompt()) {
            // Copied to a local before the checks; a null profile means the pay-password flag is
            // not known yet, so nothing happens.
            UserInfoBean userInfo = this.userInfo;
            if (userInfo == null) {
                return;
            }
            boolean hasPayPwd = userInfo.isPayPassword();
            if (hasPayPwd) {
                Intent intent = new Intent(getActivity(), MyQmCardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // No new dialog is built while one is still showing, so repeated taps do not stack
                // dialogs.
                if (payPwdDialog == null || !payPwdDialog.isShowing()) {
                    // The dialog is built on the app's top activity rather than this fragment's
                    // context.
                    payPwdDialog = InputDialog.builder(AppManager.getAppManager().getTopActivity())
                            .setTitle("您还未设置星禾支付密码")
                            .setMessage("为了保障您账户财产的安全\n请先设置支付密码")
                            .setConfirmButton("去设置", view -> jumpToSetPayPwd(fromType, view))
                            .setCancelButton("取消", view -> dismissPayDialog(view))
                            .setCentered(true)
                            .setTitleColor(getResources().getColor(R.color.gray_999999))
                            .setMessageColor(getResources().getColor(R.color.c_cccccc))
                            .setCanceledOnTouchOutside(true)
                            .build()
                            .display();
                }
            }
        }
    }

    private void jumpToSetPayPwd(int fromType, View view) {
        if (payPwdDialog != null)
            payPwdDialog.dismiss();
        Intent intent = new Intent(getActivity(), SetPayPwdActivity.class);
        // fromType is forwarded as "jump_type" for the password screen to read.
        intent.putExtra("jump_type", fromType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    private void dismissPayDialog(View view) {
        if (payPwdDialog != null)
            payPwdDialog.dismiss();
    }

    private void openUserCenterImage(View view) {
        // Only attached as a click handler when showUserInfo saw a non-null url, so userInfo is
        // set when this runs.
        WeChatShare.launchMiniProgram(getContext(), userInfo.getUrl());
    }


    public final void initOptional() {

    }

}
