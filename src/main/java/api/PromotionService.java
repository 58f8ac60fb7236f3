package api;

import com.cyvitec.online_store.mvp.model.entity.Category;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/******
 * 营销活动相关服务
 */
public interface PromotionService {

    /**
     * 获取营销活动大分类下表
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/xdSalesPromotion/cates/d")
    Observable<List<Category>> getSalesPromotionCategories(@QueryMap Map<String, Object> map);

    /**
     * 获取菜谱优惠券分类
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/coup/cates/d")
    Observable<List<Category>> getCouponCategories(@QueryMap Map<String, Object> map);

    /**
     * 获取菜谱优惠券分类
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/recipe/coup/cates/d")
    Observable<List<Category>> getRecipeCouponCategories(@QueryMap Map<String, Object> map);

    /**
     * 获取菜谱优惠券列表
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/recipe/coup/comms")
    Observable<PageInfo<CategoryCommodity>> getRecipeCouponCommodities(@QueryMap Map<String, Object> map);

    /**
     * 获取优惠券商品列表
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/coup/comms")
    Observable<PageInfo<CategoryCommodity>> getCouponCommodities(@QueryMap Map<String, Object> map);

    /**
     * 获取营销活动列表
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/xdSalesPromotion/prom/comms")
    Observable<PageInfo<CategoryCommodity>> getPromotionCommodities(@QueryMap Map<String, Object> map);

}
