/*
 * Lombok data holder for one commodity, with identifiers and names as strings, prices and two
 * coordinates as doubles, an int promation, a list of Process items and a methodName string.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class HtmlCommodityExtity {

    private String commodityIdStr;
    private String commodityName;
    private String commodityAppName;
    private double commodityPrice;
    private String commoditySpec;
    private String defaultPicUrl;
    private int promation;
    private double specialPrice;
    private double posX;
    private double poxY;
    private List<Process> processList;
    private String methodName;

}
