/*
 * View contract with one callback that receives a String-to-Object data map.
 */
package app.contract;

import com.jess.arms.mvp.IView;

import java.util.Map;

public interface MapDataView extends IView {
    void showDataMap(Map<String, Object> dataMap);
}
