/*
 * Holds a serializable commodity with numeric prices, tag lists, images and detail data, exposed
 * through Lombok getters and setters. The stock state lives in the int soldOut, and isHasStock and
 * setHasStock read and write that same field as a boolean view, alongside the plain Lombok soldOut
 * accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Commodity implements Serializable {
    private int aceCommodity;
    private int appStatus;
    private String commodityId;
    private String commodityName;
    private String commoditySpec;
    private String imageUrl;
    private double price;
    private int isPromotion;
    private double specialPrice;
    private List<Process> processList;
    /**
     * Lombok drops the is prefix of a boolean field, so its accessors are isNew and setNew.
     */
    private boolean isNew;
    private double memberPrice;

    private String promotionTipsThird;
    private FlashSale limitPromotionInfo;
    private int isLimitPromotion;
    private String promotionTips;
    private int isWeight;
    private String salesBoxCapacity;
    private String storageCondition;
    private String commodityWeight;//商品重量
    private String qualityDays;//保质期
    private String specialPriceTips;//到手价
    private String thirdCategoryId;//三级分类id
    private int flashSaleStatus;//秒杀状态
    private String commoditySubName;//商品二级标题

    private List<CommodityTag> tagList;//商品其他标签名称
    private List<CommodityTag> freshTagList;//商品新鲜度标签
    private List<CommodityTag> frontTagList;//商品放前展示标签
    /**
     * Only the value 1 counts as in stock for isHasStock; 0 or any other value reads as out of
     * stock.
     */
    private int soldOut;//库存状态 1 有库存
    private String[] imageListUrl;
    private String videoUrl;
    private int isVideo;//是否有视频
    private String commodityUnitName;//商品单位名称
    private String commodityPackageSpec;//商品单位规格
    private int minOrderQuantity;//最小起订量
    private int enableCoupon;//是否可以使用优惠券
    private List<ImageInfo> longPicList;//详情图片列表
    private List<DiscoveryFragmentData> recommendCookbookList;//关联美食菜谱推荐
    private int commodityIsQuickFreeze;//商品是否速冻
    private int isProcess;

    /**
     * Fills only the listed fields; the rest keep Java defaults, such as null lists, soldOut 0 and
     * isNew false.
     */
    public Commodity(String commodityId,String commodityName,String commoditySpec,String imageUrl,double price,int isPromotion,double specialPrice,List<Process> processList){
        this.commodityId=commodityId;
        this.commodityName=commodityName;
        this.commoditySpec=commoditySpec;
        this.imageUrl=imageUrl;
        this.price=price;
        this.isPromotion=isPromotion;
        this.specialPrice=specialPrice;
        this.processList=processList;
    }
    /**
     * With every field at its default, soldOut is 0, so isHasStock returns false until stock is
     * set.
     */
    public Commodity(){

    }
    public boolean isHasStock(){
        //有库存
        return soldOut==1;
    }
    /**
     * Stores true as 1 and false as 0, so setHasStock(true) then isHasStock() gives true.
     */
    public void setHasStock(boolean soldOut){
        this.soldOut=soldOut?1:0;
    }
}
