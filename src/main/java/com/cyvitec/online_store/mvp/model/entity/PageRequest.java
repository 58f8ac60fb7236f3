package com.cyvitec.online_store.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request body for a paged query.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageRequest {
    /**
     * Page number and size sent as the request body's fields.
     */
    private int pageNo;
    private int pageSize;
}
