package api;

import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.online_store.mvp.model.entity.NullJuanBean;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The cart-changing calls and previewOrder take a raw Map body. Field names and value types are
 * therefore not checked at compile time and must match what the server reads; the converter
 * configured on the Retrofit instance serializes the map. queryCartList sends its argument as the
 * shopId query parameter. drawCoupon, though a POST, passes publishRuleId and couponId only as
 * query parameters with no body. queryDrawnCoupons is a POST that takes no arguments at all.
 */
public interface ShopCartApi {



    /**
     * 预览订单
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/xdOrder/preOrder/view")
    Observable<CreateOrderEntity> previewOrder(@Body Map hashMap);

    /**
     * 获取用户已领取的优惠券
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdCouponDrawList")
    Observable<List<HaveJuanEntity>> queryDrawnCoupons();

    /**
     * 领取优惠券
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/xsuser/userCoupon/drawCoupon")
    Observable<NullJuanBean> drawCoupon(@Query("publishRuleId") String publishRuleId,@Query("couponId") String couponId);



    /**
     * 查询购物车列表
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdOrder/front/shoppingCart/list")
    Observable<ShopCartInfoEntry> queryCartList(@Query("shopId") String hashMap);

    /**
     * 加入购物车
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/add")
    Observable<ShopCartInfoEntry> addToCart(@Body Map hashMap);

    /**
     * 调整购物车
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/adjust")
    Observable<ShopCartInfoEntry> adjustCart(@Body Map hashMap);


    /**
     * 清空购物车
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/clear")
    Observable<ShopCartInfoEntry> clearCart(@Body Map hashMap);

    /**
     * 选中购物车项
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/select")
    Observable<ShopCartInfoEntry> selectCart(@Body Map hashMap);

    /**
     * 选中购物车全部项
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/selectAll")
    Observable<ShopCartInfoEntry> selectAllCart(@Body Map hashMap);


    /**
     * 取消选中购物车项
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/unselect")
    Observable<ShopCartInfoEntry> unselectCart(@Body Map hashMap);

    /**
     * 设置购物车项数量
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/setNum")
    Observable<ShopCartInfoEntry> setCartNum(@Body Map hashMap);

    /**
     * 删除购物车中购物项或减数量
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/minus")
    Observable<ShopCartInfoEntry> minusCartItem(@Body Map hashMap);

    /**
     * 选中购物车赠品
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/selectGift")
    Observable<ShopCartInfoEntry> selectGift(@Body Map hashMap);

    /**
     * 取消购物车赠品
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/front/shoppingCart/unselectGift")
    Observable<ShopCartInfoEntry> unselectGift(@Body Map hashMap);





}
