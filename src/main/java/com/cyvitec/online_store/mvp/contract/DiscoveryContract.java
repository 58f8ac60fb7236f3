/*
 * MVP contract for the discovery screen: the Model loads cookbook categories and a paged cookbook
 * list, and the View shows categories, shows pages with refresh and load-more flags, and is told
 * through setCompleted.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.reactivex.Observable;

import java.util.List;

public interface DiscoveryContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * showCCategoryList and showSelectPOP both take a List<DiscoveryCategory>; which one is
         * called decides how the categories are presented.
         */
        void showCCategoryList(List<DiscoveryCategory> list);

        void showCookbookPage(boolean isRefresh, List<DiscoveryFragmentData> swipeRefreshLayout, boolean isLoadMore);


        void setCompleted();

        void showSelectPOP(List<DiscoveryCategory> list);

    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<List<DiscoveryCategory>> queryCookbookCategoryList(boolean isRefresh);

        /**
         * Returns the same paged DiscoveryFragmentDataPageInfo result type as the collector
         * contract's queries.
         */
        Observable<DiscoveryFragmentDataPageInfo> queryCookbookPage(DiscoveryFragmentDataBody rectangle, boolean isRefresh);
    }
}
