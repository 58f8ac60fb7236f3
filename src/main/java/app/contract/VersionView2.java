/*
 * View contract receiving a VersionBean and an error message string through separate callbacks.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

public interface VersionView2 extends IView {

    /**
     * 版本错误
     * @param errorMsg
     */
    void showVersionError(String errorMsg);

    /**
     * 显示版本
     * @param versionBean
     */
    void showVersion(VersionBean versionBean);

}
