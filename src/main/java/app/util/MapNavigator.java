/*
 * Opens a driving route between two named points in Baidu Map, AMap or Tencent Map. Each public
 * method builds that app's deep-link URI, first converting both points to GCJ-02 with bdToGcj for
 * AMap and Tencent Map, then passes it to open. open limits the intent to the app's package and
 * shows an install toast when the app is missing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 调起第三方地图 App 进行导航（起点、终点均为百度坐标 BD-09）。
 */
public class MapNavigator {

    /**
     * Scale for the small sine and cosine corrections in bdToGcj, about 52.36.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** Baidu Map takes BD-09 directly. */
    public static void openBaiduMap(Context context, double fromLat, double fromLng, String fromName,
                                    double toLat, double toLng, String toName) {
        String uri = "baidumap://map/direction?origin=latlng:" + fromLat + "," + fromLng + "|name:" + encode(fromName)
                + "&destination=latlng:" + toLat + "," + toLng + "|name:" + encode(toName)
                + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        open(context, uri, "com.baidu.BaiduMap", "百度地图");
    }

    /** AMap wants GCJ-02, so both points are converted from BD-09 first. */
    public static void openAmap(Context context, double fromLat, double fromLng, String fromName,
                                double toLat, double toLng, String toName) {
        // Each array is {lat, lng}, so from[0] goes to slat and from[1] goes to slon.
        double[] from = bdToGcj(fromLat, fromLng);
        double[] to = bdToGcj(toLat, toLng);
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + from[0] + "&slon=" + from[1] + "&sname=" + encode(fromName)
                + "&dlat=" + to[0] + "&dlon=" + to[1] + "&dname=" + encode(toName) + "&dev=0&t=0";
        open(context, uri, "com.autonavi.minimap", "高德地图");
    }

    /** Tencent Map wants GCJ-02 as well. */
    public static void openTencentMap(Context context, double fromLat, double fromLng, String fromName,
                                      double toLat, double toLng, String toName) {
        double[] from = bdToGcj(fromLat, fromLng);
        double[] to = bdToGcj(toLat, toLng);
        String uri = "qqmap://map/routeplan?type=drive&from=" + encode(fromName) + "&fromcoord=" + from[0] + "," + from[1]
                + "&to=" + encode(toName) + "&tocoord=" + to[0] + "," + to[1] + "&referer=" + context.getPackageName();
        open(context, uri, "com.tencent.map", "腾讯地图");
    }

    private static void open(Context context, String uri, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Without the package, another app handling the scheme could open; with it, a missing app
        // throws ActivityNotFoundException, which is caught below.
        intent.setPackage(packageName);
        // Needed when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }

    private static String encode(String text) {
        // Uri.encode escapes characters such as '|', '&' and spaces, so a point name cannot end
        // its URI parameter early.
        return Uri.encode(text == null ? "" : text);
    }

    /** BD-09 to GCJ-02: {lat, lng}. */
    private static double[] bdToGcj(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        // Example: lat 0.006 and lng 0.0065 give x = y = 0, so z = 0 and the result is {0, 0}. For
        // ordinary inputs z and theta are the shifted point's distance and angle, so the result
        // stays close to {lat - 0.006, lng - 0.0065}.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
