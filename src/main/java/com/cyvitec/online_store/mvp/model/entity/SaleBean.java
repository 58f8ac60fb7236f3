/*
 * Serializable holder for one sale record, kept almost entirely as strings plus an image list and
 * a Process value; Lombok generates its accessors, equals, hashCode and toString.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Generated equals and hashCode compare every field, including the list and Process.
 */
@Data
public class SaleBean implements Serializable {

    private String returnOrderId;
    private String returnCode;
    private String returnOrderItemId;
    private String shopId;
    private String returnDate;
    private String status;

    private String returnReasonId;
    private String returnReasonName;
    private String remark;
    private String checkRemark;
    private String commodityId;
    private String commodityAppName;
    private String commoditySubName;
    private String commoditySpec;
    private String isWeight;
    private String commodityPicUrl;
    private List<ImgBean> returnPicUrls;
    /**
     * Amounts and counts are text, so callers must parse them before arithmetic.
     */
    private String price;
    private String quantity;
    private String number;
    private String totalAmount;
    private String returnStatusDesc;
    private Process process;

}
