/*
 * Declares a message list screen that loads pages of NewsEntity from a map of query values, marks
 * messages read by an ids string, and fetches the order or sale detail behind a message. Each
 * model request returns an RxJava Observable whose element type matches the argument of one view
 * callback.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NewsEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.SaleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface NewsContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes a List of NewsEntity, whereas getNewsList emits a PageInfo of them.
         */
        void successData(List<NewsEntity> newsInfoEntry);

        //网络请求是否成功
        void failData();

        void successOrderDetail(OrderDetailBean entry);

        void successIsReadData(NullBean entry);

        void successSaleDetail(SaleBean entry);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<PageInfo<NewsEntity>> getNewsList(Map map,boolean isStart);

        Observable<OrderDetailBean> getOrderDetail(String orderId,boolean isStart);

        Observable<NullBean> getNewsIsRead(String ids,boolean isStart);

        Observable<SaleBean> getSaleDetail(String saleId,boolean isStart);
    }
}
