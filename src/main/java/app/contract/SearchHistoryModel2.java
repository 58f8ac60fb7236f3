/*
 * Abstract class outside the IModel hierarchy declaring synchronous history operations: an
 * ArrayList read, keyword add and remove, and clearing.
 */
package app.contract;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

public abstract class SearchHistoryModel2 {
  /**
   * 获取搜索历史
   */
  public abstract ArrayList<SearchHistoryInfo> getHistory();
  public abstract void removeHistory(String keyword);
  public abstract void addHistory(String keyword);
  public abstract void clearHistory();
}
