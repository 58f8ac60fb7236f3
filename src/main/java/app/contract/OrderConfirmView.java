/*
 * View contract whose callbacks receive an address with its shop, pay password verification and
 * payment results, new and created orders, a list of time entries, and error text. A separate pay
 * query error callback sits beside the general showError.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import java.util.List;

public interface OrderConfirmView extends IView {
    void showPayQueryError(String message);

    void showAddress(AddressAndShop addressAndShop);

    void showVerifyResult(VerifyPayPwdBean verifyPayPwdBean);

    void showPayResult(NullPayBean nullPayBean);

    void showNewOrder(NewOrderBean newOrderBean);

    /**
     * Unlike the other callbacks, this takes two plain strings, an order id and the payment data
     * as text, rather than an entity.
     */
    void showPayInfo(String orderId,String payBean);

    /**
     * Takes a CreateOrderEntity although the parameter is named newOrderBean; showNewOrder is the
     * callback that takes NewOrderBean.
     */
    void showCreateOrder(CreateOrderEntity newOrderBean);

    void showTimes(List<TimesListEntity> times);

    void showError(String errorMsg);
}
