/*
 * View contract for refund screens whose payload callbacks take the types RefundModel emits. These
 * are RefundInfoEntity, a RefundItems list, a ReasonBean list, NullBean results for an action and
 * a cancel, and an AllTuiEntity.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AllTuiEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;
import com.cyvitec.online_store.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;

import java.util.List;

public interface RefundView extends IView {
    void showRefundInfo(RefundInfoEntity refundInfoEntity);

    void showRefundItems(List<RefundItems> itemsList);

    void showReasons(List<ReasonBean> reasonList);

    void showRefundResult(NullBean nullBean);

    void showAllTui(AllTuiEntity allTuiEntity);

    void showCancelResult(NullBean nullBean);

    void clearRefundList();

    /**
     * Carries a status string and a pageMore flag rather than a result object.
     */
    void showRequestState(String status, boolean pageMore);
}
