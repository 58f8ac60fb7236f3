/*
 * View contract showing a SearchBean with a loadLocal flag, or a load error.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

public interface SearchView extends IView {
  void showSearchResult(SearchBean searchBean, boolean loadLocal);

  void showLoadError();
}
