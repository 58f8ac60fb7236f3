package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface SearchShopContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Hot search terms, shown before anything has been searched.
         */
        void successHot(List<HotBean> entity);
        /**
         * isRefresh replaces the results rather than appending more pages.
         */
        void successData(SearchBean entity,boolean isRefresh);

        //网络请求是否成功
        void failData();
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {
        /**
         * Uses PageInfoObj, unlike the PageInfo used in the order contracts.
         */
        Observable<PageInfoObj<SearchBean>> getSearchList(Map map,boolean isStart);
        /**
         * The hot list comes wrapped in PageInfoObj around a List.
         */
        Observable<PageInfoObj<List<HotBean>>> getHotList(boolean isStart);
    }

    /**
     * View of the older shop search screen (SearchShopActivity).
     */
    interface SearchShopView extends IView {
        void showSearchResult(SearchBean bean, boolean hasNextPage);

        void showHotWords(List<HotBean> hots);

        /**
         * Ends the refresh or load-more state after a failed search.
         */
        void finishLoading();
    }

    /**
     * Data source of the older shop search screen.
     */
    interface SearchShopDataSource extends IModel {
        Observable<PageInfoObj<SearchBean>> searchShops(Map map, boolean isFuzzy);

        Observable<PageInfoObj<List<HotBean>>> loadHotSearchPage(boolean isLoadMore);

        Observable<List<HotBean>> loadHotSearches(boolean isLoadMore);
    }
}
