/*
 * View contract with one callback that shows a HotBean list.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.HotBean;

import java.util.List;

public interface HotListView extends IView {
  void showHotList(List<HotBean> hotBeanList);
}
