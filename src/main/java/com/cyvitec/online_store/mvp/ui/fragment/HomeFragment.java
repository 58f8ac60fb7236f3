/*
 * Runs the home tab: it asks HomePresenter for the home data, the commodity pages and the
 * settings, and draws whatever comes back through the HomeView callbacks. The pulling flag is set
 * by the pull gestures and cleared in reload and finishLoading, and it decides whether showLoading
 * raises the loading dialog. The static homeCache and commodityBottomPic are set in showHome and
 * read again in initData, onHiddenChanged and the invite tap. Taps on commodities, floor cells,
 * ads and popups all go through openTarget, and H5 targets get a signed URL from signUrl.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.app.utils.HomeADUtil;
import com.cyvitec.online_store.mvp.model.entity.Home;
import com.cyvitec.online_store.mvp.model.entity.HomeAd;
import com.cyvitec.online_store.mvp.model.entity.HomeCoupons;
import com.cyvitec.online_store.mvp.model.entity.HomeMsg;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.ImageViewTag;
import com.cyvitec.online_store.mvp.model.entity.Model;
import com.cyvitec.online_store.mvp.model.entity.ModelItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ResponseInfo;
import com.cyvitec.online_store.mvp.presenter.HomePresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.HtmlActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.SearchHistoryActivity;
import com.cyvitec.online_store.mvp.ui.activity.SelectAddressActivity;
import com.cyvitec.online_store.mvp.ui.adapter.HomeCommodityAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.LineIndicatorAdapter;
import com.cyvitec.online_store.mvp.ui.dialog.HomeAdDialog;
import com.cyvitec.online_store.mvp.ui.dialog.HomeMsgDialog;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.contract.HomeView;
import app.di.component.HomeComponent;
import app.ui.dialog.HomeCouponsDialog;
import app.util.CartHelper;
import app.util.DensityUtils;
import app.util.DigestUtils;
import app.util.LoadingDialogManager;
import app.util.LocationHelper;
import app.util.SystemUtils;
import ui.image.ImageLoader2;

/**
 * 首页：门店名、收货地址、楼层(轮播/分类/促销/标签)和下方的商品瀑布流。
 * <p>
 * The floors of the home data are the list's header; the commodity pages (favorYPosition) are its
 * items. Pull down reloads the home page, pulling up loads the next commodity page. The home data
 * is kept in a static cache for the current shop, so switching tabs does not reload it;
 * {@link #clearHomeCache()} (new shop or address, logout) makes the next showing load again.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    /**
     * Views of fragment_home; every method that touches them needs them set before initData runs.
     */
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout rl_root;
    public LinearLayout topRlFloatSearch;
    public RelativeLayout rlFloatSearch;
    public TextView vFull;
    public TextView tv_location;
    public TextView tv_location_h;
    public ImageView invite;
    public ImageView close;
    public TextView tv_shopName3;
    public StateLayout mStateLayout;
    public RecyclerView mRecyclerView;

    /** 商品角标图片设置(速冻/每日鲜/王牌)，由首页数据带回，商品列表共用 */
    public static ImageViewTag commodityBottomPic;
    /** 当前门店的首页数据缓存；为空时下次显示重新加载 */
    public static Home homeCache;

    public HomeCommodityAdapter adapter;
    public LinearLayout floorHeader;
    /**
     * Last commodity page received, set only in showHomeTabs; load more reads its current page and
     * next-page flag.
     */
    public PageInfo<HomeTabItem> pageInfo;
    public int unreadCount;
    public long lastClickTime = 0;
    /** 下拉刷新或加载更多时不弹加载框 */
    public boolean pulling;
    /**
     * Kept so a second notice is not stacked on one that is showing, and so onDestroy can dismiss
     * it.
     */
    public HomeCouponsDialog couponsDialog;

    /**
     * Clears both statics, so the next initData or un-hide calls reload instead of drawing the old
     * home.
     */
    public static void clearHomeCache() {
        homeCache = null;
        commodityBottomPic = null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The RecyclerView and adapter must exist before initListeners attaches to the adapter,
        // and floorHeader must exist before showHome draws floors into it.
        initRecyclerView();
        initListeners();
        showLocation();
        // A cached home is drawn without a network call; only an empty cache shows the loading
        // page and asks the presenter.
        if (homeCache != null) {
            showHome(homeCache);
        } else {
            reload();
        }
        // Settings are requested in both cases, so they refresh even when the home comes from the
        // cache.
        mPresenter.loadSettings();
    }

    public final void initRecyclerView() {
        // Two vertical columns; with GAP_HANDLING_NONE the manager does not move items between
        // columns to close gaps after scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // One vertical container for all floors, sized to the full list width; showFloors empties
        // and refills it on each home result.
        floorHeader = new LinearLayout(getActivity());
        floorHeader.setOrientation(LinearLayout.VERTICAL);
        floorHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The adapter starts with an empty list; the commodity pages arrive later through
        // showHomeTabs.
        adapter = new HomeCommodityAdapter(getActivity(), new ArrayList<>(), floorHeader, null);
        mRecyclerView.setAdapter(adapter);
    }

    public final void initListeners() {
        // 下拉刷新：重新加载首页
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // pulling is set first, so a showLoading triggered by these requests does not also
                // raise the dialog over the refresh header.
                pulling = true;
                mPresenter.loadHome();
                mPresenter.loadSettings();
            }
        });
        // 上拉加载下一页商品
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Asks for the page after the last one received, e.g. currentPage 2 asks for page
                // 3; with no page yet or no next page the footer is switched to no-more-data and
                // nothing is requested.
                if (pageInfo != null && pageInfo.isHasNextPage()) {
                    pulling = true;
                    mPresenter.loadTabPage(pageInfo.getCurrentPage() + 1);
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                reload();
            }

            @Override
            public void onSecondaryClick() {
                reload();
            }
        });
        // 加入购物车(广告和无货商品除外)
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                HomeTabItem item = (HomeTabItem) quickAdapter.getItem(position);
                // Only an item that is not an ad and whose getSoldOut is 1 goes on to the cart; a
                // null item is ignored.
                if (item == null || item.getIsAd() == 1 || item.getSoldOut() != 1) return;
                // The tapped child view's tag is passed as the view to animate, and the cart icon
                // comes from MainActivity, so the host activity must be a MainActivity.
                CartHelper.addToCartWithAnimation(HomeFragment.this, item, HomeFragment.this, (View) view.getTag(), ((MainActivity) getActivity()).getCartIcon(), true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // A tap within a second of the last accepted one is dropped.
                if (!checkClick()) return;
                HomeTabItem item = (HomeTabItem) quickAdapter.getItem(position);
                if (item == null) return;
                // Ad cells open their target like a floor cell; every other cell opens the
                // commodity detail.
                if (item.getIsAd() == 1) {
                    openTarget(item.getTargetType(), item.getTargetTypeId(), item.getTargetTypeUrl(), item.getFirstLevel(), item.getSecondLevel());
                } else {
                    CommodityActivity.startCommodityFromActivity(getActivity(), item.getCommodityId(), false);
                }
            }
        });
        View.OnClickListener searchClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryActivity.start(null, false);
            }
        };
        rlFloatSearch.setOnClickListener(searchClick);
        topRlFloatSearch.setOnClickListener(searchClick);
        View.OnClickListener locationClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressActivity.start(getActivity());
            }
        };
        tv_location.setOnClickListener(locationClick);
        tv_location_h.setOnClickListener(locationClick);
        // 邀请有礼
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only when a home is cached, it has an invitation URL and requireLogin
                // succeeds; the URL is signed first.
                if (homeCache != null && !TextUtils.isEmpty(homeCache.getInvitationUrl()) && App.getApp().requireLogin(getActivity())) {
                    HtmlActivity.start(getActivity(), signUrl(homeCache.getInvitationUrl()), false, false);
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views are hidden until the next showHome decides again from the invitation
                // image.
                invite.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
            }
        });
    }

    /** 重新加载首页(显示加载页) */
    public final void reload() {
        // Clearing pulling lets showLoading raise the dialog for this load as well as the loading
        // page.
        pulling = false;
        // Retry can come before the view is ready, so the loading page is shown only when the
        // state layout exists.
        if (mStateLayout != null) {
            mStateLayout.showLoading();
        }
        mPresenter.loadHome();
    }

    public final void showLocation() {
        // The shop name is set only when a shop is chosen; both location titles are refreshed
        // either way.
        if (App.getApp().getShop() != null) {
            tv_shopName3.setText(App.getApp().getShop().getShopName());
        }
        LocationHelper.showLocationTitle(tv_location);
        LocationHelper.showLocationTitle(tv_location_h);
    }

    /** 下拉刷新进行中时不再弹出加载框 */
    public boolean shouldShowLoading() {
        // True only when no pull is pending and the refresh header is not spinning, e.g. during a
        // pull-down refresh this is false and no dialog appears.
        return !pulling && (refreshLayout == null || !refreshLayout.isRefreshing());
    }

    @Override
    public void showHome(Home home) {
        // The result is cached before the null check, so a null home also empties the cache and
        // the next showing reloads.
        homeCache = home;
        if (home == null) {
            showHomeError("");
            return;
        }
        commodityBottomPic = home.getCommodityBottomPIc();
        // With no view left the data stays cached, and the next initData draws it.
        if (mStateLayout == null) return;
        mStateLayout.showContent();
        refreshLayout.finishRefresh();
        // Undoes an earlier no-more-data, so load more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        showLocation();
        // 购物车角标
        MainActivity.postCartCount(home.getShoppingCartCount());
        // 邀请有礼浮标
        if (!TextUtils.isEmpty(home.getInvitationImage())) {
            ImageLoader2.loadImage(getActivity(), invite, home.getInvitationImage());
            invite.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        } else {
            invite.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(home.getBackGroundColor())) {
            // parseColor throws IllegalArgumentException for a string it cannot read; the
            // background then keeps its earlier colour.
            try {
                rl_root.setBackgroundColor(Color.parseColor(home.getBackGroundColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Floors, then the coupon notice, then the ad and message popups, all from the same home
        // result.
        showFloors(home.getItems());
        showCouponsNotice(home.getXsCouponNotifyODTO());
        showPopups(home.getPopupAdAppODTO(), home.getPopupMsgAppODTO());
    }

    /** 首页弹窗广告和弹窗消息，各按其频率(小时)显示 */
    public final void showPopups(final HomeAd ad, HomeMsg msg) {
        // HomeADUtil decides from the ad id and its popup rate whether the ad may show now; a
        // confirm tap opens the ad's target.
        if (ad != null && HomeADUtil.isAdCanShow(getActivity(), ad.getAdId(), ad.getAdPopupRate())) {
            new HomeAdDialog.Builder(getActivity())
                    .setImageUrl(ad.getAdPicUrl())
                    .setOnConfirmClickListener(new HomeAdDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View dialog) {
                            openTarget(ad.getAdTargetType(), ad.getAdTargetTypeId(), ad.getAdTargetTypeUrl(), ad.getAdFirstLevel(), ad.getAdSecondLevel());
                        }
                    })
                    .build()
                    .show();
        }
        // The message popup is checked the same way, on its own id and rate, so both dialogs can
        // open on one result.
        if (msg != null && HomeADUtil.isMsgCanShow(getActivity(), msg.getMsgId(), msg.getMsgPopupRate())) {
            new HomeMsgDialog.Builder(getActivity())
                    .setTitle(msg.getMsgTitle())
                    .setMsg(msg.getMsgDetails())
                    .build()
                    .show();
        }
    }

    /** 楼层：每层一个标题和一行可横向滑动的入口(LineIndicatorAdapter) */
    public final void showFloors(List<Model> floors) {
        // Old floors are removed first, so a null list leaves the header empty.
        floorHeader.removeAllViews();
        if (floors == null) return;
        int padding = DensityUtils.dp2px(10);
        for (Model floor : floors) {
            // A floor with no items is skipped whole, title included; a title is added only when
            // it is not empty.
            if (floor == null || floor.getItems() == null || floor.getItems().isEmpty()) continue;
            if (!TextUtils.isEmpty(floor.getTitle())) {
                TextView title = new TextView(getActivity());
                title.setText(floor.getTitle());
                title.setTextSize(16);
                title.setTextColor(Color.parseColor("#333333"));
                // 10 dp on the left, top and right, none below, so the title sits right above its
                // row.
                title.setPadding(padding, padding, padding, 0);
                floorHeader.addView(title);
            }
            // Final so the click listener can look up the tapped cell by its position.
            final List<ModelItem> items = floor.getItems();
            RecyclerView row = new RecyclerView(getActivity());
            row.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            LineIndicatorAdapter cells = new LineIndicatorAdapter(getActivity(), items);
            cells.setListener(new LineIndicatorAdapter.LineIndicatorItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    ModelItem item = items.get(position);
                    if (checkClick()) {
                        openTarget(item.getTargetType(), item.getTargetTypeId(), item.getTargetTypeUrl(), item.getFirstLevel(), item.getSecondLevel());
                    }
                }
            });
            row.setAdapter(cells);
            floorHeader.addView(row);
        }
    }

    /** 点击跳转：1 分类，2 H5页面，4 商品详情 */
    public final void openTarget(int targetType, String targetTypeId, String targetTypeUrl, String firstLevel, String secondLevel) {
        switch (targetType) {
            case 1:
                // For a category, firstLevel is used when present, otherwise targetTypeId,
                // together with secondLevel.
                MainActivity.openCategory(getActivity(), false, firstLevel != null ? firstLevel : targetTypeId, secondLevel);
                break;
            case 2:
                // An H5 or commodity target with no URL or id does nothing; any other type is
                // ignored.
                if (!TextUtils.isEmpty(targetTypeUrl)) {
                    HtmlActivity.start(getActivity(), signUrl(targetTypeUrl), true, false);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(targetTypeId)) {
                    CommodityActivity.startCommodityFromActivity(getActivity(), targetTypeId, false);
                }
                break;
            default:
                break;
        }
    }

    /** H5地址加上 token、时间戳和签名 */
    public final String signUrl(String url) {
        // The timestamp is taken once and used both in the signed string and in the query, so the
        // two match.
        String timestamp = "" + System.currentTimeMillis();
        String token = App.getApp().getToken();
        // The signature is the digest of a fixed prefix, the timestamp and the token, joined in
        // that order.
        String signature = DigestUtils.digest("YOUR_APP_KEY" + timestamp + token);
        String params = "token=" + token + "&timestamp=" + timestamp + "&signature=" + signature;
        // The parameters are joined with "&" when the URL already has a query and with "?"
        // otherwise, e.g. "/page" gives "/page?token=…" and "/page?id=1" gives
        // "/page?id=1&token=…".
        return url + (url.contains("?") ? "&" : "?") + params;
    }

    /** 服务器为用户发放了优惠券：弹出领券提示 */
    public final void showCouponsNotice(final HomeCoupons coupons) {
        // Nothing happens without coupons or once the fragment is detached from its activity.
        if (coupons == null || coupons.getItemList() == null || coupons.getItemList().isEmpty() || getActivity() == null) {
            return;
        }
        // A notice that is still open is kept, and the new one is dropped.
        if (couponsDialog != null && couponsDialog.isShowing()) {
            return;
        }
        couponsDialog = new HomeCouponsDialog.HomeCouponsBuilder(getActivity())
                .setCoupons(coupons)
                .setListener(new HomeCouponsDialog.CouponClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 一键领取
                        if (App.getApp().requireLogin(getActivity())) {
                            // The one-tap claim needs a login; requireLogin decides and, when it
                            // returns false, nothing is sent.
                            mPresenter.submitCoupons(coupons);
                        }
                    }
                })
                .build();
        couponsDialog.show();
        // publishType 1：券已直接发放，只需告知服务器已通知
        if (coupons.getPublishType() == 1) {
            // Sent right after showing, with no tap, and the reply comes back through
            // showResponse.
            mPresenter.submitCoupons(coupons);
        }
    }

    @Override
    public void showHomeTabs(PageInfo<HomeTabItem> pager) {
        // A missing page or adapter still stops the refresh and load-more spinners.
        if (pager == null || adapter == null) {
            finishLoading();
            return;
        }
        pageInfo = pager;
        // A null list counts as empty, so page 1 with no items clears the list.
        List<HomeTabItem> list = pager.getList() == null ? new ArrayList<>() : pager.getList();
        // Page 1 (or lower) replaces the items, as after a refresh; later pages are appended.
        if (pager.getCurrentPage() <= 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        finishLoading();
        // On the last page the footer switches to no-more-data, and onLoadMore then stops
        // requesting.
        if (!pager.isHasNextPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showTabCounts(Map<String, Integer> tabCounts) {
        // 未读消息数
        if (tabCounts != null && tabCounts.get("resCount") != null) {
            unreadCount = tabCounts.get("resCount");
        }
    }

    @Override
    public void showResponse(ResponseInfo cityInfo) {
        if (cityInfo == null) return;
        // A server message wins; otherwise a positive count becomes a toast, e.g. resCount 3 gives
        // "成功领取3张优惠券", and zero shows nothing.
        if (!TextUtils.isEmpty(cityInfo.getMessage())) {
            showMessage(cityInfo.getMessage());
        } else if (cityInfo.getResCount() > 0) {
            showMessage("成功领取" + cityInfo.getResCount() + "张优惠券");
        }
    }

    @Override
    public void finishLoading() {
        // Ends both gestures, so the next showLoading may show the dialog again.
        pulling = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showHomeError(String errorMsg) {
        finishLoading();
        if (mStateLayout != null) {
            // The state layout switches to its error page with 0 and the message; its retry
            // buttons call reload.
            mStateLayout.showError(0, errorMsg);
        }
    }

    public final boolean checkClick() {
        // The first click always passes because lastClickTime starts at 0; after an accepted click
        // at 5000 ms, one at 5800 is dropped and one at 6100 passes. A dropped click does not move
        // lastClickTime.
        long clickTime = Calendar.getInstance().getTimeInMillis();
        if (clickTime - lastClickTime > 1000) {
            lastClickTime = clickTime;
            return true;
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mStateLayout being set means the view exists; when shown again, the location is redrawn
        // and settings are reloaded.
        if (!hidden && mStateLayout != null) {
            showLocation();
            // 门店或地址变化后缓存已清空
            if (homeCache == null) {
                reload();
            }
            mPresenter.loadSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void showLoading() {
        if (shouldShowLoading()) {
            // Dismissed in hideLoading, which runs whether or not the dialog was shown.
            LoadingDialogManager.getInstance().showDelayed(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped; the toast uses the application context, so it works while
        // the fragment is detached.
        if (!TextUtils.isEmpty(message)) {
            SystemUtils.showToast(App.getApp(), message);
        }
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A notice left open is dismissed with the fragment.
        if (couponsDialog != null && couponsDialog.isShowing()) {
            couponsDialog.dismiss();
        }
    }
}
