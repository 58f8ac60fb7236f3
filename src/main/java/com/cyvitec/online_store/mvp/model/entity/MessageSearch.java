/*
 * Bundles an id, a search key and a TabSearchBean; all fields are mutable, and equality is by
 * identity since equals is not overridden.
 */
package com.cyvitec.online_store.mvp.model.entity;

public class MessageSearch {
    private int mId;
    private TabSearchBean mTabs;
    private String mSearchKey;

    /**
     * Arguments come as id, key, tabs, unlike the field order.
     */
    public MessageSearch(int mId, String mSearchKey, TabSearchBean mTabs) {
        this.mId = mId;
        this.mTabs = mTabs;
        this.mSearchKey = mSearchKey;
    }

    public int getmId() {
        return mId;
    }

    public String getmSearchKey() {
        return mSearchKey;
    }

    public TabSearchBean getmTabs() {
        return mTabs;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmSearchKey(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }

    public void setmTabs(TabSearchBean mTabs) {
        this.mTabs = mTabs;
    }
}
