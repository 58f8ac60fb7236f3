/*
 * Model contract fetching FlashListBean items as a PageInfoObj wrapping a List, from an untyped
 * map and isUpdate flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FlashModel extends IModel {
  Observable<PageInfoObj<List<FlashListBean>>> getFlashList(Map map, boolean isUpdate);
}
