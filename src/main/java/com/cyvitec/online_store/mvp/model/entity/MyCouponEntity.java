/*
 * Lombok @Data bean for one coupon, with generated accessors, equals, hashCode and toString;
 * amounts and times are held as strings, not numbers.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class MyCouponEntity {

    private String amountFull;
    private String availableTime;
    private String beginTime;
    private String couponId;
    private String couponName;
    private String endTime;
    private String firstOrderStatus;
    private String id;
    private String reduceAmount;
    private List<CouponScopeEntry> scopeList;
    private String shopScopeType;
    private String shopType;
    private String shopTypeTips;

    /**
     * For a boolean field named isX, Lombok generates isX() and setX(), so this field's setter is
     * setShow(), and isTitle works the same way.
     */
    private boolean isShow;
    private String couponDesc;
    private String couponAmountTips;
    private boolean curShopCanUse;
    private boolean isTitle;

}
