/*
 * Model contract whose single call, fetchSaleItems, returns a PageInfo page of SaleItemBean from a
 * raw Map and an isRefresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleItemModel extends IModel {

    Observable<PageInfo<SaleItemBean>> fetchSaleItems(Map params, boolean isRefresh);
}
