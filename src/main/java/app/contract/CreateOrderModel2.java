package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Model for the create order flow: confirm the order, pick the address, submit, pay, check the pay
 * password and fetch delivery times. The boolean flags are named per call, and only the order
 * calls take a raw params map.
 */
public interface CreateOrderModel2 extends IModel {
    /**
     * 展示确认订单结果
     *
     * @param params
     * @param isSubmitOrder
     * @return
     */
    Observable<CreateOrderEntity> createOrder(Map params, boolean isSubmitOrder);

    /**
     * 获取缓存的地址和店铺
     * @param params
     * @return
     */
    Observable<AddressAndShop> fetchAddressShop(Map<String, Object> params);

    /**
     * 展示订单信息
     * @param params
     * @param b
     * @return
     */
    Observable<NewOrderBean> submitNewOrder(Map params, boolean b);

    /**
     * 获取支付结果
     * @param orderId
     * @param isConfirmPayType
     * @return
     */
    Observable<NullPayBean> fetchPayStatus(String orderId, boolean isConfirmPayType);

    /**
     * 支付密码校验
     * @param payPwd
     * @return
     */
    Observable<VerifyPayPwdBean> verifyPayPwd(String payPwd);

    /**
     * 获取配送时间
     *
     * @param storeId
     * @param formatDate
     * @return
     */
    Observable<List<TimesListEntity>> fetchTimes(String storeId, String formatDate);
}
