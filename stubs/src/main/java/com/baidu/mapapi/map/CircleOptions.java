/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A circle to add: centre, radius in metres and colours (the stand-in map draws none of them). */
public final class CircleOptions extends OverlayOptions {

    public CircleOptions() {
    }

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(int radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    /** Colour at the centre of a gradient fill. */
    public CircleOptions setCenterColor(int color) {
        return this;
    }

    /** How strongly the centre colour weighs in the gradient fill. */
    public CircleOptions setColorWeight(int weight) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Circle();
    }
}
