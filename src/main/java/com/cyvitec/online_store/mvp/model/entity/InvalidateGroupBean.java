/*
 * Lombok data holder for a group, pairing a list of CommoditiesBean with five string fields.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public  class InvalidateGroupBean {

    private List<CommoditiesBean> commodities;
    private String discount;
    private String promotionId;
    private String subTotal;
    private String tips;
    private String type;

    public List<CommoditiesBean> getCommodities() {
        // A null list returns a new empty ArrayList that is not stored, so adding to it leaves the
        // field null.
        if (commodities == null) { return new ArrayList<>();}
        return commodities;
    }

}
