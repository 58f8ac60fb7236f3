/*
 * Declares a refund request screen. The model submits a refund from a map, loads the refund items
 * and the full refund data for an order, fetches the list of reasons, cancels by order id and
 * loads a RefundInfoEntity, each as an RxJava Observable. Each request's result type is accepted
 * by a view callback, and failData takes a message and an isRefresh flag.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AllTuiEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;
import com.cyvitec.online_store.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RefundApplyContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Shares NullBean with successCancel; that is the type emitted by both getTuiOrder and
         * getCancelOrder.
         */
        void successData(NullBean bean);

        //网络请求是否成功
        void failData(String msg, boolean isRefresh);

        void successDataSingle(List<RefundItems> entry);

        void successReason(List<ReasonBean> reasonBeanList);

        void successCancel(NullBean bean);

        void successInfo(RefundInfoEntity entry);

        void successDataAll(AllTuiEntity entry);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<NullBean> getTuiOrder(Map map, boolean isStart);

        Observable<List<RefundItems>> getDetailSingle(String orderId, boolean isStart);

        Observable<List<ReasonBean>> getSaleReason(boolean isStart);

        Observable<NullBean> getCancelOrder(String orderId, boolean isStart);

        Observable<RefundInfoEntity> getSaleDetailV2(String orderId, boolean isStart);

        Observable<AllTuiEntity> getDetailAll(String orderId, boolean isStart);
    }
}
