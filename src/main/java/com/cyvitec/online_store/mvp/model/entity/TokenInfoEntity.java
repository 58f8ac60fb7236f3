/*
 * Lombok @Data bean holding a token string and three long time values.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class TokenInfoEntity {
    private String token;
    private long expireTime;
    private long expires;
    private long endTime;
}
