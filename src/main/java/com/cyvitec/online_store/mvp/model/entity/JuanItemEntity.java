/*
 * Serializable coupon record whose amounts are strings; Lombok @Data generates its accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class JuanItemEntity implements Serializable {
    private boolean available;
    private boolean checked;
    private String commodityId;
    private String couponAmountTips;
    private int couponClass;
    private String couponDate;
    private String couponDesc;
    private String couponId;
    private String couponName;
    /**
     * Stored as text, not as a number.
     */
    private String fullAmount;
    private String reduceAmount;
    private String shopTypeTips;
    /**
     * Lombok exposes this as isShow() and setShow(boolean).
     */
    private boolean isShow;
}
