/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The state of one {@link MapView}'s map, held in memory: its status (centre, zoom), its
 * overlays and its settings. Nothing is drawn from it. Listeners are called on the main thread:
 * the load callback once the view is attached, the status listener after each status change.
 */
public final class BaiduMap {

    /** Told when the map is ready for use. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Told when the map's status (centre, zoom) changes. */
    public interface OnMapStatusChangeListener {
        /** A gesture moved the map. */
        int REASON_GESTURE = 1;
        /** An animation of the map moved it. */
        int REASON_API_ANIMATION = 2;
        /** The app set the status. */
        int REASON_DEVELOPER_CHANGE = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private boolean myLocationEnabled;
    private boolean loaded;
    private boolean destroyed;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;

    BaiduMap() {
    }

    public synchronized Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    synchronized void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    /** Removes every overlay. */
    public synchronized void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
    }

    /** The overlays now on the map, in the order they were added. */
    public synchronized List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public synchronized MapStatus getMapStatus() {
        return status;
    }

    /** Moves the map; the status listener then hears of the change as one set by the app. */
    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus next;
        synchronized (this) {
            if (update == null || destroyed) {
                return;
            }
            next = update.applyTo(status);
            status = next;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l;
                synchronized (BaiduMap.this) {
                    l = destroyed ? null : statusListener;
                }
                if (l != null) {
                    l.onMapStatusChangeStart(next);
                    l.onMapStatusChangeStart(next, OnMapStatusChangeListener.REASON_DEVELOPER_CHANGE);
                    l.onMapStatusChange(next);
                    l.onMapStatusChangeFinish(next);
                }
            }
        });
    }

    /** Same as {@link #setMapStatus}: there is no animation here. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public synchronized void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public synchronized boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public synchronized void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    /** The callback runs once the map has loaded; at once (posted) when it already has. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        boolean notifyNow;
        synchronized (this) {
            this.loadedCallback = callback;
            notifyNow = loaded && callback != null;
        }
        if (notifyNow) {
            postLoaded(callback);
        }
    }

    /** Called by the view when it is attached: the map counts as loaded from then on. */
    void onViewAttached() {
        OnMapLoadedCallback callback;
        synchronized (this) {
            if (loaded || destroyed) {
                return;
            }
            loaded = true;
            callback = loadedCallback;
        }
        if (callback != null) {
            postLoaded(callback);
        }
    }

    synchronized void destroy() {
        destroyed = true;
        loadedCallback = null;
        statusListener = null;
        clear();
    }

    private void postLoaded(final OnMapLoadedCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean current;
                synchronized (BaiduMap.this) {
                    current = !destroyed && loadedCallback == callback;
                }
                if (current) {
                    callback.onMapLoaded();
                }
            }
        });
    }
}
