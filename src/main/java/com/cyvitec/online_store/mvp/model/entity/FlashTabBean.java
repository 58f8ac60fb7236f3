package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * 特价tab
 */
@Data
public class FlashTabBean {

    private String id;//主键ID
    /**
     * The times are kept as strings here, while FlashSale keeps them as long values.
     */
    private String beginTime;//开始时间
    private String endTime;//结束时间
    private String currentTime;//当前时间
    private String shopId;//shopId
    private boolean isCheck;//是否当前选中

}
