/*
 * Holds one invoice record as strings; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class InvoiceBean {

    private String invoiceStatus;
    private String invno;
    private String shopId;
    private String custname;
    private String custtaxnr;
    private String custmobile;
    private String custemail;
    private String invoiceUrl;
    private String orderId;
    private String orderCode;
    /**
     * Kept as text, so any sums need parsing first.
     */
    private String taxAmount;
    private String createTime;
}
