/*
 * Holds a promotion's sign, info and int type, with getters and setters only.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Promotion {
    private String promotionSign;
    private String promotionInfo;
    private int promotionType;
}
