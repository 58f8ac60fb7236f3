package com.cyvitec.online_store.mvp.model.entity;

import app.util.StringUtils;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderDetailBean implements Serializable {
    private String orderId;
    private String status;
    private String orderTips;
    private String compensationTips;
    private String orderSubTips;
    private String deliveryManId;//配送员ID
    private String deliveryMan;//配送员姓名
    private String deliveryManImageUrl;
    private String deliveryManPhone;//配送员电话
    private String deliveryTime;//配送时间
    private String address;//地址
    private String receiverName;//收货人姓名
    private String receivePhone;//收货人电话
    private String giftCardPay;
    private String shopId;
    private String shopName;
    private String shopAddress;
    private String baiduRiderLatitude;
    private String baiduRiderLongitude;
    private List<OrderDetailItems> items;

    private String originTotal;//商品总金额
    private String discount;
    private String couponDiscount;//优惠券
    private String freightFee;
    private String pointsDeduction;//积分优惠
    private String actualPay;//实际支付
    private String orderCode;
    private String orderDate;
    private String payType;
    private String baiduLongitude;//经度
    private String baiduLatitude;//纬度
    private String hasInvoice;//是否开发票
    private String ablePayBalanceTime;
    private String commentStatus;
    private String fixTips;

    /**
     * Written out by hand instead of by Lombok; any subclass that adds fields should override it
     * so equality stays symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof OrderDetailBean;
    }

    // empty coordinates fall back to "0.0"
    public String getBaiduLatitude() {
        // The getter writes "0.0" back into the field, so after the first read the empty value is
        // gone and equals, hashCode and toString see "0.0".
        if (StringUtils.isEmpty(baiduLatitude)) {
            baiduLatitude = "0.0";
        }
        return baiduLatitude;
    }

    public String getBaiduLongitude() {
        if (StringUtils.isEmpty(baiduLongitude)) {
            baiduLongitude = "0.0";
        }
        return baiduLongitude;
    }

    /**
     * Same fallback for the rider position, which can be empty before a rider is assigned.
     */
    public String getBaiduRiderLatitude() {
        if (StringUtils.isEmpty(baiduRiderLatitude)) {
            baiduRiderLatitude = "0.0";
        }
        return baiduRiderLatitude;
    }

    public String getBaiduRiderLongitude() {
        if (StringUtils.isEmpty(baiduRiderLongitude)) {
            baiduRiderLongitude = "0.0";
        }
        return baiduRiderLongitude;
    }

}
