/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

/**
 * Turns positions into addresses. No map service is reached here: a reverse geocode answers, on
 * the main thread, from the places a run set (PoiSearch.setMockPlaces): the places within the
 * radius, nearest first; the address parts are the nearest one's (null away from every place).
 */
public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        List<PoiInfo> near = PoiSearch.placesNear(option.location, option.radius);
        ReverseGeoCodeResult.AddressComponent parts = new ReverseGeoCodeResult.AddressComponent();
        if (!near.isEmpty()) {
            PoiInfo nearest = near.get(0);
            parts.province = nearest.province;
            parts.city = nearest.city;
            parts.district = nearest.area;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(parts, near);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (l != null && !destroyed) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
