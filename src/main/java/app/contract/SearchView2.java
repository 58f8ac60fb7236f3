/*
 * View contract receiving a PageInfoObj of SearchBean results, plus a data-free callback for an
 * empty search.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

public interface SearchView2 extends IView {

    void showSearchResults(PageInfoObj<SearchBean> pageInfoObj);

    void showSearchEmpty();
}
