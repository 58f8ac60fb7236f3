/*
 * Wraps one page of Shop entries; for the boolean flag, Lombok generates isLastPage() and
 * setLastPage().
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Shops implements Serializable {

    private List<Shop> list;
    private boolean isLastPage;
}
