/*
 * Holds a phone number and a code, plus four string constants whose values equal their own names.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class PhoneCodeEntity {
    public static final String XD_DEREGISTER_CODE = "XD_DEREGISTER_CODE";
    public static final String PAY_PASSWORD_CODE = "PAY_PASSWORD_CODE";
    public static final String XD_PASSWORD_CODE = "XD_PASSWORD_CODE";
    public static final String XD_LOGIN_CODE = "XD_LOGIN_CODE";
    private String code;
    private String phone;
}
