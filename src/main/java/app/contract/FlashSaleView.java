/*
 * View contract for a flash sale screen: it receives the FlashTabBean tab list and, through a
 * separate callback, an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;

import java.util.List;

public interface FlashSaleView extends IView {
    /**
     * 显示tabs
     * @param tabList
     */
    void showFlashTabs(List<FlashTabBean> tabList);
    /**
     * 显示报错
     * @param errorMsg
     */
    void showError(String errorMsg);
}
