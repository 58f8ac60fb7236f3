package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 售后单条明细实体
 */
@Data
public class SaleItemBean implements Serializable {

    /**
     * 退货单ID
     */
    private String returnOrderId;

    /**
     * 退货单ID（页面展示）
     */
    private String returnOrderIdStr;

    /**
     * 退货单编码
     */
    private String returnCode;

    /**
     * 退货商品ID
     */
    private String returnOrderItemId;

    /**
     * 退货商品ID（页面展示）
     */
    private String returnOrderItemIdStr;

    /**
     * 店铺ID
     */
    private String shopId;

    /**
     * 申请时间
     */
    private String returnDate;

    /**
     * 状态码
     */
    private String status;

    /**
     * 状态码描述
     */
    private String returnStatusDesc;

    /**
     * 退货商品数量
     */
    private String orderCommodityNumber;

    /**
     * 商品主图
     */
    private List<String> commodityPicUrls;

    /**
     * 退货 原因ID (字典表中ID)
     */
    private String returnReasonId;

    /**
     * 退货 原因ID (字典表中ID)（页面展示）
     */
    private String returnReasonIdStr;

    /**
     * 退货 原因 （字典表中NAME）备注
     */
    private String returnReasonName;

    /**
     * 申请备注
     */
    private String remark;

    /**
     * 退货审核备注
     */
    private String checkRemark;

    /**
     * 退货凭证图片
     */
    private List<ImgBean> returnPicUrls;
}
