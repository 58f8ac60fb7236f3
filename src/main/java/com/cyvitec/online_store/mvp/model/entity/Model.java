package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One floor of the home page: its kind, title and the entries shown in it.
 */
@Data
public class Model implements Serializable {
    /**
     * Tells the kinds of home floor apart.
     */
    private int modelType;
    private String title;
    private List<ModelItem> items;
}
