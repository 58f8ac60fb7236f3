/*
 * Holds a promotion group's commodities, gifts, string amounts and tips, and int check and full
 * statuses.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PromotionGroupsBean {
    private List<CommoditiesBean> commodities;
    private String discount;
    private String promotionId;
    private String subTotal;
    private String tips;
    private String type;
    private int checkStatus;
    private int fullStatus;
    private List<CommoditiesBean> giftList;

    /**
     * Returns a fresh empty list when the field is null without storing it, so items added to that
     * list are lost.
     */
    public List<CommoditiesBean> getCommodities() {
        return commodities == null ? new ArrayList<>() : commodities;
    }

    public List<CommoditiesBean> getGiftList() {
        return giftList == null ? new ArrayList<>() : giftList;
    }
}
