/*
 * Shows the shops loaded for the current user and returns the one the user taps to the calling
 * screen. initData sets up the title bar and the RecyclerView around the shops list, reads the
 * user id and current shop id from App, then asks the presenter to load. showShops, the
 * ShopListView callback, marks the current shop as selected and rebuilds the list with a section
 * row first, then notifies the adapter. Tapping a row that is not a section row sets result 100
 * with that Shop and finishes.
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

import butterknife.BindView;

import app.util.SystemUtils;
import app.di.component.SelectShopComponentImpl;
import app.contract.ShopListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.presenter.SelectShopPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.SelectShopAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分店
 */
public class SelectShopActivity extends BaseActivity<SelectShopPresenter> implements ShopListView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public SelectShopAdapter adapter;
    /**
     * Stays one instance because the adapter was built with it; showShops clears and refills it
     * instead of reassigning.
     */
    public List<Shop> shops=new ArrayList<>();
    public String userId="";
    /**
     * Set in initData before loading; showShops compares it with each shop's id.
     */
    public String currentShopId="";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_shop;
    }

    private void handleTitleBarClick(View view, int position, String title){
        // Title bar action 2 goes back; every other action is ignored.
        if (position == 2){
            onBackPressed();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.titlebar.setListener((v, action, extra) -> handleTitleBarClick(v,action,extra));

        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.addItemDecoration(new SpacesItemDecoration(0,1));
        this.adapter =new SelectShopAdapter(this.shops);
        this.mRecyclerView.setAdapter(this.adapter);

        // Must come after the adapter is created, since the listener reads this.adapter.
        setupItemClickListener();

        this.userId=App.getApp().getAddress().getId();
        this.currentShopId=App.getApp().getShopId();
        // Runs only after both ids are read, as both are passed to the presenter.
        this.mPresenter.loadShops(this.userId,this.currentShopId);

    }

    private void setupItemClickListener() {
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the full list, so position 0 is the section row inserted by
                // showShops.
                Shop clickedShop=SelectShopActivity.this.adapter.getData().get(position);
                // Section rows (itemType 1) can't be picked; the tap does nothing.
                if (clickedShop.getItemType()==1){//分区
                    return;
                }

                Intent intent=new Intent();
                intent.putExtra("Bean_Shop",clickedShop);
                // The caller must check result code 100 and read the Shop under "Bean_Shop".
                setResult(100,intent);
                finish();

            }
        });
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SelectShopComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showShops(List<Shop> shops) {
        // A null result keeps whatever list is already shown.
        if (shops==null){
            return;
        }


        // Marks the incoming shops before they are copied in, so the flag shows on the matching
        // row.
        for (Shop shop: shops) {
            if (this.currentShopId.equals(shop.getShopId())){
                shop.setSelected(true);
            }
        }
        this.shops.clear();

        // The section row always goes first: three loaded shops give four rows.
        Shop otherShop=new Shop();
        otherShop.setShopName("配送和售后门店");
        otherShop.setItemType(1);
        this.shops.add(otherShop);

        this.shops.addAll(shops);

        // Full refresh, because every row may have changed.
        this.adapter.notifyDataSetChanged();
    }
}
