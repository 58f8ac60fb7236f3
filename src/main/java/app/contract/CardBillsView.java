/*
 * View contract with one callback that receives a PageInfo page of QmCardBillsBean entries.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;

public interface CardBillsView extends IView {
  void showCardBills(PageInfo<QmCardBillsBean> pageInfo);
}
