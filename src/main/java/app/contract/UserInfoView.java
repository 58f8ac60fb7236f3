/*
 * View contract with a show callback for each UserInfoModel result type, plus an error string
 * callback, an empty state and a hideLoading6 callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SingUserBean;
import com.cyvitec.online_store.mvp.model.entity.UserInfoBean;

import java.util.List;
import java.util.Map;

public interface UserInfoView extends IView {
  void showUserInfo(UserInfoBean userInfoBean);
  void showSingUser(SingUserBean singUserBean);
  void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> pageInfo);
  /**
   * Same map type as showUserCounts; only the callback chosen distinguishes the two payloads.
   */
  void showCounts(Map<String, Integer> mapCount);
  void showUserCounts(Map<String, Integer> mapCount);
  void showError(String msg);
  void showEmpty();

  void hideLoading6();
}
