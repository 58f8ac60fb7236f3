/* Plain stand-in for the Baidu Map/Location SDK (host location service, not rebuilt): the location is what a run sets. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Location client. There is no location service here: the location it reports is the one the run
 * sets with {@link #setMockLocation(BDLocation)}. {@link #start()} hands that location (a copy),
 * or a {@link BDLocation} of type {@link BDLocation#TypeCriteriaException} when none is set, to
 * the registered listeners on the main thread, once per call. An answer still pending when the
 * client stops is dropped.
 */
public final class LocationClient {

    private static volatile BDLocation mockLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /** The privacy agreement; there is no service to tell, so it is accepted as given. */
    public static void setAgreePrivacy(boolean agree) {
    }

    /** For a run or test: the location every client reports from now on (null = no fix). */
    public static void setMockLocation(BDLocation location) {
        mockLocation = location == null ? null : new BDLocation(location);
    }

    /** The options do not change what the stand-in reports. */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts the client and reports the current location once. */
    public void start() {
        started = true;
        // One report per call whatever the scan span; the real client repeats at the scan span
        // when it is 1000 ms or more.
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener l : listeners) {
                l.onReceiveLocation(currentLocation());
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation currentLocation() {
        BDLocation mock = mockLocation;
        return mock == null ? new BDLocation() : new BDLocation(mock);
    }
}
