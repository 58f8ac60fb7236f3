/*
 * Shop id, name, address and recommendation flag, with accessors generated by Lombok @Data.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AbleShopBean implements Serializable {
    private String address;
    private boolean recommendFlag;
    private String shopId;
    private String shopName;
}
