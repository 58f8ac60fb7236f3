/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Place search. No map service is reached here: searches answer, on the main thread, from the
 * small table of places a run sets ({@link #setMockPlaces}, like LocationClient.setMockLocation):
 * a city search keeps the places of that city (any city when blank) whose name or address holds
 * the keyword (all when blank). Nothing found gives an empty list.
 */
public class PoiSearch {

    private static volatile List<PoiInfo> mockPlaces = Collections.emptyList();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** The places searches answer from from now on (null: none). */
    public static void setMockPlaces(List<PoiInfo> places) {
        mockPlaces = places == null ? Collections.<PoiInfo>emptyList() : new ArrayList<>(places);
    }

    /** The places within radiusMeters of the point, nearest first. */
    public static List<PoiInfo> placesNear(LatLng point, int radiusMeters) {
        List<PoiInfo> out = new ArrayList<>();
        if (point == null) {
            return out;
        }
        for (PoiInfo p : mockPlaces) {
            if (p.location != null && distanceMeters(point, p.location) <= radiusMeters) {
                out.add(copy(p));
            }
        }
        out.sort((a, b) -> Double.compare(distanceMeters(point, a.location), distanceMeters(point, b.location)));
        return out;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) {
            return answer(Collections.<PoiInfo>emptyList(), 0, 10);
        }
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : mockPlaces) {
            if (!blank(option.city) && !blank(p.city) && !p.city.startsWith(option.city) && !option.city.startsWith(p.city)) {
                continue;
            }
            if (matches(p, option.keyword)) {
                found.add(copy(p));
            }
        }
        return answer(found, option.pageNum, option.pageCapacity);
    }

    /** Callers may change what they get; the table stays as set. */
    private static PoiInfo copy(PoiInfo p) {
        PoiInfo c = new PoiInfo();
        c.name = p.name;
        c.address = p.address;
        c.province = p.province;
        c.city = p.city;
        c.area = p.area;
        c.location = p.location;
        return c;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean matches(PoiInfo p, String keyword) {
        if (blank(keyword)) {
            return true;
        }
        String k = keyword.trim();
        return (p.name != null && p.name.contains(k)) || (p.address != null && p.address.contains(k));
    }

    /** Great-circle distance (haversine, earth radius 6371 km). */
    static double distanceMeters(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private boolean answer(List<PoiInfo> found, int pageNum, int pageCapacity) {
        if (destroyed) {
            return false;
        }
        int size = pageCapacity > 0 ? pageCapacity : 10;
        int from = Math.min(found.size(), Math.max(0, pageNum) * size);
        final PoiResult result = new PoiResult(found.subList(from, Math.min(found.size(), from + size)));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (l != null && !destroyed) {
                    l.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
