/*
 * Captures, at construction, every input for adding one commodity to the cart from the dialog. On
 * each click it forwards them unchanged, with the clicked view last, to
 * CartHelper.confirmProcessAndAddToCart, so the listener holds no logic or state of its own.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.jess.arms.mvp.IView;

import java.util.Map;

/**
 * 处理方式弹框里“加入购物车”按钮的点击：确认所选处理方式与数量后加入购物车。
 */
public class CommodityClickListener implements View.OnClickListener {

    private final Commodity commodity;
    /**
     * Kept by reference, so any entries the caller changes after construction are what the click
     * sends.
     */
    private final Map<String, String> params;
    private final TextView commodityNumber;
    private final Activity activity;
    private final Dialog dialog;
    private final IView iView;
    private final boolean requestViewIsFragment;
    /**
     * Both arrays are stored as given, not copied, so the values read at click time are whatever
     * the caller last wrote into them.
     */
    private final int[] locationFrom;
    private final int[] locationTo;
    private final ActionCallback callback;
    private final TextView shoppingCartBadgeTextView;
    private final TextView buyMinOrNoTv;

    public CommodityClickListener(Commodity commodity, Map<String, String> params, TextView commodityNumber,
                                  Activity activity, Dialog dialog, IView iView, boolean requestViewIsFragment,
                                  int[] locationFrom, int[] locationTo, ActionCallback callback,
                                  TextView shoppingCartBadgeTextView, TextView buyMinOrNoTv) {
        this.commodity = commodity;
        this.params = params;
        this.commodityNumber = commodityNumber;
        this.activity = activity;
        this.dialog = dialog;
        this.iView = iView;
        this.requestViewIsFragment = requestViewIsFragment;
        this.locationFrom = locationFrom;
        this.locationTo = locationTo;
        this.callback = callback;
        this.shoppingCartBadgeTextView = shoppingCartBadgeTextView;
        this.buyMinOrNoTv = buyMinOrNoTv;
    }

    @Override
    public void onClick(View v) {
        // Arguments must stay in the order the CartHelper method declares them; each click makes a
        // fresh call with the same stored objects.
        CartHelper.confirmProcessAndAddToCart(commodity, params, commodityNumber, activity, dialog, iView,
                requestViewIsFragment, locationFrom, locationTo, callback, shoppingCartBadgeTextView, buyMinOrNoTv, v);
    }
}
