package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.ui.dialog.PermissionsAdvertDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import timber.log.Timber;

/**
 * 百度定位、地理编码与 POI 检索的公共方法。
 */
public class BaiduMapHelper {
    /**
     * 逆地理编码时附近 POI 的检索半径（米）
     */
    private static final int NEARBY_RADIUS = 1000;
    /**
     * 关键字检索每页条数
     */
    private static final int PAGE_CAPACITY = 20;
    /**
     * 两个坐标视为同一点的误差（度），约 0.1 米
     */
    private static final double SAME_POINT_DELTA = 1e-6;

    /**
     * Moves answers from location callbacks onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 每个地图上的定位点，重复调用 addLocationMarker 时移动同一个点
     */
    private static final Map<BaiduMap, Marker> LOCATION_MARKERS = new WeakHashMap<>();

    /**
     * 最近一次关键字检索的实例，下一次检索时销毁
     */
    private static PoiSearch lastPoiSearch;

    /**
     * 今天的日期，例如 "2024-05-01"；用于按天记录权限拒绝。
     */
    public static String currentDate() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the device's time
        // zone decides the day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Answers true at once when location is already allowed. Otherwise it asks for fine and
     * coarse location; the explanation dialog (type 0, 位置信息) shows only if the system answer
     * has not come within 100 ms, and is closed when it comes. The callback runs once.
     */
    public static void requestLocationPermission(FragmentActivity activity, final ResultCallback<Boolean> callback) {
        // Either fine or coarse counts as allowed, the same test as hasLocationPermission.
        if (hasLocationPermission(activity)) {
            callback.accept(true);
            return;
        }
        // The dialog appears only if the system answer takes over 100 ms, so an immediate answer
        // shows no dialog.
        final RxTimer timer = new RxTimer();
        timer.startTimer(100L, times -> {
            PermissionsAdvertDialog.showAdvert(activity, 0);
            // Disposed after the first tick so the dialog shows at most once.
            timer.dispose();
        });
        new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    // Disposing stops a dialog not yet shown; dismissCurrent closes one already
                    // shown.
                    timer.dispose();
                    PermissionsAdvertDialog.dismissCurrent();
                    // RxPermissions emits true only when both permissions are granted.
                    callback.accept(granted);
                }, error -> {
                    // A failed request still answers, with false, so the callback always runs
                    // once.
                    timer.dispose();
                    PermissionsAdvertDialog.dismissCurrent();
                    Timber.e(error, "location permission request failed");
                    callback.accept(false);
                });
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One-shot location: starts a LocationClient, takes the first fix, stops the client and
     * answers on the main thread with it as an Address (BD09LL coordinates), or with null when
     * the locator fails. A fix is also saved in the session (UserSession.saveAddress), so the
     * following shop lookup sends its coordinates.
     */
    public static void startLocation(Context context, final ResultCallback<Address> callback) {
        final LocationClient client;
        try {
            // Construction failures are answered with null rather than thrown to the caller.
            client = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            Timber.e(e, "LocationClient could not start");
            deliver(callback, null);
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // 0 = 只定位一次
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            // Guards against a second delivery arriving before stop takes effect.
            private boolean answered;

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (answered) {
                    return;
                }
                answered = true;
                // The locator is released before the work below, so it stops even if saving or the
                // callback throws.
                client.unRegisterLocationListener(this);
                client.stop();
                Address address = toAddress(location);
                if (address != null) {
                    // Only a usable fix is saved; a failed one leaves the stored address as it
                    // was.
                    App.getApp().getDataManager().saveAddress(address);
                }
                // A failed fix is still answered, with null.
                deliver(callback, address);
            }
        });
        client.start();
    }

    /**
     * Null for a missing location or one whose type is not a GPS, network or offline fix.
     */
    public static Address toAddress(BDLocation location) {
        if (location == null) {
            return null;
        }
        int type = location.getLocType();
        // Any other type, such as a permission or network failure code, gives null and is logged.
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                && type != BDLocation.TypeOffLineLocation) {
            Timber.w("location failed, type %d", type);
            return null;
        }
        Address address = new Address();
        // Both coordinate pairs get the same BD09LL values.
        address.setBaiduLatitude(location.getLatitude());
        address.setBaiduLongitude(location.getLongitude());
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());
        address.setProvinceName(location.getProvince());
        address.setCityName(location.getCity());
        address.setDistrictName(location.getDistrict());
        address.setAddress(location.getAddrStr());
        address.setPoiTitle(poiTitle(location));
        address.setCurrentLocation(true);
        return address;
    }

    /**
     * Street and house number when the street is known, else the full address text.
     */
    private static String poiTitle(BDLocation location) {
        if (!TextUtils.isEmpty(location.getStreet())) {
            // The number is appended without a separator, e.g. street "Main St" and number "12"
            // give "Main St12".
            return location.getStreet() + (TextUtils.isEmpty(location.getStreetNumber()) ? "" : location.getStreetNumber());
        }
        return location.getAddrStr();
    }

    private static void deliver(final ResultCallback<Address> callback, final Address address) {
        // On the main thread the callback runs at once, so a constructor failure answers before
        // startLocation returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(address);
        } else {
            MAIN.post(() -> callback.accept(address));
        }
    }

    /**
     * Shows the location point on the map; calling again moves the same point.
     */
    public static void addLocationMarker(BaiduMap baiduMap, LatLng latLng) {
        if (baiduMap == null || latLng == null) {
            return;
        }
        Marker marker = LOCATION_MARKERS.get(baiduMap);
        // The stored marker is reused only while it is still on the map; after the map is cleared
        // a new one is added and stored.
        if (marker != null && baiduMap.getOverlays().contains(marker)) {
            marker.setPosition(latLng);
            return;
        }
        marker = (Marker) baiduMap.addOverlay(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)));
        LOCATION_MARKERS.put(baiduMap, marker);
    }

    /**
     * A short grow-and-back pulse that draws the eye to the marker.
     */
    public static void playMarkerAnimation(Marker marker) {
        if (marker == null) {
            return;
        }
        // Scales 1 to 1.4 and back over 600 ms, 40% larger at the peak.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.4f, 1f);
        animation.setDuration(600);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    /**
     * Both null counts as the same point; one null does not.
     */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        if (a == null || b == null) {
            // Null equals only null.
            return a == b;
        }
        // Each axis must differ by under 1e-6 degrees, e.g. 0.0000009 apart counts as the same
        // point, 0.000002 apart does not.
        return Math.abs(a.latitude - b.latitude) < SAME_POINT_DELTA
                && Math.abs(a.longitude - b.longitude) < SAME_POINT_DELTA;
    }

    /**
     * Reverse geocodes latLng with the nearby POIs. The given coder is reused when not null (the
     * caller keeps the returned one and destroys it with the page); the listener replaces any set
     * before.
     */
    public static GeoCoder reverseGeocode(GeoCoder geoCoder, LatLng latLng, OnGetGeoCoderResultListener listener) {
        // A coder created here belongs to the caller, which must destroy it.
        GeoCoder coder = geoCoder != null ? geoCoder : GeoCoder.newInstance();
        // Set on every call, so a reused coder answers the latest listener.
        coder.setOnGetGeoCodeResultListener(listener);
        coder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng)
                .radius(NEARBY_RADIUS));
        return coder;
    }

    /**
     * Keyword search in the city of the current address or the last located one; the result
     * comes to the listener. An empty keyword is searched as well, so the caller always gets an
     * answer and its refresh state ends.
     */
    public static void searchPoi(String keyword, OnGetPoiSearchResultListener listener) {
        // Only one search is kept alive; the previous one is destroyed even if its answer has not
        // come yet.
        if (lastPoiSearch != null) {
            lastPoiSearch.destroy();
        }
        PoiSearch poiSearch = PoiSearch.newInstance();
        lastPoiSearch = poiSearch;
        poiSearch.setOnGetPoiSearchResultListener(listener);
        // Always the first page of 20 results; later pages are never asked for.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(currentCity())
                .keyword(keyword)
                .pageNum(0)
                .pageCapacity(PAGE_CAPACITY));
    }

    /**
     * The chosen address's city wins over the located one; with neither, an empty city is passed
     * to the search.
     */
    private static String currentCity() {
        Address address = App.getApp().getDataManager().getAddress();
        if (address != null && !TextUtils.isEmpty(address.getCityName())) {
            return address.getCityName();
        }
        Address location = App.getApp().getDataManager().getLocation();
        if (location != null && !TextUtils.isEmpty(location.getCityName())) {
            return location.getCityName();
        }
        return "";
    }
}
