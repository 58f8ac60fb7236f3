/*
 * View contract for a sale tab receiving a plain SaleItemBean list, and separately an error
 * message string through its own callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemTabView extends IView {

    /**
     * 展示商品
     * @param saleLikeTabList
     */
    void showSaleItems(List<SaleItemBean> saleLikeTabList);

    /**
     * 特惠商品报错
     * @param errorMsg
     */
    void showSaleError(String errorMsg);
}
