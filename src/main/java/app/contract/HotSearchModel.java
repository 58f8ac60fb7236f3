/*
 * Model contract with one parameterless call that emits a list of HotBean items.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.HotBean;

import io.reactivex.Observable;

import java.util.List;

public interface HotSearchModel extends IModel {
    Observable<List<HotBean>> loadHotSearch();
}
