/*
 * Computes the great-circle distance between two longitude/latitude points given in degrees, on a
 * sphere whose radius is in meters. calculateDistanceKm reuses the meter result and formats it as
 * kilometers in a String.
 */
package com.cyvitec.online_store.app.utils;

import java.math.BigDecimal;

/**
 * GPS距离计算公式
 */
public class GPSUtil {

    /**
     * 返回单位是KM
     *
     * @param lng_a 经度1
     * @param lat_a 纬度1
     * @param lng_b 经度2
     * @param lat_b 纬度2
     */
    public static String calculateDistanceKm(double lng_a, double lat_a, double lng_b, double lat_b) {
        // Dividing by 1000 always terminates, so this exact BigDecimal divide cannot throw; 1234 m
        // yields "1.234".
        BigDecimal temp = new BigDecimal(Double.toString(calculateDistanceM(lng_a, lat_a, lng_b, lat_b)))
                .divide(new BigDecimal(Double.toString(1000)));
        return temp.doubleValue() + "";
    }

    /**
     * 返回单位是米
     *
     * @param lng_a 经度1
     * @param lat_a 纬度1
     * @param lng_b 经度2
     * @param lat_b 纬度2
     */
    public static int calculateDistanceM(double lng_a, double lat_a, double lng_b, double lat_b) {
        int distance = 0;
        double EARTH_RADIUS = 6371000.7899272;
        double radLat_a = lat_a * (Math.PI / 180);
        double radLng_a = lng_a * (Math.PI / 180);
        double radLat_b = lat_b * (Math.PI / 180);
        double radLng_b = lng_b * (Math.PI / 180);
        double s1 = Math.sin(radLat_a);
        double s2 = Math.sin(radLng_a);
        double s3 = Math.cos(radLat_a);
        double s4 = Math.cos(radLng_a);
        double s5 = Math.sin(radLat_b);
        double s6 = Math.sin(radLng_b);
        double s7 = Math.cos(radLat_b);
        double s8 = Math.cos(radLng_b);
        double[] t = new double[3];
        // Each point becomes a unit vector (cos lat·cos lng, cos lat·sin lng, sin lat), and t is
        // their difference.
        t[0] = s3 * s4 - s7 * s8;
        t[1] = s3 * s2 - s7 * s6;
        t[2] = s1 - s5;
        double m = Math.sqrt(t[0] * t[0] + t[1] * t[1] + t[2] * t[2]);
        // The chord m lies in 0..2, and 2*asin(m/2) is the central angle. Antipodal points give
        // m=2 and about 20,015,089 m. The int cast truncates, so gaps under one meter return 0.
        distance = (int) (2 * Math.asin(m / 2) * EARTH_RADIUS);
        return distance;
    }

}
