/* Plain stand-in for the UnionPay UPPay SDK (host payment, not rebuilt): no wallet is present and nothing is paid. */
package com.unionpay;

import android.content.Context;

/** UnionPay entry point: there is no wallet app and a started payment stays unpaid. */
public final class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    /** No UnionPay wallet app is installed here. */
    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    /** Starts nothing: the order stays unpaid and no result comes back. */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
    }
}
