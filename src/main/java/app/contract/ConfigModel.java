/*
 * Model contract with one parameterless call that emits a String-to-Object configuration map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface ConfigModel extends IModel {
    /**
     * 获取系统配置信息
     * @return
     */
    Observable<Map<String, Object>> fetchDataMap();
}
