/*
 * Shows a screen where the user picks a delivery location from three stacked sections: saved
 * shipping addresses (from the presenter, or a login prompt), the device's current location, and
 * nearby points of interest from a Baidu map keyword search. Each section fills its own list
 * through a separate asynchronous path and then sets a ready flag. refreshAddressList joins the
 * three lists into the adapter's backing list only once all three flags are set, so the sections
 * always appear in a fixed order. Tapping a shop row enters the home flow with that row's first
 * shop, and tapping a location row asks the presenter to save it. Placeholder rows route to login,
 * add-address, app settings or the shop list, depending on their no-address type.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.BaiduMapHelper;
import app.util.DensityUtils;
import app.util.LoadingDialogManager;
import app.util.LocationHelper;
import app.util.ResultCallback;
import app.util.SystemUtils;
import app.di.component.SelectAddressComponent;
import app.contract.AddressHomeView;
import app.event.MessageEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.presenter.SelectAddressPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.SelectShopAndAddressAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class SelectAddressActivity extends BaseActivity<SelectAddressPresenter> implements AddressHomeView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_keyword)
    public EditText et_keyword;

    public SelectShopAndAddressAdapter adapter;
    /**
     * Backing list shared with the adapter. Only refreshAddressList rewrites it, by clearing and
     * re-adding, so the adapter keeps the same instance.
     */
    public List<Address> addresses = new ArrayList<>();
    public List<Address> shippingAddresses = new ArrayList<>();
    public List<Address> locationAddresses = new ArrayList<>();
    public List<Address> nearbyAddresses = new ArrayList<>();
    /**
     * Ready flags gate refreshAddressList. Each is cleared when its section is reloaded and set
     * once that section's rows, or its failure placeholder, are in place.
     */
    public boolean shippingReady = false;
    public boolean locationReady = false;
    public boolean nearbyReady = false;

    /**
     * Set only after a successful location fix. searchPoi skips the map search while it is null.
     */
    public LatLng location; // 位置
    public String province; //省份
    /**
     * Page of the nearby search. Page 1 rebuilds the nearby list from its title row, and higher
     * pages append to it.
     */
    public int page = 1;


    /**
     * These flags start the activity in a cleared task, so it replaces whatever activities the
     * caller's task held.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void showAddressAndShop(AddressAndShop datas) {
        LocationHelper.handleLocationResult(this, datas);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SelectAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Only pull-to-refresh is enabled here; a refresh restarts the nearby search at page 1.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int spacingInPixels = DensityUtils.dp2px(8);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, spacingInPixels));
        // The adapter wraps the addresses list itself, which is why refreshAddressList changes
        // that list in place and then notifies.
        adapter = new SelectShopAndAddressAdapter(addresses);
        mRecyclerView.setAdapter(adapter);

        // initListeners needs the adapter created above, and the loading starts only after the
        // listeners are attached.
        initListeners();
        loadAddresses();

    }

    public final void initListeners() {
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the keyboard restarts the nearby search from page 1 with the typed
                // keyword. Returning false lets the editor's default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    page = 1;
                    searchPoi(page);
                }
                return false;
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                searchPoi(page);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                page++;
                searchPoi(page);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item type 0 rows select a shop. Type 3 rows (the current location or a nearby
                // POI) are saved as the manual position. Title and placeholder rows do nothing on
                // tap.
                Address address = (Address) SelectAddressActivity.this.adapter.getData().get(position);
                if (address.getItemType() == 0) {
                    selectShop(address);
                } else if (address.getItemType() == 3) {
                    mPresenter.saveManualPosition(address);

                }


            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Address address = (Address) adapter.getData().get(position);

            // 查看更多店铺
            if (view.getId() == R.id.tv_more_shop) {
                Intent intent = new Intent(this, MoreShopActivity.class);
                intent.putExtra("Bean_Address", address);
                ArmsUtils.startActivity(intent);

            } else if (view.getId() == R.id.iv_location
                    || view.getId() == R.id.iv_refresh) {
                // 去定位
                requestLocation(true);
            } else if (view.getId() == R.id.tv_select_shop) {
                goShopList();
            } else if (view.getId() == R.id.ll_layoutPrompt) {

                // noAddressType tells the placeholder rows apart: 1 is the signed-out prompt, 2
                // means no deliverable address and 4 means location failed. Type 3 opens this
                // app's system settings page so that location permission can be granted.
                if (address.getNoAddressType() == 1) {
                    // 登录
                    App.getApp().checkLoginOrPrompt();
                } else if (address.getNoAddressType() == 2) {
                    // 新建收货地址
                    goAddAddress();
                } else if (address.getNoAddressType() == 3) {
                    // 开启位置权限
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else if (address.getNoAddressType() == 4) {
                    // 定位失败，去选择店铺
                    goShopList();
                }

            }
        });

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

    public final void loadAddresses() {
        // All three flags are cleared first, so no partial list is shown while the shipping and
        // location loads run. The nearby section is started later by the location callback.
        shippingReady = false;
        locationReady = false;
        nearbyReady = false;
        loadShippingAddresses();
        requestLocation(false);
    }

    public final void requestLocation(boolean showDeniedMsg) {
        // Clearing these two flags holds back list refreshes until the new fix and its nearby
        // search finish. Meanwhile the screen keeps its previous rows.
        locationReady = false;
        nearbyReady = false;
        BaiduMapHelper.requestLocationPermission(this, new ResultCallback<Boolean>() {
            @Override
            public void accept(Boolean success) {
                if (success) {
                    BaiduMapHelper.startLocation(SelectAddressActivity.this, new ResultCallback<Address>() {
                        @Override
                        public void accept(Address currentAddress) {
                            // No fix: the section gets the location title plus a type-4
                            // placeholder with noAddressType 4. Nearby is marked ready too,
                            // because no search can run without coordinates.
                            if (currentAddress == null) {
                                locationAddresses.clear();
                                Address addressTitle = new Address();
                                addressTitle.setAddress("当前定位地址");
                                addressTitle.setItemType(2);
                                locationAddresses.add(addressTitle);

                                Address tvNoneAddress = new Address();
                                tvNoneAddress.setAddress("定位失败");
                                tvNoneAddress.setItemType(4);
                                tvNoneAddress.setNoAddressType(4);
                                locationAddresses.add(tvNoneAddress);
                                locationReady = true;
                                nearbyReady = true;
                                refreshAddressList();
                                return;
                            }
                            locationAddresses.clear();
                            // The stored coordinates are what searchPoi checks before searching.
                            location = new LatLng(currentAddress.getBaiduLatitude(),currentAddress.getBaiduLongitude());
                            province = currentAddress.getProvinceName();
                            //当前定位地址
                            Address addressTitle = new Address();
                            addressTitle.setAddress("当前定位地址");
                            addressTitle.setItemType(2);
                            locationAddresses.add(addressTitle);
                            //当前位置
                            currentAddress.setItemType(3);
                            currentAddress.setCurrentLocation(true);
                            locationAddresses.add(currentAddress);
                            locationReady = true;
                            // This refresh is still held back, because nearbyReady stays false
                            // until the search below answers.
                            refreshAddressList();
                            page = 1;
                            searchPoi(page);
                        }
                    });
                } else {
                    // Denied: the toast appears only for requests made from the location and
                    // refresh icons (showDeniedMsg true), not for the automatic request at
                    // startup.
                    if (showDeniedMsg) {
                        SystemUtils.showToast(App.getApp(), "没有开启定位权限");
                    }
                    locationAddresses.clear();
                    //当前定位地址
                    Address addressTitle = new Address();
                    addressTitle.setAddress("当前定位地址");
                    addressTitle.setItemType(2);
                    locationAddresses.add(addressTitle);
                    Address tvNoneAddress = new Address();
                    tvNoneAddress.setAddress("定位失败");
                    tvNoneAddress.setItemType(4);
                    tvNoneAddress.setNoAddressType(4);
                    locationAddresses.add(tvNoneAddress);
                    locationReady = true;
                    nearbyReady = true;
                    refreshAddressList();
                }
            }
        });
    }

    public final void loadShippingAddresses() {
        shippingAddresses.clear();
        // Signed-out users get a title row and a login placeholder at once. For signed-in users,
        // the section is completed when showAddressTo is called.
        if (!App.getApp().isLoggedIn()) {
            //未登录
            Address address = new Address();
            address.setAddress("我的收货地址");
            address.setItemType(1);
            shippingAddresses.add(address);

            Address tvNoneAddress = new Address();
            tvNoneAddress.setAddress("登录后使用常用收货地址");
            tvNoneAddress.setItemType(4);
            tvNoneAddress.setNoAddressType(1);
            shippingAddresses.add(tvNoneAddress);
            shippingReady = true;
            refreshAddressList();
        }else {
            mPresenter.loadAddress();

        }
    }

    /**
     * 百度地图周边检索结果
     */
    public void onPoiResult(List<PoiInfo> poiList) {
        // Both refresh indicators are stopped, whichever action started the search.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // A failed search keeps the previous nearby rows. It still marks the section ready, so the
        // other sections are not held back.
        if (poiList == null) {
            SystemUtils.showToast(App.getApp(), "查找附近地址失败，请刷新重试");
            nearbyReady = true;
            refreshAddressList();
            return;
        }

        // Example: page 1 clears the list and re-adds the title row, so a fresh search shows the
        // title plus the new POIs. Page 2 appends its POIs after the existing ones.
        if (page <= 1) {
            nearbyAddresses.clear();
            //附近地址
            Address addressTitle = new Address();
            addressTitle.setAddress("附近地址");
            addressTitle.setItemType(1);
            nearbyAddresses.add(addressTitle);
        }
        for (int i = 0; i < poiList.size(); i++) {
            Address address = new Address();
            // Each POI becomes a type-3 row carrying its name, address and coordinates, marked as
            // a POI rather than as the current location.
            address.setPoiTitle(poiList.get(i).getName());
            //详细地址
            address.setAddress(poiList.get(i).getAddress());
            address.setDeliveryFlag(5);
            address.setBaiduLatitude(poiList.get(i).getLocation().latitude);
            address.setBaiduLongitude(poiList.get(i).getLocation().longitude);
            address.setItemType(3);
            address.setCurrentLocation(false);
            address.setPoiAddress(true);
            nearbyAddresses.add(address);
        }
        nearbyReady = true;
        refreshAddressList();

    }

    public final void selectShop(Address item) {
        // Rows without shops are ignored. Otherwise the first shop in the row's list is used.
        if (item == null || item.getShopList() == null || item.getShopList().size() <= 0) {
            return;
        }
        App.getApp().setTabIndex(100);
        LocationHelper.enterHome(item, (Shop) item.getShopList().get(0));
    }

    public final void refreshAddressList() {
        // Waits for all three sections. Example: with shipping and location ready but the nearby
        // search pending, the call returns and the screen keeps its previous rows.
        if (!shippingReady)
            return;
        if (!locationReady)
            return;
        if (!nearbyReady)
            return;
        // Sections are joined in the fixed order shipping, location, nearby, whichever one
        // finished last.
        addresses.clear();
        addresses.addAll(shippingAddresses);
        addresses.addAll(locationAddresses);
        addresses.addAll(nearbyAddresses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    public void searchPoi(int i) {
        hideKeyboard();
        // Without a location fix there is nothing to search around. The refresh indicators are
        // stopped and the nearby section is marked ready as it stands.
        if (location == null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            nearbyReady = true;
            refreshAddressList();
        } else {
            mSmartRefreshLayout.autoRefresh();
            // The keyword is the trimmed search box text. Only the plain POI result callback is
            // used; the detail and indoor callbacks are left empty.
            BaiduMapHelper.searchPoi(et_keyword.getText().toString().trim(), new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    List<PoiInfo> poiInfoList = poiResult.getAllPoi();
                    onPoiResult(poiInfoList);

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }
            });

        }
    }

    public void hideKeyboard() {
        //隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden only when the input method reports itself active.
        if (inputMethodManager.isActive()) {
            ((InputMethodManager) et_keyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(et_keyword.getWindowToken(), 0);
        }
    }

    public final void goAddAddress() {
        if (App.getApp().checkLoginOrPrompt()) {
            // The sticky event is posted before launch, so the add-address screen can still
            // receive it when it registers after starting.
            EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
            launchActivity(new Intent(this, AddAddressActivity.class));
        }
    }

    public final void goShopList() {
        startActivity(new Intent(this, ShopListActivity.class));
    }

    @Override
    public void showAddressTo(AddressToBean address) {

        shippingAddresses.clear();

        // A null result leaves the shipping section with no rows, not even a title, yet marks it
        // ready.
        if (address == null) {
            shippingReady = true;
            refreshAddressList();
            return;
        }
        //我的收货地址
        Address addressTitle = new Address();
        addressTitle.setAddress("我的收货地址");
        addressTitle.setItemType(1);
        shippingAddresses.add(addressTitle);

        // With no deliverable addresses, a type-4 placeholder with noAddressType 2 leads the user
        // to add an address.
        if (address.getPossibleAddress() == null || address.getPossibleAddress().size() == 0) {
            //当前无可用配送的收货地址
            Address tvNoneAddress = new Address();
            tvNoneAddress.setAddress("当前暂无可配送的收货地址");
            tvNoneAddress.setItemType(4);
            tvNoneAddress.setNoAddressType(2);
            shippingAddresses.add(tvNoneAddress);
            shippingReady = true;
            refreshAddressList();
        } else {
            shippingAddresses.addAll(address.getPossibleAddress());
        }

        // Undeliverable addresses follow under their own title row.
        if (address.getImpossibleAddress() != null && address.getImpossibleAddress().size() > 0) {
            //当前不可用收货地址
            Address addressTitle1 = new Address();
            addressTitle1.setAddress("当前不可用收货地址");
            addressTitle1.setItemType(1);
            shippingAddresses.add(addressTitle1);

            shippingAddresses.addAll(address.getImpossibleAddress());
        }

        // Rows whose id matches the app's current address are checked. The null checks keep equals
        // from being called on a missing address or id.
        if (App.getApp().getAddress() != null
                && App.getApp().getAddress().getId() != null) {
            for (Address address1 : shippingAddresses) {
                if (App.getApp().getAddress().getId().equals(address1.getId()))
                    address1.setChecked(true);
            }
        }
        shippingReady = true;
        refreshAddressList();

    }
}
