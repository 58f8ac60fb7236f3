/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A circle on a map. */
public final class Circle extends Overlay {

    private final LatLng center;
    private final int radius;
    private final int fillColor;
    private final int centerColor;
    private final int colorWeight;

    Circle(LatLng center, int radius, int fillColor, int centerColor, int colorWeight) {
        this.center = center;
        this.radius = radius;
        this.fillColor = fillColor;
        this.centerColor = centerColor;
        this.colorWeight = colorWeight;
    }

    public LatLng getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getCenterColor() {
        return centerColor;
    }

    public int getColorWeight() {
        return colorWeight;
    }
}
