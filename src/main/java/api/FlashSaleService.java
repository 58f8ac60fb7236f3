package api;

import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 *  限时闪购API
 */
public interface FlashSaleService {

    /**
     * 查询限时闪购标签
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdCms/homeInfo/queryFlashSale")
    Observable<List<FlashTabBean>> getFlashSaleTabs(@Body Map map);

    /**
     * 查询限时闪购商品列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xdCms/homeInfo/queryFlashSaleCommdity")
    Observable<PageInfoObj<List<FlashListBean>>> getFlashSaleCommodities(@Body Map map);
}
