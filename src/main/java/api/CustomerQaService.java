package api;

import com.cyvitec.online_store.mvp.model.entity.CustomerBean;
import com.cyvitec.online_store.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 *  Q&A
 */
public interface CustomerQaService {

    /**
     *  获取qa详情界面数据
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdCms/xdAppQaFront/detail")
    Observable<CustomerDetailBean> getQaDetail(@Query("id") String qaid);
    /**
     *  获取qa列表界面数据
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xdCms/xdAppQaFront/list")
    Observable<CustomerBean> getQaList();
}
