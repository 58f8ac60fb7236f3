/*
 * Model contract with one call that returns a PageInfo page of IntegralBean from a raw Map and an
 * isRefresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface IntegralModel2 extends IModel {
    Observable<PageInfo<IntegralBean>> fetchIntegralPage(Map params, boolean isRefresh);
}
