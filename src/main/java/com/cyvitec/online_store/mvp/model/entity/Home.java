/*
 * Serializable home-screen payload: a list of Model sections, switches for the guess, coupon and
 * search features, background and invitation assets, the cart count, per-item cart quantities, and
 * popup message, ad and coupon-notice objects.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Home implements Serializable {
    private List<Model> items;
    private boolean guessIsOn;
    private String invitationImage;
    private String invitationUrl;
    private String backGroundColor;
    private String homeBgHeadPic;
    private ImageViewTag commodityBottomPIc;
    private int shoppingCartCount;
    private boolean couponIsOn;
    private boolean searchIsOn;
    private HomeMsg popupMsgAppODTO;
    private HomeAd popupAdAppODTO;
    private HomeCoupons xsCouponNotifyODTO;
    private List<ShoppingCartNumBean> shoppingCartCommodityNum;
}
