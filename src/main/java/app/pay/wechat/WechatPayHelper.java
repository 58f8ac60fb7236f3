package app.pay.wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付入口（本工程的替身实现）。
 * It checks what the real flow checks (WeChat installed, the server's pay bill readable as a
 * PayReq), but it never hands the request to WeChat, so nothing is ever paid: a well-formed
 * bill is answered as cancelled. Answers come on the main thread, after pay() returns.
 */
public class WechatPayHelper {

    public interface WechatPayListener {
        void onSuccess();

        /** 1 WeChat missing or too old, 2 bad pay bill, 3 payment failed. */
        void onError(int code);

        void onCancel();
    }

    public static final int ERROR_NO_WECHAT = 1;
    public static final int ERROR_PARAMS = 2;

    /**
     * One shared instance; init replaces it only for a different app id.
     */
    private static WechatPayHelper instance;

    private final IWXAPI api;
    private final String appId;

    private WechatPayHelper(Context context, String appId) {
        this.appId = appId;
        // Only the application context is kept, so the instance may outlive the screen that called
        // init.
        this.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        this.api.registerApp(appId);
    }

    /** Registers the app id with WeChat; called before every payment. */
    public static synchronized void init(Context context, String appId) {
        // The same app id keeps the existing registration, which makes calling init before every
        // payment cheap.
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new WechatPayHelper(context, appId);
        }
    }

    /**
     * Throws until init has run once; afterwards it returns whichever app id was registered last.
     */
    public static synchronized WechatPayHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("WechatPayHelper.init must be called first");
        }
        return instance;
    }

    /**
     * payBill: the server's JSON (appid, partnerid, prepayid, package, noncestr, timestamp, sign).
     */
    public void pay(String payBill, WechatPayListener listener) {
        if (listener == null) {
            return;
        }
        // 0 means the bill passed every check; any other value is a listener error code.
        final int answer;
        // A supported API level of 0 or less is treated as WeChat missing too.
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() <= 0) {
            answer = ERROR_NO_WECHAT;
        } else if (toRequest(payBill) == null) {
            answer = ERROR_PARAMS;
        } else {
            answer = 0;
        }
        // Checks run on the caller's thread; only the answer is posted, so it arrives after pay()
        // returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == 0) {
                listener.onCancel();
            } else {
                listener.onError(answer);
            }
        });
    }

    private PayReq toRequest(String payBill) {
        if (payBill == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(payBill);
            PayReq req = new PayReq();
            // appid and package may be absent and default to the registered app id and
            // "Sign=WXPay"; a missing partnerid, prepayid, noncestr, timestamp or sign makes
            // getString throw, which gives null.
            req.appId = json.optString("appid", appId);
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // A request that fails checkArgs is reported as a bad bill too.
            return req.checkArgs() ? req : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
