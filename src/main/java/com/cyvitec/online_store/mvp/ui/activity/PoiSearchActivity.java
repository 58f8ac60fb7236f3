/*
 * Lets the user pick a delivery location on a Baidu map and sends the chosen address back through
 * EventBus. When the map first loads it locates the device, centres the map there and reverse
 * geocodes the centre. The nearby POIs that come back are turned into Address rows with header
 * rows and shown in the list. A keyword search moves the centre to the first matching POI, and
 * once the map status listener is registered, each drag that ends on a new centre triggers another
 * reverse geocode. The shared centerLatLng and the isKeywordSearch flag decide what is geocoded
 * and which headers the list gets, and list updates from the geocoder are posted to the
 * main-thread handler.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.log.LogUtils;
import app.util.LoadingDialogManager;
import app.util.BaiduMapHelper;
import app.util.SystemUtils;
import app.util.ResultCallback;
import app.di.component.DaggerPoiSearchComponent;
import com.cyvitec.online_store.mvp.contract.PoiSearchContract;
import app.event.MessageEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.presenter.PoiSearchPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.AddressAdapter;
import com.cyvitec.online_store.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.OffsetLinearLayoutManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PoiSearchActivity extends CyvitecBaseActivity<PoiSearchPresenter> implements PoiSearchContract.View, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener {
    @BindView(R.id.input_edit)
    public EditText inputEdit;
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mapView)
    public MapView mapView; //地图控件
    @BindView(R.id.btn_search)
    public ImageButton btnsearch; //搜索按钮
    @BindView(R.id.location)
    public ImageView location; //定位按钮

    /**
     * Trimmed text from the last search action; clearInput sets it to an empty string.
     */
    public String keyword = null;
    /**
     * True only while results come from a keyword search; it makes showPoiList add a single
     * search-result header instead of the current and nearby headers, and locating or dragging the
     * map resets it.
     */
    public boolean isKeywordSearch;
    /**
     * Backing list handed to the adapter; showPoiList clears and refills it in place.
     */
    public List<Address> addressList = new ArrayList<>();
    public AddressAdapter addressAdapter;
    public BaiduMap baiduMap;                              // 地图
    /**
     * Obtained from BaiduMapHelper.reverseGeocode, passed back to it on later calls and destroyed
     * in onDestroy.
     */
    public GeoCoder geoCoder = null;                       // 搜索
    /**
     * Centre shared by locating, keyword search and map drags; it is set before the map is moved
     * so the finish callback can compare the new target against it.
     */
    public LatLng centerLatLng;                            // 地图中心点
    public Address currentAddress;                         // 当前地址
    /**
     * Built in initMap from the main looper; geocoder results are posted here so list work runs on
     * the UI thread.
     */
    public Handler mainHandler;                            // 主线程handler
    public boolean isFirstLocate = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_poi_search;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPoiSearchComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The map is set up first because its load callback starts the first location request.
        initMap();
        titlebar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mRecyclerView.setLayoutManager(new OffsetLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(0));
        addressAdapter = new AddressAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(addressAdapter);
        // Header rows are clickable too; onAddressItemClick filters them out by item type.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> onAddressItemClick(adapter, view, position));

        inputEdit.setOnFocusChangeListener((view, hasFocus) -> onInputFocusChange(view, hasFocus));
        inputEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        location.setOnClickListener(view -> onLocateClick(view));
    }

    public final void initMap(){
        mainHandler = new Handler(getMainLooper());
        // Forwards creation to the MapView, passing the intent extras as its saved state.
        mapView.onCreate(this, getIntent().getExtras());
        // The guard keeps map setup and the load callback from being installed twice if initMap
        // runs again.
        if (baiduMap == null) {
            mapView.showZoomControls(false);
            baiduMap = mapView.getMap();
            baiduMap.setOnMapLoadedCallback(() -> onMapLoaded());
        }
    }

    private void onTitleBarClick(View view, int action, String extra) {
        // Only action code 2 is handled; any other title bar action is ignored.
        if (action == 2) {
            onBackPressed();
        }
    }

    /**
     * item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item type 1 marks header rows built by createHeaderAddress, so only real address rows
        // are posted to the tag and close the screen.
        Address address = (Address) adapter.getData().get(position);
        if(address.getItemType() != 1){
            EventBus.getDefault().post(new MessageEvent(3001, address), "ADD_ADDRESS_ACTIVITY");
            killMyself();
        }
    }

    /**
     * Turns focus and cursor back on, undoing the focus lock that onSearchAction applies after a
     * search.
     */
    private void onInputFocusChange(View view, boolean hasFocus) {
        inputEdit.requestFocus();
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.setFocusable(true);
        inputEdit.setCursorVisible(true);
    }

    /**
     * 键盘回车动作
     *
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {  // 监听键盘的搜索键
            // Text made only of spaces passes this check but trims to empty, which shows the
            // keyword prompt instead of searching.
            if (inputEdit.getText() != null && inputEdit.getText().length() > 0) {
                keyword = inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    SystemUtils.showToast(App.getApp(), "请输入关键字");
                } else {
                    isKeywordSearch = true;
                    searchPoi("");
                }
                // The keyboard is hidden and the field made unfocusable whether or not a search
                // started; touching the field again goes through onInputFocusChange.
                SystemUtils.hideKeyboard(inputEdit);
                inputEdit.setFocusableInTouchMode(false);
                inputEdit.setFocusable(false);
            }
            // Returning true consumes the search key; other editor actions are left to default
            // handling.
            return true;
        }
        return false;
    }

    private void onLocateClick(View view) {
        // Clearing first empties keyword so the located results are not tied to an earlier search.
        clearInput();
        locateMyself();
    }

    private void onMapLoaded() {
        locateMyself();  // 定位到当前位置
    }

    /**
     * The map status listener is registered here, so dragging the map only re-geocodes after a
     * location has been shown once; the marker marks centerLatLng and the reverse geocode fills
     * the list.
     */
    public void moveMapToCenter() {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(centerLatLng, 16f);
        baiduMap.setMapStatus(mapStatusUpdate);
        baiduMap.setOnMapStatusChangeListener(this);
        BaiduMapHelper.addLocationMarker(baiduMap, centerLatLng);
        reverseGeocode(centerLatLng);
    }

    public final void clearInput() {
        if (inputEdit != null)
            inputEdit.setText("");
        keyword = "";
    }

    /**
     * 根据关键字搜索（使用当前输入的关键字）
     *
     * @param query
     */
    public void searchPoi(String query) {
        // Searches with the keyword field, so onSearchAction sets keyword before calling.
        BaiduMapHelper.searchPoi(keyword, new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> list = poiResult.getAllPoi();
                // A null or empty result leaves the map and list unchanged; otherwise the first
                // POI becomes the new centre at zoom 16 and its surroundings are reverse geocoded,
                // so the list shows POIs near that spot rather than the raw search hits.
                if (list != null && list.size() > 0) {
                    // centerLatLng is set before the map moves so onMapStatusChangeFinish can
                    // match the new target against it.
                    centerLatLng = new LatLng(list.get(0).getLocation().latitude, list.get(0).getLocation().longitude);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(centerLatLng, 16f);
                    baiduMap.setMapStatus(mapStatusUpdate);
                    reverseGeocodeAndShow(PoiSearchActivity.this, centerLatLng);
                }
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

    @Override
    public void showLoading() {
        // Uses the delayed variant of the shared loading dialog.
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

    public void showCurrentAddress(Address address){
        if(address != null){
            // Centres on the located address and starts a reverse geocode; when that returns a
            // non-empty POI list, showPoiList clears addressList, replacing the two rows added
            // below.
            centerLatLng = new LatLng(address.getBaiduLatitude(), address.getBaiduLongitude());
            moveMapToCenter();

            Address headerAddress = new Address();
            headerAddress.setAddress("当前地址");
            headerAddress.setItemType(1);
            addressList.add(headerAddress);

            currentAddress = new Address();
            currentAddress = address;
            // Marks the located address as an ordinary, selectable row of type 0.
            address.setItemType(0);
            addressList.add(address);
        }
    }

    public void showPoiList(List<PoiInfo> list){
        // Null or empty results keep the current rows and show a toast.
        if (list != null && list.size() != 0) {
            if (addressList != null)
                addressList.clear();
            else
                addressList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {

                // Header layout for three POIs: a keyword search gives [search header, p0, p1,
                // p2]; otherwise it gives [current header, p0, nearby header, p1, p2].
                if(isKeywordSearch){
                    if(i == 0){
                        Address headerAddress = createHeaderAddress("搜索结果");
                        addressList.add(headerAddress);
                    }
                }else{
                    if(i == 0){
                        Address headerAddress = createHeaderAddress("当前地址");
                        addressList.add(headerAddress);
                    }else if(i == 1){
                        Address headerAddress = createHeaderAddress("附近地址");
                        addressList.add(headerAddress);
                    }
                }
                Address address = new Address();
                address.setPoiTitle(list.get(i).getName());
                address.setAddress(list.get(i).getAddress());
                address.setItemType(0);
                // Each POI row gets delivery flag 5 and its coordinates, city, district and
                // province; the last three come from the values reverseGeocode copies onto each
                // POI.
                address.setDeliveryFlag(5);
                address.setBaiduLatitude(list.get(i).getLocation().latitude);
                address.setBaiduLongitude(list.get(i).getLocation().longitude);
                address.setCityName(list.get(i).getCity());
                address.setDistrictName(list.get(i).getArea());
                address.setProvinceName(list.get(i).getProvince());

                // isTop by position is first 4, second 1, last 3, others 2; the branches are
                // checked in order, so with two POIs the second gets 1, and a single POI gets 4.
                if (i == 0) {
                    address.setIsTop(4);
                } else if (i == 1) {
                    address.setIsTop(1);
                } else if ((i + 1) == list.size()) {
                    address.setIsTop(3);
                } else {
                    address.setIsTop(2);
                }
                addressList.add(address);
            }

            if (list.size() == 2)
                addressList.get(1).setIsTop(4);

            // Hands the refilled list to the adapter so the RecyclerView redraws.
            addressAdapter.setNewData(addressList);
        } else {
            SystemUtils.showToast(App.getApp(), "没有查到相关信息");
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result is dropped; otherwise its POI list is shown on the main thread.
        if (reverseGeoCodeResult == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showPoiList(reverseGeoCodeResult.getPoiList());
            }
        });
    }

    public final void reverseGeocode(LatLng latLng) {
        if (latLng == null) return;
        // The helper returns the geocoder to keep, so the same instance is reused and later
        // destroyed.
        geoCoder = BaiduMapHelper.reverseGeocode(geoCoder, latLng, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Copies city, district and province from the address detail onto every POI, since
                // showPoiList reads them from each POI.
                if (reverseGeoCodeResult.getPoiList() != null) {
                    for (PoiInfo poi : reverseGeoCodeResult.getPoiList()) {
                        poi.setCity(reverseGeoCodeResult.getAddressDetail().city);
                        poi.setArea(reverseGeoCodeResult.getAddressDetail().district);
                        poi.setProvince(reverseGeoCodeResult.getAddressDetail().province);
                    }
                }
                // Posted through the main handler so showPoiList touches the adapter on the UI
                // thread.
                getMainHandler(PoiSearchActivity.this).post(() -> showPoiResult(reverseGeoCodeResult));
            }

            private void showPoiResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                showPoiList(reverseGeoCodeResult.getPoiList());
            }
        });
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //渐变结束后，地图中心点
        LatLng latLng = mapStatus.target;
        // Skips the reverse geocode when BaiduMapHelper.isSameLatLng treats the new target as the
        // current centre, as after a programmatic move to centerLatLng.
        if(BaiduMapHelper.isSameLatLng(centerLatLng, latLng))
            return;
        centerLatLng = latLng;
        // A drag ends keyword mode, so the new results get current and nearby headers.
        isKeywordSearch = false;
        reverseGeocode(latLng);  // 反向地理编码
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView follows the activity lifecycle through these forwarded calls.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The geocoder is released first, then removing handler callbacks drops any posted
        // showPoiList run that would otherwise reach the adapter after destroy; the MapView is
        // destroyed last.
        if (geoCoder != null)
            geoCoder.destroy();
        if(mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
        if (mapView != null)
            mapView.onDestroy();
    }

    /**
     * These static accessors let the anonymous search and geocode listeners reach the activity's
     * centre, map, handler and reverse geocode.
     */
    public static LatLng getCenterLatLng(PoiSearchActivity poiSearchActivity){
        return poiSearchActivity.centerLatLng;
    }

    public static LatLng setCenterLatLng(PoiSearchActivity poiSearchActivity, LatLng latLng)
    {
        poiSearchActivity.centerLatLng = latLng;
        return latLng;
    }

    public static BaiduMap getBaiduMap(PoiSearchActivity poiSearchActivity){
        return poiSearchActivity.baiduMap;
    }

    public static void reverseGeocodeAndShow(PoiSearchActivity poiSearchActivity, LatLng latLng){
        poiSearchActivity.reverseGeocode(latLng);
    }

    public static Handler getMainHandler(PoiSearchActivity poiSearchActivity){
        return poiSearchActivity.mainHandler;
    }

    /**
     * Header rows carry only their label in the address field and item type 1, which the click
     * handler ignores.
     */
    public final Address createHeaderAddress(String text){
        Address headerAddress = new Address();
        headerAddress.setAddress(text);
        headerAddress.setItemType(1);
        return headerAddress;
    }

    public final void locateMyself() {
        // Reset so the located results show current and nearby headers.
        isKeywordSearch = false;
        BaiduMapHelper.startLocation(this, new ResultCallback<Address>() {
            @Override
            public void accept(Address address) {
                // A latitude of Double.MIN_VALUE is treated as a failed fix: the map does not move
                // and only a log line is written.
                if(address.getBaiduLatitude() != Double.MIN_VALUE) {
                    centerLatLng = new LatLng(address.getBaiduLatitude(), address.getBaiduLongitude());
                    showCurrentAddress(address);
                }else{
                    LogUtils.logMessage("定位失败,检查定位权限是否打开");
                }
            }
        });
    }
}
