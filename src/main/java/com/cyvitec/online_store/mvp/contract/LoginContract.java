/*
 * Pairs a login screen's view callbacks with a model whose requests for login, a phone code,
 * password recovery, push id registration and the nearest shop each return an RxJava Observable.
 * Both nested interfaces extend the MVPArms base types, so implementers also carry the inherited
 * IView and IModel members.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.LoginEntity;
import com.cyvitec.online_store.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.online_store.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getPermissions();

        /**
         * Accepts the User type that both login and queryXdTheNearestShop emit, so either result
         * can be passed straight to it.
         */
        void loginSuccess(User user);

        void toMain();

        void startTheTime(String type);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        /**
         * 登录请求接口
         */
        Observable<User> login(LoginEntity entity, boolean isStart);

        /**
         * 获取验证码请求接口
         */
        Observable<PhoneCodeEntity> getCode(String phoneNumber, String type);

        /**
         * 找回密码请求接口
         */
        Observable<Boolean> findPwd(LoginEntity entity);

        /**
         * 注册推送id请求接口
         */
        Observable<Boolean> registerPushId(Map map);

        /**
         * 通过当前位置请求小店信息
         */
        Observable<User> queryXdTheNearestShop(String lon, String lat);
    }
}
