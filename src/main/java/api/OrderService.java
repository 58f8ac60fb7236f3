package api;

import com.cyvitec.online_store.mvp.model.entity.CancelReasonBean;
import com.cyvitec.online_store.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.InvoiceBean;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.NullPayBean;
import com.cyvitec.online_store.mvp.model.entity.OrderAllEntry;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PayBean;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*****
 * 订单相关
 */
public interface OrderService {

    /**
     * 计算立即购买订单
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/preOrder/view")
    Observable<CreateOrderEntity> createPreOrder(@Body Map map);

    /**
     * 查询支付状态
     */
    @GET("/gateXdApi/xdOrder/front/xdOrder/payStatus")
    @Headers({"Domain-Name: search"})
    Observable<NullPayBean> getPayStatus(@Query("orderId") String orderId);

    /**
     * 申请发票
     *
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/invoice/createInvoice")
    Observable<String> createInvoice(@Body Map map);

    /**
     * 通过id获取订单明细
     */
    @GET("/gateXdApi/xdOrder/front/xdOrder/detail")
    @Headers({"Domain-Name: search"})
    Observable<OrderDetailBean> getOrderDetail(@Query("orderId") String orderId);
    
    /**
     * 再来一单
     *
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/onceMore")
    Observable<NullBean> repeatOrder(@Query("orderId") String orderId);
    

    /**
     * 创建支付
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/pay/create")
    Observable<NewOrderBean> createPayment(@Body Map map);

    /**
     * 获取可用支付方式
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdCms/xdPayType/queryValidPayType")
    Observable<List<PayBean>> getPayTypes();

    /**
     * 取消订单
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/cancelV2")
    Observable<CancelSuccessBean> cancelOrderV2(@Body Map map);

    /**
     * 获取订单取消原因
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/common/dictionary/querySubDictionaryByParentOptionCode")
    Observable<List<CancelReasonBean>> getCancelReasons(@Query("optionCode") String optionCode);

    /**
     * 取消订单
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/cancel")
    Observable<NullBean> cancelOrder(@Query("orderId") String orderId);

    /***
     * 获取全部订单
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/list")
    Observable<OrderAllEntry> getOrderList(@Body Map map);

    /**
     * 申请退款
     *
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/applyReturn")
    Observable<NullBean> applyReturn(@Body Map map);

    /**
     * 去支付
     *
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/pay/goPay")
    Observable<NewOrderBean> goPay(@Body Map map);

    /**
     * 查询订单发票
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/invoice/queryInvoice")
    Observable<InvoiceBean> getInvoice(@Query("orderId") String orderId);

    /**
     * 订单评价
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/comment")
    Observable<NullBean> commentOrder(@Body Map map);

    /**
     * 获取配送时间
     */
    @GET("/gateXdApi/xdOrder/front/xdOrder/deliveryTime")
    @Headers({"Domain-Name: search"})
    Observable<List<TimesListEntity>> getDeliveryTimes(@Query("bizMode") String bizMode, @Query("shopId") String shopId);

}
