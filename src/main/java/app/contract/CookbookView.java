/*
 * View contract with four display callbacks: loaded info, updated info, an integer count, and an
 * empty state.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;

public interface CookbookView extends IView {
  void showCookbookInfo(CookbookInfoEntry cookbookInfo);

  void showCookbookUpdate(CookbookInfoEntry cookbookInfo);

  void showCookbookCount(int count);

  void showCookbookEmpty();
}
