/*
 * MVP contract for creating an invoice from a raw Map; the Model emits the new invoice's id as a
 * String, which successData receives.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface InvoiceProduceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(String invoiceId);

        void failData();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<String> getCreateInvoice(Map map, boolean isRefresh);
    }
}
