/*
 * Lombok data holder with the same five field names as Integral, all typed as strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public  class IntegralBean {

    private String integralTypeName;
    private String billCode;
    private String tradeTime;
    private String sourceTypeName;
    private String integral;

}
