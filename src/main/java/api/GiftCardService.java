package api;

import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardAccountBean;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 礼品卡API
 */
public interface GiftCardService {

    /**
     * 获取礼品卡消费账单列表
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftCardWater")
    Observable<PageInfo<QmCardBillsBean>> getGiftCardBills(@Body Map<String, Object> map);

    /**
     * 获取礼品卡账户信息
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftAccount")
    Observable<QmCardAccountBean> getGiftAccount();

    /**
     * 获取礼品卡列表
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/queryGiftList")
    Observable<PageInfo<QmCardBean>> getGiftCardList(@Body Map<String, Object> map);

    /**
     * 礼品卡支付订单
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appPay/qingMeiPay")
    Observable<VerifyPayPwdBean> payByGiftCard(@Body Map<String, Object> map);


    /**
     * 礼品卡绑定
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/giftBindNew")
    Observable<NullBean> bindGiftCard(@Body Map<String, Object> map);

    /**
     * 绑定礼品卡校验
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appFrontGift/giftCheckNew")
    Observable<QmCardBean> checkGiftCard(@Body Map<String, Object> map);

    /**
     * 设置礼品卡支付密码
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/appPay/setPayPassword")
    Observable<Boolean> setPayPassword(@Body Map<String, Object> map);
}
