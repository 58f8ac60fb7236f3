package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 菜单信息
 */
@Data
public class CookbookInfoEntry {

    /**
     * 轮播图列表
     */
    private List<CookbookPicEntry> bannerList;
    /**
     * 分类id
     */
    private String                 categoryId;
    /**
     * 分类名称
     */
    private String                 categoryName;
    /**
     * 菜单编号
     */
    private String                 cookbookCode;
    /**
     * 菜单id
     */
    private String                 cookbookId;
    /**
     * 菜单名称
     */
    private String                 cookbookName;
    /**
     * 菜品组列表 包含商品
     */
    private List<CookbookGroupEntry>   groupList;
    /**
     * 长图列表
     */
    private List<CookbookPicEntry> longPicList;
    /**
     * 菜单排序号
     */
    private int                    sortNum;
    /**
     * 菜单视频路径
     */
    private String                 videoFilePath;
    /**
     * 是否有视频 1=视频 0=长图
     */
    private int                    isVideo;
    /**
     * 是否发布 1=是 0=否
     */
    private int                    status;
    /**
     * 是否收藏 1=是 0=否
     */
    private int isCollect;
}
