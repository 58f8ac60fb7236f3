/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

/** A circle on a map. */
public final class Circle extends Overlay {

    Circle() {
    }
}
