package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderItems implements Serializable {
  /**
   * Amounts and counts stay Strings while isGift and commodityType are ints, so callers must parse
   * num, price and subTotal before doing arithmetic.
   */
  private  String boxGauge; //规格
  private String commoditySpec; //商品规格
  private String commodityId;
  private String commodityName;//商品名称
  private String imageUrl;
  private String num;//购买商品数量
  private String price;
  private String subTotal;//小计
  private String processName;
  private List<Process> processList;
  private String giftTips; //赠品提示
  private int isGift;//能否赠送0否1是
  private String giftStatus; //赠品状态0=该用户暂时无法添加当前赠品 1=当前赠品库存不足 2=赠送成功 3=自动取消赠送（由于主商品数量不足不满足赠送条件自动取消） 4=取消赠送
  private int commodityType;//商品类型,0=普通商品 1=赠品 2=加价购商品
}
