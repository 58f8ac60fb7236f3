/*
 * One page of data with its page number and a next-page flag.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class PageInfoObj<T> {

    private boolean hasNextPage;
    private int currentPage;
    private T list;

}
