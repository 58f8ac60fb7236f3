/*
 * Model contract reading CookbookInfoEntry by code and updating a quantity for a code, emitting an
 * Integer.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;

import io.reactivex.Observable;

public interface CookbookModel extends IModel {
  Observable<CookbookInfoEntry> getCookbookInfo(String code, boolean updateDB);

  Observable<Integer> updateCookbook(String code, int qty);
}
