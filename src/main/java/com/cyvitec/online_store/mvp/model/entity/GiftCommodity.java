/*
 * Serializable data holder that pairs a commodity's details with coupon fields such as name,
 * description, amount tips and validity times; Lombok's @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class GiftCommodity implements Serializable {
	private String amountFull;
	private int availableStatus;
	private int invalidateType;
	private String beginTime;
	private int checkStatus;
	private String commodityId;
	private int commodityIsQuickFreeze;
	private String commodityName;
	private String commoditySpec;
	private String num;
	private String couponAmountTips;
	private String couponDesc;
	private String couponName;
	private String endTime;
	private String imageUrl;
	private String originPrice;
	private String userCouponId;
}
