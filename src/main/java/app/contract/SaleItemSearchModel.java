/*
 * Model contract for sale item search with one call returning a PageInfo page of SaleItemBean from
 * a raw Map and isRefresh.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleItemSearchModel extends IModel {
    Observable<PageInfo<SaleItemBean>> fetchSaleItemPage(Map params, boolean isRefresh);
}
