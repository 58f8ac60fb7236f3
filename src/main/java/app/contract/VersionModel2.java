package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

/**
 * Model for the app version and a status text.
 */
public interface VersionModel2 extends IModel {
    /**
     * 获取版本
     * @param s
     * @param isRefresh
     * @return
     */
    Observable<VersionBean> fetchVersion(String s, boolean isRefresh);

    /**
     * 获取状态文本
     * @param isRefresh
     * @return
     */
    Observable<String> fetchStatusText(boolean isRefresh);
}
