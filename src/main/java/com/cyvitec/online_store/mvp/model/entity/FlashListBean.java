/*
 * Holds one item of the special-price tab. Lombok @Data generates accessors for every field, but
 * the three hand-written getters take precedence. When StringUtils.isEmpty reports the price,
 * special price or promotion type empty, those getters store a fixed default in the field and
 * return it.
 */
package com.cyvitec.online_store.mvp.model.entity;

import app.util.StringUtils;

import java.util.List;

import lombok.Data;

/**
 * 特价tab里面的数据
 */
@Data
public class FlashListBean {

    private String commodityId;//商品id
    private String commodityIdStr;//商品idstr
    private String commodityName;//商品名称
    private String commoditySubName;//商品子名称（描述）
    private String commoditySpec;
    private String isWeight;//0是按照份卖 大于0表示按照公斤卖
    private String unitName;//商品单位如斤
    private String price;//商品正常价格
    private String imageUrl;//商品图片地址
    private String isNew;//判断是否是新品，取值为0和1,0表示普通，1表示新品
	private List<Process> processList;//此商品支持的加工方式，列表内结构为：{seq:01,processName:'现切薄片'}
	private String positionInfoId;//商品在某个分类下的position_id(在获取商品排序时，返回有些字段为空，例如isNew)
    private String specialPrice;//限时价格
    private String stockNumber;//商品待出售数量(若为0则表示不存在，客户端不显示直接卖光)
    private String promotionType;//促销类型  2.满减(满xx元减xx元)
    private String promotionName;//促销标签
    private String sortNum;//排序号
    private String soldOut;//0有货（默认值），1售罄（客户端限时送，需要根据该标志做不同业务逻辑处理）
    private List<CommodityTag> tagList;//商品标签属性
    private List<CommodityTag> freshTagList;//含有“鲜”字的标签
    private List<CommodityTag> frontTagList;//角标


    /**
     * Writing "0.00" back into the field means later reads see the default too, so calling this
     * getter itself changes the bean's state.
     */
    public String getPrice() {
        if (StringUtils.isEmpty(price)) {
            return price = "0.00";
        }
        return price;
    }

    public String getSpecialPrice() {
        if (StringUtils.isEmpty(specialPrice)) {
            return specialPrice = "0.00";
        }
        return specialPrice;
    }

    /**
     * Follows the same write-back pattern with default "0", so string comparisons against
     * promotion codes such as "2" never meet an empty value.
     */
    public String getPromotionType() {
        if (StringUtils.isEmpty(promotionType)) {
            return promotionType = "0";
        }
        return promotionType;
    }
}
