package com.cyvitec.online_store.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

/**
 * Common row type of the cookbook details list; type tells the rows apart (1001 dish group,
 * 1002 step picture).
 */
@Data
public class MenuForDetailsSuper implements MultiItemEntity {
    private int type;

    @Override
    public int getItemType() {
        return type;
    }
}
