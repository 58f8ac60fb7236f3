/*
 * Runs the delivery-address screen in one of two modes, chosen by a sticky AddressEvent tagged
 * "LOCATION_ADDRESS_ACTIVITY": code 3005 selects a plain management list and code 3004 a select
 * mode with a search bar. The event handler sets the isActive and isSelectMode flags and calls
 * onStart, which asks the presenter to load a list; updateAddressList then copies
 * mPresenter.addresses into the adapter. In select mode it goes on to check location settings and
 * permission and gets a fix from LocationHelper. onLocationFound builds addressList from the fix
 * and the presenter's addresses and starts an AMap POI search. onPoiSearched appends the results
 * to that same list, so addressList, currentLatLng, cityName, sectionTitle and poiQuery are shared
 * between these steps.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.di.component.ActivityComponentBuilder;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.app.utils.LoadingDialog;
import com.cyvitec.online_store.app.utils.LocationHelper;
import com.cyvitec.online_store.app.utils.LocationSettingChecker;
import com.cyvitec.online_store.app.utils.RecyclerViewHelper;
import com.cyvitec.online_store.app.utils.ResourceUtils;
import com.cyvitec.online_store.app.utils.ShopNavigator;
import com.cyvitec.online_store.mvp.contract.LocationAddressContract;
import com.cyvitec.online_store.mvp.model.event.AddressEvent;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.presenter.LocationAddressActivityPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.AddressAdapter;
import com.cyvitec.online_store.mvp.ui.widget.LocationDialog;
import com.cyvitec.online_store.mvp.ui.widget.TipDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的收货地址设置
 */

public class LocationAddressActivityActivity extends CyvitecBaseActivity<LocationAddressActivityPresenter> implements PoiSearch.OnPoiSearchListener, LocationAddressContract.View2 {

    /**
     * These four view fields are filled by the binding class when the layout is bound; they are
     * null after unbind.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.inputEdit)
    EditText inputEdit;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.rv_search)
    ConstraintLayout rv_search;

    /**
     * Set only in onLocationFound; searchPoi does nothing while this is null, so no POI search can
     * run before a location fix.
     */
    private LatLng currentLatLng;
    /**
     * Holds the province name from the located address and is passed as the city argument of every
     * POI query.
     */
    private String cityName;
    /**
     * Header text for the section row that onPoiSearched appends; each caller sets it before
     * starting a search.
     */
    private String sectionTitle;

    private PoiSearch poiSearch;
    /**
     * The latest query is kept so onPoiSearched can ignore results that belong to an earlier
     * query.
     */
    private PoiSearch.Query poiQuery;
    /**
     * Stays null in this class, so the nearby search from onLocationFound passes a null keyword,
     * and TextUtils.isEmpty(null) then selects the 1000 m bounded search.
     */
    private String keyword = null;
    AddressAdapter addressAdapter;
    /**
     * Working list shared by the location callback, the keyword search and the POI callback; every
     * new build clears it first.
     */
    List<Address> addressList = new ArrayList<>();
    /**
     * onStart loads nothing until an AddressEvent with code 3004 or 3005 sets this.
     */
    boolean isActive = false;
    boolean isSelectMode = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_location_address;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sticky registration lets a mode event posted before this screen existed still reach
        // onLocationAddressMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().registerSticky(this);
        titlebar.setListener((v, action, extra) -> {
            // Title bar action 2 goes back and action 3 opens the add-address screen.
            switch (action) {
                case 2:
                    onBackPressed();
                    break;
                case 3:
                    if (App.getInstance().checkLogin()) {
                        //添加收货地址
                        EventBus.getDefault().postSticky(new AddressEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
                        launchActivity(new Intent(LocationAddressActivityActivity.this, AddAddressActivity.class));
                    }
                    break;
                default:
            }
        });
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Starts empty; rows arrive later through setNewData from updateAddressList,
        // onLocationFound or onPoiSearched.
        addressAdapter = new AddressAdapter(new ArrayList<Address>());
        mPullLoadMoreRecyclerView.setAdapter(addressAdapter);
        mPullLoadMoreRecyclerView.a();
        RecyclerViewHelper.setup(mPullLoadMoreRecyclerView, true, false);
        // The listener's a() reloads by running onStart again; b() does nothing.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.a_2() {
            @Override
            public void a() {
                onStart();
            }

            @Override
            public void b() {

            }
        });
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Address address = (Address) adapter.getData().get(position);
            // Rows of type 1 are the section headers built in onLocationFound and onPoiSearched,
            // and taps on them are ignored; in management mode no tap does anything.
            if (address.getType() != 1) {
                if (address.getShopId() != null && !address.getShopId().equals("")) {
                    //店铺收货地址最新地址
                    if (isSelectMode) {
                        ShopNavigator.switchShop(LocationAddressActivityActivity.this, address, address.getShopId(), 1, "", address, true);
                    }
                } else {
                    //用户收货地址最新地址
                    if (isSelectMode) {
                        // The coordinates are passed as strings, longitude first and then
                        // latitude.
                        mPresenter.selectAddress(address.getLongitude() + "", address.getLatitude() + "", address);
                    }
                }
            }
        });

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_location:
                    checkPermissionAndLocate();
                    break;
                case R.id.iv_check:
                    Address address = (Address) adapter.getData().get(position);
                    // Code 3002 carries the tapped address to the edit screen as a sticky event
                    // before that screen is started.
                    EventBus.getDefault().postSticky(new AddressEvent(3002, address), "ADD_ADDRESS_ACTIVITY");
                    ArmsUtils.startActivity(AddAddressActivity.class);
                    break;
                default:
            }
        });

        // Any focus change turns focusability and the cursor back on, reversing the
        // setFocusable(false) done by the search action.
        inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            inputEdit.requestFocus();
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.setFocusable(true);
            inputEdit.setCursorVisible(true);
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field to zero length rebuilds the nearby list, which replaces any
                // keyword search results.
                if (inputEdit != null && inputEdit.length() == 0) {
                    //附近地址
                    checkPermissionAndLocate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the IME search action is consumed; it returns true even when the text is empty, and
        // other actions return false so default handling applies.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (inputEdit.getText() != null && inputEdit.getText().length() > 0) {
                    if (addressList != null) {
                        addressList.clear();
                    } else {
                        addressList = new ArrayList<>();
                    }
                    //搜索
                    sectionTitle = "搜索结果";
                    // A non-empty keyword makes searchPoi skip the 1000 m bound, so the search
                    // covers the whole city.
                    searchPoi(inputEdit.getText().toString(), "");
                    //收起键盘
                    ResourceUtils.hideKeyboard(inputEdit);
                    inputEdit.setFocusableInTouchMode(false);
                    inputEdit.setFocusable(false);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Called from onStart when the user is logged out, and otherwise expected from the presenter
     * after a load.
     */
    @Override
    public void updateAddressList() {
        //设置是否用全局模式
        addressAdapter.setSelectMode(isSelectMode);
        if (mPresenter.addresses != null) {
            // Marks each row for the adapter. With 4 addresses the loop gives i0→2, i1→1, i2→2,
            // i3→3. With 1 address, i0 is also the last and gets 3. With 2, the loop gives 2 and
            // 1, and the line after it changes index 1 to 4.
            for (int i = 0; i < mPresenter.addresses.size(); i++) {
                if (i == 1) {
                    mPresenter.addresses.get(i).setIsTop(1);
                } else if ((i + 1) == mPresenter.addresses.size()) {
                    mPresenter.addresses.get(i).setIsTop(3);
                } else {
                    mPresenter.addresses.get(i).setIsTop(2);
                }
            }
            if (mPresenter.addresses.size() == 2) {
                mPresenter.addresses.get(1).setIsTop(4);
            }
            addressAdapter.setNewData(mPresenter.addresses);
        }
        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.e();
        }
        // The empty-state view is only set in management mode, because select mode fills the list
        // from the location result.
        if (!isSelectMode) {
            if (addressAdapter.getData().isEmpty()) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
                TextView tip = view.findViewById(R.id.tv_message);
                tip.setText("还没有收货地址去添加下吧！");
                addressAdapter.setEmptyView(view);
            }
        }
        // Select mode needs a location fix, so a disabled system location setting opens the
        // dialog, and otherwise permission is checked and a fix is requested.
        if (isSelectMode) {
            //需要全局定位
            if (!LocationSettingChecker.isLocationEnabled(LocationAddressActivityActivity.this)) {
                showLocationDialog();
            } else {
                checkPermissionAndLocate();
            }
        }
    }

    /**
     * Kept so that repeated calls do not stack dialogs.
     */
    LocationDialog locationDialog;

    //需要全局定位
    public void showLocationDialog() {
        // A new dialog is built only when none exists or the last one is no longer displayed.
        if (locationDialog == null || !locationDialog.isDisplaying()) {
            locationDialog = LocationDialog.builder(this).
                    setOnConfirmListener(v -> {
                        if (locationDialog != null) {
                            locationDialog.dismiss();
                        }
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The outcome is handled in onActivityResult under
                        // LOCATION_SETTING_REQUEST_CODE.
                        startActivityForResult(intent, LOCATION_SETTING_REQUEST_CODE);
                    })
                    .setOnBackListener(v -> {
                        if (locationDialog != null) {
                            locationDialog.dismiss();
                        }
                        // Backing out of the dialog closes the whole screen.
                        finish();
                    }).build().display();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "LOCATION_ADDRESS_ACTIVITY")
    public void onLocationAddressMessageEvent(AddressEvent event) {
        switch (event.getCode()) {
            // Code 3004 turns on select mode and shows the search bar; 3005 turns on management
            // mode and hides it.
            case 3004://需要开启全局模式
                isActive = true;
                isSelectMode = true;
                titlebar.getCenterTextView().setText("选择地址");
                rv_search.setVisibility(View.VISIBLE);
                // The sticky event is removed so that a later registration does not replay it;
                // onStart is then called directly to load the data for the new mode.
                EventBus.getDefault().removeStickyEvent(AddressEvent.class, "LOCATION_ADDRESS_ACTIVITY");
                onStart();
                break;
            case 3005:
                //检查是否需要刷新页面
                isActive = true;
                isSelectMode = false;
                rv_search.setVisibility(View.GONE);
                titlebar.getCenterTextView().setText("我的收货地址");
                EventBus.getDefault().removeStickyEvent(AddressEvent.class, "LOCATION_ADDRESS_ACTIVITY");
                onStart();
                break;
            default:
        }
    }

    private static final int LOCATION_SETTING_REQUEST_CODE = 887;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so returning from settings always retries location even if it
        // is still off.
        switch (requestCode) {
            case LOCATION_SETTING_REQUEST_CODE:
                checkPermissionAndLocate();
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so coming back from the add or edit screen reloads the list.
        if (isActive) {
            if (App.getInstance().isLoggedIn()) {
                //检查全局模式
                if (isSelectMode) {
                    mPresenter.loadSelectAddressList();
                } else {
                    mPresenter.loadAddressList();
                }
            } else {
                // A logged-out user gets no load, only a redraw from whatever the presenter
                // already holds.
                updateAddressList();
            }
        }
    }

    /**
     * Both permissions are requested together, but checkPermissionAndLocate tests only the fine
     * one.
     */
    static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100://定位
                // Only the first result, for the coarse permission, is checked; 0 equals
                // PackageManager.PERMISSION_GRANTED.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    requestLocation();
                } else {
                    showGpsTipDialog("需要定位权限，获取地址.");
                }
                break;
            default:
        }
    }

    private void checkPermissionAndLocate() {
        // Below API 23 location permissions are granted at install, so a fix is requested straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, locationPermissions, 100);
            } else {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    public void requestLocation() {
        LocationHelper.startLocation(address -> {
            onLocationFound(address);
        });
    }

    /**
     * Rebuilds addressList from scratch. It adds a type 1 header row and then the located address
     * as type 0 with isTop 4, and shows these two rows at once. It then inserts the presenter's
     * addresses at the front and starts a nearby search. With 2 saved addresses the list becomes
     * [saved0, saved1, header, located], and the POI results follow these rows.
     */
    private void onLocationFound(Address address) {
        Log.d("onCallback", address.toString());
        if (addressList != null) {
            addressList.clear();
        } else {
            addressList = new ArrayList<>();
        }
        // LatLng takes latitude first, then longitude.
        currentLatLng = new LatLng(address.getLatitude(), address.getLongitude());//纬度，经度
        cityName = address.getProvinceName();
        Address address1 = new Address();
        address1.setAddress("当前地址");
        address1.setType(1);
        address1.setDeliveryFlag(9999);
        addressList.add(address1);
        address.setDeliveryFlag(1);
        address.setType(0);
        address.setIsTop(4);
        addressList.add(address);
        if (addressAdapter != null) {
            addressAdapter.setNewData(addressList);
            if (mPullLoadMoreRecyclerView != null) {
                mPullLoadMoreRecyclerView.e();
            }
        }
        if (mPresenter.addresses != null) {
            addressList.addAll(0, mPresenter.addresses);
        }
        //附近地址
        sectionTitle = "附近地址";
        // The nearby search is limited to the three listed POI types around the current point.
        searchPoi(keyword, "门牌信息|楼宇|住宅区");
    }

    TipDialog tipDialog;

    private void showGpsTipDialog(String content) {
        // The dialog is only built for a logged-out user; when a logged-in user denies permission,
        // nothing is shown.
        if (!App.getInstance().isLoggedIn()) {
            tipDialog = TipDialog.builder(AppManager.getAppManager().getTopActivity()).title("提示").message(content)
                    .positiveButton("已开启", v -> {
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                        // The positive button retries the permission check; the negative one
                        // closes the screen through killMyself.
                        checkPermissionAndLocate();
                    })
                    .negativeButton("返回", v -> {
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                        killMyself();
                    }).style(1).build().display();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void searchPoi(String keyword, String type) {
        // Without a location fix there is no centre point or city, so the search is skipped.
        if (currentLatLng == null) {
            return;
        }
        poiQuery = new PoiSearch.Query(keyword, type, cityName);
        // A single page of up to 20 results is requested, and later pages are never fetched.
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(1);
        LatLonPoint lp = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // An empty or null keyword limits the search to a 1000 m radius around the current
        // location.
        if (TextUtils.isEmpty(keyword)) {
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000, true));
        }
        poiSearch.searchPOIAsyn();
    }

    /**
     * POI搜索回调
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only rcode 1000 takes the success path; any other code is shown in a toast together with
        // the code.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                Address section = new Address();
                section.setAddress(sectionTitle);
                section.setType(1);
                section.setDeliveryFlag(5);
                // A header row titled with sectionTitle is appended before the results.
                addressList.add(section);
                // Results from an earlier query that arrive after a newer search started are not
                // added as rows.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得poiitem数据
                    for (int i = 0; i < poiItems.size(); i++) {
                        Log.d("---->", poiItems.get(i).getAdName() + "---" + poiItems.get(i).getBusinessArea()
                                + "---" + poiItems.get(i).getCityName() + "---" + poiItems.get(i).getProvinceName()
                                + "---" + poiItems.get(i).getSnippet() + "---" + poiItems.get(i).getTitle() + "---"
                                + poiItems.get(i).getDistance());
                        Address address = new Address();
                        address.setPoiTitle(poiItems.get(i).getTitle());
                        address.setAddress(poiItems.get(i).getSnippet());
                        address.setType(0);
                        address.setDeliveryFlag(5);
                        address.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude());
                        address.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude());
                        // Results are marked first 1, middle 2 and last 3; with 3 results this
                        // gives 1, 2, 3.
                        if (i == 0) {
                            address.setIsTop(1);
                        } else if ((i + 1) == poiItems.size()) {
                            address.setIsTop(3);
                        } else {
                            address.setIsTop(2);
                        }
                        addressList.add(address);
                    }
                    if (poiItems.size() == 1) {
                        // This uses index 1 of the whole list. After a keyword search the list is
                        // [header, result], so index 1 is the single result.
                        addressList.get(1).setIsTop(4);
                    }
                    addressAdapter.setNewData(addressList);
                    if (mPullLoadMoreRecyclerView != null) {
                        mPullLoadMoreRecyclerView.e();
                    }
                } else {
                    ResourceUtils.showToast(App.getInstance(), "没有查到相关信息");
                }
            } else {
                ResourceUtils.showToast(App.getInstance(), "没有查到相关信息");
            }
        } else {
            ResourceUtils.showToast(App.getInstance(), "search error,code:" + rcode);
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
        // Only logs the item; no single-item search is started in this class.
        Log.d("----->", poiItem.toString());
    }


    @Override
    public void showLoading() {
        LoadingDialog.getInstance().showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any toast is made.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before the launch.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Also used by the tip dialog's negative button.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the registerSticky call in initData, so this activity stops receiving events
        // once destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
