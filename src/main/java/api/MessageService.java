package api;

import com.cyvitec.online_store.mvp.model.entity.NewsEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 *   消息API
 */
public interface MessageService {

    /**
     * 获取消息中心列表
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/msg/queryXdAppMessageList")
    Observable<PageInfo<NewsEntity>> getMessageList(@Body Map map);

    /**
     * 标记消息已读
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/msg/updateAppMessageReadStatus")
    @FormUrlEncoded
    Observable<NullBean> markMessageRead(@Field("msgId") String msgId);

}
