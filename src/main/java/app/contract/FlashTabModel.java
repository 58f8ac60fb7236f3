/*
 * Model contract fetching a plain list of FlashTabBean from an untyped map and isUpdate flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FlashTabModel extends IModel {
  Observable<List<FlashTabBean>> getFlashTabs(Map map, boolean isUpdate);
}
