package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 分类树节点: first-level categories carry their second-level children.
 */
@Data
public class Category {
    private String categoryId;
    private String categoryName;
    /**
     * Links a second-level node to its first-level parent.
     */
    private String parentCategoryId;
    private List<Category> children;
}
