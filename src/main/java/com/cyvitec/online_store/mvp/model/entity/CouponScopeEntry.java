package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * @Describe 优惠券使用范围(店铺)
 */
@Data
public class CouponScopeEntry {

    /**
     * couponId : 10个其他编号
     * shopId : 10个其他编号
     * shopName : 药店
     */

    private String couponId;
    /**
     * Each entry pairs one coupon with one shop where it may be used.
     */
    private String shopId;
    private String shopName;

}
