/*
 * Lists stores for the user to pick, searched by keyword and loaded page by page. A new search, a
 * keyboard done action or a pull to refresh resets pageNumber to 1, while loading more increments
 * it. Each path calls requestShops, which asks the presenter for that page, and the reply comes
 * back in showShops. showShops reads the shared pageNumber to decide whether to replace or append
 * rows, and it marks the store saved in App as selected. Tapping a row asks the presenter for that
 * store's address, which returns through showAddressAndShop to LocationHelper.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LocationHelper;
import app.util.SystemUtils;
import app.di.component.DaggerShopListComponent;
import app.contract.AddressShopView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.model.entity.Shops;
import com.cyvitec.online_store.mvp.presenter.ShopListPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.ShopAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 自选门店
 */
public class ShopListActivity extends BaseActivity<ShopListPresenter> implements AddressShopView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.et_keyword)
    public EditText et_keyword;
    /**
     * One-based page number; showShops reads it when the reply arrives, so it must still hold the
     * page that was requested.
     */
    public int pageNumber = 1;
    public ShopAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_list;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置标题栏字体为粗体
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //设置标题栏监听器
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
        // The adapter starts with an empty list, and showShops fills it later.
        adapter = new ShopAdapter(new ArrayList<Shop>());
        mRecyclerView.setAdapter(adapter);
        setupListeners();
        // Reset before the first request, so the initial reply replaces rows instead of appending
        // them.
        pageNumber = 1;
        requestShops(pageNumber);
    }

    @Override
    public void showAddressAndShop(AddressAndShop addressAndShop) {
        LocationHelper.handleLocationResult(this, addressAndShop);
    }

    /**
     * 标题栏监听
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
        }
    }

    /**
     * 初始化监听事件
     */
    public final void setupListeners() {
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action starts a search. Returning false leaves the event
                // unconsumed, so the default handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    pageNumber = 1;
                    requestShops(pageNumber);
                }
                return false;

            }
        });
        // onRefresh resets to page 1 and reloads. onLoadMore moves to the next page and loads it.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                requestShops(pageNumber);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so with page 1 shown the next call asks
                // for page 2.
                pageNumber++;
                requestShops(pageNumber);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to Shop and passed to the presenter; the loaded address comes
                // back in showAddressAndShop.
                Shop shop = (Shop) adapter.getItem(position);
                mPresenter.loadShopAddress(shop);
            }
        });
    }

    /**
     * 请求门店列表
     */
    public final void requestShops(int pageNum) {
        hideKeyboard();
        // The keyword is trimmed, and an empty box sends an empty keyword rather than skipping the
        // search.
        String keyword = et_keyword.getText().toString().trim();
        mPresenter.searchShops(keyword, pageNum);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // The soft keyboard is hidden only when the input method reports itself active, using the
        // keyword box's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm = (InputMethodManager) et_keyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_keyword.getWindowToken(), 0);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component through setAppComponent and setView, then injects this activity.
        DaggerShopListComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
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

    /**
     * No loading dialog is used here; the only progress shown is the refresh layout's, which
     * showShops closes.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showShops(Shops shops) {
        // Both indicators are stopped first, so they end even when the reply is null and the
        // method returns early.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (shops == null) {
            return;
        }
        // A null list is treated as an empty page, so an empty first page still reaches the
        // empty-state check.
        List<Shop> list = shops.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        Shop selectShop = App.getApp().getShop();
        // When a store is saved with a non-empty id, only the first row with the same id is
        // marked, and the loop stops there.
        if (selectShop != null && !TextUtils.isEmpty(selectShop.getShopId())) {
            for (Shop shop: list) {
                if (selectShop.getShopId().equals(shop.getShopId())) {
                    shop.setSelected(true);
                    break;
                }
            }
        }
        // Page 1 clears the rows and sets the new list; any later page is appended, so 10 rows
        // plus a second page of 10 gives 20.
        if (pageNumber == 1) {
            adapter.getData().clear();
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
        }
        // The empty state depends on the adapter's total rows, so it appears only when page 1
        // returns nothing.
        if (adapter.getData().size() == 0) {
            mStateLayout.showEmpty(R.drawable.icon_data_null, "没有搜索到门店信息", null);
        } else {
            mStateLayout.showContent();
        }
        // Load-more is switched off on the last page and back on for any other page.
        if (shops.isLastPage()) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
    }
}
