/*
 * Shows one shop on a map with its name, distance and address, and offers navigation and calling.
 * initData reads the shop id and starts a device location request. Only when a usable fix arrives
 * does the presenter load the shop info for that id and position. showShopInfo then fills the text
 * views and sets up the map with an animated marker at the shop. The navigate button opens a
 * chooser whose pick launches a map app with the user's position as start and the shop as
 * destination; this needs both the fix and the shop info.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import common.log.LogUtils;

import app.contract.ShopInfoView;
import app.di.component.ShopMapComponent;
import app.ui.dialog.NaviDialog;
import app.util.BaiduMapHelper;
import app.util.MapNavigator;
import app.util.ResultCallback;
import app.util.SystemUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.ShopInfo;
import com.cyvitec.online_store.mvp.presenter.ShopMapPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShopMapActivity extends BaseActivity<ShopMapPresenter> implements ShopInfoView {
	@BindView(R.id.titleBar)
	public CommonTitleBar titleBar;
	@BindView(R.id.mapView)
	public MapView mapView;
	@BindView(R.id.tvShopName)
	public TextView tvShopName;
	@BindView(R.id.tvDistance)
	public TextView tvDistance;
	@BindView(R.id.tvAddress)
	public TextView tvAddress;

	/**
	 * Read from the "shopId" extra, which launchWithShopId puts in the intent.
	 */
	public String shopId;
	/**
	 * Set only after a usable location fix. openMapApp refuses to navigate while it is null.
	 */
	public Address address;
	/**
	 * Null until the first showShopInfo. The null check in initMapView stops the marker from being
	 * added twice.
	 */
	public BaiduMap baiduMap;
	public LatLng shopLatLng;
	public ShopInfo shopInfo;

	/**
	 * The activity argument serves only as the Intent's context. ArmsUtils.startActivity performs
	 * the launch.
	 */
	public static void launchWithShopId(Activity activity, String shopId) {
		Intent intent = new Intent(activity, ShopMapActivity.class);
		intent.putExtra("shopId", shopId);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		ShopMapComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_shop_map;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		shopId = getIntent().getStringExtra("shopId");
		initTitleBar();
		location();
	}

	public final void initTitleBar() {
		titleBar.setListener((v, action, extra) -> {
			onTitleBarAction(v, action, extra);
		});

	}

	private void onTitleBarAction(View v, int action, String extra) {
		// title bar action 2 goes back
		if (action == 2) {
			onBackPressed();
		}
	}

	private void location() {
		BaiduMapHelper.startLocation(this, new ResultCallback<Address>() {
			@Override
			public void accept(Address addr) {
				if (addr != null) {
					// A latitude equal to Double.MIN_VALUE is treated as no fix: a message is
					// logged, no shop info is requested, and the text views stay empty.
					if(addr.getBaiduLatitude()!= Double.MIN_VALUE){
						// Copies only the title, address text and coordinates into a fresh
						// Address, which later serves as the navigation start.
						address = new Address();
						address.setPoiTitle(addr.getPoiTitle());
						address.setAddress(addr.getAddress());
						address.setBaiduLatitude(addr.getBaiduLatitude());
						address.setBaiduLongitude(addr.getBaiduLongitude());
						// This is the only place shop info is requested, so a null or failed
						// location means showShopInfo is never called.
						mPresenter.loadShopInfo(shopId, address.getBaiduLatitude(), address.getBaiduLongitude());
					}else{
						LogUtils.log("无法获取定位，请确保手机网络良好，定位服务已打开，且已授权。");
					}

				}
			}
		});
	}

	/**
	 * Forwards onCreate to the MapView, using the intent extras as its state bundle. This must run
	 * after shopInfo is set, because initMarker reads its coordinates.
	 */
	public final void initMapView() {
		mapView.onCreate(this, getIntent().getExtras());
		mapView.showZoomControls(false);
		if (baiduMap == null) {
			baiduMap = mapView.getMap();
			initMarker();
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
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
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
	public void showShopInfo(ShopInfo info) {
		// A null result is ignored, and shopInfo keeps its previous value.
		if (info == null) {
			return;
		}
		shopInfo = info;
		tvShopName.setText(shopInfo.getShopName());
		tvAddress.setText(shopInfo.getShopAddress());
		tvDistance.setText(shopInfo.getDistanceDesc());
		// Called last so that initMarker sees the shopInfo assigned above.
		initMapView();
	}

	@OnClick({R.id.navigateView, R.id.callView})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.navigateView:
				showMapChooser();
				break;
			case R.id.callView:
				// Dials only when the shop info has loaded and has a non-empty mobile number;
				// otherwise the tap does nothing.
				if (shopInfo != null && !TextUtils.isEmpty(shopInfo.getMobile())) {
					SystemUtils.dialPhone(shopInfo.getMobile());
				}
				break;
		}
	}

	public final void showMapChooser() {
		new NaviDialog(this, new NaviDialog.NaviSelectListener() {
			@Override
			public void onSelect(String map) {
				openMapApp(map);
			}
		}).show();
	}

	public final void openMapApp(String map) {
		// Each field supplies one end of the route, so both are required. Until then a toast asks
		// the user to try again.
		if (address == null || shopInfo == null) {
			SystemUtils.showToast(App.getApp(), "定位中，请稍后再试");
			return;
		}
		// The chooser's string selects which MapNavigator method to call, and an unmatched value
		// does nothing. All three calls get the same start and end points, in Baidu coordinates.
		if ("百度地图".equals(map)) {
			MapNavigator.openBaiduMap(this, address.getBaiduLatitude(), address.getBaiduLongitude(), address.getPoiTitle(),
					shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude(), shopInfo.getShopName());
		} else if ("高德地图".equals(map)) {
			MapNavigator.openAmap(this, address.getBaiduLatitude(), address.getBaiduLongitude(), address.getPoiTitle(),
					shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude(), shopInfo.getShopName());
		} else if ("腾讯地图".equals(map)) {
			MapNavigator.openTencentMap(this, address.getBaiduLatitude(), address.getBaiduLongitude(), address.getPoiTitle(),
					shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude(), shopInfo.getShopName());
		}
	}

	/**
	 * Requires both baiduMap and shopInfo to be non-null. It is called only from initMapView,
	 * after both are set.
	 */
	public final void initMarker() {
		shopLatLng = new LatLng(shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude());
		baiduMap.setMyLocationEnabled(true);
		// Centres the map on the shop at zoom level 16.
		MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(shopLatLng, 16);
		baiduMap.setMapStatus(status);
		MarkerOptions option = new MarkerOptions()
				.position(shopLatLng)
				.draggable(false)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bicon));

		// The cast relies on addOverlay returning a Marker for MarkerOptions, which
		// playMarkerAnimation needs.
		Marker shopMarker = (Marker)baiduMap.addOverlay(option);
		BaiduMapHelper.playMarkerAnimation(shopMarker);
	}

	/**
	 * This override and the three below forward each lifecycle event to the MapView, as the map
	 * SDK expects. Here the map is destroyed before the activity's own teardown.
	 */
	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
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
}
