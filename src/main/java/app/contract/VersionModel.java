/*
 * Model contract fetching VersionBean for a device type, with a boolean app_code flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

public interface VersionModel extends IModel {
  Observable<VersionBean> getVersion(String deviceType, boolean app_code);
}
