/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

/** Something on a map (a marker, a circle). */
public abstract class Overlay {
}
