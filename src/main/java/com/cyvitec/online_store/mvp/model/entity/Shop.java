/*
 * Holds one store's details as a serializable bean for a multi-item list adapter, with Lombok
 * generating accessors, equals, hashCode and toString.
 */
package com.cyvitec.online_store.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Shop implements Serializable, MultiItemEntity {
    private String distance;//距离
    private String district;//区县
    private int ifPurchase;//是否供货门店
    private String realDetailAddress;//详细地址（详细地址）
    private String shopCode;//门店编码
    private String shopId;//门店id
    private String shopName;//门店名称
    private int withinRange;//是否在范围内
    private int shopType;//门店类型
    private String shopTypeName;//门店类型名称
    private int shopStatus;//门店状态
    private String shopStatusName;//门店状态名称
    private String mobile;//联系方式
    private double baiduLatitude;//百度纬度
    private double baiduLongitude;//百度经度
    private boolean isSelected;
    /**
     * Returned by getItemType to choose the row layout; it stays 0 until set.
     */
    private int itemType;
    /**
     * Static, so serialization and the generated equals, hashCode and toString leave it out.
     */
    public static final String KEY ="Bean_Shop" ;

    /**
     * Lombok's generated equals calls this on the other object, so any Shop instance passes this
     * check.
     */
    public boolean canEqual(Object o) {
        return o instanceof Shop;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
