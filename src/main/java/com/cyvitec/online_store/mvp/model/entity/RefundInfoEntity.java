/*
 * Holds the fields of one refund or return record as strings and lists, with no logic or
 * validation of its own; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class RefundInfoEntity {

    private String returnOrderId;
    private String returnOrderIdStr;
    private String returnCode;
    private String returnOrderItemId;
    private String shopId;
    private String returnDate;
    private String status;
    private String returnStatusDesc;
    private String orderCommodityNumber;
    private List<String> commodityPicUrls;
    private String returnReasonId;
    private String returnReasonIdStr;
    private String returnReasonName;
    private String remark;
    private String checkRemark;
    private List<ImgBean> returnPicUrls;
    /**
     * Nested list, so each inner list groups RefundItems separately and nothing here flattens
     * them.
     */
    private List<List<RefundItems>> applyReturnCommodityList;
}
