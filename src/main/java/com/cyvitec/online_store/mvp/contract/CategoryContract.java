package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AD;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for a category screen with three independent loads (first-level categories,
 * second-level categories and an ad list); each has its own success and fail callback on the View,
 * plus showLoadingView.
 */
public interface CategoryContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getFirstCategoriesSuccess(List<FirstCategory> firstCategories);

        /**
         * Fail callbacks take no arguments, so the cause of a failure does not reach the View.
         */
        void getFirstCategoriesFail();

        void getSecondCategoriesSuccess(List<SecondCategory> secondCategories);

        void getSecondCategoriesFail();

        void getADListSuccess(List<AD> adList);

        void getADListFail();

        void showLoadingView();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<List<FirstCategory>> getFirstCategories(Map<String, String> map);

        Observable<List<SecondCategory>> getSecondCategories(Map<String, String> map);

        /**
         * Unlike the category calls, which take Map<String, String>, the ad list takes Map<String,
         * Object> parameters.
         */
        Observable<List<AD>> getADList(Map<String, Object> map);
    }
}
