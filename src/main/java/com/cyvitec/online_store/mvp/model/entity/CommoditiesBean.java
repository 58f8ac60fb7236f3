/*
 * Holds one commodity record with prices kept as strings and flags as ints; Lombok @Data generates
 * getters, setters, equals, hashCode and toString over every field, so two beans with equal field
 * values compare equal.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CommoditiesBean {
    private String boxGauge;
    private int checkStatus;
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String imageUrl;
    private String invalidateType;
    private int isWeight;
    private String memberPrice;
    private int num;
    private String originPrice;
    private String price;
    private String processId;
    private String processName;
    private String shoppingCartId;
    private String specialPrice;
    private List<Process> processList;
    /**
     * Being a boolean, this field gets Lombok accessors named isAbleAdd and setAbleAdd.
     */
    private boolean ableAdd;
    private String stockWarningTips;
    private String giftStatus;
    private String giftTips;
    private int commodityIsQuickFreeze;//商品是否速冻
    private int minOrderQuantity;//最小起订量
    private int enableCoupon;//是否可以使用优惠券
}
