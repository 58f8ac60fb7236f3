package api;

import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.model.entity.ShopInfo;
import com.cyvitec.online_store.mvp.model.entity.Shops;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 地址服务
 */
public interface AddressShopService {

    /**
     * 获取配送到家-门店列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/shop/xsShop/shopListByAddressId")
    Observable<List<Shop>> getShopListByAddressId(@Query("addressId") String addressId, @Query("shopId") String shopId);

    /**
     * 获取配送到家-地址列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/shop/xsShop/addressToShopJSD")
    Observable<AddressToBean> getAddressToShop(@Query("shopId") String shopId);

    /**
     * 修改收货地址
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/xsuser/receiveAddress/updateXdAddress")
    Observable<Integer> updateAddress(@Body Address address);

    /**
     * 查询当前经纬度所在的最近店铺
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/shop/xsShopJSD/queryXdTheNearestShopV3")
    Observable<AddressAndShop> getNearestShop(@Body Map<String, Object> map);

    /**
     * 查询审核中退款门店地址
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdOrder/xdReturnOrder/queryGrouponReturnShop")
    Observable<ShopInfo> getReturnShop(@Body Map map);

    /**
     * 获取收货地址列表
     */
    @Headers("Domain-Name: search")
    @GET("/gateXdApi/xsUser/v2/xsuser/receiveAddress/queryXdAddressList")
    Observable<List<Address>> getAddressList();

    /**
     * 删除收货地址
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xsUser/v2/xsuser/receiveAddress/deleteXdAddress")
    Observable<Integer> deleteAddress(@Query("addressId") String addressId);

    /**
     * 获取门店配送-配送地址列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/shop/xsShop/queryJSDDeliveryAddress")
    Observable<AddressToBean> getDeliveryAddress();

    /**
     * 获取获取当前可配送门店列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/shop/xsShop/shopListJSD")
    Observable<Shops> getShopListJsd(@Body Map map);

    /**
     * 新增地址
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/xsUser/v2/xsuser/receiveAddress/addXdAddress")
    Observable<Integer> addAddress(@Body Address address);

    /**
     * 获取门店配送-制定门店可配送地址列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/shop/xsShop/queryJSDDeliveryAddress")
    Observable<AddressToBean> getJsdDeliveryAddress(@Body Map map);
}
