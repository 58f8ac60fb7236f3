/*
 * MVP contract for loading an AddressToBean from a raw, untyped Map; the View gets either
 * successData with the result or failData, which carries no detail.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AddressToManageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void successData(AddressToBean addressToBean);

        void failData();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<AddressToBean> orderAddressList(Map map, boolean isRefresh);
    }
}
