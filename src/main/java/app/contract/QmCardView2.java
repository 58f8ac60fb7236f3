/*
 * View contract with one callback that receives a whole PageInfo page of QmCardBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

public interface QmCardView2 extends IView {
    /**
     * 展示企闽卡
     */
    void showQmCards(PageInfo<QmCardBean> qmCardPage);
}
