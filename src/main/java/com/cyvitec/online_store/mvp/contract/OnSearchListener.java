/*
 * Callback pair that receives either a list of SearchHistoryInfo or a search key string.
 */
package com.cyvitec.online_store.mvp.contract;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

public interface OnSearchListener {
    void onSortSuccess(ArrayList<SearchHistoryInfo> list);

    void searchSuccess(String key);
}
