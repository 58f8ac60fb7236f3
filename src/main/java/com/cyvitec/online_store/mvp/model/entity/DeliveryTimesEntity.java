/*
 * Serializable Lombok bean for one delivery time slot; Lombok names the boolean accessors
 * isChecked()/setChecked() and isSuccess()/setSuccess().
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeliveryTimesEntity implements Serializable {
    private String begin;
    private String end;
    private String deliveryOnlyTimeDisplay;
    private String deliveryTimeDisplay;
    private boolean isChecked;
    private boolean isSuccess;
    private int isFull;
}
