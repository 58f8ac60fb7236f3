/*
 * Shows a horizontal strip of discovery categories above a two-column staggered grid of discovery
 * entries that reloads on pull and pages on scroll. At startup the fragment asks the presenter for
 * categories, which come back through showCategories, while entry pages come back through
 * showDiscoveryData. Choosing a category, in the strip or in the drop-down grid popup, moves the
 * selected flag within the adapter's list, hands the category to the presenter and reloads the
 * first page. Tapping an entry opens the details screen and posts the entry as a sticky event for
 * it. The fields categories and selectedPosition carry the category state between these callbacks.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.DiscoveryListView;
import app.di.component.DiscoveryComponent;
import app.commodity.view.DebouncedItemClickListener;
import app.event.MessageEvent;
import app.util.DensityUtils;
import app.util.LoadingDialogManager;
import app.util.RecyclerViewStyler;
import app.util.StatusBarUtils;
import app.util.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.presenter.DiscoveryPresenter;
import com.cyvitec.online_store.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.online_store.mvp.ui.activity.DiscoverySearchActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.MenuForDetailsActivity;
import com.cyvitec.online_store.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.MenuClassAdapter;
import com.cyvitec.online_store.mvp.ui.widget.OffsetLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * MVP view for the discovery tab; the presenter is injected through setupFragmentComponent and
 * drives every load, and this class only renders results and forwards user actions.
 */
public class DiscoveryFragment extends BaseFragment<DiscoveryPresenter> implements DiscoveryListView {

    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    @BindView(R.id.mPullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.menuClassRecyclerView)
    public RecyclerView menuClassRecyclerView;
    @BindView(R.id.iv_go_top)
    public ImageView iv_go_top;
    @BindView(R.id.ll_type_home)
    public LinearLayout ll_type_home;
    @BindView(R.id.iv_collection)
    public ImageView iv_collection;
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;
    /**
     * Spacer whose height is set to the status bar height in adjustFullHeight.
     */
    @BindView(R.id.vFull)
    public TextView vFull;


    //发现列表
    public DiscoveryFragmentAdapter discoveryAdapter;
    //分类弹窗
    public PopupWindow categoryPopup;
    //分类数据
    public List<DiscoveryCategory> categories;
    //菜系分类Adapter
    public MenuClassAdapter menuClassAdapter;
    /**
     * Index of the last chosen category in the strip or popup list; while it is 0, a
     * pull-to-refresh also re-requests the categories.
     */
    public int selectedPosition = 0;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_discovery_layout, container, false);
        return view;
    }

    /**
     * 沉浸式,大小恰好与状态栏的高度相同
     */
    public final void adjustFullHeight() {
        // The cast needs vFull to sit inside a RelativeLayout, otherwise it throws
        // ClassCastException; with a 72 px status bar the spacer becomes exactly 72 px tall.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vFull.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        layoutParams.height = statusBarHeight;
        vFull.setLayoutParams(layoutParams);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs first so the spacer is sized before the lists are laid out.
        adjustFullHeight();

        // The strip starts with an empty list, and showCategories later swaps in the loaded
        // categories.
        LinearLayoutManager menuLayoutManager = new OffsetLinearLayoutManager(getActivity());
        menuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuClassRecyclerView.setLayoutManager(menuLayoutManager);
        menuClassAdapter = new MenuClassAdapter(new ArrayList<>(), false, getActivity());
        menuClassRecyclerView.setAdapter(menuClassAdapter);
        menuClassAdapter.setOnItemClickListener((adapter, view, i) -> {
            onCategorySelected(adapter, view, i);
        });

        // Two staggered columns, each entry separated by 6 dp on the sides passed to
        // SpacesItemDecoration.
        mPullLoadMoreRecyclerView.setStaggeredGridLayout(2);
        final int spacing = DensityUtils.dp2px(6);
        final int spacinghead = DensityUtils.dp2px(6);
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new SpacesItemDecoration(spacing, spacinghead, 0));

        discoveryAdapter = new DiscoveryFragmentAdapter(getActivity(), new ArrayList<>());
        mPullLoadMoreRecyclerView.setAdapter(discoveryAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {//获取所有的分类
                // A refresh passes both flags as true, where a category tap passes true and false
                // and load-more passes false and false.
                if (selectedPosition == 0) {
                    mPresenter.loadCategories(2, true);
                }
                mPresenter.loadDiscoveryPage(true, true);
            }

            @Override
            public void onLoadMore() {//加载更多
                mPresenter.loadDiscoveryPage(false, false);
            }
        });

        // The debounced listener keeps a fast double tap from opening the details screen twice.
        discoveryAdapter.setOnItemClickListener(categoryClickListener);
        RecyclerViewStyler.applyDefaultStyle(mPullLoadMoreRecyclerView);

        // Called last because showCategories writes into menuClassAdapter, which only exists from
        // this point on.
        mPresenter.loadCategories(0, false);
    }

    /**
     * Sets only the top inset of every item to topOffset, which stays 0 unless assigned, and keeps
     * whatever the base class put in the other sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public int topOffset;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = topOffset;
        }
    }

    /**
     * Nothing is read from external data here; all content comes through the presenter callbacks.
     */
    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same simple class name, so onPause must report
        // the same name that onResume does.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Only when this fragment's tag is the current tab does it restyle the status bar;
        // currentTab must be non-null here, or equals throws.
        if (MainActivity.currentTab.equals(getTag())) {
            showHintToast();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @OnClick({R.id.iv_go_top, R.id.ll_type_home, R.id.iv_collection, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                ArmsUtils.startActivity(DiscoverySearchActivity.class);
                break;
            case R.id.ll_type_home:
                // Reuses the cached categories when they exist; otherwise it asks the presenter
                // with a first argument of 1, where the startup load passes 0.
                if (categories != null && categories.size() != 0) {
                    showCategoryList(categories);
                } else {
                    mPresenter.loadCategories(1, false);
                }
                break;
            case R.id.iv_collection:
                // The sticky event is posted before the activity starts, so the new screen still
                // receives it when it registers later.
                boolean checkLogin = App.getApp().checkLoginOrPrompt();
                if (checkLogin) {
                    EventBus.getDefault().postSticky(new MessageEvent(4002, null), "DiscoveryCollectorActivity");
                    ArmsUtils.startActivity(DiscoveryCollectorActivity.class);
                }
                break;
            case R.id.iv_go_top:
                // Returns the grid to its first entry.
                mPullLoadMoreRecyclerView.scrollToTop();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses the application context, so the toast does not depend on this fragment still being
        // attached.
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DiscoveryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws immediately on a null intent instead of failing inside the launch.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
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
    public void killMyself() {

    }

    @Override
    public void showCategoryList(List<DiscoveryCategory> dataList) {
        // Inflated with no parent, so the root's layout params are ignored and the popup size is
        // set explicitly below.
        View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_food_category, null);
        RecyclerView mRecyclerMoreClass = moreView.findViewById(R.id.recycler_view_category);
        final int spacing = DensityUtils.dp2px(6);
        final int spacinghead = DensityUtils.dp2px(6);
        mRecyclerMoreClass.addItemDecoration(new SpacesItemDecoration(spacing, spacinghead, 0));

        // A vertical grid with four categories per row.
        mRecyclerMoreClass.setLayoutManager(new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false));
        // This local adapter shadows the field; menuClassAdapter still refers to the strip's
        // adapter, which onPopupCategorySelected refreshes separately.
        MenuClassAdapter menuClassAdapter = new MenuClassAdapter(dataList, true, getActivity());
        mRecyclerMoreClass.setAdapter(menuClassAdapter);
        menuClassAdapter.setOnItemClickListener((adapter, view, i) -> {
            onPopupCategorySelected(adapter, view, i);
        });

        // Full screen width and one third of the height; on a 1080x2340 screen the popup is
        // 1080x780.
        int width = DensityUtils.getScreenWidth(getActivity());
        int height = DensityUtils.getScreenHeight(getActivity()) / 3;
        // Passing true makes the popup focusable, and together with the background drawable this
        // lets an outside touch or the back key dismiss it.
        categoryPopup = new PopupWindow(moreView, width, height, true);
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        categoryPopup.showAsDropDown(ll_type_home);
    }

    @Override
    public void showCategories(List<DiscoveryCategory> categories) {
        // Cached so the category button can open the popup without another request; the null check
        // covers a callback that arrives before initData has created the adapter.
        this.categories = categories;
        if (menuClassAdapter != null) {
            menuClassAdapter.setNewData(categories);
        }
    }

    @Override
    public void showDiscoveryData(boolean isRefresh, List<DiscoveryFragmentData> dataList, boolean hasMore) {
        if (discoveryAdapter != null) {
            // A refresh replaces the list, and if the result is empty an empty view is inflated
            // against the recycler's parent for layout params without being attached there.
            if (isRefresh) {
                discoveryAdapter.setNewData(dataList);
                if (discoveryAdapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.loading_empty_layout, (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
                    discoveryAdapter.setEmptyView(emptyView);
                }
            } else {
                discoveryAdapter.addData(dataList);
            }
            // Both branches end the pull or load-more spinner, and hasMore then decides whether
            // further paging is allowed.
            showEmpty();
            mPullLoadMoreRecyclerView.setHasMore(hasMore);
        }
    }

    @Override
    public void showEmpty() {
        // The view can be null after the bindings are cleared, so a late callback does nothing.
        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    public final void showHintToast() {
        // Paints the status bar with the white theme color and switches it to light mode.
        int statusBarColorResId = R.color.app_theme_color_white;
        StatusBarUtils.setColor(getActivity(), SystemUtils.getColorCompat(mContext, statusBarColorResId), 0);
        StatusBarUtils.setLightMode(getActivity());
    }

    /**
     * The details screen is launched before the sticky post, which still works because a sticky
     * event stays available until a subscriber picks it up.
     */
    public DebouncedItemClickListener categoryClickListener = new DebouncedItemClickListener() {
        @Override
        public void onDebouncedItemClick(BaseQuickAdapter adapter, View view, int position) {
            launchActivity(new Intent(getActivity(), MenuForDetailsActivity.class));
            List<DiscoveryFragmentData> data = adapter.getData();
            DiscoveryFragmentData discoveryFragmentData = data.get(position);
            EventBus.getDefault().postSticky(new MessageEvent(2001, discoveryFragmentData), "MenuForDetailsActivity");
        }
    };

    /**
     * 切换分类
     */
    private void onCategorySelected(BaseQuickAdapter adapter, View view, final int position) {
        // Finds the first flagged category, clears it and redraws only that row; for example, with
        // category 2 selected, a tap on 5 redraws row 2, passes category 5 to the presenter,
        // reloads and then flags and redraws row 5.
        final List datas = adapter.getData();
        int lastposition = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (((DiscoveryCategory) datas.get(i)).isSelected()) {
                ((DiscoveryCategory) datas.get(i)).setSelected(false);
                lastposition = i;
                break;
            }
        }
        // Tapping the already selected item clears and re-flags the same row and still reloads.
        selectedPosition = position;
        if (lastposition != -1) {
            adapter.notifyItemChanged(lastposition);
        }
        mPresenter.setCategory((DiscoveryCategory) datas.get(position));
        mPresenter.loadDiscoveryPage(true, false);
        ((DiscoveryCategory) datas.get(position)).setSelected(true);
        adapter.notifyItemChanged(position);
    }


    private void onPopupCategorySelected(BaseQuickAdapter adapter, View view, final int position) {
        // Same flag move as onCategorySelected, but since the popup's list is separate, the strip
        // is redrawn in full rather than row by row.
        final List datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (((DiscoveryCategory) datas.get(i)).isSelected()) {
                ((DiscoveryCategory) datas.get(i)).setSelected(false);
                break;
            }
        }
        selectedPosition = position;
        ((DiscoveryCategory) datas.get(position)).setSelected(true);
        mPresenter.setCategory((DiscoveryCategory) datas.get(position));
        mPresenter.loadDiscoveryPage(true, false);
        if (menuClassAdapter != null && menuClassRecyclerView != null) {
            menuClassAdapter.notifyDataSetChanged();
            // Scrolls the strip to the same index that was chosen in the popup.
            menuClassRecyclerView.smoothScrollToPosition(position);
        }
        // The popup is closed only after the new load has been started.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
    }

}
