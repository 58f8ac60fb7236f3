/*
 * Holds one order row of the order list as a Lombok @Data bean, whose two hand-written getters
 * replace the generated ones.
 */
package com.cyvitec.online_store.mvp.model.entity;

import app.util.StringUtils;

import java.util.List;

import lombok.Data;

//订单列表
@Data
public class OrderListBean {
  private String orderId;
  private String orderDate;
  private String status;
  private List<String> imageListUrl;
  private String purchaseNumber;
  private String ablePayBalanceTime;
  private String commentStatus;
  private long endTime;
  private String ableReturnNum;



  /**
   * An empty value, as judged by StringUtils.isEmpty, is stored back as "0", so later reads return
   * "0" too.
   */
  public String getAblePayBalanceTime() {
    if(StringUtils.isEmpty(ablePayBalanceTime)){
      ablePayBalanceTime = "0";
    }

    return ablePayBalanceTime;
  }


  /**
   * Applies the same "0" default to the returnable count.
   */
  public String getAbleReturnNum() {
    if(StringUtils.isEmpty(ableReturnNum)){
      ableReturnNum = "0";
    }
    return ableReturnNum;
  }
}
