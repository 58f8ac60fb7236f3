package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for a commodity page: the Model loads one Commodity and a recommendation list, and
 * the View has a success and fail callback for each.
 */
public interface CommodityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getCommoditySuccess(Commodity commodity);

        void getCommodityFail();

        void getRecomeListSuccess(PageInfoObj<List<CategoryCommodity>> commodityInfoObj);

        void getRecomeListFail();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<Commodity> getCommodity(Map<String, Object> map);

        /**
         * Recommendations come as a PageInfoObj wrapping a list, take Map<String, String> rather
         * than the Map<String, Object> of getCommodity, and carry an isRefresh flag.
         */
        Observable<PageInfoObj<List<CategoryCommodity>>> getRecomeList(Map<String, String> map, boolean isRefresh);
    }
}
