/*
 * Holds one picture in a recipe's picture group, adding its fields to those inherited from
 * MenuForDetailsSuper; Lombok's @Data supplies the accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * @Describe 菜谱组图详情
 */
@Data
public class CookbookPicEntry extends MenuForDetailsSuper {

    private String   cookbookId;  //菜谱 ID
    private String  picDesc;  //图片描述
    private int isDefault;  //是否缺省图
    private int picType;  //图片类型
    private int picSortNum;  //图片顺序号
    private String picUrl;  //图片地址URL
    private int longPicTotalQuantity; //长图总数量
    private int picHeight;  //图片高度
    private int picWidth; //图片宽度
    private boolean setpTitleEnable;
    private String time;

    /**
     * Replaces the Lombok getter: a null time is overwritten with a fixed default literal and
     * stored in the field, so later reads return it.
     */
    public String getTime() {
        if (time == null) {
            time = "00\u201900\u201d";
        }
        return time;
    }
}
