/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

/** An icon for a marker; the stand-in map draws none. */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
