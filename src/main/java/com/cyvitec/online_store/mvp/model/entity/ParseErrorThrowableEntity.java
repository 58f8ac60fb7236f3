/*
 * Lombok data holder for a code and message pair, both strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class ParseErrorThrowableEntity {
    private String code;
    private String msg;
}
