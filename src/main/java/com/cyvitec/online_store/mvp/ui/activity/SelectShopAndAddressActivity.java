/*
 * Builds one address-picker list from three sections: saved delivery addresses, the device's
 * current location and nearby points of interest. The user picks an entry to enter the home screen
 * with that entry's first shop. reloadAll clears three readiness flags and starts two independent
 * loads. Saved addresses come from the presenter and arrive in showAddress. The location comes
 * from BaiduMapHelper and is then reverse-geocoded to fill the nearby section. Each load fills its
 * own buffer, sets its flag and calls refreshDisplayList, which copies all buffers into the
 * adapter's list only once every flag is true; keyword search and pull-to-refresh reuse the stored
 * coordinates and feed the same result handler.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.cyvitec.online_store.R;
import app.util.BaiduMapHelper;
import app.util.DensityUtils;
import app.util.LoadingDialogManager;
import app.util.LocationHelper;
import app.util.ResultCallback;
import app.util.SystemUtils;
import com.cyvitec.online_store.di.component.DaggerSelectShopAndAddressComponent;
import app.contract.AddressView;
import app.event.MessageEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.presenter.SelectShopAndAddressPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.SelectShopAndAddressAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

/**
 * 选择送货地址
 */
public class SelectShopAndAddressActivity extends BaseActivity<SelectShopAndAddressPresenter> implements AddressView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.ll_current_location)
    LinearLayout ll_current_location;
    @BindView(R.id.tv_currentLocation)
    TextView tv_currentLocation;

    private SelectShopAndAddressAdapter adapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference and only needs notifyDataSetChanged.
     */
    private List<Address> displayList = new ArrayList<>();
    /**
     * Per-section buffers, each rebuilt by its own loader and concatenated in this order (saved,
     * current, nearby) by refreshDisplayList.
     */
    private List<Address> savedAddresses = new ArrayList<>();
    private List<Address> currentAddresses = new ArrayList<>();
    private List<Address> nearbyAddresses = new ArrayList<>();
    /**
     * Readiness flags for the three sections; refreshDisplayList does nothing until all three are
     * true.
     */
    private boolean savedReady = false;
    private boolean locationReady = false;
    private boolean nearbyReady = false;
    private GeoCoder geoCoder = null;
    /**
     * Stays null until a location succeeds; searchNearby refuses to search without it.
     */
    private LatLng currentLatLng;
    private String province;
    /**
     * Page counter read by handlePoiResults: at 1 or below it replaces the nearby section, above 1
     * it appends to it.
     */
    private int pageNumber = 1;
    /**
     * Main-looper handler used to move reverse-geocode results onto the UI thread; its pending
     * posts are dropped in onDestroy.
     */
    private Handler mainHandler;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before reloadAll because the location callback chain posts through it.
        mainHandler = new Handler(getMainLooper());
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        // With load more off, the pull gesture only reaches onRefresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int space = DensityUtils.dp2px(8);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, space));
        // The adapter holds displayList itself, so later in-place edits to that list are what it
        // renders.
        adapter = new SelectShopAndAddressAdapter(displayList);
        mRecyclerView.setAdapter(adapter);
        setupListeners();
        reloadAll();
    }

    private void setupListeners() {
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key starts a search, always from page 1; returning false leaves
                // the event unconsumed so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    pageNumber = 1;
                    searchNearby(pageNumber);
                }
                return false;
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                searchNearby(pageNumber);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Raises the shared page counter before searching so handlePoiResults appends
                // instead of replacing.
                ++pageNumber;
                searchNearby(pageNumber);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address bean = (Address) SelectShopAndAddressActivity.this.adapter.getData().get(position);
                // Type 0 rows select the address and go home; type 3 rows (the located position
                // and nearby POIs built in this class) are handed to the presenter as a manual
                // position; other types ignore plain clicks.
                if (bean.getItemType() == 0) {
                    selectAddress(bean);
                } else if (bean.getItemType() == 3) {
                    mPresenter.saveManualPosition(bean);
                }
            }
        });
        // Child views inside rows get their own routing in onItemChildClick.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onTitleBarAction(View v, int action, String extra) {
        switch (action) {
            case 2:
                onBackPressed();
                break;
            case 3:
                openAddAddress();
                break;
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Address address = (Address) adapter.getData().get(position);
        // The error text opens the shop list for that address, passing the Address under the extra
        // key it reads.
        if (view.getId() == R.id.tv_error_desc) {
            Intent intent = new Intent(SelectShopAndAddressActivity.this, MoreShopActivity.class);
            intent.putExtra("Bean_Address", address);
            ArmsUtils.startActivity(intent);
        } else if (view.getId() == R.id.clTip
                || view.getId() == R.id.clTip2) {
            // Tapping a location tip retries the location with the denial toast enabled.
            requestLocation(true);
        } else if (view.getId() == R.id.tvAgainSelect) {
            openShopList();
        } else if (view.getId() == R.id.clContent) {
            // noAddressType chooses the action: 1 is the logged-out prompt from
            // loadSavedAddresses, 2 the empty-list prompt from showAddress, 4 the location-failure
            // row, and 3 opens this app's system details screen.
            if (address.getNoAddressType() == 1) {
                App.getApp().checkLoginOrPrompt();
            } else if (address.getNoAddressType() == 2) {
                openAddAddress();
            } else if (address.getNoAddressType() == 3) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package" URI built from this app's own package name targets its own settings
                // page.
                Uri uri = Uri.fromParts("package", getPackageName(), (String) null);
                intent.setData(uri);
                startActivity(intent);
            } else if (address.getNoAddressType() == 4) {
                openShopList();
            }
        }
    }

    public void hideKeyboard() {
        // Hides the soft keyboard only while the input method reports itself active.
        if (((InputMethodManager) ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))).isActive()) {
            ((InputMethodManager) et_keyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_keyword.getWindowToken(), 0);
        }
    }

    private void openAddAddress() {
        // Does nothing unless checkLoginOrPrompt returns true; the sticky event is posted before
        // launching so the new activity can still receive it after it registers.
        if (App.getApp().checkLoginOrPrompt()) {
            EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
            launchActivity(new Intent(this, AddAddressActivity.class));
        }
    }

    private void openShopList() {
        startActivity(new Intent(this, ShopListActivity.class));
    }

    @Override
    public void showAddressShop(AddressAndShop shop) {
        // Hands the presenter's address-and-shop result to LocationHelper for handling.
        LocationHelper.handleLocationResult(this, shop);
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
    protected void onDestroy() {
        // Unregisters from EventBus before the base teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The geocoder is created lazily by the first successful location, so it may still be null
        // here.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mainHandler != null) {
            // Passing null removes every pending post, so a late reverse-geocode result cannot
            // touch views after destruction.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads all sections 200 ms after returning to this screen, so the list reflects changes
        // made while the activity was stopped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadAll();
            }
        }, 200);
    }

    private void reloadAll() {
        // Clearing every flag first makes refreshDisplayList wait for all fresh results instead of
        // mixing them with stale ones.
        savedReady = false;
        locationReady = false;
        nearbyReady = false;
        loadSavedAddresses();
        requestLocation(false);
    }

    private void loadSavedAddresses() {
        savedAddresses.clear();
        // When logged out, the saved section is built locally as a title plus a login prompt row,
        // and no request is made.
        if (!App.getApp().isLoggedIn()) {
            Address savedTitle = new Address();
            savedTitle.setAddress("我的收货地址");
            savedTitle.setItemType(1);
            savedAddresses.add(savedTitle);
            Address loginTip = new Address();
            loginTip.setAddress("登录后使用常用收货地址");
            loginTip.setItemType(4);
            loginTip.setNoAddressType(1);
            savedAddresses.add(loginTip);
            savedReady = true;
            refreshDisplayList();
        } else {
            // The presenter answers through showAddress.
            mPresenter.loadAddress();
        }
    }

    @Override
    public void showAddress(AddressToBean addressToBean) {
        // Cleared first so a repeated callback does not duplicate rows.
        savedAddresses.clear();
        // A null result leaves the saved section empty but still marks it ready, so the other
        // sections can appear.
        if (addressToBean == null) {
            savedReady = true;
            refreshDisplayList();
            return;
        }
        Address savedTitle = new Address();
        savedTitle.setAddress("我的收货地址");
        savedTitle.setItemType(1);
        savedAddresses.add(savedTitle);
        // An absent or empty list of deliverable addresses is replaced by one prompt row whose
        // click opens add-address.
        if (addressToBean.getPossibleAddress() == null || addressToBean.getPossibleAddress().size() == 0) {
            Address prompt = new Address();
            prompt.setAddress("当前暂无可配送的收货地址");
            prompt.setItemType(4);
            prompt.setNoAddressType(2);
            savedAddresses.add(prompt);
            savedReady = true;
            refreshDisplayList();
        } else {
            savedAddresses.addAll(addressToBean.getPossibleAddress());
        }
        // Non-deliverable addresses follow under their own title, after the deliverable ones or
        // the prompt.
        if (addressToBean.getImpossibleAddress() != null && addressToBean.getImpossibleAddress().size() > 0) {
            Address unavailableTitle = new Address();
            unavailableTitle.setAddress("当前不可用收货地址");
            unavailableTitle.setItemType(1);
            savedAddresses.add(unavailableTitle);
            savedAddresses.addAll(addressToBean.getImpossibleAddress());
        }
        // Marks as checked every entry whose id equals the app's current address id; rows without
        // an id never match because equals is called on the non-null app id.
        if (App.getApp().getAddress() != null && App.getApp().getAddress().getId() != null) {
            for (Address address : savedAddresses) {
                if (App.getApp().getAddress().getId().equals(address.getId())) {
                    address.setChecked(true);
                }
            }
        }
        savedReady = true;
        refreshDisplayList();
    }

    // Rebuilds the list only once the saved, current and nearby sections have all loaded.
    private synchronized void refreshDisplayList() {
        // Example: if saved addresses arrive first, only savedReady is true and this returns; the
        // last of the three callbacks to finish performs the rebuild.
        if (!savedReady || !locationReady || !nearbyReady) {
            return;
        }
        // The header view showing the current location is refreshed on every rebuild.
        LocationHelper.showCurrentAddress(ll_current_location, tv_currentLocation);
        displayList.clear();
        displayList.addAll(savedAddresses);
        displayList.addAll(currentAddresses);
        displayList.addAll(nearbyAddresses);
        adapter.notifyDataSetChanged();
    }

    private void requestLocation(boolean showDeniedToast) {
        // Only the location and nearby flags reset, so a retry from a tip row keeps the saved
        // section as loaded.
        locationReady = false;
        nearbyReady = false;
        BaiduMapHelper.requestLocationPermission(this, new ResultCallback<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    BaiduMapHelper.startLocation(SelectShopAndAddressActivity.this, new ResultCallback<Address>() {
                        @Override
                        public void accept(Address location) {
                            // With no position there is nothing to search, so the nearby section
                            // is marked ready at once next to a failure row (type 4, noAddressType
                            // 4).
                            if (location == null) {
                                currentAddresses.clear();
                                Address currentLocationTitle = new Address();
                                currentLocationTitle.setAddress("当前定位地址");
                                currentLocationTitle.setItemType(2);
                                currentAddresses.add(currentLocationTitle);
                                Address fail = new Address();
                                fail.setAddress("定位失败");
                                fail.setItemType(4);
                                fail.setNoAddressType(4);
                                currentAddresses.add(fail);
                                locationReady = true;
                                nearbyReady = true;
                                refreshDisplayList();
                                return;
                            }
                            currentAddresses.clear();
                            // Stored so keyword searches and refreshes can run without locating
                            // again.
                            currentLatLng = new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude());
                            province = location.getProvinceName();
                            Address currentLocationTitle = new Address();
                            currentLocationTitle.setAddress("当前定位地址");
                            currentLocationTitle.setItemType(2);
                            currentAddresses.add(currentLocationTitle);
                            // The returned Address itself becomes a type 3 row flagged as the
                            // current location, so clicking it goes to saveManualPosition.
                            location.setItemType(3);
                            location.setCurrentLocation(true);
                            currentAddresses.add(location);
                            locationReady = true;
                            // This call still returns early, because nearbyReady stays false until
                            // the reverse-geocode result arrives.
                            refreshDisplayList();
                            // Page 1 makes handlePoiResults replace the nearby section.
                            pageNumber = 1;
                            // The helper returns the geocoder to keep, so it can be reused on the
                            // next location and destroyed in onDestroy.
                            geoCoder = BaiduMapHelper.reverseGeocode(geoCoder, currentLatLng, new OnGetGeoCoderResultListener() {
                                @Override
                                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                                }

                                @Override
                                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                                    // Posted to the main thread because it touches views; the
                                    // keyword box is cleared so it matches these position-based
                                    // results.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (et_keyword != null) {
                                                et_keyword.setText("");
                                            }
                                            handlePoiResults(reverseGeoCodeResult.getPoiList());
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    // The toast appears only for user-triggered retries; reloadAll passes false.
                    if (showDeniedToast) {
                        SystemUtils.showToast(App.getApp(), "没有开启定位权限");
                    }
                    currentAddresses.clear();
                    Address currentLocationTitle = new Address();
                    currentLocationTitle.setAddress("当前定位地址");
                    currentLocationTitle.setItemType(2);
                    currentAddresses.add(currentLocationTitle);
                    Address fail = new Address();
                    fail.setAddress("定位失败");
                    fail.setItemType(4);
                    fail.setNoAddressType(4);
                    currentAddresses.add(fail);
                    locationReady = true;
                    nearbyReady = true;
                    refreshDisplayList();
                }
            }
        });
    }

    /**
     * The parameter shadows the field, and handlePoiResults reads the field, so callers set the
     * field before calling.
     */
    public void searchNearby(int pageNumber) {
        hideKeyboard();
        // Without coordinates, both spinners stop and the nearby section is marked ready, so the
        // list can still render.
        if (currentLatLng == null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
            nearbyReady = true;
            refreshDisplayList();
            return;
        }
        // Puts the layout into its refreshing state; handlePoiResults ends it.
        mSmartRefreshLayout.autoRefresh();

        // The trimmed keyword is passed to the search; only the plain POI result callback is
        // handled.
        BaiduMapHelper.searchPoi(et_keyword.getText().toString().trim(), new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> poiList = poiResult.getAllPoi();
                handlePoiResults(poiList);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiDetailResult) {
            }
        });
    }

    public void handlePoiResults(List<PoiInfo> poiInfos) {
        // Both refresh states are ended on every outcome, including failure.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // A null list shows a toast and marks the section ready, but keeps the nearby rows already
        // held.
        if (poiInfos == null) {
            SystemUtils.showToast(App.getApp(), "查找附近地址失败，请刷新重试");
            nearbyReady = true;
            refreshDisplayList();
            return;
        }
        // Example: page 1 with 10 POIs gives a title plus 10 rows (11); page 2 with 10 more
        // appends to 21 without a second title.
        if (pageNumber <= 1) {
            nearbyAddresses.clear();
            Address nearbyTitle = new Address();
            nearbyTitle.setAddress("附近地址");
            nearbyTitle.setItemType(1);
            nearbyAddresses.add(nearbyTitle);
        }
        for (int i = 0; i < poiInfos.size(); i++) {
            Address address = new Address();
            address.setPoiTitle(poiInfos.get(i).getName());
            address.setAddress(poiInfos.get(i).getAddress());
            // Every POI row gets delivery flag 5 and the POI's own coordinates; each POI is
            // assumed to carry a location.
            address.setDeliveryFlag(5);
            address.setBaiduLatitude(poiInfos.get(i).getLocation().latitude);
            address.setBaiduLongitude(poiInfos.get(i).getLocation().longitude);
            address.setItemType(3);
            address.setCurrentLocation(false);
            // These flags separate POI rows from the located row, although both use item type 3.
            address.setPoiAddress(true);
            nearbyAddresses.add(address);
        }
        nearbyReady = true;
        refreshDisplayList();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection that supplies mPresenter; it must run before any presenter call in this
        // class.
        DaggerSelectShopAndAddressComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    private void selectAddress(Address address) {
        // Selects only addresses with at least one shop and always uses the first; rows without
        // shops ignore the click.
        if (address != null && address.getShopList() != null && address.getShopList().size() > 0) {
            App.getApp().setTabIndex(100);
            LocationHelper.enterHome(address, (Shop) address.getShopList().get(0));
        }
    }

}
