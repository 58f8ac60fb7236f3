/*
 * Model contract with three Observable reads of DiscoveryFragmentDataPageInfo: one from a
 * PageRequest, one from a DiscoveryFragmentDataBody alone, one from a body plus isUpdate.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataBody;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;
import com.cyvitec.online_store.mvp.model.entity.PageRequest;

import io.reactivex.Observable;

public interface DiscoveryModel2 extends IModel {
  /**
   * The final on isUpdate has no effect on implementing classes, which may declare it either way.
   */
  Observable<DiscoveryFragmentDataPageInfo> getDiscoveryPaged(PageRequest pageRequest, final boolean isUpdate);

  Observable<DiscoveryFragmentDataPageInfo> getDiscoveryPage(DiscoveryFragmentDataBody discoveryFragmentDataBody);
  Observable<DiscoveryFragmentDataPageInfo> getDiscoveryData(DiscoveryFragmentDataBody discoveryFragmentDataBody, boolean isUpdate);
}
