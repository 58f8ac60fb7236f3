/*
 * Model contract with one call that returns a PageInfo page of QmCardBean from a raw Map and an
 * isRefresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface QmCardModel2 extends IModel {
    /**
     * 获取企闽卡
     * @param params
     * @param isRefresh
     * @return
     */
    Observable<PageInfo<QmCardBean>> fetchQmCards(Map params, boolean isRefresh);
}
