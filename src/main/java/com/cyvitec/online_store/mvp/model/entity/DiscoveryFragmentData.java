/*
 * Lombok bean for one discovery list entry, built from a picture URL, a cookbook name and a
 * category name, with fallbacks for missing picture sizes.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class DiscoveryFragmentData {
    private String categoryId;
    private String categoryName;
    private String cookbookCode;
    private String cookbookId;
    private String cookbookName;
    private int defaultPicType;
    private String defaultPicUrl;
    private String defaultVideoUrl;
    private int defaultPicWidth;
    private int defaultPicHeight;
    private int isCollect;

    // An unset width falls back to 200
    public int getDefaultPicWidth() {
        // A stored 0 gives 200 and a stored 640 gives 640; Lombok's equals, hashCode and toString
        // go through these getters, so widths 0 and 200 compare equal.
        if(defaultPicWidth == 0){
            return 200;
        }
        return defaultPicWidth;
    }

    // An unset height falls back to 200
    public int getDefaultPicHeight() {
        if(defaultPicHeight == 0){
            return 200;
        }
        return defaultPicHeight;
    }

    /**
     * Declaring this constructor means Lombok adds no no-arg one; the fields not passed here keep
     * Java defaults until set.
     */
    public DiscoveryFragmentData(String defaultPicUrl, String cookbookName, String categoryName) {
        this.defaultPicUrl = defaultPicUrl;
        this.cookbookName = cookbookName;
        this.categoryName = categoryName;
    }

}
