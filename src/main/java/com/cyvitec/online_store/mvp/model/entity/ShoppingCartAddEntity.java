/*
 * Plain data holder whose fields are all Strings, even the quantity num, with Lombok-generated
 * accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class ShoppingCartAddEntity {
    private String commodityId;
    private String num;
    private String processId;
    private String shopId;
    private String shoppingCartId;
}
