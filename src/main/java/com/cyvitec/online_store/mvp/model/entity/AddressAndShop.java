/*
 * Groups an integer code, a shop id and name, an ifIncomeShop value and a possibleAddress list,
 * with accessors from Lombok @Data.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class AddressAndShop implements Serializable {
    public static final String KEY = "Bean_ShopAndAddress";
    private int code;
    private String shopId;
    private String shopName;
    private ArrayList<Address> possibleAddress;
    private int ifIncomeShop;
}
