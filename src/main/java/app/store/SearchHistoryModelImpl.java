/*
 * Adapts the SearchModel interface onto a SearchHistoryModel2 store: clear, remove and save go
 * straight to the store, while search and sortHistory report back through a SearchHistoryView2
 * callback instead of returning values.
 */
package app.store;

import android.content.Context;

import app.contract.SearchHistoryModel2;
import app.contract.SearchHistoryView2;
import app.di.model.SearchHistoryManager;

import com.cyvitec.online_store.mvp.model.entity.SearchModel;

public class SearchHistoryModelImpl implements SearchModel {
    public SearchHistoryModel2 historyStore;

    public SearchHistoryModelImpl(Context context, int maxSize){
        // The store comes from SearchHistoryManager.getInstance, which receives the maxSize given
        // here.
        historyStore = SearchHistoryManager.getInstance(context, maxSize);
    }

    @Override
    public void clear() {
        historyStore.clearHistory();
    }

    @Override
    public void remove(String message) {
        historyStore.removeHistory(message);
    }

    @Override
    public void save(String message) {
        historyStore.addHistory(message);
    }

    /**
     * search only echoes the message back to the view; it does not read or change the store.
     */
    @Override
    public void search(String message, SearchHistoryView2 view) {
        view.showSearchMessage(message);
    }

    @Override
    public void sortHistory(SearchHistoryView2 view) {
        view.showSearchHistory(historyStore.getHistory());
    }

}
