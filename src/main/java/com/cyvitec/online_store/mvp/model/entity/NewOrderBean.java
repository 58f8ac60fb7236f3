/*
 * Lombok @Data bean holding order and pay bill ids plus prepay data for several payment channels.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class NewOrderBean {
    private String orderId;
    private String payBillId;
    private String alipayPrePayBill;
    private WxPayBean wechatPrePayBill;
    private String allPointsPayOk;
    private List<String> minOrderQuantityShoppingCartIds; //最小起订量
    private List<String> warningCommodities;
    private boolean orderChange;
    private UnionPayBean unionPayPrePayBill;

    /**
     * Replaces the Lombok getter: a null list becomes a stored empty ArrayList, so callers never
     * get null and later calls return that same list.
     */
    public List<String> getWarningCommodities() {
        if(warningCommodities==null){
            warningCommodities=new ArrayList<>();
        }
        return warningCommodities;
    }
}
