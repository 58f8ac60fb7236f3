/*
 * Model contract for commodity data. One call returns a single Commodity from an Object-valued
 * parameter map. The other returns a PageInfoObj of CategoryCommodity lists from a String-valued
 * map and an isRefresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityModel2 extends IModel {
    Observable<Commodity> fetchCommodity(Map<String, Object> params);

    Observable<PageInfoObj<List<CategoryCommodity>>> fetchCommodityCategories(Map<String, String> params, boolean isRefresh);

}
