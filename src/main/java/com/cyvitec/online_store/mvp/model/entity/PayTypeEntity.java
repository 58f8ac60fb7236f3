/*
 * Serializable payment option with a selection flag, an int type and tip strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PayTypeEntity implements Serializable {
    private int isSelected;
    private int payType;
    private List<String> tips;

    /**
     * Creates and keeps an empty list when the field is null, so tips added through the returned
     * list stay in this object.
     */
    public List<String> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }
}
