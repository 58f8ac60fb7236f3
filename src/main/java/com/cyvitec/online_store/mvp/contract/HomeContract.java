package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Home;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the home page data and unread message count.
 */
public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getHomeInfoSuccess(Home home);

        void getHomeInfoFail(String message);

        /**
         * The map holds unread message counts as Integer values.
         */
        void getUnReadMsgCountSuccess(Map<String, Integer> map);

        void getUnReadMsgCountFail();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<Home> getHomeInfo(Map<String, String> map);

        /**
         * Takes no parameters.
         */
        Observable<Map<String, Integer>> getUnReadMsgCount();
    }
}
