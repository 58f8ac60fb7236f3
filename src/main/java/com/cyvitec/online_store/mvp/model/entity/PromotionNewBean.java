/*
 * Like the grouped promotion bean but with no gifts or full status, and its generated commodities
 * getter can return null.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class PromotionNewBean {
    private List<CommoditiesBean> commodities;
    private String discount;
    private String promotionId;
    private String subTotal;
    private String tips;
    private String type;
    private int checkStatus;
}
