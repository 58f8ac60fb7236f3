/*
 * Serializable Lombok data holder for card payment info: balance, lock state and time, selection
 * flag, pay type and a list of tip strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QmCardPayInfo implements Serializable {
    private String balance;// 余额
    /**
     * Because this is a primitive boolean, Lombok names its getter isHasLocking.
     */
    private boolean hasLocking;
    private String isSelected;
    private String lockTime;
    private String payType;
    private List<String> tips;
}
