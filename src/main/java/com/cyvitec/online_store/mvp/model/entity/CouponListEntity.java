/*
 * One coupon row with amounts, name, date and flags; Serializable, with Lombok-generated
 * accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * @Describe 优惠券
 */
@Data
public class CouponListEntity implements Serializable {
    private String couponId;
    private String fullAmount;
    private String reduceAmount;
    private String couponName;
    private String couponDate;
    private boolean available;
    private boolean checked;
    private String couponAmountTips;
    /**
     * Lombok drops the is prefix for this boolean, generating isShow() and setShow(boolean) rather
     * than isIsShow().
     */
    private boolean isShow;
    private String couponDesc;
}
