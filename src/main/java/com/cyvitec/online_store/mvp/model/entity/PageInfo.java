package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A server page whose list holds items of T (hasNextPage, currentPage and list come from
 * PageInfoObj). pageNum and pageSize are the paging state a presenter keeps for its next request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PageInfo<T> extends PageInfoObj<List<T>> {

    /**
     * Not sent by PageInfoObj; the presenter's paging state between requests.
     */
    private int pageNum;
    private int pageSize;

}
