package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Category;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for listing categories and the commodities a coupon applies to; the View has a
 * success and argument-free fail callback for each load.
 */
public interface CouponUseContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getCategoriesSuccess(List<Category> categories);

        void getCategoriesFail();

        void getCommoditiesSuccess(PageInfo<CategoryCommodity> commodityInfo);

        void getCommoditiesFail();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<List<Category>> getCategories(Map<String, Object> map);

        /**
         * Commodities arrive paged as PageInfo<CategoryCommodity>, while categories are a plain
         * list.
         */
        Observable<PageInfo<CategoryCommodity>> getCommodities(Map<String, Object> map);
    }
}
