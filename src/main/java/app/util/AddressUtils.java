package app.util;

import com.cyvitec.online_store.app.App;
import com.jess.arms.utils.ArmsUtils;

/**
 * 收货地址相关提示。
 */
public class AddressUtils {

    /**
     * The order's receive address is in neither the usable nor the unusable list (deleted, or
     * out of every shop's range): the user is told to pick another one from the list.
     */
    public static void onAddressNotMatched() {
        // Uses the application context, so it needs no activity and can be called from any screen.
        ArmsUtils.makeText(App.getApp(), "当前收货地址不可用，请重新选择收货地址");
    }
}
