package api;

import com.cyvitec.online_store.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 *  商品详情API
 */
public interface CommodityService {

    /**
     * 获取商品详情界面数据 -- 详情数据
     */
    @Headers({"Domain-Name: search"})
    @POST("gateXdApi/xdProduct/xdShopCommodityFront/queryXdShopCommodityDetailForApp")
    Observable<Commodity> getCommodityDetail(@QueryMap Map<String, Object> map);
}
