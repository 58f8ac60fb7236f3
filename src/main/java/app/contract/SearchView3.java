/*
 * View contract that receives one SearchBean with an isReset flag, or a call with no data when the
 * search finds nothing.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

public interface SearchView3 extends IView {
    void showSearchResult(SearchBean searchBean,boolean isReset);
    void showEmptySearch();
}
