/*
 * Serializable holder pairing a message text with an integer count.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class ResponseInfo implements Serializable {

    private String message;

    private int resCount;
}
