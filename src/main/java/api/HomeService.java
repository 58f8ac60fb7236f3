package api;

import com.cyvitec.online_store.mvp.model.entity.Home;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 首页API
 */
public interface HomeService {

    /**
     * 获取首页店铺信息
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xdCms/homeInfo/queryHomeInfo")
    Observable<Home> getHomeInfo(@Body Map<String, String> map);

    /**
     * 获取首页Tab
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xdCms/homeInfo/favorYPosition")
    Observable<PageInfo<HomeTabItem>> getFavorPosition(@Body Map<String, Object> map);

    /**
     * 获取未读消息数目
     */
    @Headers({"Domain-Name: search"})
    @GET("gateXdApi/msg/queryXdUnReadMsgCount")
    Observable<Map<String,Integer>> getUnreadMsgCount();

    /**
     * 领券通知
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xsUser/v2/xsuser/userCoupon/drawCouponNotify")
    Observable<ResponseInfo> notifyCouponDraw(@Body Map<String,Object> map);

}
