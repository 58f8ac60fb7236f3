package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 菜单实体类
 */
@Data
public class CookbookGroupEntry extends MenuForDetailsSuper {

    /**
     * 菜品组下面的菜品
     */
    private List<CookbookGroupCommodityEntry> commodityList;
    /**
     * 菜单id
     */
    private String                          cookbookId;
    /**
     * 菜品组id
     */
    private String                          groupId;
    /**
     * 菜品组名称
     */
    private String                          groupName;
    /**
     * 菜品组排序号
     */
    private int                             groupSortNum;
}
