/*
 * View contract with a single callback displaying a HotBean list.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.HotBean;

import java.util.List;

public interface HotView extends IView {
  void showHotList(List<HotBean> hotList);
}
