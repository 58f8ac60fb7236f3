/*
 * Lombok-generated data holder with three string fields and their accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public  class HomeTipsEntity {

    private String memo;
    private String optionCode;
    private String optionName;
}
