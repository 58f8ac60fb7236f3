/*
 * Holds a single check flag; Lombok names its accessors isCheck and setCheck.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class JuanBean {
    private boolean isCheck;
}
