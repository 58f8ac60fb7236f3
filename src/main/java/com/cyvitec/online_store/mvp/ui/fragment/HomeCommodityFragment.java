/*
 * Shows the items of one home tab as a two-column staggered grid that pages in more items as the
 * user scrolls. The tab arrives through setData, and initData builds the grid, wires the listeners
 * and marks a load as pending. The first page is requested only when that pending mark and a
 * visible hint are both set. The presenter answers through showCommodityPage, where page 1
 * replaces the list and later pages append to it. Item taps open a commodity, a category or a
 * signed web page, and child taps add an item to the cart shown in MainActivity.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.di.component.FragmentComponentBuilder;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.app.utils.CartAddHelper;
import com.cyvitec.online_store.app.utils.LoadingDialog;
import com.cyvitec.online_store.app.utils.SignUtils;
import com.cyvitec.online_store.mvp.contract.HomeContract;
import com.cyvitec.online_store.mvp.model.entity.HomeTab;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.presenter.HomeCommodityPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.HtmlActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.adapter.HomeCommodityAdapter;
import com.cyvitec.online_store.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.MyStaggeredGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class HomeCommodityFragment extends BaseFragment<HomeCommodityPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, HomeContract.HomeCommodityView {

    /**
     * Created in setupRecyclerView with two vertical spans and shared with the RecyclerView.
     */
    MyStaggeredGridLayoutManager layoutManager;
    @BindView(R.id.fragment_home_commodity_mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set by setData; its id keys every page request, and while it is null loadIfReady requests
     * nothing.
     */
    private HomeTab homeTab;
    /**
     * Last page delivered by the presenter; null until the first page arrives, so load-more ends
     * at once before then.
     */
    private PageInfo<HomeTabItem> pageInfo;
    private HomeCommodityAdapter adapter;
    /**
     * Millisecond time of the last accepted item tap; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    /**
     * The two flags loadIfReady waits for: needsLoad is set once the views are ready, userVisible
     * by the visibility hint.
     */
    private boolean needsLoad;
    private boolean userVisible;

    /**
     * Takes no arguments, so the tab must be supplied through setData before the first load.
     */
    public static HomeCommodityFragment newInstance() {
        return new HomeCommodityFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the fragment component around this view and injects into this fragment, which is
        // what fills mPresenter.
        FragmentComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_commodity, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: setupListeners uses the adapter and view built here, and the load
        // comes last so a delivered page finds the adapter in place.
        setupRecyclerView();
        setupListeners();
        markReadyAndLoad();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same simple class name so the analytics calls pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    private void setupRecyclerView() {
        layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 = GAP_HANDLING_NONE
        layoutManager.setGapStrategy(0);
        mRecyclerView.setLayoutManager(layoutManager);
        // Set up for the same 2 spans as the layout manager.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, false));
        // Starts empty; the first page fills it through setNewData.
        adapter = new HomeCommodityAdapter(getActivity(), new ArrayList<>(), null, null);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        adapter.setOnItemChildClickListener(childClickListener);
        // Makes the adapter call onLoadMoreRequested as the list nears its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // Item taps are routed through this touch listener and handled in itemClickListener.
        mRecyclerView.addOnItemTouchListener(itemClickListener);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("qwe", newState + "");
            }
        });
    }

    /**
     * Called from initData once the views exist, so a hint that came earlier can now take effect.
     */
    private void markReadyAndLoad() {
        needsLoad = true;
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            loadIfReady();
        } else {
            userVisible = false;
        }
    }

    /**
     * Both flags are cleared after a match even when the presenter or tab is null, so that round
     * sends no request and a later hint alone does not reload.
     */
    private void loadIfReady() {
        if (needsLoad && userVisible) {
            if (mPresenter != null && homeTab != null) {
                mPresenter.loadPageInfo(homeTab.getId(), 1);
            }
            needsLoad = false;
            userVisible = false;
        }
    }

    /**
     * 创建footerView
     */
    private View createFooterView() {
        // The RecyclerView's parent supplies layout params; the footer is not attached here.
        return LayoutInflater.from(getActivity()).inflate(R.layout.model_home_footer, (ViewGroup) (mRecyclerView.getParent()), false);
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null && pageInfo != null && pageInfo.isHasNextPage()) {
            mPresenter.loadPageInfo(homeTab.getId(), pageInfo.getCurrentPage() + 1);
        } else {
            adapter.loadMoreEnd(true);
            if (getActivity() != null) adapter.setFooterView(createFooterView());
        }
    }

    @Override
    public void setData(Object data) {
        // The object passed in must be a HomeTab, or the cast throws.
        homeTab = (HomeTab) data;
    }

    @Override
    public void showLoading() {
        // The parent must be a HomeFragment; the dialog shows only when that parent allows it.
        HomeFragment parentFragment = (HomeFragment) getParentFragment();
        if (parentFragment.shouldShowLoading()) {
            LoadingDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showCommodityPage(PageInfo<HomeTabItem> pageInfo) {
        this.pageInfo = pageInfo;
        if (this.pageInfo.getCurrentPage() > 1) adapter.addData(this.pageInfo.getList());
        else adapter.setNewData(this.pageInfo.getList());
        adapter.loadMoreComplete();
    }

    @Override
    public void showLoadMoreError() {
        // Marks the load as failed and asks the list to scroll toward its last position.
        if (adapter != null) {
            adapter.loadMoreFail();
            mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
        }
    }

    /**
     * item点击事件监听器
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps within 1000 ms of the last accepted one are dropped. With the last tap at 5000,
            // a tap at 5800 is ignored and one at 6001 passes. The time is stored before the item
            // is checked, so a tap on a null item also starts the window.
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            if (currentTimeMillis - lastClickTime > 1000) {// 防止重复点击
                lastClickTime = currentTimeMillis;
                HomeTabItem item = (HomeTabItem) adapter.getItem(position);
                if (item == null) return;
                // Ads branch on target type: 1 opens a category in MainActivity, 2 opens a signed
                // web page, 4 opens a commodity, and other values do nothing.
                if (item.getIsAd() == 1) {
                    switch (item.getTargetType()) {
                        case 1:
                            MainActivity.start(getActivity(), false, item.getFirstLevel(), item.getSecondLevel());
                            break;
                        case 2:
                            // The signature covers the key, this timestamp and the token joined in
                            // that order, and the same time and token go into the query.
                            String time = "" + System.currentTimeMillis();
                            String token = App.getInstance().getToken();
                            String appKey = "YOUR_APP_KEY";
                            String str = appKey + time + token;
                            String signature = SignUtils.sign(str);
                            // Adds the parameters with & when the URL already has a query,
                            // otherwise starts one with ?. For example "a?x=1" gets "&token=...".
                            if (item.getTargetTypeUrl() != null && item.getTargetTypeUrl().contains("?"))
                                HtmlActivity.start(getActivity(), item.getTargetTypeUrl() + "&token=" + token + "&timestamp=" + time + "&signature=" + signature, true, false);
                            else
                                HtmlActivity.start(getActivity(), item.getTargetTypeUrl() + "?token=" + token + "&timestamp=" + time + "&signature=" + signature, true, false);
                            break;
                        case 4:
                            // An ad of type 4 without a target id does nothing.
                            if (item.getTargetTypeId() == null) return;
                            CommodityActivity.start(getActivity(), item.getTargetTypeId(), false);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A plain item opens its own commodity by id.
                    CommodityActivity.start(getActivity(), item.getCommodityId(), false);
                }
            }
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            HomeTabItem item = (HomeTabItem) adapter.getItem(position);
            if (item == null) return;
            if (item.getIsAd() == 1) return;
            if (item.getSoldOut() != 1) return;
            addToCart(item, (View) view.getTag());
        }
    };

    private void addToCart(HomeTabItem item, View view) {
        if (item == null) return;
        // Needs a running MainActivity, whose cart view CartAddHelper receives alongside the
        // tapped item's view.
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        CartAddHelper.addToCart(this, item, this, view, ((MainActivity) activity).getCartView(), true, null);
    }

}
