/*
 * Holds one payment-type tip with its time window, status and id, all as strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class PayTipsBean {
    private String paytypeId;  //支付类型id
    private String beginTime;  //开始时间
    private String endTime;   //结束时间
    private String status;   //状态
    private String tip;
    private String id;
}
