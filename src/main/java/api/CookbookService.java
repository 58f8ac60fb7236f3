package api;

import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 视频/图文/菜谱API
 */
public interface CookbookService {

    /**
     * 一二级关联分类分页获取菜谱
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdCms/xdCookbookFront/queryCookbookPage")
    Observable<DiscoveryFragmentDataPageInfo> getCookbookPage(@Body DiscoveryFragmentDataBody body);

    /**
     * 获取一二级联动分类
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCategoryList")
    Observable<List<DiscoveryCategory>> getCookbookCategories();

    /**
     * 查询菜谱详情
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdCms/xdCookbookFront/queryCookbookDetail")
    Observable<CookbookInfoEntry> getCookbookDetail(@Query("cookbookId") String cookbookId, @Query("shopId") String shopId);

    /**
     * 查询菜谱已收藏列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCollectPage")
    Observable<DiscoveryFragmentDataPageInfo> getCookbookCollectPage(@Body PageRequest pageRequest);

    /**
     * 更新菜谱收藏
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdCms/xdCookbookFront/updateCookbookCollect")
    Observable<Integer> updateCookbookCollect(@Query("cookbookId") String cookbookId, @Query("collectStatus") int collectStatus);

}
