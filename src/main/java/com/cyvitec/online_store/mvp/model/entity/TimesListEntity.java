/*
 * Serializable Lombok bean grouping a list of DeliveryTimesEntity slots under one date display
 * string, with a checked flag.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TimesListEntity implements Serializable {
    private String deliveryOnlyDateDisplay;
    private List<DeliveryTimesEntity> timeList;
    private boolean isChecked;
}
