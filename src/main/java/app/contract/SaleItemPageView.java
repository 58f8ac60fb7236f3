/*
 * View contract receiving a plain SaleItemBean list rather than a PageInfo page, plus a separate
 * callback for an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.SaleItemBean;

import java.util.List;

public interface SaleItemPageView extends IView{

    /**
     * 展示特惠商品列表
     * @param saleLikeItemsList
     */
    void showSaleItems(List<SaleItemBean> saleLikeItemsList);

    /**
     * 特惠商品报错
     * @param errorMsg
     */
    void showSaleError(String errorMsg);
}
