/*
 * Holds one refundable order line as strings, with Lombok @Data generating the accessors. Five
 * getters are written by hand instead. When StringUtils.isEmpty reports the value empty, each one
 * replaces an empty amount with "0.00" or an empty count with "0", and stores that default back
 * into the field.
 */
package com.cyvitec.online_store.mvp.model.entity;

import app.util.StringUtils;

import lombok.Data;

import java.io.Serializable;

@Data
public class RefundItems implements Serializable {

    private String detailId;

    private String commodityId;

    private String  commodityName;

    private String boxGauge;

    private String price;

    private String num;

    private String subTotal;

    private String imageUrl;

    private String ableReturnNum;

    private String actualPayTotal;

    private String returnStatus;

    private String fixTips;

    private String processName;

    private String processId;

    private String promotionStatus;

    private String promotionId;

    private int isGift;

    private String commodityAppName;

    private String commoditySubName;

    private String commoditySpec;

    private String commodityPicUrl;

    private String quantity;

    private String number;

    private String totalAmount;

    private Process process;

    private String returnTips;

    /**
     * The default is written into the field, not just returned, so the first read changes the
     * object's state. The four getters below do the same.
     */
    public String getPrice(){
        if (StringUtils.isEmpty(this.price)){
            this.price = "0.00";
        }
        return this.price;
    }

    public String getActualPayTotal(){
        if (StringUtils.isEmpty(this.actualPayTotal)){
            this.actualPayTotal = "0.00";
        }
        return this.actualPayTotal;
    }

    public String getSubTotal(){
        if (StringUtils.isEmpty(this.subTotal)){
            this.subTotal = "0.00";
        }
        return this.subTotal;
    }

    /**
     * Counts fall back to "0" without decimals, unlike the money fields above, which use "0.00".
     */
    public String getAbleReturnNum(){
        if (StringUtils.isEmpty(this.ableReturnNum)){
            this.ableReturnNum = "0";
        }
        return this.ableReturnNum;
    }

    public String getNum(){
        if (StringUtils.isEmpty(this.num)){
            this.num = "0";
        }
        return this.num;
    }
}
