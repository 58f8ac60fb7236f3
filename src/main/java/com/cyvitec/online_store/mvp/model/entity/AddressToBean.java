/*
 * Holds possible and impossible address lists plus a shop list, via Lombok.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class AddressToBean{
    private List<Address> possibleAddress;
    private List<Address> impossibleAddress;
    private List<Shop> shopList;
}
