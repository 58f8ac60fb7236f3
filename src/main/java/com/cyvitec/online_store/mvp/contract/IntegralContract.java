/*
 * MVP contract for loading a list of IntegralBean from a raw Map; the View gets the list or a
 * failure message.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IntegralContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(List<IntegralBean> integrals);

        void failData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<List<IntegralBean>> getIntegralList(Map map, boolean isRefresh);
    }
}
