/*
 * Serializable Lombok @Data bean wrapping a single string field, tn.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnionPayBean implements Serializable {
    private String tn;
}
