/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.animation;

/** Scales a marker through the given factors in turn (1 = natural size). */
public class ScaleAnimation extends Animation {

    public ScaleAnimation(float... scales) {
    }
}
