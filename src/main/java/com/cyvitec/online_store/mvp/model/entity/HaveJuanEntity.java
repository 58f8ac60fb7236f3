/*
 * Holds one coupon's display and claim data: threshold and discount text, claimed and total
 * counts, per-user limit, validity text, and rule and template ids.
 */
package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

@Data
public class HaveJuanEntity {

    //满  n元
    private String amountFull;
    //立减  n元
    private String reduceAmount;

    private String shopTypeTips;

    /**
     * Lombok drops the is prefix here, so the accessors are isChecked() and setChecked(); the same
     * applies to isShow.
     */
    private boolean isChecked;

    //已领取数量
    private int totalGetQuantity;
    //总数量
    private int totalQuantity;



    //优惠券规则id
    private String publishRuleId;
    //优惠券模板id
    private String couponId;
    //有效期
    private String availableTime;
    //限领数量
    private int limitQuantity;

    //优惠券名
    private String couponName;

    private boolean isShow;

    private String couponDesc;

    private String couponAmountTips;

}
