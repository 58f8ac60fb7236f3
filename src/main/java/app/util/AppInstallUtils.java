/*
 * Tells whether the Alipay or WeChat app is installed by asking the package manager for that app's
 * package info.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查第三方应用（支付宝 / 微信）是否已安装。
 */
public class AppInstallUtils {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        // A null context answers false, and so does a package the manager does not know, since
        // getPackageInfo then throws NameNotFoundException.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
