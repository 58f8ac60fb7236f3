/*
 * Serializable holder of a URL string and a float width and height, with hand-written getters and
 * setters that read and write each field directly.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    /**
     * Nothing checks the dimensions, so zero or negative values are stored as given.
     */
    private float longPicHeight;
    private String longPicUrl;
    private float longPicWidth;

    public float getLongPicHeight() {
        return this.longPicHeight;
    }

    public String getLongPicUrl() {
        return this.longPicUrl;
    }

    public float getLongPicWidth() {
        return this.longPicWidth;
    }

    public void setLongPicHeight(float longPicHeight) {
        this.longPicHeight = longPicHeight;
    }

    public void setLongPicUrl(String longPicUrl) {
        this.longPicUrl = longPicUrl;
    }

    public void setLongPicWidth(float longPicWidth) {
        this.longPicWidth = longPicWidth;
    }
}
