package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressEntity implements Serializable {

    /**
     * address : 收货详细地址
     * addressTag : 收货地址标签
     * cityName : 所在市
     * defaultStatus : 是否为默认
     * deliveryFlag : 能否配送到当前收货地址
     * districtName : 所在区域
     * id : 记录Id
     * latitude : 纬度
     * longitude : 经度
     * mobile : 手机号码
     * poiTitle : POI标题
     * provinceName : 所在省份
     * receiveMan : 收件人姓名
     * sex : 性别
     * shopId : 门店Id
     * shopName : 门店名称
     * userId : 用户Id
     */

    private String address;
    private int addressTag;
    private String cityName;
    private int defaultStatus;
    private int deliveryFlag;
    private String districtName;
    private String id;
    private double latitude;
    private double longitude;
    private String mobile;
    private String poiTitle;
    private String provinceName;
    private String receiveMan;
    private int sex;
    private String shopId;
    private String shopName;
    private String userId;
    /**
     * Not among the fields documented above; its checked state is kept only on this object.
     */
    private boolean isChecked;


}
