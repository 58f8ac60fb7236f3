package app.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 支付宝支付入口（本工程的替身实现）。
 * This build carries no Alipay SDK, so no payment leaves the device and nothing is ever paid:
 * an empty order string reports onError(2) (the pay string was refused), any other order is
 * answered as cancelled, the way the SDK answers when its cashier closes without paying.
 * The answer comes on the main thread, after pay() returns, as the SDK's does.
 */
public class AlipayHelper {

    public interface AlipayResultListener {
        void onSuccess();

        /** Paid, but the result is still being confirmed. */
        void onProcessing();

        /** 1 result parse error, 2 pay string refused, 3 network error. */
        void onError(int code);

        void onCancel();
    }

    public static final int ERROR_PAY = 2;

    private final Context context;
    private final String payInfo;
    private final AlipayResultListener listener;

    public AlipayHelper(Context context, String payInfo, AlipayResultListener listener) {
        this.context = context;
        this.payInfo = payInfo;
        this.listener = listener;
    }

    public void pay() {
        // Without a listener there is no one to answer, so nothing is posted at all.
        if (listener == null) {
            return;
        }
        // Posted even when already on the main thread, so the answer always arrives after pay()
        // returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A null context is answered like an empty order: both give ERROR_PAY.
            if (context == null || TextUtils.isEmpty(payInfo)) {
                listener.onError(ERROR_PAY);
            } else {
                listener.onCancel();
            }
        });
    }
}
