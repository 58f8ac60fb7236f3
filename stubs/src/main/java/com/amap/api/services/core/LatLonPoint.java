/* Plain stand-in for the AMap SDK (host map service, not rebuilt): plain data and a search that finds nothing. */
package com.amap.api.services.core;

/** A latitude/longitude point for searches. */
public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
