/*
 * Collects static helpers around Android system services: toasts, phone calls with a permission
 * prompt, package version lookup, notification status, keyboard hiding, HTML-to-text and compat
 * colour lookup. Every toast goes through showToastWithDuration, which keeps one shared Toast and,
 * when notifications are off, hands the text to ToastUtils instead. callPhone combines a delayed
 * explanation dialog, an RxPermissions request and a per-day record of refusals kept in
 * StringManager. Several lookups catch their failure and return a default value.
 */
package app.util;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cyvitec.online_store.mvp.cache.StringManager;

import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.ui.dialog.PermissionsAdvertDialog;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemUtils {

    public static Drawable createToastBackground(@NonNull Context context) {
        GradientDrawable drawable = new GradientDrawable();
        // 0x88000000 is black at about half opacity; the 10 dp corner radius is converted to
        // pixels with the display density, for example 30 px at density 3.
        drawable.setColor(0x88000000);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        return drawable;
    }

    public static final int getColorCompat(@NonNull Context ctx, int id) {
        final int version = Build.VERSION.SDK_INT;
        // From API 23 ContextCompat resolves the colour with the context's theme; older versions
        // use the Resources call that takes no theme.
        if (version >= 23) {
            return ContextCompat.getColor(ctx, id);
        } else {
            return ctx.getResources().getColor(id);
        }
    }

    public static String getDeviceId(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            // Without the phone-state permission the SecurityException is caught and null is
            // returned.
            deviceId = TelephonyMgr.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }


    public static String getStringSafe(Context context, int resId) {
        String s = "";
        try {
            // Any lookup failure, such as an unknown id, yields an empty string.
            s = context.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }


    //将html转成纯文本
    public static String htmlToText(String html){
        if (TextUtils.isEmpty(html)){
            return "";
        }
        // From API N the compact mode with list separators is used; older versions use the legacy
        // one-argument parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |Html.FROM_HTML_MODE_COMPACT).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public static void dialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        ArmsUtils.startActivity(intent);
    }

    /**
     * 直接拨打电话
     *
     * @param number 电话号码
     */
    public static void callPhone(FragmentActivity context,String number,int pos) {
        // The explanation dialog is scheduled 100 ms later; each path below disposes the timer or
        // dismisses the dialog once a permission outcome is known.
        final RxTimer timer = new RxTimer();
        timer.startTimer(100L, new RxTimer.TickListener() {
            @Override
            public void onTick(long aLong) {
                PermissionsAdvertDialog.showAdvert(context, 3);
                // 需要申请真实权限的状态下，展示自定义弹窗。
                timer.dispose();
            }
        });
        // The stored value is the date of the last refusal; appending "" turns a missing value
        // into the text "null", so with nothing saved the permission is requested.
        if(!BaiduMapHelper.currentDate().equals(StringManager.get(context, "string.permissionsandroid.permission.CALL_PHONE", null)+"")){
            new RxPermissions(context)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isSuccess) {
                            PermissionsAdvertDialog.dismissCurrent();
                            if (isSuccess) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number));
                                ArmsUtils.startActivity(intent);
                            } else {
                                // A refusal records today's date, so later calls the same day take
                                // the branch below instead.
                                StringManager.save(context, "string.permissionsandroid.permission.CALL_PHONE", BaiduMapHelper.currentDate());
                                showToast(context,"拒绝权限");
                            }
                            if(timer != null){
                                timer.dispose();
                            }
                        }
                    });
        }else {
            // Already refused today: the request is repeated only if the permission has since been
            // granted; otherwise the dialog timer is stopped and the user is pointed to system
            // settings.
            if(ContextCompat.checkSelfPermission(context,Manifest.permission.CALL_PHONE) ==  PackageManager.PERMISSION_GRANTED) {
                new RxPermissions(context)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isSuccess) {
                                PermissionsAdvertDialog.dismissCurrent();
                                if (isSuccess) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + number));
                                    ArmsUtils.startActivity(intent);
                                } else {
                                    StringManager.save(context, "string.permissionsandroid.permission.CALL_PHONE", BaiduMapHelper.currentDate());
                                    showToast(context,"拒绝权限");
                                }
                                if(timer != null){
                                    timer.dispose();
                                }
                            }
                        });
            }else {
                timer.dispose();
                showToast(App.getApp(),"请到设置->应用->权限管理->开启拨打电话！");
            }

        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Both version lookups query this app's own package; a NameNotFoundException gives 0
            // here and an empty string in getVersionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getVersionName(Context context) {
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static void hideKeyboard(@NonNull View currentFocus) {
        InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The given view only supplies the window token whose input method is closed.
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static boolean areNotificationsEnabled(Context context) {
        // From API N the public NotificationManager check is used; API 19 up to N reads the
        // notification op through reflection on AppOpsManager; anything older counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return nm != null && nm.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the argument passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (NoSuchMethodException e) {
                return true;
            } catch (NoSuchFieldException e) {
                return true;
            } catch (InvocationTargetException e) {
                return true;
            } catch (IllegalAccessException e) {
                return true;
            } catch (RuntimeException e) {
                return true;
            } catch (ClassNotFoundException e) {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 显示一个toast，短时间展示
     *
     * @param context  上下文
     * @param resource 内容资源
     */
    public static void showToastResource(Context context, int resource) {
        // Resolves the string with the given context and shows it for the short duration.
        SystemUtils.showToastWithDuration(context, context.getResources().getString(resource), Toast.LENGTH_SHORT);
    }

    /**
     * 显示一个toast，短时间展示
     *
     * @param context  上下文
     * @param resource 内容
     */
    public static void showToast(Context context, String resource) {
        SystemUtils.showToastWithDuration(context, resource, Toast.LENGTH_SHORT);
    }

    /**
     * One Toast shared by all calls, created on the first call with that call's context and reused
     * afterwards, so a new message replaces the current text instead of building another Toast.
     */
    public static Toast toast;

    /**
     * 显示一个toast，通知被关闭时只写日志
     *
     * @param context  上下文
     * @param text     内容
     * @param duration 展示时长
     */
    public static void showToastWithDuration(Context context, String text, int duration) {
        // A null text is ignored; the whole text is coloured white against the dark background.
        if (text == null) return;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffffffff);
        // 设置字体前景色
        spannableStringBuilder.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (toast == null) {
            // The rounded dark background, 24/16 dp padding, centring and 14 sp text are applied
            // only here, once; later calls change only text and duration.
            toast = Toast.makeText(context, spannableStringBuilder, duration);
            View view = toast.getView();
            view.setBackground(createToastBackground(context));
            view.setPadding(DensityUtils.dp2px(24), DensityUtils.dp2px(16), DensityUtils.dp2px(24), DensityUtils.dp2px(16));
            toast.setGravity(Gravity.CENTER, 0, 0);
            TextView messageView = view.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            toast.setText(spannableStringBuilder);
        } else {
            toast.setText(spannableStringBuilder);
            toast.setDuration(duration);
        }
        // When notifications are off, the text is only passed to ToastUtils.show and no toast is shown.
        if (!areNotificationsEnabled(context)) {
            // The plain text is passed on here, without the white span.
            com.hjq.toast.ToastUtils.show(text);
        } else {
            toast.show();
        }


    }

    public static void showAppToast(String text) {
        // Uses the application context, so no activity is needed.
        SystemUtils.showToast(App.getApp(), text);
    }
}
