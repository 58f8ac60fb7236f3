package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.NewOrderBean;
import com.cyvitec.online_store.mvp.model.entity.TimesListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for placing an order: the Model loads order data, creates a new order and fetches
 * the available times, and the View has a success callback for each and one failData with a
 * message.
 */
public interface CreateOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(CreateOrderEntity createOrderEntity);

        void successTimeData(List<TimesListEntity> list);

        void failData(String message);

        void successNewData(NewOrderBean nullBean);
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        /**
         * Both order calls take a raw Map, so key and value types are not checked at compile time.
         */
        Observable<CreateOrderEntity> getCreateOrder(Map map, boolean isRefresh);

        Observable<NewOrderBean> getNewOrder(Map map, boolean isRefresh);

        /**
         * Times are fetched with no parameters other than isRefresh.
         */
        Observable<List<TimesListEntity>> getOrderTime(boolean isRefresh);
    }
}
