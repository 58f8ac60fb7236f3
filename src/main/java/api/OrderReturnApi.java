/*
 * Declares the Retrofit endpoints for after-sale returns: listing orders that can be returned,
 * loading return reasons, reading the returnable lines and returned quantities of an order or
 * order line, and cancelling a return request. Each method returns an RxJava Observable, so no
 * request is sent until a caller subscribes. Each one also sends the same fixed "Domain-Name:
 * search" header.
 */
package api;

import com.cyvitec.online_store.mvp.model.entity.AllTuiEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;
import com.cyvitec.online_store.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The list query sends its raw Map as the request body, serialized by whatever converter the
 * Retrofit instance is built with. queryReturnOrderDetail and cancelReturnOrder are POSTs, but
 * they carry their id only as a returnOrderId query parameter, with no body. Retrofit leaves out
 * any query parameter whose value is null.
 */
public interface OrderReturnApi {

    /**
         * 查询可进行售后的所有订单
         * @param hashMap
         * @return
         */
        @Headers({"Domain-Name: search"})
        @POST("/gateXdApi/xdOrder/xdReturnOrder/queryReturnApplyListV2")
        Observable<PageInfo<SaleItemBean>> queryReturnApplyList(@Body Map hashMap);

    /**
     * 查询售后原因
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdOrder/xdReturnOrder/queryReturnReason")
    Observable<List<ReasonBean>> queryReturnReasons();

    /**
     * 根据订单查询可退货的明细
     * @param hashMap
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/queryReturnOrderItemDetailV2")
    Observable<RefundInfoEntity> queryReturnOrderDetail(@Query("returnOrderId") String hashMap);


    /**
     * 获取某订单项的退货数量
     * @param hashMap
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdOrder/front/xdOrder/itemReturnData")
    Observable<List<RefundItems>> queryItemReturnData(@Query("detailId") String hashMap);

    /**
     * 获取某订单的退货明细数量
     * @param hashMap
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdOrder/front/xdOrder/wholeOrderReturnData")
    Observable<AllTuiEntity> queryWholeOrderReturnData(@Query("orderId") String hashMap);

    /**
     * 取消退货申请
     * @param hashMap
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/cancelReturnOrder")
    Observable<NullBean> cancelReturnOrder(@Query("returnOrderId") String hashMap);





}
