/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for these account-level
 * string fields.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class QmCardAccountBean {
    private String availableAllAmount;
    private String bindFlag;
    private String expirationAllAmount;
    private String userName;
}
