/*
 * Another copy of the sale list contract. Its model's getSaleListV2 emits a PageInfo of
 * SaleItemBean from a map, and its view takes the plain List or a failure message, under types
 * distinct from the sibling sale contracts.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SaleCancelContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void successData(List<SaleItemBean> entry);

        //网络请求是否成功
        void failData(String  msg);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<PageInfo<SaleItemBean>> getSaleListV2(Map map,boolean isStart);
    }
}
