/*
 * Cart summary holding the amounts, a total count and the groups of entries, with Lombok-generated
 * accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShoppingCartCommodityList {
    private double discountAmount;//优惠金额
    private String freeShippingTips;//免费配送提示
    private int commodityTotalQuantity;//购物车商品总数量
    private double totalAmount;//总金额
    private List<ShoppingCartCommodityGroupBean> commodityList;//商品列表
}
