/*
 * Lombok bean holding one page of DiscoveryFragmentData together with its paging fields.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class DiscoveryFragmentDataPageInfo {
    private boolean hasNextPage;
    private int currentPage;
    private List<DiscoveryFragmentData> list;
    private int pageNum;
    private int pageSize;
}
