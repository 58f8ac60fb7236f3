package com.cyvitec.online_store.mvp.model.entity;

import android.content.Intent;

import lombok.Data;

@Data
public class ShoppingCartAddEntity {
    private String commodityId;
    private String num;
    private Intent processId;
    private String shopId;
    private String shoppingCartId;
}
