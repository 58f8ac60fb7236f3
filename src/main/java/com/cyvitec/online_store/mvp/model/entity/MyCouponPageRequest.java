package com.cyvitec.online_store.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request body for one page of the user's coupons of one type.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MyCouponPageRequest {
    /**
     * Which coupon list to page through; pageNo and pageSize page it.
     */
    private int couponType;
    private int pageNo;
    private int pageSize;
}
