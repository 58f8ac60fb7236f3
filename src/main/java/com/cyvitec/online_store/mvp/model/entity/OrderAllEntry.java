/*
 * Lombok data holder for a list of OrderListBean entries plus a total and paging fields, all
 * stored as strings rather than numbers or booleans.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderAllEntry {

    private String total;
    private List<OrderListBean> list;
    private String hasPreviousPage;
    private String hasNextPage;
    private String isLastPage;
    private String nextPage;

}
