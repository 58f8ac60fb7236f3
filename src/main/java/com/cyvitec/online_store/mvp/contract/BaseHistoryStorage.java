/*
 * Abstract search-history store: subclasses save, remove and clear entries by name, return them
 * sorted as SearchHistoryInfo items, and supply the key through generateKey.
 */
package com.cyvitec.online_store.mvp.contract;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;

import java.util.ArrayList;

/***
 * 搜索历史存储的基类
 * */
public abstract class BaseHistoryStorage {
    /*** 保存*/
    public abstract void save(String historyName);

    /*** 对搜索历史排序*/
    public abstract ArrayList<SearchHistoryInfo> sortHistory();

    public abstract String generateKey();

    /*** 删除单项*/
    public abstract void remove(String historyName);

    /***清空历史*/
    public abstract void clear();
}
