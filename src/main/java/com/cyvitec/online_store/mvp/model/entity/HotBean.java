/*
 * Lombok data holder of three strings, whose effectStatus getter fills in a default when the value
 * is empty.
 */
package com.cyvitec.online_store.mvp.model.entity;

import app.util.StringUtils;
import lombok.Data;

@Data
public  class HotBean {

    private String kw;
    private String sort;
    private String effectStatus;

    public String getEffectStatus() {
        if (StringUtils.isEmpty(effectStatus)) {
            // The default "0" is written back into the field, so the getter changes the stored
            // state.
            effectStatus = "0";
        }
        return effectStatus;
    }

}
