/*
 * Model contract offering HotBean data two ways: as a bare list, or wrapped in a PageInfoObj page.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;

public interface HotModel extends IModel {
  Observable<List<HotBean>> getHotList(boolean updateDB);
  Observable<PageInfoObj<List<HotBean>>> getHotPage(boolean updateDB);
}
