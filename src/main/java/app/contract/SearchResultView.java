/*
 * View contract showing a SearchBean with an isUpdate flag, or a load error.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

public interface SearchResultView extends IView {

  void showSearchResult(SearchBean searchBean, boolean isUpdate);

  void showLoadError();
}
