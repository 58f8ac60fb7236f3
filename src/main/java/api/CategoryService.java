package api;

import com.cyvitec.online_store.mvp.model.entity.AD;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 分类API
 */
public interface CategoryService {

    /**
     * 获取所有首页二级栏目列表
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/recipe/cates/d")
    Observable<List<SecondCategory>> getSecondCategories(@QueryMap Map<String,String> map);

    /**
     * 获取所有首页一级栏目列表
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdSearch/recipe/cates/d")
    Observable<List<FirstCategory>> getFirstCategories(@QueryMap Map<String,String> map);

    /**
     * 获取所有首页分类广告
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdCms/ad/findByShopIdAndCategoryIds")
    Observable<List<AD>> getAdsByShopAndCategories(@Body Map<String, Object> map);
}
