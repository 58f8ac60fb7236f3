/*
 * Lombok data object carrying a success flag and a tips message.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

 @Data
public class CancelSuccessBean {

    private boolean ok;
    private String tips;
}
