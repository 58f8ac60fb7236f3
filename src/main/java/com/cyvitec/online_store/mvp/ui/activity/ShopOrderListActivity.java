/*
 * Shows a list of order items passed in the intent, and opens a product page when a row with a
 * commodity id is tapped. initData sets up the title bar and reads the "info" extra as an
 * ArrayList of OrderItems. It then adds a vertical divider decoration and hands the list to an
 * OrderCommodityAdapter. No data is requested through the presenter here. The loading, message and
 * launch methods fulfil the view contract, with loading shown through LoadingDialogManager.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.ViewStub2;
import app.di.component.ShopOrderListComponent;
import app.util.LoadingDialogManager;
import app.util.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;
import com.cyvitec.online_store.mvp.presenter.ShopOrderListPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.OrderCommodityAdapter;
import com.cyvitec.online_store.mvp.ui.widget.NoLastLineItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class ShopOrderListActivity extends CyvitecBaseActivity<ShopOrderListPresenter> implements ViewStub2{

	@BindView(R.id.recyclerView)
	public RecyclerView mRecyclerView;
	@BindView(R.id.titlebar)
	public CommonTitleBar titlebar;

	public OrderCommodityAdapter adapter;
	/**
	 * Replaced in initData by the intent extra, so this empty list holds only until then.
	 */
	public ArrayList<OrderItems> orderItems=new ArrayList<>();

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		ShopOrderListComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_shop_order_list;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		titlebar.setListener((v, action, extra) -> {
			onTitleBarAction(v, action, extra);
		});
		titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


		// The cast assumes the extra was stored as an ArrayList of OrderItems. An absent extra
		// yields null here, and that null is passed to the adapter.
		orderItems = (ArrayList<OrderItems>) getIntent().getSerializableExtra("info");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		NoLastLineItemDecoration noLastLineItemDecoration=new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
		// The decoration's divider drawable comes from a resource rather than the theme's default.
		noLastLineItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_verticle_four_dp));
		mRecyclerView.addItemDecoration(noLastLineItemDecoration);
		adapter = new OrderCommodityAdapter(this, orderItems);
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				OrderItems item = (OrderItems)adapter.getItem(position);
				// Taps are ignored for rows with no item or an empty commodity id. The final false
				// is passed through to startCommodityFromActivity unchanged.
				if(item!=null && !TextUtils.isEmpty(item.getCommodityId()))
					CommodityActivity.startCommodityFromActivity(ShopOrderListActivity.this,item.getCommodityId(),false);
			}
		});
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

	private void onTitleBarAction(View v, int action, String extra) {
		// title bar action 2 goes back
		if (action == 2) {
			onBackPressed();
		}
	}

}
