package api;

import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;
import com.cyvitec.online_store.mvp.model.entity.MyCouponPageRequest;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SingUserBean;
import com.cyvitec.online_store.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * queryUserCenterStats has no leading slash, so Retrofit resolves it against the base URL's path,
 * while the other paths start from the host root. queryRecipeList here calls the same path as
 * RecipeApi.queryRecommendList, and queryRecommendList calls the same path as
 * RecipeApi.queryRecipeList, so match endpoints by path, not by name. Map responses are untyped.
 */
public interface UserApi {

    /**
         * 获取用户二维码信息
         * @return
         */
        @GET("/gateXdApi/xsUser/v2/userQRCodeInfo2")
        @Headers({"Domain-Name: search"})
        Observable<Map<String,Object>> queryUserQrCode();

    /**
     * 用户签到
     * @return
     */
    @GET("/gateXdApi/xsUser/v2/xsuser/xsUser/userCheckIn")
    @Headers({"Domain-Name: search"})
    Observable<SingUserBean> userCheckIn(@Query("shopType") String shopType, @Query("sourceType") String sourceType);

    /**
     * 获取用户中心统计数字
     * @return
     */
    @GET("gateXdApi/xdOrder/front/xdOrder/userCenter")
    @Headers({"Domain-Name: search"})
    Observable<Map<String, Integer>> queryUserCenterStats();

    /**
     * 获取用户信息
     * @return
     */
    @GET("/gateXdApi/xsUser/v2/userCenter")
    @Headers({"Domain-Name: search"})
    Observable<UserInfoBean> queryUserInfo(@Query("shopType") String shopType, @Query("sourceType") String sourceType);

    /**
     * 查询用户优惠劵
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdUserCouponList")
    Observable<PageInfo<MyCouponEntity>> queryUserCouponList(@Body MyCouponPageRequest hashMap);

    /**
     * 查询用户积分交易记录
     * @param params
     * @return
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/integralWater/selectUserIntegralWaterInfoPageV2")
    Observable<PageInfo<IntegralBean>> queryIntegralWater(@Body Map params);



    /**
     * 我的菜谱列表页面
     * @param categoryId 是否根据分类查询，如不需要可不传
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/r")
    Observable<PageInfoObj<List<CategoryCommodity>>> queryRecipeList(@QueryMap Map<String, String> categoryId);

    /**
     * 我的推荐列表页面
     * @param categoryId 是否根据分类查询，如不需要可不传
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdRecommend/recommend")
    Observable<PageInfoObj<List<CategoryCommodity>>> queryRecommendList(@QueryMap Map<String, String> categoryId);


}
