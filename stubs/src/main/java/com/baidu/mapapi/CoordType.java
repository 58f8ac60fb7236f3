/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi;

/** Coordinate systems a map can report in. */
public enum CoordType {
    BD09LL
}
