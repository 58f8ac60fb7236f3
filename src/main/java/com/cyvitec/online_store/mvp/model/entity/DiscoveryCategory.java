/*
 * Lombok bean for a category with a code, id and name, built either empty or from those three
 * values.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class DiscoveryCategory {
    private String categoryCode;
    private String categoryId;
    private String categoryName;
    /**
     * The three-argument constructor leaves this false.
     */
    private boolean selected;

    public DiscoveryCategory() {
    }

    public DiscoveryCategory(String categoryCode, String categoryId, String categoryName) {
        this.categoryCode = categoryCode;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

}
