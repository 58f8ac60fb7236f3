/*
 * Declares a user profile screen whose model loads user info and sign-in data by user id and an
 * oss string, unread message counts, order counts per type, and a page of recommended goods, each
 * as an RxJava Observable. The count requests emit maps from String keys to Integer counts, and
 * each map is passed whole to the matching view callback.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SingUserBean;
import com.cyvitec.online_store.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successUserInfo(UserInfoBean userInfoBean);

        /**
         * Takes the SingUserBean that getUserSingIn emits.
         */
        void successData(SingUserBean singUserBean);

        //获取总的未读消息数量
        void getUnReadMsgCountSuccess(Map<String, Integer> unReadCount);

        //获取总几种类型订单总数
        void getOrderCountSuccess(Map<String, Integer> orderCount);

        //获取推荐商品列表
        void getRecomeListSuccess(PageInfoObj<List<CategoryCommodity>> recomeList);

        //获取未读消息数量失败
        void getUnReadMsgCountFail();

        /**
         * One of three failure callbacks, along with getUnReadMsgCountFail and failData; only
         * failData carries a message.
         */
        void getRecomeListFail();

        //网络请求是否成功
        void failData(String msg);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes a user id and an oss string before the boolean; getUserSingIn takes the same three
         * arguments.
         */
        Observable<UserInfoBean> getUserInfo(String userId,String oss,boolean isStart);

        Observable<SingUserBean> getUserSingIn(String userId,String oss,boolean isStart);

        //获取用户总的未读消息
        Observable<Map<String, Integer>> getUnReadMsgCount();

        //获取用户订单类型数量
        Observable<Map<String, Integer>> getOrderCount();

        //获取推荐商品列表
        Observable<PageInfoObj<List<CategoryCommodity>>> getRecomeList(Map<String, String> map, boolean isStar);
    }
}
