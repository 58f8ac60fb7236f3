/*
 * Shows the user's delivery addresses and, in select mode, lets them pick a place from their saved
 * addresses, the current location, nearby points from reverse geocoding or a keyword search. A
 * sticky event tagged LOCATION_ADDRESS_ACTIVITY sets the mode and isReady. After that, onStart
 * asks the presenter to load addresses, and showEmpty lays out the presenter's addressList. In
 * select mode, showEmpty goes through the location-services and permission checks to
 * locateCurrentPosition. That method rebuilds addressList from the fix and the presenter's list,
 * then reverse geocodes and appends the nearby points through showPoiResults. The search box feeds
 * the same addressList through searchPoi, and emptying the box returns to the location flow.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.BaiduMapHelper;
import app.util.LoadingDialogManager;
import app.util.LocationUtils;
import app.util.RecyclerViewStyler;
import app.util.ResultCallback;
import app.util.SystemUtils;
import app.di.component.LocationAddressComponent;
import app.contract.EmptyView3;
import app.event.MessageEvent;
import app.commodity.view.ConfirmDialogBuilder;
import app.commodity.view.InputDialog;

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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.presenter.LocationAddressActivityPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.AddressAdapter;
import com.cyvitec.online_store.mvp.ui.dialog.PermissionsAdvertDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LocationAddressActivity extends CyvitecBaseActivity<LocationAddressActivityPresenter> implements EmptyView3 {
    /**
     * View fields are filled by the generated binding; rv_search is the search bar container, made
     * visible only in select mode.
     */
    @BindView(R.id.rv_search)
    public ConstraintLayout rv_search;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.input_edit)
    public EditText inputEdit;
    @BindView(R.id.mPullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    public AddressAdapter addressAdapter;
    public String keyword = null;
    public String searchTitle;

    /**
     * Rows shown in the location and search flows; both clear it before adding rows, and
     * showPoiResults appends to whatever it already holds.
     */
    public List<Address> addressList = new ArrayList<>();
    /**
     * Main-looper handler that moves reverse-geocode results onto the UI thread; its queue is
     * emptied in onDestroy.
     */
    public Handler mainHandler;
    public ConfirmDialogBuilder locationSettingsDialog;
    public InputDialog permissionDialog;
    /**
     * Kept so the next reverse geocode reuses the same GeoCoder and onDestroy can destroy it.
     */
    public GeoCoder geoCoder = null;
    public LatLng currentLatLng;
    public String province;
    /**
     * False until a mode event arrives, so onStart loads nothing before then.
     */
    public boolean isReady = false;
    /**
     * True when picking an address, false when managing saved ones; decides which presenter load
     * runs, whether rows can be picked and whether location is used.
     */
    public boolean isSelectMode = false;

    /**
     * Requested together under code 100; onRequestPermissionsResult reads only the first result,
     * the coarse one.
     */
    public final static String[] LOCATION_PERMISSIONS = new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects its fields.
        LocationAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_location_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered sticky so a mode event posted before this screen opened is still delivered to
        // onLocationAddressMessageEvent.
        EventBus.getDefault().registerSticky(this);
        mainHandler = new Handler(getMainLooper());
        // Title bar action 2 goes back; action 3 opens the add-address screen, but only after the
        // login check passes.
        titlebar.setListener((v, action, extra) -> {
            switch (action) {
                case 2:
                    onBackPressed();
                    break;
                case 3:
                    if (App.getApp().checkLoginOrPrompt()) {
                        // Posted sticky before launching so AddAddressActivity can still receive
                        // it when it registers; the 3002 event below carries the address to edit
                        // instead of null.
                        EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
                        launchActivity(new Intent(this, AddAddressActivity.class));
                    }
                    break;
            }
        });
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Starts empty; rows arrive through setNewData from showEmpty, locateCurrentPosition or
        // showPoiResults.
        addressAdapter = new AddressAdapter(new ArrayList<>());
        mPullLoadMoreRecyclerView.setAdapter(addressAdapter);
        mPullLoadMoreRecyclerView.setLinearLayout();
        RecyclerViewStyler.applyRefreshStyle(mPullLoadMoreRecyclerView, true, false);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same load as returning to the screen; loading more
                // does nothing.
                LocationAddressActivity.this.onStart();
            }

            @Override
            public void onLoadMore() {
            }
        });

        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Address item = (Address) adapter.getData().get(position);
            // Rows of item type 1 are headers such as the current-address and search-result
            // titles, so taps on them are ignored, and in manage mode no row can be picked.
            if (item.getItemType() != 1 && isSelectMode) {
                // Longitude is passed before latitude, each turned into a string by concatenation.
                presenter.onAddressPicked(item.getBaiduLongitude() + "", item.getBaiduLatitude() + "", item);
            }
        });

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The location child reruns the permission check and locating; the edit child hands
            // the tapped address to the add-address screen as a sticky 3002 event.
            if (view.getId() == R.id.location) {
                checkLocationPermission();
            } else if (view.getId() == R.id.edit) {
                Address element = (Address) adapter.getData().get(position);
                EventBus.getDefault().postSticky(new MessageEvent(3002, element), "ADD_ADDRESS_ACTIVITY");
                ArmsUtils.startActivity(AddAddressActivity.class);
            }
        });

        // Any focus change turns focus, touch focus and the cursor back on, undoing what the
        // search action switches off.
        inputEdit.setOnFocusChangeListener((view, b) -> {
            inputEdit.requestFocus();
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.setFocusable(true);
            inputEdit.setCursorVisible(true);
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box returns to the current-location list.
                if (inputEdit != null && inputEdit.length() == 0) {
                    checkLocationPermission();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is consumed; empty text starts no search but still returns true.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (inputEdit.getText() != null && inputEdit.getText().length() > 0) {
                    if (addressList != null) {
                        // Search results replace the current list, and searchTitle becomes the
                        // header that showPoiResults puts above them.
                        addressList.clear();
                    } else {
                        addressList = new ArrayList<>();
                    }
                    searchTitle = "搜索结果";
                    searchPoi(inputEdit.getText().toString(), "门牌信息|楼宇|住宅区");
                    SystemUtils.hideKeyboard(inputEdit);
                    // Focus is switched off after the search so the box stops holding it.
                    inputEdit.setFocusableInTouchMode(false);
                    inputEdit.setFocusable(false);
                }
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Before API 23, permissions are granted at install, so it locates directly. Request code 100
     * must match the check in onRequestPermissionsResult. Both permissions are requested, and
     * either one is enough to locate.
     */
    public final void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request runs only when neither permission is held, and the explanation dialog is
            // shown alongside the system prompt; it is dismissed if the request is refused.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                PermissionsAdvertDialog.showAdvert(this, 0);
                ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, 100);
            } else {
                locateCurrentPosition();
            }
        } else {
            locateCurrentPosition();
        }
    }

    /**
     * Gets a fix through BaiduMapHelper and rebuilds addressList in this order: saved addresses
     * from the presenter, a current-address header, the fix itself, then a nearby header with
     * reverse-geocoded points. For example, two saved addresses and three nearby points give 2 + 1
     * + 1 + 1 + 3 = 8 rows.
     */
    public void locateCurrentPosition() {
        BaiduMapHelper.startLocation(this, new ResultCallback<Address>() {
            @Override
            public void accept(Address value) {
                value.toString();
                // The list starts over on each fix so repeated locating does not stack rows.
                if (addressList != null) {
                    addressList.clear();
                } else {
                    addressList = new ArrayList<>();
                }
                // Kept as the centre for the reverse geocode below.
                currentLatLng = new LatLng(value.getBaiduLatitude(), value.getBaiduLongitude());
                province = value.getProvinceName();
                Address address1 = new Address();
                address1.setAddress("当前地址");
                // Item type 1 marks a header row, which item clicks ignore.
                address1.setItemType(1);
                address1.setDeliveryFlag(9999);
                addressList.add(address1);
                value.setDeliveryFlag(1);
                value.setItemType(0);
                // isTop 4 marks the fix as the only item in its group.
                value.setIsTop(4);
                addressList.add(value);
                if (addressAdapter != null) {
                    addressAdapter.setNewData(addressList);
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                }
                if (presenter.addressList != null) {
                    // Saved addresses go in at the front, ahead of the current-address header.
                    addressList.addAll(0, presenter.addressList);
                }
                // Title for the header that showPoiResults adds above the nearby points.
                searchTitle = "附近地址";
                geoCoder = BaiduMapHelper.reverseGeocode(geoCoder, currentLatLng, new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // The result is handled on the main looper, so views are touched on the UI
                        // thread whatever thread delivers it; onDestroy drops runs still pending.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (inputEdit != null && inputEdit.length() > 0) {
                                    // Only non-empty text is cleared, because clearing fires
                                    // onTextChanged with length 0, which calls
                                    // checkLocationPermission again.
                                    inputEdit.setText("");
                                }
                                showPoiResults(reverseGeoCodeResult.getPoiList());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Runs a keyword search through BaiduMapHelper and passes all results to showPoiResults; the
     * detail and indoor callbacks do nothing.
     */
    public void searchPoi(String query, String searchTypes) {
        BaiduMapHelper.searchPoi(query, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                showPoiResults(poiResult.getAllPoi());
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

    /**
     * Appends a header titled searchTitle and one row per point to addressList, then gives the
     * whole list to the adapter. A null or empty result only shows a toast and leaves the list as
     * it is. Three points get isTop 1, 2 and 3 in order.
     */
    public void showPoiResults(List<PoiInfo> allPoi) {
        if (allPoi != null && allPoi.size() != 0) {
            Address address2 = new Address();
            address2.setAddress(searchTitle);
            address2.setItemType(1);
            address2.setDeliveryFlag(5);
            addressList.add(address2);
            for (int i = 0; i < allPoi.size(); i++) {
                Address address3 = new Address();
                address3.setPoiTitle(allPoi.get(i).getName());
                address3.setAddress(allPoi.get(i).getAddress());
                address3.setItemType(0);
                address3.setDeliveryFlag(5);
                // Coordinates are copied so a picked row can pass them to the presenter.
                address3.setBaiduLatitude(allPoi.get(i).getLocation().latitude);
                address3.setBaiduLongitude(allPoi.get(i).getLocation().longitude);
                // isTop marks the position in the group: 1 first, 2 middle, 3 last, 4 only item
                if (i == 0) {
                    address3.setIsTop(1);
                } else {
                    if (i + 1 == allPoi.size()) {
                        address3.setIsTop(3);
                    } else {
                        address3.setIsTop(2);
                    }
                }
                addressList.add(address3);
            }
            // With a single point the loop gave it isTop 1; it is reset to 4 here at index 1,
            // which after a search's clear is the row right after the header.
            if (allPoi.size() == 1) {
                addressList.get(1).setIsTop(4);
            }
            addressAdapter.setNewData(addressList);
            if (mPullLoadMoreRecyclerView != null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        } else {
            SystemUtils.showToast(App.getApp(), "没有查到相关信息");
        }
    }

    /**
     * Shown only when the user is not logged in, on the top activity from AppManager; confirming
     * rechecks the permission, and returning finishes this screen.
     */
    public final void showPermissionDeniedDialog(String message) {
        if (!App.getApp().isLoggedIn()) {
            permissionDialog = InputDialog.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示").setMessage(message)
                    .setConfirmButton("已开启", v -> {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        checkLocationPermission();
                    })
                    .setCancelButton("返回", v -> {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        killMyself();
                    }).setExtraColor(1).build().display();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isReady) {
            if (App.getApp().isLoggedIn()) {
                if (isSelectMode) {
                    presenter.loadPossibleAddresses();
                } else {
                    presenter.loadAddresses();
                }
            } else {
                showEmpty();
            }
        }
    }

    @Override
    public void showEmpty() {
        addressAdapter.setSelectMode(isSelectMode);
        if (presenter.addressList != null) {
            // Renumbers isTop: index 1 gets 1, the last index gets 3, and every other index gets
            // 2, so a list of size 3 ends up as 2, 1, 3; with size 2, index 1 is reset to 4 below.
            for (int index = 0; index < presenter.addressList.size(); ++index) {
                if (index == 1) {
                    presenter.addressList.get(index).setIsTop(1);
                } else {
                    if (index + 1 == presenter.addressList.size()) {
                        presenter.addressList.get(index).setIsTop(3);
                    } else {
                        presenter.addressList.get(index).setIsTop(2);
                    }
                }
            }
            if (presenter.addressList.size() == 2) {
                presenter.addressList.get(1).setIsTop(4);
            }
            addressAdapter.setNewData(presenter.addressList);
        }

        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
        // The empty hint is inflated against the recycler view's parent, and only in manage mode
        // when the adapter holds no rows.
        if (!isSelectMode && addressAdapter.getData().isEmpty()) {
            View view = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
            TextView viewById = view.findViewById(R.id.empty_view_text);
            viewById.setText("还没有收货地址去添加下吧！");
            addressAdapter.setEmptyView(view);
        }

        if (isSelectMode) {
            // With location services off, the settings dialog comes first, and its result returns
            // through request code 887.
            if (!LocationUtils.isLocationEnabled(this)) {
                showLocationSettingsDialog();
            } else {
                checkLocationPermission();
            }
        }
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
        SystemUtils.showToast(App.getApp(), message);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 887 is the code used when opening location settings; the permission check reruns
        // whatever the result code is.
        if (requestCode == 887) {
            checkLocationPermission();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Destroying the GeoCoder and clearing the handler queue below drops any queued
        // reverse-geocode run after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 3004 opens select mode with the search bar, and 3005 opens manage mode without it. Each
     * removes the sticky event so it is not delivered again, marks the screen ready and loads at
     * once through onStart.
     */
    @Subscriber(tag = "LOCATION_ADDRESS_ACTIVITY", mode = ThreadMode.MAIN)
    public void onLocationAddressMessageEvent(MessageEvent event) {
        switch (event.getTag()) {
            case 3004:
                isReady = true;
                isSelectMode = true;
                titlebar.getCenterTextView().setText("选择地址");
                rv_search.setVisibility(View.VISIBLE);
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "LOCATION_ADDRESS_ACTIVITY");
                onStart();
                break;
            case 3005:
                isReady = true;
                isSelectMode = false;
                rv_search.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("我的收货地址");
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "LOCATION_ADDRESS_ACTIVITY");
                onStart();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, which is the coarse permission as ordered in
        // LOCATION_PERMISSIONS; a refusal shows the explanation dialog and closes the advert
        // dialog.
        if (requestCode == 100) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                locateCurrentPosition();
            } else {
                showPermissionDeniedDialog("优品商城想访问您的位置，用于获取您周围可供应的商品信息。");
                PermissionsAdvertDialog.dismissCurrent();
            }
        }
    }

    public void showLocationSettingsDialog() {
        // A new dialog is built only when none is showing, so repeated showEmpty calls do not
        // stack dialogs.
        if ((locationSettingsDialog == null) || (!locationSettingsDialog.isDialogShowing())) {
            locationSettingsDialog = ConfirmDialogBuilder.builder(this).setConfirmListener(v -> onOpenLocationSettings(v)).setCancelListener(v -> onLocationSettingsCancel((v))).build().display();
        }
    }

    private void onOpenLocationSettings(View v) {
        if (locationSettingsDialog != null) {
            locationSettingsDialog.dismiss();
        }
        // 887 brings the result back to onActivityResult, which rechecks the permission.
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    private void onLocationSettingsCancel(View v) {
        if (locationSettingsDialog != null) {
            locationSettingsDialog.dismiss();
        }
        // Cancelling closes this screen.
        finish();
    }
}
