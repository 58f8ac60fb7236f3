/*
 * Serializable coupon notice: a main image with its original height, width and text colour, a
 * publish rule and type, and the coupons it lists.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeCoupons implements Serializable {

    private String couponPublishRuleId;  //优惠券发布规则id
    private String imgUrl;  //主图的链接地址
    private float realHeight;  //原主图的真实高度
    private float  realWidth;  //原主图的真实宽度
    private String color;  //优惠券中的文字色值
    private int publishType;  //优惠券发布类型
    private List<HomeCouponsItem> itemList;

}
