package com.cyvitec.online_store.mvp.model.entity;

import lombok.Data;

/**
 * 个人中心信息. For the boolean fields named isX Lombok makes the getters isX().
 */
@Data
public class UserInfoBean {
    private String userName;
    /**
     * Counts and the points ratio arrive as ints.
     */
    private int availableCouponCount;
    private int availableIntegral;
    private int integralToMoneyRatio;
    private boolean isCheckedIn;   //true:已签到
    private boolean isPayPassword; //是否已设置支付密码
    private String userCenterImage;
    /**
     * Width and height that go with userCenterImage.
     */
    private int picWidth;
    private int picHeight;
    private String url;            //banner 跳转的小程序路径
}
