/*
 * Groups cart entries with a subtotal and a tips string. The invalid and normal flags get
 * hand-written getX getters, where Lombok would generate isInvalid and isNormal.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
public class ShoppingCartCommodityGroupBean {
    @Getter
    private List<ShoppingCartCommodity> commodityList;
    @Getter
    private Double subtotal;
    private boolean invalid;
    private boolean normal;
    @Getter
    private String promotionTips;

    public boolean getInvalid() {
        return invalid;
    }

    public boolean getNormal() {
        return normal;
    }
}
