/*
 * Carries an id, three int settings and a list of DisplayScreenContentList entries, each read and
 * written through a plain getter and setter with no checks.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

public class JsonRootBean {

    /**
     * Like the other int fields, this reads as 0 when never set.
     */
    private int fileShowTime;
    private String id;
    private int titleShowTime;
    private int uniteStatus;
    /**
     * This is null until set, and the setter keeps the caller's list reference, so later changes
     * to that list show here.
     */
    private List<DisplayScreenContentList> displayScreenContentList;

    public List<DisplayScreenContentList> getDisplayScreenContentList() {
        return displayScreenContentList;
    }

    public int getFileShowTime() {
        return fileShowTime;
    }

    public String getId() {
        return id;
    }

    public int getTitleShowTime() {
        return titleShowTime;
    }

    public int getUniteStatus() {
        return uniteStatus;
    }

    public void setDisplayScreenContentList(List<DisplayScreenContentList> displayScreenContentList) {
        this.displayScreenContentList = displayScreenContentList;
    }

    public void setFileShowTime(int fileShowTime) {
        this.fileShowTime = fileShowTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitleShowTime(int titleShowTime) {
        this.titleShowTime = titleShowTime;
    }

    public void setUniteStatus(int uniteStatus) {
        this.uniteStatus = uniteStatus;
    }
}
