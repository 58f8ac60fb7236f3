/*
 * View contract receiving a list of IntegralBean and, separately, an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;

import java.util.List;

public interface IntegralView extends IView {
    void showIntegrals(List<IntegralBean> integralList);

    void showIntegralError(String errorMsg);
}
