/*
 * Declares the view callbacks and RxJava model requests for a cookbook detail screen. One request
 * loads a CookbookInfoEntry by id, and another changes its collect state with an int action and
 * emits an Integer.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;

import io.reactivex.Observable;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface MenuForDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showLoadingView();

        void showError(int errorCode);

        void initData(boolean isCollect);

        /**
         * Both showData and setCollector take the CookbookInfoEntry that queryCookbookDetail
         * emits.
         */
        void showData(CookbookInfoEntry cookbookInfoEntry);

        void setCollector(CookbookInfoEntry cookbookInfoEntry);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        Observable<CookbookInfoEntry> queryCookbookDetail(String cookbookId, boolean isRefresh);

        Observable<Integer> updateCookbookCollect(String cookbookId, int action);
    }
}
