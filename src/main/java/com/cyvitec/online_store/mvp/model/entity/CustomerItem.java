package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * @Describe 常见列表
 */
@Data
public class CustomerItem {

    /**
     * id : 1
     * title : 标题
     */

    private String id;
    /**
     * Both id and title are strings, as in the sample JSON.
     */
    private String title;
}
