/*
 * Holds one product search result as plain fields: names, pricing strings, stock and novelty
 * flags, and tag and process lists, with Lombok's @Data generating accessors, equals, hashCode and
 * toString.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchInfo implements Serializable {

    private String name;
    private String title;
    private String saleSpec;
    private String salesVolume;
    /**
     * Prices are kept as strings exactly as received, not as numbers.
     */
    private String bargainedPrice;
    private String bargainedPriceViewType;
    private String bargainedPriceType;
    private String retailPrice;
    private String promotionName;
    private String thumbnail;
    private String uiSection;
    private boolean newArrival;
    private String recommended;
    private boolean hasStock;
    private String price;
    private List<Process> processList;
    private List<CommodityTag> custTags;
    private String commodityId;
    private String commodityIdSeq;
    private String commName;

}
