/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A circle to add: centre, radius in metres and colours. */
public final class CircleOptions extends OverlayOptions {

    private LatLng center;
    private int radius;
    private int fillColor;
    private int centerColor;
    private int colorWeight;

    public CircleOptions() {
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    /** Colour at the centre of a gradient fill. */
    public CircleOptions setCenterColor(int color) {
        this.centerColor = color;
        return this;
    }

    /** How strongly the centre colour weighs in the gradient fill. */
    public CircleOptions setColorWeight(int weight) {
        this.colorWeight = weight;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (center == null) {
            throw new IllegalArgumentException("circle center must not be null");
        }
        return new Circle(center, radius, fillColor, centerColor, colorWeight);
    }
}
