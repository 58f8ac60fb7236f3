/*
 * Presenter between a SearchHistoryView and a SearchModel; it also serves as the model's
 * SearchHistoryView2 callback, so results flow from the model to this presenter and on to the
 * view.
 */
package app.store;

import android.content.Context;

import app.contract.SearchHistoryView;
import app.contract.SearchHistoryView2;
import app.di.presenter.SearchHistoryHelper;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;
import com.cyvitec.online_store.mvp.model.entity.SearchModel;

import java.util.ArrayList;

public class SearchPresenter implements SearchHistoryHelper,SearchHistoryView2 {

    public SearchHistoryView view;
    public SearchModel model;

    public SearchPresenter(SearchHistoryView view, Context context){
        this.view = view;
        this.model = new SearchHistoryModelImpl(context, 15);
    }

    @Override
    public void showSearchMessage(String message) {
        // A search echo from the model becomes removeHistory on the view, so saveHistory ends by
        // asking the view to remove that message.
        view.removeHistory(message);
    }

    @Override
    public void showSearchHistory(ArrayList<SearchHistoryInfo> historyInfos) {
        view.showHistory(historyInfos);
    }

    @Override
    public void loadHistory() {
        model.sortHistory(this);
    }

    @Override
    public void saveHistory(String message) {
        // The message is stored first; model.search then calls back into showSearchMessage.
        model.save(message);
        model.search(message, this);
    }

    @Override
    public void clear(){
        model.clear();
        // History is fetched again after clearing so the view shows the cleared store's contents.
        model.sortHistory(this);
    }

}
