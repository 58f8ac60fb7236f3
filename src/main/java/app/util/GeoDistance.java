/*
 * Computes the great-circle distance in whole metres between two points, each given longitude
 * first, and renders it as kilometre text.
 */
package app.util;

import java.math.BigDecimal;

public class GeoDistance {

    /** 返回两点间距离,单位公里 */
    public static String formatDistanceKm(double lng1, double lat1, double lng2, double lat2) {
        // The whole-metre count is divided by 1000 exactly in BigDecimal, so 1234 m yields "1.234"
        // and 1000 m yields "1.0".
        int meters = distanceMeters(lng1, lat1, lng2, lat2);
        BigDecimal meterBd = new BigDecimal(Double.toString(meters));
        BigDecimal kmBd = new BigDecimal(Double.toString(1000));
        double distance = meterBd.divide(kmBd).doubleValue();
        String text = distance + "";

        return text;
    }

    public static int distanceMeters(double lng1, double lat1, double lng2, double lat2) {
        // 角度转弧度
        double radLng1 = lng1 * 0.01745329251994329;
        double radLat1 = lat1 * 0.01745329251994329;
        double radLng2 = lng2 * 0.01745329251994329;
        double radLat2 = 0.01745329251994329 * lat2;

        double sinLng1 = Math.sin(radLng1);
        double sinLat1 = Math.sin(radLat1);
        double cosLng1 = Math.cos(radLng1);
        double cosLat1 = Math.cos(radLat1);
        double sinLng2 = Math.sin(radLng2);
        double sinLat2 = Math.sin(radLat2);
        double cosLng2 = Math.cos(radLng2);
        double cosLat2 = Math.cos(radLat2);

        // x, y and z are differences of the points' unit-sphere coordinates, so the root is the
        // chord length; asin of half the chord is half the central angle, which times the diameter
        // gives the arc length.
        double x = cosLng1 * cosLat1 - cosLng2 * cosLat2;
        double y = cosLat1 * sinLng1 - cosLat2 * sinLng2;
        double z = sinLat1 - sinLat2;

        double s = Math.asin(Math.sqrt(x * x + y * y + z * z) / 2);
        // 乘以地球平均直径(米)
        return (int) (s * 12742001.5798544);
    }

}
