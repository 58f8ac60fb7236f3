/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Collections;

/**
 * Place search. No map service is reached here: every search answers, on the main thread, with a
 * result that found no places ({@code error == RESULT_NOT_FOUND}, an empty list).
 */
public class PoiSearch {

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

    public boolean searchInCity(PoiCitySearchOption option) {
        return answer(option == null ? 0 : option.pageNum);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer(option == null ? 0 : option.pageNum);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private boolean answer(int pageNum) {
        if (destroyed) {
            return false;
        }
        final PoiResult result = new PoiResult(Collections.<PoiInfo>emptyList(), pageNum);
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
