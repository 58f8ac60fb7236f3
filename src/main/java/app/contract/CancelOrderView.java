/*
 * View contract for order cancellation: one callback receives the list of CancelReasonBean
 * choices, and the other receives the CancelSuccessBean result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CancelReasonBean;
import com.cyvitec.online_store.mvp.model.entity.CancelSuccessBean;

import java.util.List;

public interface CancelOrderView extends IView {
    /**
     * 取消原因
     * @param reasons
     */
    void showCancelReasons(List<CancelReasonBean> reasons);

    /**
     * 取消结果
     * @param result
     */
    void showCancelSuccess(CancelSuccessBean result);
}
