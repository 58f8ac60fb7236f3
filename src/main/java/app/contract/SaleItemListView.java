/*
 * View contract receiving a plain list of SaleItemBean rather than a PageInfo page, and separately
 * an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemListView extends IView {
    /**
     * 展示特惠商品
     * @param saleItemsList
     */
    void showSaleItems(List<SaleItemBean> saleItemsList);

    /**
     * 特惠商品报错
     * @param errorMsg
     */
    void showSaleError(String errorMsg);
}
