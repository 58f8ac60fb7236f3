/*
 * Serializable Lombok data holder for one card: its number, serial, par value, available amount,
 * expiration date and status, all kept as strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class QmCardBean implements Serializable {
    private String availableAmount;
    private String cardNo;
    private String cardSn;
    private String expirationDate;
    private String parValue;
    private String status;
}
