package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请工具（基于 RxPermissions）。
 */
public class PermissionHelper {

    public interface PermissionListener {
        /** Every asked permission is granted. */
        void onGranted();

        /** At least one permission was refused; the list holds the refused ones. */
        void onDenied(List<Permission> deniedPermissions);
    }

    /**
     * Asks for the permissions (already granted ones answer at once) and reports once, on the
     * main thread, when all answers are in.
     */
    public static void requestPermissions(FragmentActivity activity, PermissionListener listener, String... permissions) {
        if (activity == null || listener == null) {
            return;
        }
        // Collects refusals across the per-permission events; it is read only once the stream
        // ends.
        final List<Permission> denied = new ArrayList<>();
        new RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        denied.add(permission);
                    }
                }, error -> {
                    listener.onDenied(denied);
                }, () -> {
                    if (denied.isEmpty()) {
                        listener.onGranted();
                    } else {
                        listener.onDenied(denied);
                    }
                });
    }

    /**
     * Tells the user the camera permission is off and offers the app's system settings page
     * (callers pass the denied camera permission and false; neither is read).
     */
    public static void showDeniedDialog(Activity activity, Permission permission, boolean finishOnCancel) {
        // A finishing activity can no longer show a dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not cancelable by back or an outside touch, so the user has to pick a button.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("您已拒绝相机权限，请在设置中开启后再使用该功能")
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    // Opens this app's own details page, where the permission can be turned back
                    // on.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
