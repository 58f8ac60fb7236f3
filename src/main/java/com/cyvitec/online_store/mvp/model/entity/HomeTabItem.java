package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One row of a home tab's commodity feed: either a commodity or an ad (isAd == 1) that leads to a
 * category (targetType 1), a web page (2) or a commodity (4).
 */
@Data
public class HomeTabItem implements Serializable {
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String commoditySubName;//商品二级标题
    private String commodityUnitName;//商品单位名称
    private int minOrderQuantity;//最小起订量
    private String imageUrl;
    private double price;
    private double specialPrice;
    /**
     * Only 1 is named as in stock.
     */
    private int soldOut;//库存状态 1 有库存
    private int aceCommodity;
    private int commodityIsQuickFreeze;
    private List<CommodityTag> freshTagList;
    private List<Process> processList;

    /**
     * 1 marks an ad row; targetType and the target fields below then say where a tap leads.
     */
    private int isAd;//1 广告
    private int targetType;
    private String targetTypeId;
    private String targetTypeUrl;
    private String firstLevel;
    private String secondLevel;
}
