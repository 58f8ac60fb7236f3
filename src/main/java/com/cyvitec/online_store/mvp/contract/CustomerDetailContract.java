/*
 * MVP contract for loading a single customer's CustomerDetailBean; the View gets successData with
 * it or failData with no details.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

public interface CustomerDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(CustomerDetailBean customerDetailBean);

        void failData();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        /**
         * The customer is chosen by its customerId string.
         */
        Observable<CustomerDetailBean> getCustomerDetail(String customerId, boolean isRefresh);
    }
}
