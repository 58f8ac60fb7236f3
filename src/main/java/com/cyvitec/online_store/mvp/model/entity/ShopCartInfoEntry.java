/*
 * Holds one shopping-cart response: totals and tips as strings, counts, coupon and gift data, and
 * the valid, invalid, gift and promotion groups. Lombok's @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ShopCartInfoEntry {
  private String discountTips;
  private String freightFee;
  private String headTips;
  private GiftCommodityGroup giftGroup;
  private InvalidateGroupBean invalidateGroup;
  private ShoppingCartNumBean passBack;
  private List<PromotionGroupsBean> promotionGroups;
  private List<PromotionGroupsBean> promotionGroupsThird;
  private int selectedCount;
  private String summation;
  private ValidateGroupBean validateGroup;
  private int checkStatus;
  private int totalCount;
  private List<String> lackShoppingCartIds;
  private Object actualGiftNumMap;
  private Object actualGiftNumMapThird;
  private String discountTipsNew;
  private String summationAndGift;
  private String discountTotal;
  private String couponAmount;
  private String discountTotalAndCoupon;
  private String summationWithCoupon;
  private List<CouponListEntity> preOrderCouponODTOList;

  /**
   * Declared by hand, so Lombok uses this public check in its generated equals instead of writing
   * its own.
   */
  public boolean canEqual(Object o) {
    return o instanceof ShopCartInfoEntry;
  }

  /**
   * Returns a fresh empty list when the field is null, so adding to that result is lost until a
   * list is set.
   */
  public List<PromotionGroupsBean> getPromotionGroups() {
    return promotionGroups == null ? new ArrayList<>() : promotionGroups;
  }
  /**
   * Same null-to-new-empty-list rule as getPromotionGroups.
   */
  public List<PromotionGroupsBean> getPromotionGroupsThird() {
    return promotionGroupsThird == null ? new ArrayList<>() : promotionGroupsThird;
  }
}
