/*
 * Holds one commodity as listed in a category: ids and display text, the header and second
 * displayed level it is grouped under, shelf and stock flags, several prices, three tag lists and
 * a process list, with four sort-order constants alongside. Getters and setters are hand-written,
 * and each only reads or assigns its matching field, so nothing is validated or derived. A field
 * never set keeps its Java default: null for strings and lists, 0 for numbers, false for flags.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An instance serializes only if each of the four list fields is null or holds a serializable list
 * whose elements are serializable too, since every field here is non-transient.
 */
public class CategoryCommodity implements Serializable {
    /**
     * Sort-order codes 0 to 3, all distinct, so callers can pass one as an int and compare it with
     * ==; no field of this class stores a chosen sort.
     */
    public static final int SORT_DEFAULT=0;
    public static final int SORT_SALES_VOLUME =1;
    public static final int SORT_PRICE_UP=2;
    public static final int SORT_PRICE_DOWN=3;

    /**
     * These accessors sit above the field they use; Java allows members to be referenced before
     * their declaration, so the order has no effect.
     */
    public int getAceCommodity() {
        return aceCommodity;
    }

    public void setAceCommodity(int aceCommodity) {
        this.aceCommodity = aceCommodity;
    }

    private int aceCommodity;
    private String commodityId;

    private String title;
    private String saleSpec;
    private String thumbnail;
    /**
     * headerId, headerName and headerSort are set independently; headerSort is stored as given,
     * and the bean orders nothing by it.
     */
    private long headerId;

    private String headerName;

    private int headerSort;

    /**
     * An id and a separate name with nothing keeping them in step.
     */
    private long secondDisplayedLevelId;

    private String secondDisplayedLevelName;

    private int salesVolume;

    private String commName;
    private int minOrderQuantity;
    /**
     * Two independent flags, both false by default, so an item never given values reads as off
     * shelf and out of stock.
     */
    private boolean onShelf;
    private boolean hasStock;

    private boolean newArrivaled;
    private boolean recomm;
    /**
     * Two int codes kept apart from bargainedPrice; the bean ties neither of them to that price.
     */
    private int bargainedPriceType;
    private int bargainedPriceViewType;

    private double bargainedPrice;

    /**
     * price, retailPrice and bargainedPrice are separate doubles with no relation enforced:
     * setting price to 9.9 leaves retailPrice at its old value, 0.0 if never set.
     */
    private double price;
    private double retailPrice;

    private String promotionName;
    private int commodityIsQuickFreeze;
    /**
     * The tag lists and processList are kept by reference: setters store the caller's list and
     * getters return that same object, so a change made through either side shows in the bean.
     */
    private List<CommodityTag> freshTagList;
    private List<CommodityTag> frontTagList;
    private List<CommodityTag> custTags;
    private List<Process> processList;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSaleSpec() {
        return saleSpec;
    }

    public void setSaleSpec(String saleSpec) {
        this.saleSpec = saleSpec;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public int getHeaderSort() {
        return headerSort;
    }

    public void setHeaderSort(int headerSort) {
        this.headerSort = headerSort;
    }

    public long getSecondDisplayedLevelId() {
        return secondDisplayedLevelId;
    }

    public void setSecondDisplayedLevelId(long secondDisplayedLevelId) {
        this.secondDisplayedLevelId = secondDisplayedLevelId;
    }

    public String getSecondDisplayedLevelName() {
        return secondDisplayedLevelName;
    }

    public void setSecondDisplayedLevelName(String secondDisplayedLevelName) {
        this.secondDisplayedLevelName = secondDisplayedLevelName;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public void setMinOrderQuantity(int minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    public boolean isOnShelf() {
        return onShelf;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public boolean isHasStock() {
        return hasStock;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public boolean isNewArrivaled() {
        return newArrivaled;
    }

    public void setNewArrivaled(boolean newArrivaled) {
        this.newArrivaled = newArrivaled;
    }

    public boolean isRecomm() {
        return recomm;
    }

    public void setRecomm(boolean recomm) {
        this.recomm = recomm;
    }

    public int getBargainedPriceType() {
        return bargainedPriceType;
    }

    public void setBargainedPriceType(int bargainedPriceType) {
        this.bargainedPriceType = bargainedPriceType;
    }

    public int getBargainedPriceViewType() {
        return bargainedPriceViewType;
    }

    public void setBargainedPriceViewType(int bargainedPriceViewType) {
        this.bargainedPriceViewType = bargainedPriceViewType;
    }

    public double getBargainedPrice() {
        return bargainedPrice;
    }

    public void setBargainedPrice(double bargainedPrice) {
        this.bargainedPrice = bargainedPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public List<CommodityTag> getFreshTagList() {
        return freshTagList;
    }

    public void setFreshTagList(List<CommodityTag> freshTagList) {
        this.freshTagList = freshTagList;
    }

    public List<CommodityTag> getFrontTagList() {
        return frontTagList;
    }

    public void setFrontTagList(List<CommodityTag> frontTagList) {
        this.frontTagList = frontTagList;
    }

    public List<CommodityTag> getCustTags() {
        return custTags;
    }

    public void setCustTags(List<CommodityTag> custTags) {
        this.custTags = custTags;
    }

    public List<Process> getProcessList() {
        return processList;
    }

    public void setProcessList(List<Process> processList) {
        this.processList = processList;
    }

    /**
     * commodityIsQuickFreeze is an int code, not a boolean, so its accessor is get-prefixed rather
     * than is-prefixed.
     */
    public int getCommodityIsQuickFreeze() {
        return commodityIsQuickFreeze;
    }

    public void setCommodityIsQuickFreeze(int commodityIsQuickFreeze) {
        this.commodityIsQuickFreeze = commodityIsQuickFreeze;
    }
}
