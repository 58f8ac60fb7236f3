package com.cyvitec.online_store.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 微信预支付单: the fields of a WeChat pay request, passed on as JSON to the pay helper.
 */
@Data
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the JSON key maps to packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
}
