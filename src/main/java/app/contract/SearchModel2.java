/*
 * Model contract with two identically shaped searches, each taking an untyped map and isUpdate and
 * emitting PageInfoObj of SearchBean.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchModel2 extends IModel {
  Observable<PageInfoObj<SearchBean>> searchProducts(Map map, boolean isUpdate);
  Observable<PageInfoObj<SearchBean>> searchMore(Map map,boolean isUpdate);
}
