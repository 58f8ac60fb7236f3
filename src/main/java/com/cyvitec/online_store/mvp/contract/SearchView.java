/*
 * Receives a searched key and a SearchHistoryInfo list; unlike the contracts, it does not extend
 * IView.
 */
package com.cyvitec.online_store.mvp.contract;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

public interface SearchView {

    void searchSuccess(String key);

    void showHistories(ArrayList<SearchHistoryInfo> mHistoryModelList);
}
