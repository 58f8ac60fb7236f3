/*
 * Pages through the gift cards' bills with a SmartRefreshLayout. initData wires the list and both
 * gesture listeners, then requests page 1. Every request goes through requestPage to the
 * presenter, and the result comes back in showCardBills. pageNo is the shared state: the listeners
 * set it before a request, and showCardBills reads it to choose between replacing and appending,
 * stepping it back when a later page comes back null. The empty or content state is decided after
 * each result from all rows the adapter holds.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.CardBillsView;
import app.di.component.PayBillsComponent;
import app.util.SystemUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;
import com.cyvitec.online_store.mvp.presenter.PayBillsPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.PayBillsAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 礼品卡消费账单: the gift cards' bills (orders paid and returns credited), a page at
 * a time; pull to refresh reloads page 1 and loading more asks for the next page.
 */
public class PayBillsActivity extends BaseActivity<PayBillsPresenter> implements CardBillsView {

    public CommonTitleBar titlebar;
    public StateLayout stateLayout;
    public SmartRefreshLayout smartRefresh;
    public RecyclerView recyclerView;
    public PayBillsAdapter adapter;
    /**
     * Current page, starting at 1; refresh resets it and load more increments it before the
     * request.
     */
    public int pageNo = 1;
    /**
     * Rows asked for per request. The server's hasNextPage, not this size, decides when load-more
     * stops.
     */
    public int pageSize = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PayBillsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_bills;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar = findViewById(R.id.titlebar);
        stateLayout = findViewById(R.id.stateLayout);
        smartRefresh = findViewById(R.id.smartRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        titlebar.getCenterTextView().setText("消费账单");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
        // Starts with no rows; rows arrive only through showCardBills.
        adapter = new PayBillsAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always returns to page 1, so showCardBills replaces the rows instead of
                // appending.
                pageNo = 1;
                requestPage(pageNo);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. Example: with pages 1 and 2 loaded, pageNo is 2
                // and load-more asks for 3. If that comes back null, showCardBills steps pageNo
                // back to 2, so the next load-more asks for 3 again.
                pageNo++;
                requestPage(pageNo);
            }
        });
        // The first load runs without the pull gesture. showCardBills ends both indicators anyway.
        pageNo = 1;
        requestPage(pageNo);
    }

    /**
     * The parameter shadows the field, and callers pass the field itself. showCardBills reads the
     * field, not this argument, to decide where the rows go.
     */
    public final void requestPage(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        mPresenter.loadBills(params);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }

    /**
     * Null (a failed request) stops the refresh indicators and steps a later page back so it is
     * requested again; page 1 replaces the rows and later pages are appended.
     */
    @Override
    public void showCardBills(PageInfo<QmCardBillsBean> pageInfo) {
        // Both indicators stop on every result, because this method cannot tell whether a refresh
        // or a load-more started it.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (pageInfo != null) {
            if (pageNo == 1) {
                // A null list on page 1 still clears the old rows, so a refresh that returns
                // nothing empties the screen.
                adapter.replaceData(pageInfo.getList() == null ? new ArrayList<>() : pageInfo.getList());
            } else if (pageInfo.getList() != null) {
                adapter.addData(pageInfo.getList());
            }
            // Load-more stays enabled only while the server reports a next page. A null result
            // leaves the previous setting in place.
            smartRefresh.setEnableLoadMore(pageInfo.isHasNextPage());
        } else if (pageNo > 1) {
            // Page 1 is never stepped back, so pageNo stays at least 1.
            pageNo--;
        }
        // Tested on all rows the adapter holds, so a null later page still shows the rows already
        // loaded.
        if (adapter.getData().isEmpty()) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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
}
