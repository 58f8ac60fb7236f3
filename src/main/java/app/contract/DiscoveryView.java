/*
 * View contract for showing DiscoveryFragmentData with hasMore and loadLocal flags, or an empty
 * state.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public interface DiscoveryView extends IView {
  void showDiscoveryData(boolean hasMore, List<DiscoveryFragmentData> discoveryFragmentDatas, boolean loadLocal);

  void showEmpty();
}
