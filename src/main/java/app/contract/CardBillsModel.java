/*
 * Model contract returning one page of QmCardBillsBean entries, wrapped in PageInfo, for an
 * untyped query map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;

import io.reactivex.Observable;

import java.util.Map;

public interface CardBillsModel extends IModel {
  Observable<PageInfo<QmCardBillsBean>> getCardBills(Map map);
}
