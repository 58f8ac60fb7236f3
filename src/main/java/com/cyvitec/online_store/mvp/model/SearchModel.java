/*
 * Declares search and search-history operations; sortHistory and search deliver their results only
 * through the OnSearchListener passed in, never through a return value.
 */
package com.cyvitec.online_store.mvp.model;

import com.cyvitec.online_store.mvp.contract.OnSearchListener;

public interface SearchModel {

    //读取历史搜索列表
    void sortHistory(OnSearchListener mOnSearchListener);

    //删除记录
    void remove(String name);

    //清空搜索历史
    void clear();

    //保存搜索历史
    void save(String name);

    //搜索
    void search(String name, OnSearchListener mOnSearchListener);
}
