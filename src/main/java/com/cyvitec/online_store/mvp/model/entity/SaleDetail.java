package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 *
 * 销售退货详情(小店)
 */

@Data
public class SaleDetail {
    /***
     * 负责人备注
     */
    private String checkRemark;
    /**
     * 商品名称
     */
    private String commodityAppName;
    /**
     * 退货商品order id
     */
    private String commodityIdStr;
    /***
     * 商品图片
     */
    private String commodityPicUrl;
    /**
     * 商品规格
     */
    private String commoditySpec;
    /***
     * 商品副标题
     */
    private String commoditySubName;
    /**
     * 退货单位
     */
    private String commodityUnitName;
    /**
     * 是否称重，Y 称重，N 非称重
     */
    private String isWeight;
    /**
     * 退货数量
     */
    private String number;
    /**
     * 单价
     */
    private String price;
    /***
     * 流程
     */
    private Process process;
    /**
     * 办理数量
     */
    private String quantity;
    /**
     * 备注
     */
    private String remark;
    /***
     * 退货编码
     */
    private String returnCode;
    /***
     * 退货时间
     */
    private String returnDate;
    /**
     *  订单编号
     */

    private String returnOrderId;
    /**
     *  售后单id
     */
    private String returnOrderItemId;
    /***
     * 退货凭证
     */
    private List<String> returnPicUrl;
    /***
     * 退货原因id
     */
    private String returnReasonId;
    /***
     * 退货原因名称
     */
    private String returnReasonName;
    /***
     * 退货状态类型
     */
    private String returnStatusDesc;
    /***
     * 商铺id
     */
    private String shopId;
    /***
     * 退货状态
     */
    private String status;
    /***
     * 应退总计
     */
    private String totalAmount;
}
