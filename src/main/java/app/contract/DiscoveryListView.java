/*
 * View contract for discovery results: a data callback with hasMore and loadLocal flags, an
 * empty-state callback, and two callbacks that both take DiscoveryCategory lists.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public interface DiscoveryListView extends IView {
  void showDiscoveryData(boolean hasMore, List<DiscoveryFragmentData> discoveryFragmentDatas, boolean loadLocal);

  void showEmpty();

  void showCategories(List<DiscoveryCategory> discoveryCategories);

  void showCategoryList(List<DiscoveryCategory> discoveryCategories);
}
