/*
 * Shows the shops for one Address passed in the intent as a list, and lets the user pick one.
 * initData reads the Address, sets up the title bar and RecyclerView with an empty ShopAdapter,
 * then asks the presenter for page 1. The presenter answers through showShops, which flags the
 * shop matching the app's current shop and then either replaces or appends the adapter rows
 * depending on pageIndex. Tapping a row hands the Address and the tapped Shop to
 * LocationHelper.enterHome.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.contract.ShopView;
import app.di.component.DaggerShopListByAddressComponent;
import app.util.LocationHelper;
import app.util.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.model.entity.Shops;
import com.cyvitec.online_store.mvp.presenter.ShopListByAddressPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.ShopAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

// 展示地址下商家列表

public class ShopListByAddressActivity extends BaseActivity<ShopListByAddressPresenter> implements ShopView{

	@BindView(R.id.titlebar)
	public CommonTitleBar titlebar;
	@BindView(R.id.recyclerView)
	public RecyclerView mRecyclerView;
	public ShopAdapter adapter;
	/**
	 * Page number of the latest request. showShops reads this field, not the page the presenter
	 * was given: value 1 replaces the rows and any other value appends.
	 */
	public int pageIndex = 1;
	/**
	 * Null when the intent has no "Bean_Address" extra; loadPage then sends no request, so the
	 * list stays empty.
	 */
	public Address address;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerShopListByAddressComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_shop_list_by_address;
	}

	private void onTitleBarAction(View v, int action, String extra) {
		// title bar action 2 goes back
		if (action == 2) {
			onBackPressed();
		}
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Must run before loadPage below, which skips loading while address is null.
		address = (Address)getIntent().getSerializableExtra("Bean_Address");
		titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		titlebar.setListener((v, action, extra) -> {
			onTitleBarAction(v, action, extra);
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
		adapter = new ShopAdapter(new ArrayList<>());
		mRecyclerView.setAdapter(adapter);
		initItemClickListener();
		// Reset to 1 so that the first response replaces the rows rather than appending to them.
		pageIndex = 1;
		loadPage(pageIndex);
	}

	public final void initItemClickListener() {
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The adapter parameter shadows the field, but it is the adapter that raised the
				// click, so the item is the tapped Shop.
				Shop shop = (Shop) adapter.getItem(position);
				LocationHelper.enterHome(address, shop);
			}
		});
	}

	public final void loadPage(int pageIndex) {
		if (address != null) {
			mPresenter.loadShopsByAddress(address, pageIndex);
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

	@Override
	public void showShops(Shops shops) {
		if (shops == null) {
			return;
		}
		// A missing list is treated as an empty page, so a page-1 response still clears the old
		// rows.
		List<Shop> list = shops.getList();
		if (list == null) {
			list = new ArrayList<>();
		}
		Shop currentShop = App.getApp().getShop();
		// mark the currently chosen shop in the list
		if (currentShop != null && !TextUtils.isEmpty(currentShop.getShopId())) {
			// Only the first shop whose id equals the current shop id is flagged. Later duplicates
			// are not flagged, and other shops keep whatever selected value they arrived with.
			for (Shop item : list) {
				if (currentShop.getShopId().equals(item.getShopId())) {
					item.setSelected(true);
					break;
				}
			}
		}
		// Example: with pageIndex 1, a response of three shops shows exactly those three; with
		// pageIndex 2, the same three are added after the rows already shown.
		if (pageIndex == 1) {
			adapter.getData().clear();
			adapter.setNewData(list);
			adapter.notifyDataSetChanged();
		} else {
			adapter.addData(list);
		}
	}
}
