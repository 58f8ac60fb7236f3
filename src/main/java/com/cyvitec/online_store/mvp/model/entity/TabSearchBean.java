/*
 * Serializable Lombok bean pairing a name, status and search type with a check flag.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class TabSearchBean implements Serializable {
    private boolean isCheck;
    private String name;
    private int status;
    private String searchType;
}
