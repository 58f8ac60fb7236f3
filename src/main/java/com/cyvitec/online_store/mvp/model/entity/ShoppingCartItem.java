/*
 * Holds one row of the shopping cart list, which may be a coupon, a full-gift or full-reduction
 * header or entry, a valid product, or an invalid product with its header and footer. The row kind
 * is an int that is compared with the TYPE_ constants. Lombok's @Data generates the accessors, so
 * the generated getItemType() implements MultiItemEntity for a multi-type list adapter. Product,
 * coupon and promotion fields all sit side by side in one flat class.
 */
package com.cyvitec.online_store.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;

@Data
public class ShoppingCartItem implements MultiItemEntity {

    /**
     * Type codes are distinct but not consecutive (1, 4, 5, 7, 8 and 10 to 13).
     */
    public static final int TYPE_GIFT_COUPONS = 1;    // 优惠券
    public static final int TYPE_GIFT = 4;    // 满赠
    public static final int TYPE_GIFT_HEADER = 5;     // 满赠标题
    public static final int TYPE_PROMOTION_HEADER = 8;    // 满减标题
    public static final int TYPE_PROMOTION = 7; // 满减
    public static final int TYPE_INVALIDATE_HEADER = 11; // 失效标题
    public static final int TYPE_INVALIDATE_FOOTER = 12; // 失效底部
    public static final int TYPE_VALIDATE = 13; // 有效
    public static final int TYPE_INVALIDATE = 10; // 失效

    /**
     * Background codes form their own numbering from 1 to 4, separate from the type codes.
     */
    public static final int BG_TYPE_HEADER = 1;
    public static final int BG_TYPE_MIDDLE = 2;
    public static final int BG_TYPE_FOOTER = 3;
    public static final int BG_TYPE_ONLY_ONE = 4;

    /**
     * Group codes differ from type codes for the same kind: for example, GROUP_GIFT is 2 while
     * TYPE_GIFT is 4, so the two sets must not be mixed.
     */
    public static final int GROUP_GIFT_COUPONS = 1;   // 优惠券
    public static final int GROUP_GIFT = 2;  // 满赠
    public static final int GROUP_PROMOTION = 3; // 满减
    public static final int GROUP_INVALIDATE = 4; // 失效
    public static final int GROUP_VALIDATE = 5; // 有效


    private int groupId;

    /**
     * Read through the generated getItemType(), which fulfils MultiItemEntity; compare it with the
     * TYPE_ constants.
     */
    private int itemType;

    private int bgType;

    private int checkStatus;                // 选中状态

    private String commodityId;             // 商品id

    private String commodityName;           // 商品名称

    private String commoditySpec;           // 商品规格

    private String imageUrl;                // 商品图片

    private int invalidateType;             // 无效商品类型

    private int num;                        // 数量

    /**
     * Prices and amounts are strings, so they must be parsed before any arithmetic.
     */
    private String originPrice;          // 原价

    private int commodityIsQuickFreeze;        // 是否速冻商品

    private String amountFull;              // 满XX元

    private int availableStatus;            // 可用状态

    private String beginTime;               // 开始时间

    private String couponAmountTips;        // 可用XX优惠券

    private String couponDesc;              // 优惠券描述

    private String couponName;              // 优惠券名称

    private String endTime;                 // 结束时间

    private String userCouponId;             // 用户优惠券ID

    private String discount;                // 折扣

    private String promotionId;             // 促销ID

    private String subTotal;                // 小计

    private String tips;                   // 提示

    private String type;                    // 优惠类型

    private String boxGauge;

    private int isWeight;                // 是否为重量商品

    private String memberPrice;

    private String price;         // 价格

    private String processId;               // 加工id

    private String processName;             // 加工名称

    private String shoppingCartId;           // 购物车id

    private String specialPrice;               // 商品特价

    private List<Process> processList;      // 加工列表

    /**
     * Because this is a boolean field, Lombok names its getter isAbleAdd().
     */
    private boolean ableAdd;               // 该商品是否能再添加

    private String stockWarningTips;               // 库存警告提示

    private String giftStatus;              // 赠品状态

    private String giftTips;                // 赠品提示

    private int minOrderQuantity;               // 起订量

    private int fullStatus;                 // 满减状态

    private int enableCoupon;               // 优惠券状态
}
