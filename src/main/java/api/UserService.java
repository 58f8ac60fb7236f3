package api;

import com.cyvitec.online_store.mvp.model.entity.LoginEntity;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.online_store.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*****
 * 用户服务
 */
public interface UserService {

    /**
     * 获取短信验证码
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/common/verificationCode/sendCode")
    Observable<PhoneCodeEntity> sendVerificationCode(@Query("telephone")String phone, @Query("codeEnum") String codeEnum);

    /**
     * 登录
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/login")
    Observable<User> login(@Body LoginEntity map);
    /**
     * 退出
     */
    @Headers({"Domain-Name: search"})
    @GET("/gateXdApi/xsUser/v2/logout")
    Observable<String> logout();

    /**
     * 找回密码
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/findPwd")
    Observable<Boolean> findPassword(@Body LoginEntity map);

    /**
     * 注销
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdApi/xsUser/v2/deregister")
    Observable<Boolean> deregister(@Body Map<String, Object> map);

    /**
     * 推送注册
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdApi/msg/app/message/registerPushId")
    Observable<Boolean> registerPushId(@Body Map map);
}
