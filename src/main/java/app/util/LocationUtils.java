/*
 * Reports location as on when either the GPS or the network provider is enabled; false only when
 * both are off.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
    /**
     * 判断定位是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are queried even when GPS alone already decides the result.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }



}
