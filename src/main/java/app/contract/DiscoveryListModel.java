/*
 * Model contract with two Observable reads: a DiscoveryFragmentDataPageInfo page for a
 * DiscoveryFragmentDataBody request, and a DiscoveryCategory list; each read also takes an
 * isUpdate flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.reactivex.Observable;

import java.util.List;

public interface DiscoveryListModel extends IModel {
  Observable<DiscoveryFragmentDataPageInfo> getDiscoveryData(DiscoveryFragmentDataBody discoveryFragmentDataBody, boolean isUpdate);

  Observable<List<DiscoveryCategory>> getDiscoveryCategories(boolean isUpdate);
}
