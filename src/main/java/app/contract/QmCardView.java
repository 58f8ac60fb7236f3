/*
 * View contract showing a QmCardBean or an empty state instead.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

public interface QmCardView extends IView{
  void showQmCardEmpty();
  void showQmCard(QmCardBean qmCardBean);
}
