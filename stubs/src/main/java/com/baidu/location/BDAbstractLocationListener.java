/* Plain stand-in for the Baidu Map/Location SDK (host location service, not rebuilt): the location is what a run sets. */
package com.baidu.location;

/** Told each location answer of a {@link LocationClient}. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
