/*
 * Hand-written Serializable bean for a category entry with an id, a name and a picture value, each
 * with its own getter and setter.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

/**
 * 分类二级列表的 数据类型
 */
public class FirstCategory implements Serializable {
    /**
     * All three fields start null and stay null until their setter runs, since there is no
     * constructor or check that fills them.
     */
    private String firstDisplayedLevelId;
    private String firstDisplayedLevelName;
    private String firstDisplayedLevelPic;
    public String getFirstDisplayedLevelId() {
        return firstDisplayedLevelId;
    }

    public String getFirstDisplayedLevelName() {
        return firstDisplayedLevelName;
    }

    public String getFirstDisplayedLevelPic() {
        return firstDisplayedLevelPic;
    }

    public void setFirstDisplayedLevelId(String firstDisplayedLevelId) {
        this.firstDisplayedLevelId = firstDisplayedLevelId;
    }

    public void setFirstDisplayedLevelName(String firstDisplayedLevelName) {
        this.firstDisplayedLevelName = firstDisplayedLevelName;
    }

    public void setFirstDisplayedLevelPic(String firstDisplayedLevelPic) {
        this.firstDisplayedLevelPic = firstDisplayedLevelPic;
    }
}
