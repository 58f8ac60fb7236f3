/*
 * Shows a paged two-column grid of the commodities that a coupon (type 1) or a promotion (any
 * other type) applies to, with keyword search, sorting by sales or price, and a first- and
 * second-level category filter. initData reads the type, the id and optional category ids from the
 * Intent. loadCommodities builds each request from mutable fields: pageNum, the sort fields, the
 * keyword and the category ids. Every filter change therefore updates those fields first and then
 * calls reloadFirstPage. The presenter answers through the CategoryListView callbacks:
 * showCategories stores the category tree used by the popup, and showCategoryCommodities replaces
 * or appends to the grid according to the page the response reports. Adding to the cart animates
 * toward the cart icon, and a bus event keeps the cart badge current.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import core.kit.common.bean.CategoryTag;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import app.util.ActionCallback;
import app.util.CartHelper;
import app.util.DensityUtils;
import app.util.LoadingDialogManager;
import app.util.StatusBarUtils;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import app.di.component.CouponUseComponentImpl;
import app.contract.CategoryListView;
import com.cyvitec.online_store.mvp.model.entity.Category;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import app.event.MessageEvent;
import com.cyvitec.online_store.mvp.presenter.CouponUsePresenter;
import com.cyvitec.online_store.mvp.ui.adapter.CategoryTextAdapter2;
import com.cyvitec.online_store.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.online_store.mvp.ui.widget.StaggeredGridItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * initData uses mRecyclerView, et_search and the other bound views directly, so they must already
 * be bound when it runs.
 */
public class CouponUseActivity extends CyvitecBaseActivity<CouponUsePresenter> implements CategoryListView {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_shoppingCart)
    public ImageView iv_shoppingCart;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.et_search)
    public EditText et_search;


    @BindView(R.id.ll_tab)
    public LinearLayout ll_tab;
    @BindView(R.id.ll_tab_all)
    public LinearLayout ll_tab_all;
    @BindView(R.id.ll_tab_salesVolume)
    public LinearLayout ll_tab_salesVolume;
    @BindView(R.id.ll_tab_price)
    public LinearLayout ll_tab_price;
    @BindView(R.id.iv_tab_all)
    public ImageView iv_tab_all;
    @BindView(R.id.tv_tab_all)
    public TextView tv_tab_all;
    @BindView(R.id.iv_sort_price)
    public ImageView iv_sort_price;
    @BindView(R.id.tv_tab_salesVolume)
    public TextView tv_tab_salesVolume;
    @BindView(R.id.tv_tab_price)
    public TextView tv_tab_price;
    @BindView(R.id.v_tabLine)
    public View v_tabLine;
    @BindView(R.id.tv_redPoint)
    public TextView tv_redPoint;

    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * One-based page number sent as "p". reloadFirstPage resets it to 1 and onLoadMore increments
     * it before each request.
     */
    public int pageNum;
    /**
     * Shared by the layout manager and the item decoration so that the column count and the
     * spacing logic agree.
     */
    public final int spanCount = 2;
    /**
     * Defaults to 1 in initData when the extra is absent. It also chooses the request key (coup_id
     * or promotion_id) and the presenter method in both loaders.
     */
    public int type;  // 1优惠券，其他为活动
    /**
     * Holds either a coupon id or a promotion id, depending on type. It comes from the "id" extra.
     */
    public String couponId;

    /**
     * May be null; loadCommodities sends null as an empty "lv1_id", so an unset value means no
     * first-level filter.
     */
    public String firstCategoryId;
    /**
     * Sent as "lv2_id" only when it is non-empty and not "-5"; otherwise the key is left out of
     * the request.
     */
    public String secondCategoryId;

    /**
     * Last non-empty page received; empty responses never overwrite it.
     */
    public PageInfo<CategoryCommodity> commodityPage;
    public CommodityAdapter commodityAdapter;
    /**
     * The "loadComplete" part of the adapter footer. It is visible only after a page reports there
     * is no next page.
     */
    public LinearLayout footerView;

    public PopupWindow categoryPopup;
    /**
     * Starts empty and is replaced wholesale by showCategories; showCategoryPopup returns early
     * while it is null or empty.
     */
    public List<Category> categories = new ArrayList<>();
    public CategoryTextAdapter2 categoryAdapter;
    /**
     * Recreated every time the popup opens. Its view tag holds the CategoryTag list whose indexes
     * match its child views.
     */
    public AutoFlowLayout subCategoryLayout;

    /**
     * Starts the activity from whatever AppManager reports as the top activity. The extra keys
     * here must match the ones initData reads. When needKill is set, the activity AppManager
     * reports as top after the start call is finished.
     */
    public static void startCouponUseActivityWithCategories(int type, String couponId, String firstCategoryId, String secondCategoryId, boolean needKill) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), CouponUseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", couponId);
        intent.putExtra("firstCategoryId", firstCategoryId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        ArmsUtils.startActivity(intent);
        if (needKill)
            AppManager.getAppManager().getTopActivity().finish();
    }

    /**
     * Without category ids the first request has an empty "lv1_id" and no "lv2_id".
     */
    public static void startCouponUseActivity(int type, String id, boolean needKill) {
        startCouponUseActivityWithCategories(type, id, null, null, needKill);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CouponUseComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.coupon_use_main;
    }

    /**
     * Works only on the focused view; the search icon handler focuses et_search first so the
     * keyboard opens there.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null)
            imm.showSoftInput(this.getCurrentFocus(), 0);
    }

    /**
     * Stores the reference only and redraws nothing; the tree is read the next time the category
     * popup is built.
     */
    @Override
    public void showCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Ends both refresh indicators and marks the adapter's load-more as failed. It then swaps the
     * state layout to the empty view, which hides any grid already shown.
     */
    @Override
    public void onCategoryRefreshEnd() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (commodityAdapter != null)
            commodityAdapter.loadMoreFail();
        showEmptyState();
    }

    /**
     * Uses the focused view's window token, so nothing happens when no view has focus. It runs at
     * the start of every loadCommodities.
     */
    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra falls back to 1, so the screen behaves as coupon mode.
        type = getIntent().getIntExtra("type", 1);
        couponId = getIntent().getStringExtra("id");

        firstCategoryId = getIntent().getStringExtra("firstCategoryId");
        secondCategoryId = getIntent().getStringExtra("secondCategoryId");

        StatusBarUtils.setColor(this, SystemUtils.getColorCompat(this, R.color.basic_white), 0);
        StatusBarUtils.setLightMode(this);

        // Order matters: initRecyclerView creates commodityAdapter and footerView, which
        // initListeners and the loads started by initPageContent dereference.
        initRecyclerView();
        initListeners();
        initPageContent();
    }

    public final void initListeners() {
        // Item taps go through addOnItemTouchListener, while the add-to-cart button uses the
        // child-click listener.
        commodityAdapter.setOnItemChildClickListener(commodityChildClickListener);
        mRecyclerView.addOnItemTouchListener(commodityItemClickListener);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action triggers a reload. Returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    reloadFirstPage();
                }
                return false;
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.requestFocus();
                // Moves the cursor to the end of any existing keyword before the keyboard opens.
                et_search.setSelection(et_search.getText().length());
                showKeyboard();
            }
        });

        // 商品列表刷新
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1 with the current keyword, sort and
                // category.
                reloadFirstPage();
                mSmartRefreshLayout.setEnableLoadMore(true);// 重置加载更多状态
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Requests the next page; showCategoryCommodities appends it because the response
                // reports a page number above 1.
                pageNum++;
                loadCommodities();
            }
        });
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 购物车按钮动画
     */
    public final void addToCart(CategoryCommodity commodity, View view, int position, TextView tvCountView, TextView tvDiscountView) {
        // onCancel marks the commodity out of stock and redraws its cell, so later taps on it stop
        // at the stock check in commodityChildClickListener. onConfirm does nothing.
        CartHelper.addToCartAnimated(this, commodity, this, view, iv_shoppingCart, true, tvCountView, tvDiscountView,  new ActionCallback() {
            @Override
            public void onCancel() {
                commodity.setHasStock(false);
                commodityAdapter.notifyItemChanged(position);
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    public final void initPageContent() {
        // The badge starts from the value App.getApp().getUserType() returns; later counts arrive
        // through onShoppingCartMessageEvent.
        TextViewUtils.setBadgeCount(tv_redPoint, App.getApp().getUserType());
        if (type == 1) { // 优惠券
            et_search.setHint("搜索优惠券可用商品");
        } else {
            et_search.setHint("请输入商品名称");
        }

        // Issues two independent requests: page 1 of the commodities and the category tree for the
        // popup.
        reloadFirstPage();
        loadCouponOrPromotion();
    }

    /**
     * 加载优惠券或活动相关数据
     */
    public final void loadCouponOrPromotion() {
        // Sends the same id under coup_id or promotion_id and calls a different presenter method
        // for each type. The result comes back through showCategories.
        Map<String, Object> map = new HashMap<>();
        map.put("chanl", "0");
        map.put("lid", App.getApp().getShopId());
        if (type == 1) {
            map.put("coup_id", couponId);
            presenter.loadCouponCategories(map);
        } else {
            map.put("promotion_id", couponId);
            presenter.loadCouponCategoriesAlt(map);
        }
    }

    /**
     * 加载优惠券或促销商品
     */
    public final void loadCommodities() {
        // Closes the keyboard so a search submitted from the IME does not leave it covering the
        // grid.
        hideSoftInput();

        String keyword = et_search.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("chanl", "0");
        map.put("lid", App.getApp().getShopId());
        // Page size is fixed at 20. With no sort tab chosen, "sort" is "" and "asc" is -1. After
        // the price tab is tapped twice the request carries "price" and 0, because the second tap
        // switches to descending.
        map.put("p", pageNum);
        map.put("ps", 20);
        map.put("sort", sortField);
        map.put("asc", sortOrder);
        map.put("kw", keyword);
        String d_lv1_id = firstCategoryId;
        // The key is always present; a null id becomes "" rather than being left out.
        map.put("lv1_id", d_lv1_id == null ? "" : d_lv1_id);
        if (!TextUtils.isEmpty(secondCategoryId) && !"-5".equals(secondCategoryId)) {
            map.put("lv2_id", secondCategoryId);
        }

        // The commodity request uses the same type branch as loadCouponOrPromotion, so both calls
        // agree on which id key they send.
        if (type == 1) {
            map.put("coup_id", couponId);
            presenter.loadCouponCommodities(map);
        } else {
            map.put("promotion_id", couponId);
            presenter.loadCouponCommodityPage(map);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every item each time the screen returns to the foreground.
        if (commodityAdapter != null) {
            commodityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 购物车数量变化时更新角标
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only tag 5001 updates the badge, and its body must be an Integer, or the cast throws
        // ClassCastException.
        if (event.getTag() == 5001) {
            TextViewUtils.setBadgeCount(tv_redPoint, (Integer) event.getBody());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_shoppingCart, R.id.ll_tab_all, R.id.ll_tab_salesVolume, R.id.ll_tab_price})
    public void onViewClicked(View view) {
        // Sales always selects mode 1. Price toggles between 2 and 3: from 0 or 1 the first tap
        // gives 2 (ascending), the next gives 3, and the one after that gives 2 again.
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.iv_shoppingCart:
                // Switches to the shopping-cart tab through MainActivity instead of starting a
                // cart screen from here.
                MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
                break;
            case R.id.ll_tab_all:
                showCategoryPopup();
                break;
            case R.id.ll_tab_salesVolume:
                sortMode = 1;
                applySortMode(sortMode);
                break;
            case R.id.ll_tab_price:
                if (sortMode == 2) {
                    sortMode = 3;
                } else {
                    sortMode = 2;
                }
                applySortMode(sortMode);
                break;
        }
    }


    /**
     * Opens the detail screen for the tapped commodity. A null item at that position is ignored.
     */
    public OnItemClickListener commodityItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
            if (commodity != null) {
                CommodityActivity.startCommodityFromActivity(CouponUseActivity.this, commodity.getCommodityId(),false);
            }
        }
    };

    /**
     * 加入购物车
     */
    public BaseQuickAdapter.OnItemChildClickListener commodityChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        // Blocks commodities that are null or out of stock with a toast. The count and discount
        // views are looked up among the tapped view's siblings, so the button must sit directly in
        // the same container as those views or the lookups return null.
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
            if (commodity == null || !commodity.isHasStock()) {
                ToastUtils.show("没有库存了哦");
                return;
            }
            TextView tvCountView = (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_goodRecommendSaleCounts);
            TextView tvDiscountView = (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_goodRecommendDiscount);

            addToCart(commodity, view, position, tvCountView, tvDiscountView);
        }
    };

    // 商品排序参数
    public int sortMode;  // 0不排序，1销量，2价格从低到高, 3价格从高到低
    /**
     * Empty until a sort tab is chosen; sent as "sort".
     */
    public String sortField = "";
    /**
     * -1 until a sort is chosen and again in sales mode; price modes set 1 for ascending or 0 for
     * descending. Sent as "asc".
     */
    public int sortOrder = -1;

    /**
     * 显示内容
     */
    public final void showContent() {
        // The null guard covers calls that reach this method when the state layout is not bound.
        if (mStateLayout != null)
            mStateLayout.showContent();
    }

    public final void initRecyclerView() {
        // GAP_HANDLING_NONE stops the staggered layout from shifting items between columns after
        // it has laid them out.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        int space = 30; // 列表项间距
        StaggeredGridItemDecoration gridItemDecoration = new StaggeredGridItemDecoration(spanCount, space, false, true, true, false);
        mRecyclerView.addItemDecoration(gridItemDecoration);

        commodityAdapter = new CommodityAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(commodityAdapter);
        // Inflated against the RecyclerView for layout parameters but not attached to it; the
        // adapter owns the footer, and only its loadComplete child is toggled later.
        View footerViewRoot = LayoutInflater.from(this).inflate(R.layout.loadmore_footer, mRecyclerView, false);
        footerView = (LinearLayout) footerViewRoot.findViewById(R.id.loadComplete);
        commodityAdapter.setFooterView(footerViewRoot);
    }

    // 商品数据返回
    @Override
    public void showCategoryCommodities(PageInfo<CategoryCommodity> pageInfo) {
        // Indicators stop before the emptiness check so they end even on empty responses. A null
        // or empty page shows the empty state for any requested page.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (pageInfo == null || pageInfo.getList() == null || pageInfo.getList().size() == 0) {
            showEmptyState();
            return;
        }
        commodityPage = pageInfo;
        // Chooses append or replace from the page the server reports, not from pageNum. A response
        // for page 1 replaces the data and scrolls to the top, and a response for page 2 appends.
        if (commodityPage.getCurrentPage() > 1) {
            commodityAdapter.addData(commodityPage.getList());
        } else {
            commodityAdapter.setNewData(commodityPage.getList());
            mRecyclerView.scrollToPosition(0);
        }

        // 是否还有更多数据
        if (commodityPage.isHasNextPage()) {
            footerView.setVisibility(View.GONE);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false); // 禁用上拉加载更多
            footerView.setVisibility(View.VISIBLE);
        }
        commodityAdapter.loadMoreComplete();
        showContent();
    }

    @Override
    public void showCategoryEmpty() {
    }

    public final void showEmptyState() {
        if (mStateLayout != null)
            mStateLayout.showEmpty(R.drawable.ic_empty_commodity, "暂无商品数据", null);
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
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Common entry point for every search, sort and category change. It re-enables load-more,
     * which the last page of a previous query may have disabled.
     */
    public void reloadFirstPage() {
        pageNum = 1;
        mSmartRefreshLayout.setEnableLoadMore(true);
        loadCommodities();
    }

    /**
     * Only stores the ids; callers must call reloadFirstPage themselves for the list to follow.
     */
    public final void setCategoryIds(String firstCategoryId, String secondCategoryId) {
        this.firstCategoryId = firstCategoryId;
        this.secondCategoryId = secondCategoryId;
    }

    /**
     * Mode 1 resets sortOrder to -1, the value used when price was never chosen, so it does not
     * depend on earlier price choices. Every mode ends by reloading page one.
     */
    public final void applySortMode(int mode) {
        // A mode other than 1 to 3 changes no sort field or tab color but still reloads page 1.
        switch (mode) {
            case 1:
                sortField = "salesVolume";
                sortOrder = -1;
                tv_tab_salesVolume.setTextColor(SystemUtils.getColorCompat(getApplicationContext(), R.color.basic_primary));
                tv_tab_price.setTextColor(SystemUtils.getColorCompat(getApplicationContext(), R.color.basic_text_2));
                iv_sort_price.setImageResource(R.drawable.ic_uncheck);
                break;
            case 2:
                sortField = "price";
                sortOrder = 1; // 价格升序
                tv_tab_salesVolume.setTextColor(SystemUtils.getColorCompat(getApplicationContext(), R.color.basic_text_2));
                tv_tab_price.setTextColor(SystemUtils.getColorCompat(getApplicationContext(), R.color.basic_primary));
                iv_sort_price.setImageResource(R.drawable.ic_sort_asc);
                break;
            case 3:
                sortField = "price";
                sortOrder = 0; // 价格降序
                tv_tab_salesVolume.setTextColor(SystemUtils.getColorCompat(getApplicationContext(), R.color.basic_text_2));
                tv_tab_price.setTextColor(SystemUtils.getColorCompat(getApplicationContext(), R.color.basic_primary));
                iv_sort_price.setImageResource(R.drawable.ic_sort_desc);
                break;
        }
        reloadFirstPage();
    }

    public final void showCategoryPopup() {
        // Without a loaded category tree the tab does nothing.
        if (categories == null || categories.size() == 0)
            return;
        View mMenuView = LayoutInflater.from(CouponUseActivity.this).inflate(R.layout.category_popup, null);
        ListView m_categoryListView = (ListView) mMenuView.findViewById(R.id.lv_categoryItems);
        categoryAdapter = new CategoryTextAdapter2(this, categories);
        m_categoryListView.setAdapter(categoryAdapter);
        // Finds the index of the current first-level id. A null or unknown id matches nothing (for
        // example, when the screen opened without categories). In that case the first category is
        // selected, the second-level id is cleared and page 1 reloads, so opening the popup alone
        // applies a filter.
        int position = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryId().equals(firstCategoryId)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            position = 0;
            setCategoryIds(categories.get(0).getCategoryId(), null);
            reloadFirstPage();
        }
        categoryAdapter.setSelectedPosition(position);
        m_categoryListView.setSelection(position);
        m_categoryListView.setOnItemClickListener(categoryItemClickListener);
        // Sub-categories flow across several lines, left-aligned, with single selection.
        subCategoryLayout = (AutoFlowLayout) mMenuView.findViewById(R.id.subCategoryFlowLayout);

        subCategoryLayout.setLineCenter(false);
        subCategoryLayout.setSingleLine(false);
        subCategoryLayout.setMultiChecked(false);
        subCategoryLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View item) {
                // Dismisses the popup before handling the tap. The tapped index is then mapped
                // back to a CategoryTag through the list stored as the layout's tag.
                if (categoryPopup != null) {
                    categoryPopup.dismiss();
                }

                List<CategoryTag> tags = null;
                Object tag = subCategoryLayout.getTag();
                if (tag instanceof List) {
                    try {
                        tags = (List) tag;
                    } catch (Exception e) {
                    }
                }
                // Ends without change when the tag holds no list or the index lies past its end.
                if (tags == null || position >= tags.size())
                    return;

                CategoryTag categoryTag = tags.get(position);
                if (categoryTag == null) return;
                Category category = (Category) categoryTag.getData();

                // The sub-category supplies both ids: its parent becomes the first-level filter
                // and it becomes the second-level filter.
                setCategoryIds(category.getParentCategoryId(), category.getCategoryId());
                reloadFirstPage();
            }
        });

        // Tags are built before the PopupWindow exists, from the ids that may have just been reset
        // above.
        fillSubCategoryTags();

        // 商品分类弹出框
        categoryPopup = new PopupWindow(mMenuView, v_tabLine.getWidth(), DensityUtils.getScreenHeight(this) * 2 / 3, true);

        // 点击其他区域可关闭分类面板
        categoryPopup.setOnDismissListener(popupDismissListener);
        categoryPopup.setTouchable(true);
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setBackgroundDrawable(new BitmapDrawable()); // 响应返回键
        categoryPopup.showAsDropDown(v_tabLine);// 获得需要显示的控件  用来定位PopupWindow;
        // The arrow points up while the popup is open; popupDismissListener turns it back down.
        iv_tab_all.setImageResource(R.drawable.ic_category_up);
    }

    /**
     * Returns an empty list when no first-level id is set or no categories are loaded. Otherwise
     * it lists the children of the matching first-level category and marks the child whose id
     * equals secondCategoryId. For example, with first id "A" and second id "A2", the children of
     * A are returned with only A2 selected; with a null second id, none is selected.
     */
    public final List<CategoryTag> buildSubCategoryItems() {
        List<CategoryTag> subCategoryTags = new ArrayList<>();

        if (TextUtils.isEmpty(firstCategoryId))
            return subCategoryTags;

        if (categories == null || categories.size() <= 0)
            return subCategoryTags;
        for (Category category : categories) {
            if (category.getCategoryId().equals(firstCategoryId)) {
                for (Category subCategory : category.getChildren()) {
                    boolean isCurrent = subCategory.getCategoryId().equals(secondCategoryId);
                    subCategoryTags.add(new CategoryTag(subCategory.getCategoryId(), subCategory.getCategoryName(), subCategory, isCurrent));
                }
                break;
            }
        }

        return subCategoryTags;
    }

    /**
     * Replaces all child views with one inflated item per tag; selected tags get the primary color
     * and the selected background.
     */
    public final void fillSubCategoryTags() {
        List<CategoryTag> tags = buildSubCategoryItems();

        subCategoryLayout.removeAllViews();
        for (CategoryTag categoryTag : tags) {
            View item = LayoutInflater.from(this).inflate(R.layout.category_text_item_2, null);
            TextView tvCategoryName = item.findViewById(R.id.tv_categoryName2);
            tvCategoryName.setText(categoryTag.getName());
            if (categoryTag.isSelected()) {
                tvCategoryName.setTextColor(SystemUtils.getColorCompat(this, R.color.basic_primary));
                tvCategoryName.setBackgroundResource(R.drawable.bg_basic_tag_selected);
            } else {
                tvCategoryName.setTextColor(SystemUtils.getColorCompat(this, R.color.basic_text_1));
                tvCategoryName.setBackgroundResource(R.drawable.bg_basic_tag_default);
            }

            subCategoryLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Stores the same list that produced the children, so child index i corresponds to
            // tags.get(i) in the click listener.
            subCategoryLayout.setTag(tags);
        }
    }

    // 一级分类选择
    public AdapterView.OnItemClickListener categoryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Choosing a first-level category clears the second-level id, rebuilds the tags and
            // reloads page one for that category.
            Adapter adapter = parent.getAdapter();
            // The list adapter holds categories, so the item at a position is its Category.
            Category category = (Category) adapter.getItem(position);
            if (category != null) {
                setCategoryIds(category.getCategoryId(), null);
                reloadFirstPage();
            }

            // Runs even when the item is null; it then rebuilds from the unchanged ids.
            fillSubCategoryTags();
            if (categoryAdapter != null) {
                categoryAdapter.setSelectedPosition(position);
            }
        }
    };

    /**
     * 二级分类选择
     */
    public OnItemClickListener subCategoryClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (categoryPopup != null) {
                categoryPopup.dismiss();
            }

            CategoryTag categoryTag = (CategoryTag) adapter.getItem(position);
            if (categoryTag == null) return;
            Category category = (Category) categoryTag.getData();

            setCategoryIds(category.getParentCategoryId(), category.getCategoryId());
            reloadFirstPage();
        }
    };

    // 分类面板关闭监听
    public PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            iv_tab_all.setImageResource(R.drawable.ic_category_down);
        }
    };
}
