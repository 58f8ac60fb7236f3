/*
 * Model contract with two untyped-map calls: a QmCardBean read and a pay call emitting NullBean,
 * both with updateDB.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardModel extends IModel {
  Observable<QmCardBean> getQmCard(Map map, boolean updateDB);
  Observable<NullBean> payQmCard(Map map, boolean updateDB);
}
