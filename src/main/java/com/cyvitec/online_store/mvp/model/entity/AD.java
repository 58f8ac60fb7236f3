/*
 * Holds one advertisement entry: category id, label, picture URL and a link target given by an
 * integer type, a type id and a URL. Each field has a plain getter and setter with no checks, and
 * the class is Serializable for Java object serialization.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

public class AD implements Serializable {
    private String categoryId;
    private String label;
    private String picUrl;
    /**
     * Stays 0 until set, while the String fields stay null.
     */
    private int targetType;
    private String targetTypeId;
    private String targetUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetTypeId() {
        return targetTypeId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetTypeId(String targetTypeId) {
        this.targetTypeId = targetTypeId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
