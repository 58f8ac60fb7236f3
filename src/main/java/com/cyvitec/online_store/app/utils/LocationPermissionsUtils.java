/*
 * Reports whether location can be used. isLocServiceEnable checks whether the GPS or network
 * provider is on. checkOp returns an AppOps mode for an op: first through reflection on
 * AppOpsManager.checkOp using the calling uid and package, then on API 23+ through
 * AppOpsManagerCompat.noteOp. It returns -1 when no mode can be found.
 */
package com.cyvitec.online_store.app.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;

import java.lang.reflect.Method;

/**
 * 位置权限工具类
 */
public class LocationPermissionsUtils {

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being enabled is enough for the service to count as on.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    public static int checkOp(Context context, int op, String permission) {
        // AppOpsManager exists only from API 19, so older versions return -1 straight away.
        if (Build.VERSION.SDK_INT >= 19) {
            Object manager = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = manager.getClass();
            try {
                Class[] typeArgs = new Class[3];
                typeArgs[0] = int.class;
                typeArgs[1] = int.class;
                typeArgs[2] = String.class;
                Method localMethod = c.getDeclaredMethod("checkOp", typeArgs);
                // Calls the hidden checkOp(int, int, String) by reflection and returns its mode,
                // such as 0 for allowed.
                return (Integer) localMethod.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On API 23+, reflection failure falls back to noteOp with the op mapped from the
            // permission name, which also records the access.
            if (Build.VERSION.SDK_INT >= 23) {
                String opName = AppOpsManagerCompat.permissionToOp(permission);
                if (opName == null) {
                    // -1 is not a valid mode, so callers can tell an unknown result from a real
                    // one.
                    return -1;
                }
                return AppOpsManagerCompat.noteOp(context, opName, context.getApplicationInfo().uid, context.getPackageName());
            } else {
                return -1;
            }
        }
        return -1;
    }
}
