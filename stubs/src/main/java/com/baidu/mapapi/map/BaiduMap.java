/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The state of one {@link MapView}'s map, held in memory: its overlays. Nothing is drawn from it.
 * Listeners are called on the main thread: the load callback once the view is attached, the
 * status listener after each status change.
 */
public final class BaiduMap {

    /** Told when the map is ready for use. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Told when the map's status (centre, zoom) changes. */
    public interface OnMapStatusChangeListener {
        /** The app set the status. */
        int REASON_DEVELOPER_CHANGE = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private boolean loaded;
    private boolean destroyed;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;

    BaiduMap() {
    }

    public synchronized Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay. */
    public synchronized void clear() {
        overlays.clear();
    }

    /** The overlays now on the map, in the order they were added. */
    public synchronized List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Moves the map; the status listener then hears of the change as one set by the app. */
    public void setMapStatus(MapStatusUpdate update) {
        synchronized (this) {
            if (update == null || destroyed) {
                return;
            }
        }
        final MapStatus next = new MapStatus(update.target);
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

    /** There is no location layer to show. */
    public void setMyLocationEnabled(boolean enabled) {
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
