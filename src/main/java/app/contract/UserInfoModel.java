/*
 * Model contract for five Observable reads: UserInfoBean and SingUserBean by page name and source,
 * a paged CategoryCommodity list from a string map, and two argument-free count maps.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SingUserBean;
import com.cyvitec.online_store.mvp.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserInfoModel extends IModel {
  Observable<UserInfoBean> getUserInfo(String pageName, String pageSource, boolean isUp);

  Observable<SingUserBean> getSingUser(String pageName, String pageSource, boolean isUp);
  Observable<PageInfoObj<List<CategoryCommodity>>> getCategoryCommodities(Map<String,String> map, boolean isUp);
  /**
   * Counts come back as String-to-Integer maps, so the keys are defined by the implementation.
   */
  Observable<Map<String,Integer>> getCategoryCounts();
  Observable<Map<String,Integer>> getUserCounts();
}
