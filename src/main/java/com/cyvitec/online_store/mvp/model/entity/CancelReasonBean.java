/*
 * Lombok data object that adds dictionary id, option code, option value and memo fields to
 * ReasonBean.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

 @Data
public class CancelReasonBean extends ReasonBean {

    private String dictionaryId;
    private String optionCode;
    private String optionValue;
    private String memo;
}
