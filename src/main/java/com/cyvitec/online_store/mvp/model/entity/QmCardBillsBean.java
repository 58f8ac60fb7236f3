/*
 * Serializable Lombok data holder for one card bill entry, with amount, bill code, card
 * identifiers, shop, source type, trade time and bill type as strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class QmCardBillsBean implements Serializable {
    private String amount;
    private String billCode;
    private String cardNo;
    private String cardSn;
    private String shopId;
    private String shopName;
    private String sourceType;
    private String tradeTime;
    private String billType;
}
