/*
 * View contract with one callback that receives the VerifyPayPwdBean verification result.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.VerifyPayPwdBean;

public interface PayPwdView2 extends IView {
    /**
     * 验证结果
     * @param result
     */
    void onVerifyPayPwd(VerifyPayPwdBean result);
}
