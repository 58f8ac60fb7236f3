/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

/** What to add to a map; {@link BaiduMap#addOverlay} turns it into an {@link Overlay}. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
