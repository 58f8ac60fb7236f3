/*
 * Holds login and contact fields; Lombok generates accessors, including isHasPwEncrypt().
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class LoginEntity {
    private String loginId;
    private String loginType;
    private String password;
    private String telephone;
    private String userName;
    private String verificationCode;
    private boolean hasPwEncrypt;
}
