/*
 * Lists the shops that serve one delivery address and lets the user pick one to enter the home
 * page with. initData reads the address extra, finds the views, wires the title bar and an empty
 * ShopAdapter, and ends with showShops. showShops fills the adapter from a copy of the address's
 * shop list, marking the shop the app uses now. A tap on an item sets the app's tab index and
 * hands the address and the chosen shop to LocationHelper.enterHome.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ViewStub;
import app.di.component.MoreShopComponent;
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
import com.cyvitec.online_store.mvp.presenter.MoreShopPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.ShopAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 查看更多店铺: every shop that delivers to the address passed as "Bean_Address"
 * (its shopList, as the address list returned it). Tapping a shop enters the home page with that
 * address and shop, as the first shop does on the address list.
 */
public class MoreShopActivity extends BaseActivity<MoreShopPresenter> implements ViewStub {

    /**
     * The views are looked up in initData and are null before it runs.
     */
    public CommonTitleBar titlebar;
    public TextView tvAddress;
    public RecyclerView mRecyclerView;
    public ShopAdapter adapter;
    /**
     * May be null when the extra is missing; the list then stays empty.
     */
    public Address address;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MoreShopComponent
                .builder()
                .withAppComponent(appComponent)
                .withView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_more_shop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read first, so both showShops at the end of initData and the item click handler see it.
        address = (Address) getIntent().getSerializableExtra(Address.KEY);
        titlebar = findViewById(R.id.titlebar);
        tvAddress = findViewById(R.id.tv_address);
        mRecyclerView = findViewById(R.id.recyclerView);
        titlebar.getCenterTextView().setText("选择门店");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Only the left button reacts; every other title bar action is ignored.
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));
        // Starts empty; showShops replaces the whole data set in one call.
        adapter = new ShopAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Shop shop = (Shop) adapter.getItem(position);
                // A tap needs both an address and a shop at that position, otherwise nothing
                // happens.
                if (address == null || shop == null) {
                    return;
                }
                // The tab index is set on App before enterHome runs, so it is already in place
                // when the home page opens.
                App.getApp().setTabIndex(100);
                LocationHelper.enterHome(address, shop);
            }
        });
        showShops();
    }

    /**
     * Shows the address and its shops; the shop the app is using now is marked.
     */
    public final void showShops() {
        if (address == null) {
            return;
        }
        // poiTitle is preferred; when it is null or empty the plain address is used, e.g. poiTitle
        // "" with address "A" gives "收货地址：A".
        String text = !TextUtils.isEmpty(address.getPoiTitle()) ? address.getPoiTitle() : address.getAddress();
        // When the chosen text is null the label is left blank instead of showing the bare prefix.
        tvAddress.setText(text == null ? "" : "收货地址：" + text);
        // The list is copied but the Shop objects are shared, so setSelected below also changes
        // the shops held by the address.
        List<Shop> shops = address.getShopList() == null ? new ArrayList<>() : new ArrayList<>(address.getShopList());
        Shop currentShop = App.getApp().getShop();
        // Without a current shop id no selected flag is touched, and each item keeps whatever it
        // had.
        if (currentShop != null && !TextUtils.isEmpty(currentShop.getShopId())) {
            for (Shop item : shops) {
                // Exactly the items whose id equals the current one become selected and every
                // other is cleared; an item with a null id is never selected.
                item.setSelected(currentShop.getShopId().equals(item.getShopId()));
            }
        }
        adapter.setNewData(shops);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
        }
    }

    /**
     * No loading indicator on this screen.
     */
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
        // A null intent fails here with NullPointerException before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
