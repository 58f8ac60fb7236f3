/*
 * Pairs a time string with a checked flag; Lombok generates the accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class LeftTimeBean {
    private String time;
    private boolean isChecked;
}
