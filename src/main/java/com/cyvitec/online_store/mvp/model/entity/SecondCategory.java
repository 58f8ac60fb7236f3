/*
 * Serializable holder for one category group: its display name and two level ids, its position
 * among groups, a chosen sort mode and the commodities under it. Every field is a plain get/set
 * pair with no checks, so keeping the values consistent is up to the callers.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SecondCategory implements Serializable {


    /**
     * These are sort codes, but no setter checks headerSort against them, so any int can be
     * stored.
     */
    public static final int SORT_SALES_VOLUME = 1;// 销量
    public static final int SORT_PRICE_UP = 2;//价格
    public static final int SORT_PRICE_DOWN = 3;//价格



    private int       headerSort;
    /**
     * Like headerSort, this is 0 until its setter is called.
     */
    private int         groupPosition;

    private String      secondDisplayedLevelName;
    private String      firstDisplayedLevelId;
    private String      secondDisplayedLevelId;

    private List<CategoryCommodity> commodityList;


    public List<CategoryCommodity> getCommodityList() {
        return commodityList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getCommodityList.
     */
    public void setCommodityList(List<CategoryCommodity> commodityList) {
        this.commodityList = commodityList;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public String getSecondDisplayedLevelName() {
        return secondDisplayedLevelName;
    }

    public void setSecondDisplayedLevelName(String secondDisplayedLevelName) {
        this.secondDisplayedLevelName = secondDisplayedLevelName;
    }

    public String getFirstDisplayedLevelId() {
        return firstDisplayedLevelId;
    }

    public void setFirstDisplayedLevelId(String firstDisplayedLevelId) {
        this.firstDisplayedLevelId = firstDisplayedLevelId;
    }

    public String getSecondDisplayedLevelId() {
        return secondDisplayedLevelId;
    }

    public void setSecondDisplayedLevelId(String secondDisplayedLevelId) {
        this.secondDisplayedLevelId = secondDisplayedLevelId;
    }

    public int getHeaderSort() {
        return headerSort;
    }

    public void setHeaderSort(int headerSort) {
        this.headerSort = headerSort;
    }
}
