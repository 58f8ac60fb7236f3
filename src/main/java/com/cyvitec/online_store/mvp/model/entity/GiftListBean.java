/*
 * Lombok data holder for one commodity line that combines price variants, cart quantity, selection
 * state, stock warning and process options.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 商品数据实体
 */

@Data
public class GiftListBean {

	private String boxGauge;//装箱规格
	private int checkStatus; // 选中状态
	private String commodityId;
	private String commodityName;
	private String commoditySpec;
	private String imageUrl;
	private int invalidateType;
	private int isWeight;
	private String memberPrice;
	/**
	 * Quantity is an int here, while GiftCommodity keeps num as text.
	 */
	private int num;
	private String originPrice;
	private String price;//现价
	private String processId;
	private String processName;

	private int shoppingCartId;
	private String specialPrice;
	private List<Process> processList;
	/**
	 * Because this is a primitive boolean, Lombok names its getter isAbleAdd().
	 */
	private boolean ableAdd;
	private String stockWarningTips;
}
