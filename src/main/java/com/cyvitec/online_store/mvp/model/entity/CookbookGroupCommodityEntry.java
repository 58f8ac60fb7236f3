/*
 * Holds one dish in a cookbook group, with its price and promotion data, flags stored as 0/1 ints
 * or booleans, and its process and tag lists. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, so every field takes part in equality.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 菜品
 */
@Data
public class CookbookGroupCommodityEntry {

    /**
     * 商品名称
     */
    private String commodityName;

    /**
     * 商品id
     */
    private String commodityId;

    /**
     * 售价
     */
    private double price;

    /**
     * 商品排序号
     */
    private int    commoditySortNum;

    /**
     * 商品规格id
     */
    private String commoditySpec;

    /**
     * 商品主图
     */
    private String imageUrl;
    /**
     * 价格是否促销，1=促销价，0=原价
     */
    private int    isPromotion;
    /**
     * 促销价（如果isPromotion==1，需要显示特惠价格）
     */
    private double specialPrice;
    /**
     * 会员价
     */
    private String memberPrice;
    /**
     * 是否新菜
     */
    private boolean     newCommodity;
    /**
     * 促销说明
     */
    private String promotionTips;
    /**
     * 是否售罄，1=售罄，0=未售罄
     */
    private int    soldOut;

    /**
     * Lombok names this boolean's accessors isNew() and setNew(). It is stored separately from
     * newCommodity, and nothing here keeps the two in step.
     */
    private boolean isNew;
    /**
     * 是否由加工过程，1=前端是否显示“工艺流程”按钮
     */
    private int isProcess;
    /**
     * 加工过程分组列表
     */
    private List<Process>        processList;
    /**
     * 标签列表
     */
    private List<CommodityTag> tagList;
    /**
     * 最低起订数量
     */
    private int    minOrderQuantity;
}
