/*
 * Lombok data object holding a return amount, return tips and commodity groups, each group a list
 * of RefundItems.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.ArrayList;

import lombok.Data;

 @Data
public class AllTuiEntity {
    private String returnAmount;

    private ArrayList<ArrayList<RefundItems>> returnCommodityGroups;

    private String returnTips;
}
