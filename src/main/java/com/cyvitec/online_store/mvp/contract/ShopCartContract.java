/*
 * Declares a shopping cart screen whose model requests each return an RxJava Observable, most of
 * them built from a map of request values. Eight cart requests, addShopCart through
 * subtractShopCart and including queryShopCart, all emit a ShopCartInfoEntry, which is the
 * argument type of successCartData. getCreateOrder emits the CreateOrderEntity that
 * successOrderData takes, and getHaveJuan emits the list that successData receives.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.SearchInfo;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface ShopCartContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successCartData(ShopCartInfoEntry entry);

        void successData(List<HaveJuanEntity> haveJuanEntityList);

        /**
         * Takes a List of SearchInfo, whereas getRecomeList emits a PageInfoObj wrapping such a
         * list.
         */
        void successRecomeData(List<SearchInfo> searchInfoList);

        /**
         * Takes no argument, whereas getChangeJuan emits a NullBean.
         */
        void successChangeData();

        void successOrderData(CreateOrderEntity entry);

        //网络请求是否成功
        void failData(String msg);

        /**
         * A second failure path; it receives a ParseErrorThrowableEntity instead of the plain
         * message string that failData takes.
         */
        void failJuanData(ParseErrorThrowableEntity errorEntity);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<ShopCartInfoEntry> addShopCart(Map map, boolean isStart);

        Observable<ShopCartInfoEntry> changeShopCart(Map map, boolean isStart);

        Observable<ShopCartInfoEntry> changeShopStatus(Map map, boolean isStart);

        Observable<ShopCartInfoEntry> changeUnShopStatus(Map map, boolean isStart);

        Observable<ShopCartInfoEntry> allChangeShopCart(Map map, boolean isStart);

        Observable<ShopCartInfoEntry> deleteShopCart(Map map, boolean isStart);

        Observable<ShopCartInfoEntry> queryShopCart(String id, boolean isStart);

        Observable<CreateOrderEntity> getCreateOrder(Map map, boolean isStart);

        Observable<ShopCartInfoEntry> subtractShopCart(Map map, boolean isStart);

        Observable<List<HaveJuanEntity>> getHaveJuan(boolean isStart);

        /**
         * Unlike the other cart requests, the second argument here is a String named map, not a
         * Map.
         */
        Observable<NullBean> getChangeJuan(String id, String map, boolean isStart);

        Observable<PageInfoObj<List<SearchInfo>>> getRecomeList(Map map, boolean isStart);
    }
}
