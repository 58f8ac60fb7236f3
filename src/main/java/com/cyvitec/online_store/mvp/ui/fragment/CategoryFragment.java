/*
 * Runs a two-level category browser: a left list of first-level categories, a tab bar and grouped
 * commodity list for the chosen category's second-level groups, and a banner ad above them. Data
 * arrives through a chain of presenter callbacks: loadAds leads to showAds, then
 * loadFirstCategories, showFirstCategories, initLeftList, requestCategoryData,
 * showSecondCategories, renderCategoryData and finally updateCommodityList. The category lists,
 * the ad list and both selected ids are static, so they outlive any one fragment instance and can
 * be preset or cleared through resetCache and clearCachedData. Each second-level request carries a
 * "from" code that decides scrolling and tab rebuilding: 0 for the first load or a left-list
 * click, 1 for the next category via load-more, 2 for the previous one via pull-down, and 3 for a
 * refresh after a sold-out notice.
 */
package com.cyvitec.online_store.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.kit.common.bean.CategoryTag;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.LoadingDialogManager;
import app.util.DigestUtils;
import app.util.SystemUtils;
import app.util.RxTimer;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.di.component.DaggerCategoryComponent;
import app.contract.CategoryView;
import ui.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.example.library.AutoFlowLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.AD;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;
import com.cyvitec.online_store.mvp.presenter.CategoryPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;
import com.cyvitec.online_store.mvp.ui.activity.HtmlActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.SearchHistoryActivity;
import com.cyvitec.online_store.mvp.ui.adapter.CategoryCommodityAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.CategoryTextAdapter;
import com.cyvitec.online_store.mvp.ui.widget.CategoryTabView;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives presenter results through the CategoryView callbacks; the presenter is injected in
 * setupFragmentComponent.
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryView {
    @BindView(R.id.leftList)
    public ListView leftList;
    @BindView(R.id.mTabView)
    public CategoryTabView mTabView;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.stickyLayout)
    public StickyHeaderLayout stickyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    @BindView(R.id.vFull)
    public TextView vFull;
    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.rl_tab)
    public RelativeLayout rl_tab;
    @BindView(R.id.iv_open)
    public ImageView iv_open;

    public CategoryTextAdapter textAdapter;
    /**
     * Static cache shared with resetCache and clearCachedData; when it is empty, refreshIfNeeded
     * and onLoadEnd re-request the first-level list.
     */
    public static List<FirstCategory> firstCategories = new ArrayList<>();
    public static List<SecondCategory> secondCategories = new ArrayList<>();
    public List<CategoryTag> tabItems = new ArrayList<>();
    public CategoryCommodityAdapter commodityAdapter;
    /**
     * Static selection state written only through setSelectedIds and resetCache; it is the key
     * every lookup in this class matches against.
     */
    public static String firstCategoryId;
    public static String secondCategoryId;
    /**
     * The static ad cache; when it is null rather than empty, refreshIfNeeded reloads ads even
     * inside the two-minute window.
     */
    public static List<AD> adList = new ArrayList<>();
    public AD topAd;
    public List<CategoryCommodity> commodities = new ArrayList<>();
    /**
     * Holds the time of the last accepted commodity click, so that taps less than 1000 ms apart
     * are ignored.
     */
    public long lastClickTime = 0;
    /**
     * Timer used to delay the loading view; showContent and showEmptyState dispose it, and so do
     * onDelayedTick and onDestroy.
     */
    public RxTimer delayHandler = new RxTimer();
    public PopupWindow popupWindow;
    /**
     * Set in requestCategoryData and cleared in showSecondCategories or showCategoryTab; while it
     * is set, only left-list clicks are ignored.
     */
    public boolean loading;//封锁请求分类商品列表，直到请求完毕
    /**
     * Starts as null, so the first refreshIfNeeded call with a non-null shop id takes the
     * full-reload path.
     */
    public String lastAccountId;

    /**
     * Lets other screens preselect both category ids. Clearing the first-level list means the next
     * refreshIfNeeded within the two-minute window reloads it, and initLeftList then highlights
     * the preset id.
     */
    public static void resetCache(String firstCategoryId_, String secondCategoryId_) {
        firstCategoryId = firstCategoryId_;
        secondCategoryId = secondCategoryId_;
        firstCategories.clear();
        secondCategories.clear();
    }

    /**
     * Clears the lists rather than nulling them, so within the two-minute window only the
     * first-level list is reloaded and the emptied ad list hides the banner.
     */
    public static void clearCachedData() {
        if (adList != null) adList.clear();
        if (firstCategories != null) firstCategories.clear();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: initRecyclerView creates commodityAdapter, which initListeners then
        // dereferences, and loading comes last so that the callbacks find the views ready.
        adjustTitleHeight();
        initRecyclerView();
        initListeners();
        loadDataOnStart();
    }

    public final void initListeners() {
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryActivity.start(null, false);
            }
        });

        // 左侧列表点击
        leftList.setOnItemClickListener(leftItemClickListener);

        // 顶部分类标签点击
        mTabView.setOnTabSelectListener(tabSelectListener);

        // 商品列表回调
        commodityAdapter.setListener(new CategoryCommodityAdapter.OnCommodityListener() {
            @Override
            public void onSoldOut() {
                // A sold-out notice re-requests the current category with code 3, which only swaps
                // the adapter data and keeps the tabs and scroll position.
                requestCategoryData(3);
            }

            @Override
            public void onCategorySelected(final String categoryId) {
                // Passes false so that only the tab highlight and the selected id follow; the list
                // is not scrolled.
                selectTab(categoryId, false);
            }
        });

        commodityAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Debounce: with lastClickTime at 5000, a click at 5800 is dropped and a click at
                // 6001 opens the detail screen.
                long clickTime = Calendar.getInstance().getTimeInMillis();
                if (clickTime - lastClickTime > 1000) {
                    lastClickTime = clickTime;
                    // Group and child positions index secondCategories and each group's commodity
                    // list directly, so both are bounds-checked before the lookup.
                    if (secondCategories != null && secondCategories.size() > 0 && groupPosition >= 0 && groupPosition < secondCategories.size()) {
                        SecondCategory secondCategory = secondCategories.get(groupPosition);
                        if (secondCategory != null && secondCategory.getCommodityList() != null && secondCategory.getCommodityList().size() > 0 && childPosition >= 0 && childPosition < secondCategory.getCommodityList().size()) {
                            CategoryCommodity categoryCommodity = secondCategory.getCommodityList().get(childPosition);
                            CommodityActivity.startCommodityFromActivity(getActivity(), categoryCommodity.getCommodityId(), false);
                        }
                    }
                }
            }
        });
        // 切换到上一个一级分类
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Finds the index of the current first-level id; if the id is not found, the index
                // stays 0 and the pull-down simply finishes with no change.
                int position = 0;
                for (int i = 0; i < firstCategories.size(); i++) {
                    if (firstCategories.get(i).getFirstDisplayedLevelId().equals(firstCategoryId)) {
                        position = i;
                        break;
                    }
                }
                // With categories [a, b, c] and b current, pulling down selects a with code 2; the
                // refresh indicator is closed later in showSecondCategories.
                if (position > 0) {
                    setSelectedIds(firstCategories.get(position - 1).getFirstDisplayedLevelId(), null);
                    textAdapter.setSelectedPosition(position - 1);
                    leftList.setSelection(position - 1);
                    requestCategoryData(2);
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });
        // 切换到下一个一级分类
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                int position = 0;
                for (int i = 0; i < firstCategories.size(); i++) {
                    if (firstCategories.get(i).getFirstDisplayedLevelId().equals(firstCategoryId)) {
                        position = i;
                        break;
                    }
                }
                // From b, load-more selects c with code 1; at the last category the gesture just
                // finishes.
                if (position < firstCategories.size() - 1) {
                    setSelectedIds(firstCategories.get(position + 1).getFirstDisplayedLevelId(), null);
                    textAdapter.setSelectedPosition(position + 1);
                    leftList.setSelection(position + 1);
                    requestCategoryData(1);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    //只有发生变化的情况下，才进行数据加载
    public final void loadDataOnStart() {
        refreshIfNeeded();
    }

    public AdapterView.OnItemClickListener leftItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // The null check guards the static list; the loading flag stops a second request while
            // one is already pending.
            if (firstCategories != null && !loading) {
                // A position past the end of the list shows a no-goods toast instead of throwing.
                if (firstCategories.size() <= pos) {
                    showMessage("没有商品！");
                    return;
                }
                FirstCategory firstCategory = firstCategories.get(pos);
                // A click on the category that is already selected does nothing.
                if (firstCategory != null && !firstCategory.getFirstDisplayedLevelId().equals(firstCategoryId)) {
                    // Passing null for the second id clears it, so that renderCategoryData falls
                    // back to the first tab of the new category.
                    setSelectedIds(firstCategory.getFirstDisplayedLevelId(), null);
                    tabItems.clear();
                    mTabView.clearSelection();
                    commodities.clear();
                    commodityAdapter.notifyDataSetChanged();
                    showContent();
                    requestCategoryData(0);
                    textAdapter.setSelectedPosition(pos);
                }
            }
        }
    };

    // 顶部分类栏点击监听
    public CategoryTabView.OnTabSelectListener tabSelectListener = new CategoryTabView.OnTabSelectListener() {
        @Override
        public void onTabSelect(CategoryTabView.TabView tab, int position) {
            CategoryTag hotTabItem = tab.getItem();
            if (hotTabItem != null) {
                selectTab(hotTabItem.getId(), true);
            }
        }
    };

    public OnItemClickListener tagItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            CategoryTag hotTabItem = (CategoryTag) adapter.getItem(position);
            if (hotTabItem != null) {
                selectTab(hotTabItem.getId(), true);
            }
        }
    };

    // 在联网前判断是否需要刷新
    public final void refreshIfNeeded() {
        // A changed shop id always forces a full reload, starting with the ads.
        if (!App.getApp().getShopId().equals(lastAccountId)) {//账户变化，重新加载
            lastAccountId = App.getApp().getShopId();
        } else {//账户未变化
            // 在2分钟内不刷新界面
            long timestamp = System.currentTimeMillis();
            // App.getTimestamp() is stamped in showFirstCategories, and 0 means nothing has loaded
            // yet. With a stamp T, a call at T+90000 ms stays cached, while one at T+120000 ms
            // reloads.
            if (App.getApp().getTimestamp() == 0 || timestamp - 2 * 60 * 1000 >= App.getApp().getTimestamp()) {
                //超过2分钟，请求刷新界面
            } else {
                // Inside the window, only a missing piece is fetched: the ads if they are null,
                // otherwise the first-level list if it is empty, otherwise nothing.
                if (adList == null) {
                    mPresenter.loadAds();
                } else if (firstCategories == null || firstCategories.size() == 0) {
                    mPresenter.loadFirstCategories();
                }
                return;
            }
        }
        //需要更新界面的情况
        mPresenter.loadAds();
    }

    @Override
    public void showAds(List<AD> ads) {
        // Caches the ads before the first-level request, so renderCategoryData can later pick the
        // banner for the selected category.
        adList = ads;
        mPresenter.loadFirstCategories();
    }

    @Override
    public void showFirstCategories(List<FirstCategory> firstCategories) {
        // Writes the static cache, which resetCache and clearCachedData also read.
        this.firstCategories = firstCategories;
        initLeftList();
        // The stamp is set only after a first-level list arrives, so failed loads never start the
        // two-minute quiet period.
        App.getApp().setTimestamp(System.currentTimeMillis());
    }

    @Override
    public void showSecondCategories(List<SecondCategory> secondCategories, final int from) {
        // Any response ends the lock, including an empty one.
        loading = false;
        // A sold-out refresh replaces the data but skips the refresh-indicator handling, the
        // empty-state check and the tab rebuild.
        if (3 == from) {
            this.secondCategories = secondCategories;
            updateCommodityList(secondCategories, from);
            return;
        }
        // Closes whichever gesture (pull-down or load-more) started this request.
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadMore();
        }

        this.secondCategories = secondCategories;
        // A null or empty response shows the empty page; renderCategoryData needs at least one
        // group to pick a default tab.
        if (secondCategories == null || secondCategories.size() == 0) {
            showEmptyState();
        } else {
            showContent();
            renderCategoryData(from);
        }
    }

    public final void showContent() {
        // Cancels the pending delayed loading view, so a fast response never flashes the loading
        // state.
        if (delayHandler != null) {
            delayHandler.dispose();
        }
        if (mStateLayout != null) {
            mStateLayout.showContent();
        }
    }

    @Override
    public void showCategoryTab(final int from) {
        // Used as the failure or empty path for a category load; code 3 fails silently and keeps
        // the list already on screen.
        loading = false;
        if (3 == from) {
            return;
        }
        showEmptyState();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {
        // 一级分类为空时重新请求
        if (firstCategories == null || firstCategories.size() == 0) {
            mPresenter.loadFirstCategories();
        }
    }

    /**
     * Uses the first ad whose category id matches the selected first-level id. The banner is shown
     * only if that ad has a non-empty picture URL; otherwise, and when the list is null, it is
     * hidden.
     */
    private AD handleRecvData(List<AD> adlist) {
        AD topAd = null;
        if (adlist != null) {
            for (AD ad : adlist) {
                if (ad.getCategoryId().equals(firstCategoryId)) {
                    topAd = ad;
                    break;
                }
            }
            if (topAd != null && !TextUtils.isEmpty(topAd.getPicUrl())) {
                iv_image.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mContext, iv_image, topAd.getPicUrl());
            } else {
                iv_image.setVisibility(View.GONE);
            }
        } else {
            iv_image.setVisibility(View.GONE);
        }
        return topAd;
    }

    public final void initRecyclerView() {
        // 动态计算广告图高度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mStateLayout.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_image.getLayoutParams();

        // The banner width is three quarters of the screen minus the image's side margins and the
        // state layout's left margin.
        int width = DensityUtils.getScreenWidth(mContext) * 3 / 4 - params.leftMargin - params.rightMargin - lp.leftMargin;//四分之三屏宽减去边距
        // Keeps a 255:100 aspect ratio: on a 1080 px screen with zero margins, the width is 810
        // and the height is 810*100/255 = 317 after integer division.
        int height = width * 100 / 255;
        params.width = width;
        params.height = height;

        commodityAdapter = new CategoryCommodityAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(commodityAdapter);
    }

    /**
     * Maps a second-level id to a flat adapter row, counting one header row per group and one row
     * per commodity. With groups A (2 items) and B (1 item), rows are A=0, 1, 2, B=3, 4; an item
     * of B matches at 3, B's header row.
     */
    public final int findSecondCategoryPosition(String secondCategoryId) {
        int position = -1;
        for (SecondCategory secondCate : secondCategories) {
            position++;
            // The match is on each commodity's own second-level id, so a group with no commodities
            // can never be found.
            for (CategoryCommodity commodity : secondCate.getCommodityList()) {
                if (("" + commodity.getSecondDisplayedLevelId()).equals(secondCategoryId)) {
                    return position;
                }
                position++;
            }
        }
        // When nothing matches, the result is the last row (4 in the example above), or -1 for an
        // empty list.
        return position;//如果没找到
    }

    public final void renderCategoryData(final int from) {
        CategoryTag existingTabItem;
        // Restores visibility in case the layout was left invisible before the first render.
        if (mStateLayout.getVisibility() == View.INVISIBLE) {
            mStateLayout.setVisibility(View.VISIBLE);
        }
        // The banner follows the current first-level id and is refreshed on every full render.
        topAd = handleRecvData(adList);

        tabItems.clear();
        commodities.clear();
        //取二级列表生成tab
        for (SecondCategory secondCategory : secondCategories) {
            // Groups with id "-6" get no tab, but they stay in secondCategories and in the
            // commodity list.
            if ("-6".equals(secondCategory.getSecondDisplayedLevelId())) {//排除id为-6的分类
            } else {
                tabItems.add(new CategoryTag(secondCategory.getSecondDisplayedLevelId(), secondCategory.getSecondDisplayedLevelName(), secondCategory, false));
            }
        }
        //决定默认选中哪个tab
        int position = -1;
        for (int i = 0; i < tabItems.size(); i++) {
            if (tabItems.get(i).getId().equals(secondCategoryId)) {
                position = i;
                break;
            }
        }
        // If the remembered second-level id is not among the tabs, tab 0 is marked and the id is
        // taken from the first element of secondCategories; the caller guarantees that list is
        // non-empty.
        if (position == -1) {
            position = 0;
            setSelectedIds(null, secondCategories.get(0).getSecondDisplayedLevelId());
        }
        // Guards the case where every group was excluded and no tab exists.
        if (tabItems != null && tabItems.size() != 0) {
            existingTabItem = tabItems.get(position);
            existingTabItem.setSelected(true);
        }

        // Handing over the list already carrying its selected flag lets the tab view draw the
        // highlight.
        mTabView.setTab(tabItems);

        updateCommodityList(secondCategories, from);
    }

    @OnClick({R.id.iv_open, R.id.iv_image})
    public void onViewClicked(View view) {
        // The expand arrow opens the popup of all tabs, and the banner follows the ad stored by
        // the last render.
        switch (view.getId()) {
            case R.id.iv_open:
                showPopup();
                break;
            case R.id.iv_image:
                handleAdClick(topAd);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again rechecks whether its data is stale.
        if (!hidden) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter may be null if the fragment resumes before initData has run.
        if (commodityAdapter != null) {
            commodityAdapter.notifyDataChanged();
        }
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // Only the fragment whose tag matches MainActivity's current tab styles the status bar.
        if (MainActivity.currentTab.equals(getTag())) {
            showHomeToast();
        }
    }

    public final void requestCategoryData(int from) {
        // Sets the lock before calling the presenter; showSecondCategories or showCategoryTab must
        // clear it, or left-list clicks stay blocked.
        loading = true;
        mPresenter.loadSecondCategories(firstCategoryId, from);
    }

    public final void selectTab(String secondCategoryId, boolean scroll) {
        // Exits early for an empty id, for no tabs, or when the id is already the selected one;
        // this also stops repeated calls while the list scrolls through a group.
        if (TextUtils.isEmpty(secondCategoryId)) return;
        if (tabItems == null || tabItems.size() == 0) return;
        if (secondCategoryId.equals(CategoryFragment.secondCategoryId)) return;

        // Exactly the matching tab is marked, so the popup and the tab bar agree on the highlight.
        for (int i = 0; i < tabItems.size(); i++) {
            if (secondCategoryId.equals(tabItems.get(i).getId())) {
                tabItems.get(i).setSelected(true);
            } else {
                tabItems.get(i).setSelected(false);
            }
        }

        mTabView.setCurrentItemById(secondCategoryId);
        setSelectedIds(firstCategoryId, secondCategoryId);
        // Only user picks from the tab bar or the popup scroll the list, to the group header given
        // by findSecondCategoryPosition.
        if (scroll) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = findSecondCategoryPosition(secondCategoryId);
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /*
     * 重置选中状态
     */
    public final void setSelectedIds(String firstId, String secondId) {
        //firstId为空时保持当前一级分类
        if (!TextUtils.isEmpty(firstId)) {
            // An empty first id keeps the current category, while the second id is always
            // overwritten, with null included.
            firstCategoryId = firstId;
        }
        secondCategoryId = secondId;
    }

    //设置状态栏样式
    public final void showHomeToast() {
        // Paints a white status bar and then makes it translucent.
        StatusBarUtils.setColor(getActivity(), SystemUtils.getColorCompat(mContext, R.color.colorWhite), 0);
        StatusBarUtils.setTranslucent(getActivity());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before initData, because every data path calls mPresenter.
        DaggerCategoryComponent
                .builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The dialog is shown with a delay by the loading manager, and hideLoading dismisses it.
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
    public void setData(@Nullable Object data) {

    }

    /**
     * Schedules the loading view 100 ms later; showContent or showEmptyState dispose the timer if
     * the response comes first.
     */
    @Override
    public void onFinish() {
        // 延迟100毫秒显示加载状态
        delayHandler.startTimer(100, millis -> onDelayedTick(millis));
    }

    /**
     * Null-safe alpha setter, used to dim the list while the popup is open.
     */
    public final void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public final void adjustTitleHeight() {
        // Sizes the spacer view to the status bar height, so the title is not covered by the
        // translucent bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.vFull.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
        this.vFull.setLayoutParams(layoutParams);
    }

    public final void updateCommodityList(List<SecondCategory> secondCategories, final int from) {
        // The adapter always receives the new groups, including for code 3.
        commodityAdapter.updateCategories(secondCategories);
        // A sold-out refresh keeps the user's scroll position.
        if (3 == from) {
            return;
        }

        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int position = 0;
        if (1 == from) {
            position = 0;
        } else if (2 == from) {
            // After a pull-down to the previous category, the list jumps to the header of its last
            // group, so the user continues from the bottom; this requires a non-empty list.
            String lastSecondCategoryId = secondCategories.get(secondCategories.size() - 1).getSecondDisplayedLevelId();
            position = findSecondCategoryPosition("" + lastSecondCategoryId);
        } else {
            // Codes 0 and others scroll to the header of the selected second-level group.
            position = findSecondCategoryPosition(secondCategoryId);
        }
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void onDelayedTick(long millis) {
        // Shows the loading view once the 100 ms delay expires, then disposes the timer so it
        // fires only once.
        if (mStateLayout != null) {
            mStateLayout.showLoading();
        }
        delayHandler.dispose();
    }

    public final void showEmptyState() {
        // Passing null empties the commodity adapter before the empty page is shown.
        commodityAdapter.updateCategories(null);

        if (delayHandler != null) {
            delayHandler.dispose();
        }
        if (mStateLayout != null) {
            mStateLayout.showEmpty(R.drawable.blankpage_icon_noproduct, "暂无商品数据", null);
        }
    }

    public final void initLeftList() {
        // An empty first-level list goes straight to the empty page and releases the loading lock.
        if (firstCategories == null || firstCategories.size() == 0) {
            showCategoryTab(0);
        } else {
            textAdapter = new CategoryTextAdapter(mContext, firstCategories);
            leftList.setAdapter(textAdapter);

            // Looks up the remembered first-level id. The last iteration sets -1 if nothing
            // matched, so with ids [a, b, c] and remembered id x, the index ends at -1.
            int lIndex = 0;
            for (int i = 0; i < firstCategories.size(); i++) {
                if (firstCategories.get(i).getFirstDisplayedLevelId().equals(firstCategoryId)) {
                    lIndex = i;
                    break;
                }
                if (i == firstCategories.size() - 1) {
                    lIndex = -1;
                }
            }

            // An unknown or missing id falls back to the first category, which also becomes the
            // selected id.
            if (lIndex == -1 && firstCategories.size() > 0) {
                setSelectedIds(firstCategories.get(0).getFirstDisplayedLevelId(), null);
                lIndex = 0;
            }
            textAdapter.setSelectedPosition(lIndex);
            leftList.setSelection(lIndex);

            // The tab bar stays hidden until a first-level list exists, then the first
            // second-level request is sent with code 0.
            rl_tab.setVisibility(View.VISIBLE);
            requestCategoryData(0);
        }
    }

    /**
     * Restores the list's full opacity whenever the popup closes, however it was dismissed.
     */
    public PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setViewAlpha(recyclerView, 1);
        }
    };

    public final void showPopup() {
        // Nothing opens when there are no tabs.
        if (tabItems == null || tabItems.size() == 0) return;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.ppw_tab_layout, null);
        AutoFlowLayout flowLayout = contentView.findViewById(R.id.mFlowLayout);
        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View tagView) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // The extra close tag sits at index tabItems.size(), so tapping it only dismisses
                // the popup.
                if (pos >= tabItems.size()) return;
                CategoryTag hotTabItem = tabItems.get(pos);
                if (hotTabItem != null) {
                    selectTab(hotTabItem.getId(), true);
                }
            }
        });
        // One tag is added per tab in tab order, which keeps a tag's flow position equal to its
        // tabItems index; the selected tab is drawn in red.
        for (CategoryTag item : tabItems) {
            View tagView = LayoutInflater.from(this.getContext()).inflate(R.layout.morelist_item, null);
            TextView tv = tagView.findViewById(R.id.item_morelist_id);
            tv.setText(item.getName());
            if (item.isSelected()) {
                tv.setTextColor(SystemUtils.getColorCompat(this.getContext(), R.color.colorRed));
                tv.setBackgroundResource(R.drawable.ppw_tag_selected);
            } else {
                tv.setTextColor(SystemUtils.getColorCompat(this.getContext(), R.color.black3));
                tv.setBackgroundResource(R.drawable.ppw_tag_normal);
            }
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flowLayout.addView(tagView, param);
        }
        // A trailing close tag with an icon and right margin is added after all the tab tags.
        View tagView = LayoutInflater.from(this.getContext()).inflate(R.layout.morelist_item, null);
        TextView tv = tagView.findViewById(R.id.item_morelist_id);
        tv.setBackgroundResource(R.color.colorWhite3);
        tv.setTextColor(SystemUtils.getColorCompat(this.getContext(), R.color.colorRed));
        Drawable drawable = getResources().getDrawable(R.drawable.tab_clo);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(DensityUtils.dp2px(3));
        tv.setText("收起");
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.rightMargin = DensityUtils.dp2px(10);
        flowLayout.addView(tagView, param);

        // The popup is as wide as the tab bar and focusable, and it drops down directly below the
        // tab bar.
        popupWindow = new PopupWindow(contentView, rl_tab.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(popupDismissListener);
        popupWindow.setTouchable(true);
        // Outside touches together with a background drawable let a tap outside the popup close
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(rl_tab, 0, 0);
        // Dims the list to 0.2 while the popup is open; popupDismissListener resets it.
        setViewAlpha(recyclerView, 0.2f);
    }

    public final void handleAdClick(AD ad) {
        // A null ad, such as when no ad matched the category, makes the banner click do nothing.
        if (ad == null) return;
        // Only target types 2 (a web page) and 4 (a commodity detail screen) are handled; every
        // other type is ignored.
        switch (ad.getTargetType()){
            case 2:
                // The timestamp is in milliseconds and goes both into the digest and into the URL.
                String timestamp = System.currentTimeMillis() + "";
                String SIGNATURE = "YOUR_SIGNATURE_KEY";
                String token = App.getApp().getToken();
                // The digest input is the key, then the timestamp, then the token, concatenated
                // without separators.
                String digestStr = SIGNATURE + timestamp + token;
                String signature = DigestUtils.digest(digestStr);

                // Appends the parameters with "&" when the URL already has a query string, and
                // with "?" otherwise.
                if (ad.getTargetUrl() != null && ad.getTargetUrl().contains("?")) {
                    HtmlActivity.start(getActivity(), ad.getTargetUrl() + "&token=" + token + "&timestamp=" + timestamp + "&signature=" + signature, true, false);
                } else {
                    HtmlActivity.start(getActivity(), ad.getTargetUrl() + "?token=" + token + "&timestamp=" + timestamp + "&signature=" + signature, true, false);
                }
                break;
            case 4:
                // The commodity id for the detail screen is taken from the ad's target type id.
                Intent detailIntent = new Intent(getActivity(), CommodityActivity.class);
                detailIntent.putExtra("commodityId", ad.getTargetTypeId());
                launchActivity(detailIntent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the delay timer so the loading callback cannot fire after the fragment is
        // destroyed.
        super.onDestroy();
        if (delayHandler != null) delayHandler.dispose();
    }
}
