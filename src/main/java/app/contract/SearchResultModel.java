/*
 * Model contract declaring search and search-more calls with identical signatures: untyped map
 * plus isUpdate in, PageInfoObj of SearchBean out.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.SearchBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchResultModel extends IModel {
  Observable<PageInfoObj<SearchBean>> searchProducts(Map map, boolean isUpdate);
  Observable<PageInfoObj<SearchBean>> searchMore(Map map,boolean isUpdate);
}
