/*
 * Model contract with one call returning a PageInfoObj of SearchBean, rather than PageInfo, from a
 * raw Map and an isRefresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchModel3 extends IModel {

    Observable<PageInfoObj<SearchBean>> fetchSearchResults(Map params, boolean isRefresh);

}
