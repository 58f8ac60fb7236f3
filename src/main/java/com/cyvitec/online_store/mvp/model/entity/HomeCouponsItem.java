/*
 * Serializable single coupon inside a coupon notice, carrying two ids, a name, display tips, a
 * type name, a rule type and a validity window held as long values.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeCouponsItem implements Serializable {
    private String id;   //优惠券id
    private String couponId;   //优惠券id
    private String couponName;   //优惠券名称
    private String reduceAmountTips;   //提示（“满”字的后面金额，减少的金额）
    private String couponAmountTips;   //优惠券提示（“券”字符上面的提示语）
    private long  beginTime;   //优惠券有效时间开始时间
    private long  endTime;   //优惠券有效时间结束时间
    private int  publishType;   //优惠券规则类型
    private String couponTypeDesc;   //优惠券类型的名称
}
