/*
 * MVP contract for a flash-sale item list loaded with a raw Map; the View gets the items or a
 * failure message.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FlashListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(List<FlashListBean> flashList);

        void failData(String message);
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        /**
         * The Model returns a PageInfoObj wrapping the list, while successData takes the bare
         * List, so the list must be taken out of the wrapper before it reaches the View.
         */
        Observable<PageInfoObj<List<FlashListBean>>> getFlashShopList(Map map, boolean isRefresh);
    }
}
