/*
 * Model contract for search that yields a paged SearchBean result from a raw map of parameters.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchModel4 extends IModel {
    Observable<PageInfoObj<SearchBean>> loadSearchResult(Map params, boolean showLoading);
    /**
     * Same parameter and result types as loadSearchResult; the two differ only by name here, so
     * any difference lies in the implementation.
     */
    Observable<PageInfoObj<SearchBean>> loadMoreSearchResult(Map params, boolean showLoading);
}
