/*
 * Plain interface outside IView: shows a SearchHistoryInfo list and removes one keyword entry.
 */
package app.contract;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

public interface SearchHistoryView {
  /**
   * 展示历史记录
   */
  public void showHistory(ArrayList<SearchHistoryInfo> historyInfos);
  public void removeHistory(String keyword);
}
