/*
 * One cart entry that a multi-item list adapter can lay out by type, because getItemType returns
 * the type field. Lombok generates getters and setters for every field. The prices and quantities
 * are doubles. Entries can nest through a list of the same class.
 */
package com.cyvitec.online_store.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShoppingCartCommodity implements MultiItemEntity {
    /**
     * Returned unchanged by getItemType; it stays 0 when the no-argument or two-argument
     * constructor builds the entry.
     */
    private int type;

    private int isGift;
    private double commodityAmount;
    private int downStatus;

    private int isPromotion;
    private int isWeight;
    private int sellWeight;
    private int sellWeightRange;
    private String unitName;
    private int soldOut;
    private String commoditySpec;
    private String id;
    private int checkStatus;
    private double quantity;
    private double giftQuantity;

    /**
     * Casts toward zero: quantity 2.7 gives 2 and -1.5 gives -1; values beyond int range clamp to
     * Integer.MAX_VALUE or MIN_VALUE.
     */
    public int getQuantityInt()
    {
        return (int) quantity;
    }

    private String coverImage;
    private String commodityName;
    private double commodityPrice;
    private double commodityPromotionPrice;

    /**
     * Holds child entries of this same class; the constructors leave it null.
     */
    private List<ShoppingCartCommodity> giftList;

    public ShoppingCartCommodity(int type, String commodityName, double commodityPrice) {
        this.type = type;
        this.commodityName = commodityName;
        this.commodityPrice = commodityPrice;
    }

    public ShoppingCartCommodity(String coverImage, String commodityName) {
        this.coverImage = coverImage;
        this.commodityName = commodityName;
    }

    public ShoppingCartCommodity() {
    }

    @Override
    public int getItemType() {
        return type;
    }

}
