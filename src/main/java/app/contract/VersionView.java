/*
 * View contract with one callback that displays a VersionBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

public interface VersionView extends IView {
  void showVersion(VersionBean versionBean);
}
