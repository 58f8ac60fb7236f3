/*
 * Lombok bean carrying a category id, a cookbook name and paging numbers, all set through the
 * single constructor.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class DiscoveryFragmentDataBody {
    private String categoryId;
    private String cookbookName;
    /**
     * Public, so callers can change it directly as well as through Lombok's setter.
     */
    public int pageNo;
    public int pageSize;

    public DiscoveryFragmentDataBody(String categoryId, String cookbookName, int pageNo, int pageSize) {
        this.categoryId = categoryId;
        this.cookbookName = cookbookName;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
