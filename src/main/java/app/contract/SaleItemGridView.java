/*
 * View contract receiving a list of SaleItemBean and, separately, an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemGridView extends IView {
    void showSaleItems(List<SaleItemBean> saleItemsList);

    void showSaleError(String s);

}
