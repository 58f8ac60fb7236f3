/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.search.core;

/** Base of every search answer. */
public class SearchResult {

    public SearchResult() {
    }
}
