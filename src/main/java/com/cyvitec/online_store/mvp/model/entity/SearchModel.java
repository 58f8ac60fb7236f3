/*
 * Contract for a stored search history; search and sortHistory report their results through a
 * SearchHistoryView2 callback.
 */
package com.cyvitec.online_store.mvp.model.entity;

import app.contract.SearchHistoryView2;

public interface SearchModel {
    void save(String str);
    void search(String str, SearchHistoryView2 callback);
    void remove(String str);
    void clear();
    void sortHistory(SearchHistoryView2 callback);
}
