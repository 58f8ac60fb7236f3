/*
 * Serializable Lombok bean for a user account: identity and login fields, several Address
 * references, integral balance with its ratio, and status flags.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class User implements Serializable {
    private String userName;
    private String nickname;
    private String headUrl;
    private String openid;
    private String pwd;
    private Address defaultAddress;
    private Address lastAddress;
    private int availableIntegral;
    private int integralToMoneyRatio;
    private int accountNumber;
    /**
     * Lombok drops the is prefix for this primitive boolean, so the accessors are
     * isBoundOfWechat() and setBoundOfWechat().
     */
    private boolean isBoundOfWechat;
    private String loginId;
    private String shopId;
    private Address addressInfo;
    private String tips;
    private int rangeFlag;
    private List<Address> possibleAddress;
    private boolean hasPayPwd;

}
