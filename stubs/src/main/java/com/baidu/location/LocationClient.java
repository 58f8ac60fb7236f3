/* Plain stand-in for the Baidu Map/Location SDK (host location service, not rebuilt): the location is what a run sets. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Location client. There is no location service here: the location it reports is the one the run
 * sets with {@link #setMockLocation(BDLocation)}. {@link #start()} and {@link #requestLocation()}
 * hand that location (a copy), or a {@link BDLocation} of type
 * {@link BDLocation#TypeCriteriaException} when none is set, to the registered listeners on the
 * main thread, once per call. Answers still pending when the client stops are dropped.
 */
public final class LocationClient {

    private static volatile BDLocation mockLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> abstractListeners = new CopyOnWriteArrayList<>();
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public LocationClient(Context context, LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** The privacy agreement; there is no service to tell, so it is accepted as given. */
    public static void setAgreePrivacy(boolean agree) {
    }

    /** For a run or test: the location every client reports from now on (null = no fix). */
    public static void setMockLocation(BDLocation location) {
        mockLocation = location == null ? null : new BDLocation(location);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts the client and reports the current location once. */
    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports the current location once more; only while started. Returns 0 when accepted, 1 when not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener l : abstractListeners) {
                    l.onReceiveLocation(currentLocation());
                }
                for (BDLocationListener l : listeners) {
                    l.onReceiveLocation(currentLocation());
                }
            }
        });
    }

    private BDLocation currentLocation() {
        BDLocation mock = mockLocation;
        if (mock == null) {
            BDLocation none = new BDLocation();
            none.setLocType(BDLocation.TypeCriteriaException);
            return none;
        }
        return new BDLocation(mock);
    }
}
