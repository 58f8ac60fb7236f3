package api;

import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RecipeApi {

    /**
     * 查询菜谱列表页面，有携带商品
     * @param categoryId 是否根据分类查询，如不需要可不传
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdRecommend/recommend")
    Observable<PageInfoObj<List<CategoryCommodity>>> queryRecipeList(@QueryMap Map<String, String> categoryId);

    /**
     * 直接查询菜谱列表页面
     * @param categoryId 是否根据分类查询，如不需要可不传
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/r")
    Observable<PageInfoObj<List<CategoryCommodity>>> queryRecommendList(@QueryMap Map<String, String> categoryId);

    /**
     * 查询版本更新信息
     * @param versionCode 用来标识的版本号
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/common/appVersion/xd/full/update")
    Observable<VersionBean> queryAppVersion(@Query("versionCode") String versionCode);

    /**
     * 热门菜谱搜索（当关键字为空时，显示）
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdCms/recipe/s/h")
    Observable<List<HotBean>> queryHotSearch();

    /**
     * 快要搜索时，会有告诉查询结果展示
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/s/h")
    Observable<PageInfoObj<List<HotBean>>> queryHotSearchWords();

    /**
     * 根据关键字查询菜谱
     * @param keyword 搜索关键字
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/recipe/s")
    Observable<PageInfoObj<SearchBean>> searchXdRecipes(@QueryMap Map<String, String> keyword);


    /**
     * 根据关键字查询菜谱
     * @param keyword 搜索关键字
     * @return
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/recipe/recipe/s")
    Observable<PageInfoObj<SearchBean>> searchRecipes(@QueryMap Map<String, String> keyword);

}
