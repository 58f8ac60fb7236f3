/*
 * Models an address that can also serve as a typed list item through MultiItemEntity, with Lombok
 * @Data generating every accessor not written by hand. Coordinates enter through
 * setBaiduLatitude/setBaiduLongitude, which keep the raw value and also store a six-decimal copy
 * in latitude/longitude, while getLatitude/getLongitude round the baidu fields again on each read.
 * The whole-address methods join name parts into display strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import lombok.Data;

@Data
public class Address implements Serializable, MultiItemEntity {
    public static final String KEY = "Bean_Address";
    private int itemType;
    private String id;
    private String address;
    private Integer addressTag;
    private String poiTitle;
    private String cityName;
    private Integer sex;
    private int defaultStatus;
    private String districtName;

    private double baiduLatitude;//纬度
    private double baiduLongitude;//经度


    /**
     * Uses the exact binary value of d and rounds half up at six decimals, e.g. 121.4737019
     * becomes 121.473702.
     */
    public static double roundTo6Decimals(double d) {
        BigDecimal b = new BigDecimal(d);
        return b.setScale(6, RoundingMode.HALF_UP).doubleValue();
    }

    private String mobile;
    private String provinceName;
    private String receiveMan;
    private int deliveryFlag;//可配送标记
    private boolean isChecked;
    private int isTop;//是否置顶
    private String tips;
    private int rangeFlag;//门店可配送范围标记
    private ArrayList<Shop> shopList;//配送门店
    private boolean isCurrentLocation;//是否是当前定位地址
    private int noAddressType;//用来区分无地址状态
    private boolean isPoiAddress;//是否POI地址
    private double latitude;//纬度
    private double longitude;//经度

    public double getLatitude() {
        // Reads baiduLatitude, not the latitude field, so a value set only through setLatitude is
        // not returned here.
        double value = roundTo6Decimals(baiduLatitude);
        return value;
    }

    public void setLatitude(double latitude) {
        this.latitude = roundTo6Decimals(latitude);
    }

    public double getLongitude() {
        double value = roundTo6Decimals(baiduLongitude);
        return value;
    }

    public void setLongitude(double longitude) {
        this.longitude = roundTo6Decimals(longitude);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getWholeAddress() {
        // Null or empty parts become empty strings but both separating spaces stay, so district
        // "A", no POI title and address "B" give "A  B".
        return (TextUtils.isEmpty(districtName) ? "" : districtName) + " " +
                (TextUtils.isEmpty(poiTitle) ? "" : poiTitle) + " " +
                (TextUtils.isEmpty(address) ? "" : address);
    }

    public String getWholeAddressNoXX() {
        return (TextUtils.isEmpty(districtName) ? "" : districtName) + " " +
                (TextUtils.isEmpty(poiTitle) ? "" : poiTitle);
    }

    public void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
        setLatitude(baiduLatitude);
    }

    public void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
        setLongitude(baiduLongitude);
    }
}
