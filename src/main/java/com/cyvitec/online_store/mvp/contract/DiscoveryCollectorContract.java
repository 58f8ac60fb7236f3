/*
 * MVP contract for cookbook lists: the Model returns paged DiscoveryFragmentDataPageInfo results
 * from a filtered query, a collected-items query and a search, and the View receives the items
 * through showCookbookPage and setCompleted, with no separate failure callback.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageRequest;

import io.reactivex.Observable;

import java.util.List;

public interface DiscoveryCollectorContract {
    interface View extends IView {
        /**
         * Besides the items, the View gets two flags, isRefresh and isLoadMore.
         */
        void showCookbookPage(boolean isRefresh, List<DiscoveryFragmentData> swipeRefreshLayout, boolean isLoadMore);

        void setCompleted();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<DiscoveryFragmentDataPageInfo> queryCookbookPage(DiscoveryFragmentDataBody bean, boolean isRefresh);

        /**
         * The collected-items query is paged through a PageRequest instead of a
         * DiscoveryFragmentDataBody.
         */
        Observable<DiscoveryFragmentDataPageInfo> queryCookbookCollectPage(PageRequest Pagerequest, boolean isRefresh);

        /**
         * Search has no isRefresh flag, unlike the other two queries.
         */
        Observable<DiscoveryFragmentDataPageInfo> searchCookbookPage(DiscoveryFragmentDataBody bean);
    }
}
