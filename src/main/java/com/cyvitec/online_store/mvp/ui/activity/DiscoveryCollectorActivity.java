/*
 * Lists recipes in a two-column staggered grid, in one of two modes chosen by a sticky event
 * tagged "DiscoveryCollectorActivity": tag 4003 shows one category's recipes and tag 4002 shows
 * collected recipes. initData registers for sticky events and sets up the title bar, cart badge,
 * grid and pull-to-refresh. The event handler stores the mode in requestType, and later refresh
 * and load-more gestures go through loadData and requestData to the matching presenter call. The
 * presenter answers through showDiscoveryData, which replaces or appends items, and tapping an
 * item hands it to MenuForDetailsActivity in a sticky event.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.util.RecyclerViewStyler;
import app.util.DensityUtils;
import com.cyvitec.online_store.mvp.cache.StringManager;
import app.contract.DiscoveryView;
import app.event.MessageEvent;
import app.commodity.view.DebouncedItemClickListener;
import app.di.component.DaggerDiscoveryComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 收藏显示菜谱
 */
public class DiscoveryCollectorActivity extends CyvitecBaseActivity<DiscoveryCollectorPresenter> implements DiscoveryView {

    @BindView(R.id.mPullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    /**
     * Created in initData; showDiscoveryData drops results while it is still null.
     */
    public DiscoveryFragmentAdapter adapter;
    /**
     * Stays 0 until a mode event arrives, and requestData has no case for 0, so gestures before
     * then request nothing.
     */
    public int requestType = 0;
    public List<DiscoveryFragmentData> dataList = new ArrayList<>();
    /**
     * Set only by a 4003 event; while it is null, requestData skips the category reload.
     */
    public DiscoveryFragmentData currentCategory;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiscoveryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCollector(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_discovery_collector;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sticky registration delivers events posted before this activity existed; onDestroy
        // unregisters.
        EventBus.getDefault().registerSticky(this);
        titlebar.setListener((v, action, extra) -> {onTitleBarAction(v, action, extra);});
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ConstraintLayout cartLayout = titlebar.findViewById(R.id.clyt_cart);
        // cartBadge must be assigned here before updateCartBadge reads it on the next lines.
        cartBadge = titlebar.findViewById(R.id.tv_badge);
        ImageView icon = titlebar.findViewById(R.id.iv_right);
        cartLayout.setOnClickListener(cartClickListener);
        // Only the right icon is hidden; the cart layout stays clickable.
        icon.setVisibility(View.GONE);
        updateCartBadge();
        mPullLoadMoreRecyclerView.setStaggeredGridLayout(2);

        // 配置瀑布流的间距(7dp)
        int horizontalSpacing = DensityUtils.dp2px(7);
        // Spacing is given in dp and converted to pixels, so the gap scales with screen density.
        int verticalSpacing = DensityUtils.dp2px(7);
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(
                new SpacesItemDecoration(horizontalSpacing, verticalSpacing,0)
        );

        // The adapter starts empty; items arrive through showDiscoveryData.
        adapter = new DiscoveryFragmentAdapter(this, new ArrayList<>());
        mPullLoadMoreRecyclerView.setAdapter(adapter);

        // Pull-down passes true and load-more passes false; loadData forwards the flag to
        // requestData as its refresh argument.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(DiscoveryCollectorActivity.this, true);
            }

            @Override
            public void onLoadMore() {
                loadData(DiscoveryCollectorActivity.this,false);
            }
        });
        adapter.setOnItemClickListener(itemClickListener);
        RecyclerViewStyler.applyDefaultStyle(mPullLoadMoreRecyclerView);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
        }
    }

    /**
     * Static bridge for the anonymous listener; it forwards the flag to requestData on the given
     * activity.
     */
    public static void loadData(DiscoveryCollectorActivity activity, boolean b) {
        activity.requestData(b);
    }

    public DebouncedItemClickListener itemClickListener = new DebouncedItemClickListener() {
        @Override
        public void onDebouncedItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data, which holds the DiscoveryFragmentData
            // items given to setNewData and addData.
            DiscoveryFragmentData data = (DiscoveryFragmentData) adapter.getData().get(position);
            Intent intent = new Intent(DiscoveryCollectorActivity.this,
                    MenuForDetailsActivity.class);
            launchActivity(intent);
            // The event is sticky, so MenuForDetailsActivity still receives item 2001 even though
            // it is posted after the launch and before that activity registers.
            EventBus.getDefault().postSticky(new MessageEvent(2001,data),
                    "MenuForDetailsActivity");
        }
    };
    @Override
    public void showDiscoveryData(boolean clear, List<DiscoveryFragmentData> menuForDetailsList, boolean hasMore) {
        if (adapter != null) {
            // A clear result replaces the list, and an empty replacement gets an empty view. The
            // view is inflated against the RecyclerView's parent for layout params but not
            // attached, because the adapter shows it.
            if (clear) {
                adapter.setNewData(menuForDetailsList);
                if (adapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.item_empty_data,
                            (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
                    adapter.setEmptyView(emptyView);
                }
            } else adapter.addData(menuForDetailsList);
            // Runs for both replace and append, so the refresh or load-more indicator always
            // stops.
            showEmpty();
            // hasMore from the presenter turns load-more on or off for the next scroll to the end.
            mPullLoadMoreRecyclerView.setHasMore(hasMore);
        }
    }

    /**
     * Maps the mode to a presenter call, passing refresh for both boolean arguments; any
     * requestType other than 4003 or 4002 makes no request.
     */
    public final void requestData(boolean refresh) {
        // 4003: 分类菜谱, 4002: 收藏的菜谱
        switch (requestType) {
            case 4003:
                if (currentCategory != null) {
                    mPresenter.loadDiscoveryPage(currentCategory.getCategoryId(),
                            null, refresh, refresh);
                }
                break;
            case 4002:
                mPresenter.loadCollectedPage(refresh, refresh);
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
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
    public void killMyself() {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "DiscoveryCollectorActivity")
    public void onDiscoveryCollectorMessageEvent(MessageEvent event) {
        // The tag is stored before the switch, so even an unmatched tag becomes requestType.
        requestType  = event.getTag();
        switch (event.getTag()) {
            case 4003:
                currentCategory = (DiscoveryFragmentData) event.getBody();
                titlebar.getCenterTextView().setText(currentCategory.getCategoryName());
                // The first category load passes true then false, unlike requestData, which
                // repeats refresh for both.
                mPresenter.loadDiscoveryPage(currentCategory.getCategoryId(), null, true, false);
                // Removing the sticky event stops it being delivered again to a later sticky
                // registration.
                EventBus.getDefault().removeStickyEvent(MessageEvent.class,"DiscoveryCollectorActivity");
                break;
            case 4002:
                // Marks collection mode so onResume reloads the list when the user comes back.
                collectionMode = true;
                titlebar.getCenterTextView().setText("收藏的菜谱");
                // The second flag is true only when the stored "string.queryCookbookCollectPage"
                // value equals "1"; the default "0" gives false.
                mPresenter.loadCollectedPage(true, StringManager.get(this, "string.queryCookbookCollectPage", "0").equals("1") ? true : false);
                EventBus.getDefault().removeStickyEvent(MessageEvent.class,"DiscoveryCollectorActivity");
                break;
        }
    }

    /**
     * True only after a 4002 event, so category mode never reloads in onResume.
     */
    public boolean collectionMode = false;
    @Override
    public void onResume() {
        super.onResume();
        if (collectionMode) {
            // 从其他页面返回时刷新收藏列表
            mPresenter.loadCollectedPage(true, StringManager.get(this, "string.queryCookbookCollectPage", "0").equals("1") ? true : false);
        }
    }

    @Override
    public void showEmpty() {
        // Null check covers calls arriving when the list view field is null.
        if (mPullLoadMoreRecyclerView != null)
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    // 购物车角标
    public TextView cartBadge;

    // 更新右上角购物车角标数量
    public final void updateCartBadge() {
        // The badge number is App.getApp().getUserType(): 0 hides the badge and any other value is
        // shown as text, for example 3 shows "3".
        int cartCount = App.getApp().getUserType();
        if (cartCount != 0 && cartBadge != null) {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText("" + cartCount);
        } else {
            cartBadge.setVisibility(View.GONE);
        }
    }

    public View.OnClickListener cartClickListener = new View.OnClickListener() {
        // Holds the time of the last accepted click, shared by all clicks on this listener.
        public long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Clicks within 600 ms of the last accepted one are ignored. With accepted clicks at
            // 1000 ms, a click at 1400 ms is dropped (400 is not over 600), and a click at 1700 ms
            // passes, because only accepted clicks move lastClickTime.
            if (currentTime - lastClickTime > 600) {
                lastClickTime = currentTime;
                switch (v.getId()) {
                    case R.id.clyt_cart:
                        // Opens MainActivity's "shoppingcart" tab through its openTabAndKillOthers
                        // helper.
                        MainActivity.openTabAndKillOthers(DiscoveryCollectorActivity.this,
                                "shoppingcart", true);
                        break;
                }
            }
        }
    };

    // 接收购物车事件，同步右上角角标
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only tag 5001 on the "ShoppingCart" channel refreshes the badge; other cart events are
        // ignored.
        if (event.getTag() == 5001) {
            updateCartBadge();
        }
    }
}
