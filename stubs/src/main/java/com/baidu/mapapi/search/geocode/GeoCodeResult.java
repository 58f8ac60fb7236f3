/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** A search answer the app only receives; this stand-in never sends one. */
public class GeoCodeResult extends SearchResult {

    public GeoCodeResult() {
    }
}
