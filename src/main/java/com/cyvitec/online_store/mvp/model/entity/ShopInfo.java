/*
 * Serializable shop record with contact details, a distance text and two separate
 * latitude/longitude pairs. Lombok generates its accessors and equality.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShopInfo implements Serializable {
  private String shopId;
  private String shopName;
  private String shopAddress;
  private String mobile;
  private String distanceDesc;
  private double baiduLatitude;
  private double baiduLongitude;
  private double latitude;
  private double longitude;

  /**
   * Lombok's generated equals calls this instead of generating its own.
   */
  public boolean canEqual(Object o) {
    return o instanceof ShopInfo;
  }
}
