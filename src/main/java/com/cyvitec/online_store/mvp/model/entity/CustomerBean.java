package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * @Describe 客服电话
 */
@Data
public class CustomerBean {

    /**
     * phone : 电话
     * phoneTime : 电话时间
     * qaList : [{"id":"1","title":"标题"},{"id":"1","title":"标题"},{"id":"1","title":"标题"},{"id":"1","title":"标题"}]
     */

    private String phone;
    private String phoneTime;
    /**
     * Each element is a CustomerItem holding an id and a title; the list may be null when absent.
     */
    private List<CustomerItem> qaList;
}
