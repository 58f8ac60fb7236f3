/*
 * Pairs a product id with a quantity in a serializable bean with hand-written accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

public class ShoppingCartNumBean implements Serializable {

    private String commodityId;             // 商品编号
    /**
     * Quantity is a String here, unlike the int num in ShoppingCartItem.
     */
    private String num;

    public String getCommodityId() {
        return commodityId;
    }

    public String getNum() {
        return num;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
