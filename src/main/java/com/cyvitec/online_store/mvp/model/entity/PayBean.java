/*
 * Payment option holding a selection flag, an int type and tip strings.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PayBean {
    private int isSelected;
    private int payType;
    private List<String> tips;

    /**
     * Stores a new empty list on first null access, so callers never get null and can add tips
     * directly.
     */
    public List<String> getTips() {
        if (tips == null) {
            tips = new ArrayList<>();
        }
        return tips;
    }
}
