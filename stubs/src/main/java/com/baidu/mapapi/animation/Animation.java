/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.animation;

/** An animation played on a map marker; the stand-in map draws nothing, so it plays nothing. */
public abstract class Animation {

    public void setDuration(long duration) {
    }
}
