/*
 * Lombok @Data pair of an id string and its option name.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class ReasonBean {
    private String id;
    private String optionName;
}
