/*
 * MVP contract for submitting an order evaluation from a raw Map; success yields a NullBean, and
 * failure passes a message to the View.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NullBean;

import io.reactivex.Observable;

import java.util.Map;

public interface EvaluationOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(NullBean nullBean);

        void failData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<NullBean> getEvaluationOrder(Map map, boolean isRefresh);
    }
}
