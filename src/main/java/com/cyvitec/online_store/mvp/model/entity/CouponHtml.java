/*
 * Groups a coupon id with first- and second-level category ids; Lombok generates accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * @Describe 优惠券跳转入参
 */
@Data
public class CouponHtml {
    private String couponId;
    private String firstCategoryId;
    private String secondCategoryId;
}
