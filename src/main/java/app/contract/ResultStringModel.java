package app.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Model whose result is a raw String, so callers parse it themselves.
 */
public interface ResultStringModel extends IModel {
    /**
     * 获取String 类型的返回结果
     * @param params
     * @param isRefresh
     * @return
     */
    Observable<String> fetchStringResult(Map params, boolean isRefresh);
}
