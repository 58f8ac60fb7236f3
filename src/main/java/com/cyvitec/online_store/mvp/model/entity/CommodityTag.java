/*
 * Describes a display tag by name, picture, background colour, size and sort order, with Lombok
 * getters and setters.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommodityTag implements Serializable {
    private String tagName; //标签名称
    private String picUrl; //标签图片链接
    private String tagBgColor; //标签背景色
    private int realWidth; //展示图宽度
    private int realHeight; //展示图高度
    private int sort; //排序
    /**
     * The only constructor, so picUrl starts null and the sizes and sort start at 0.
     */
    public CommodityTag(String tagName,String tagBgColor){
        this.tagName=tagName;
        this.tagBgColor=tagBgColor;
    }
}
