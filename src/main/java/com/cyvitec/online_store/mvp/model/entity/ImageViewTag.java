/*
 * Serializable holder of three picture URL strings and one int, frontWareHouse, exposed through
 * plain getters and setters that do no checking.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

public class ImageViewTag implements Serializable {
    private String acePicUrl;
    private String everyDayFreshPicUrl;
    /**
     * This field is a primitive int, so it reads 0 when never set, while the URL strings stay null
     * until assigned.
     */
    private int frontWareHouse;
    private String frozenPicUrl;

    public String getAcePicUrl() {
        return this.acePicUrl;
    }

    public String getEveryDayFreshPicUrl() {
        return this.everyDayFreshPicUrl;
    }

    public int getFrontWareHouse() {
        return this.frontWareHouse;
    }

    public String getFrozenPicUrl() {
        return this.frozenPicUrl;
    }

    public void setAcePicUrl(String acePicUrl) {
        this.acePicUrl = acePicUrl;
    }

    public void setEveryDayFreshPicUrl(String everyDayFreshPicUrl) {
        this.everyDayFreshPicUrl = everyDayFreshPicUrl;
    }

    /**
     * Any int is accepted and the setter does no range check.
     */
    public void setFrontWareHouse(int frontWareHouse) {
        this.frontWareHouse = frontWareHouse;
    }

    public void setFrozenPicUrl(String frozenPicUrl) {
        this.frozenPicUrl = frozenPicUrl;
    }
}
