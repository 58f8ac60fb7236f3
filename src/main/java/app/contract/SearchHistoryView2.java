/*
 * Unlike the other views here, does not extend IView; it receives a SearchHistoryInfo ArrayList
 * and a message string.
 */
package app.contract;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

public interface SearchHistoryView2 {
    void showSearchHistory(ArrayList<SearchHistoryInfo> historyList);

    void showSearchMessage(String content);
}
