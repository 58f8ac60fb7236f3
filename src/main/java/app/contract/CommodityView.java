/*
 * View contract for a commodity screen. It receives a single Commodity and a PageInfoObj of
 * CategoryCommodity lists, and has two further refresh-related callbacks that carry no data.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import java.util.List;

public interface CommodityView extends IView {
    void showCommodity(Commodity commodity);

    void onRefreshEnd();

    void onCommodityRefresh();

    void showCommodityCategories(PageInfoObj<List<CategoryCommodity>> categoryPage);


}
