package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * @Describe 常见详情
 */
@Data
public class CustomerDetailBean {

    /**
     * content : 常见问题回答
     * id : 1
     * title : 问题
     */

    private String content;
    /**
     * The id is a string, matching the id in CustomerItem.
     */
    private String id;
    private String title;
}
