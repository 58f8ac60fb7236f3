/*
 * Holds one item row of an order's detail as a serializable Lombok @Data bean, so accessors,
 * equals, hashCode and toString are generated, and every count and amount here is kept as text.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 订单详情订单商品
 */
@Data
public class OrderDetailItems implements Serializable{

  private String boxGauge;
  private String commodityId;
  private String commodityName;
  private String imageUrl;
  private String processName;
  private String num;
  private String price;
  private String subTotal;
  private String ableReturnNum;
  private String actualPayTotal;
  private String fixTips;
  private String detailId;
  private List<Process> processList;
  private String returnStatus;//退货状态
  private String isGift; //是否是赠品
}
