/*
 * Holds the figures, receiver details, item groups, coupons, payment types and delivery times of
 * an order being placed, as one plain data object with no behaviour beyond accessors. Lombok's
 * @Data supplies every accessor not written by hand, while equals, hashCode and canEqual are
 * written out here. Several list getters fill a null field with an empty list and store it, so
 * callers can add to the returned list without null checks. equals and hashCode read every field
 * through these getters, so a null list and an empty list count as the same, and comparing or
 * hashing can write empty lists into null fields.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates a getter, setter and toString for each field without a hand-written one, plus a
 * no-argument constructor because no field is final; since equals and hashCode are already
 * present, Lombok generates neither of them.
 */
@Data
public class CreateOrderEntity implements Serializable {
    /**
     * Amounts, counts and point values are kept as text and nothing in this class does arithmetic
     * on them; equals compares them character by character, so "10" and "10.00" make two orders
     * unequal.
     */
    private String actuallyPaid;
    private String commodityCount;
    private String compensation;
    private String couponDiscount;
    private String couponId;
    private String couponTips;
    private String distributionFee;
    private String memberPoints;
    private String pointsDeduction;
    private String pointsRatio;
    private String promotionDiscount;
    private String remark;
    private String totalOriginPrice;
    private String usePoints;
    /**
     * A primitive flag has no null state and defaults to false; equals checks the three flags
     * first, before any getter runs.
     */
    private boolean orderChange;
    /**
     * Equality of this field is whatever QmCardPayInfo.equals defines, because equals and hashCode
     * delegate to it.
     */
    private QmCardPayInfo giftCardPayType;
    private String couponListTips;
    private String recommendCouponDiscountTips;

    /**
     * The receiver fields take part in equals and hashCode like the rest, so two orders with the
     * same items but different addresses are unequal.
     */
    private String receiveId;
    private String receiveMan;
    private String receiveMobile;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String poiTitle;
    private String address;
    private String selectedCouponNum;
    /**
     * No hand-written getter wraps this list, so the Lombok getter can return null; in equals a
     * null here against an empty list is unequal, and in hashCode null adds 43 while an empty list
     * adds 1.
     */
    private List<JuanItemEntity> recommendCouponList;

    private List<String> imageListUrl;
    /**
     * Declared as ArrayList rather than List, so the generated setter accepts only an ArrayList.
     */
    private ArrayList<OrderItems> items;
    private List<CouponListEntity> couponList;
    private boolean ableUseMemberPoints;
    private List<PayTypeEntity> payTypes;
    private List<String> lackShoppingCartIds;
    private String orderAmount;
    /**
     * Typed as Object, so equals and hashCode use the runtime class of whatever is stored; a Map
     * compares by its entries, while any other object uses its own equals.
     */
    private Object actualGiftNumMap;
    private Object actualGiftNumMapThird;
    /**
     * Groups of items as a list of lists; equality is positional at both levels, so [[a],[b]] and
     * [[b],[a]] are unequal.
     */
    private ArrayList<ArrayList<OrderItems>> commodityItems;
    /**
     * Its getter below does not fill in an empty list, so this field can read back as null.
     */
    private List<AbleShopBean> ableShopList;
    private boolean notMinOrderQuantity;
    /**
     * Read through the getter at the end of the class, which never stores a default.
     */
    private List<String> minOrderQuantityShoppingCartIds;
    private List<TimesListEntity> deliveryTimes;

    /**
     * Returns the stored reference as is, which can be null; no copy is made, so callers share the
     * list with this object.
     */
    public List<AbleShopBean> getAbleShopList() {
        return ableShopList;
    }

    public void setAbleShopList(List<AbleShopBean> ableShopList) {
        this.ableShopList = ableShopList;
    }

    /**
     * On the first read of a null field, creates an empty list and stores it, so later reads
     * return that same instance and items added to it persist on this order.
     */
    public List<PayTypeEntity> getPayTypes() {
        if (payTypes == null) {
            payTypes = new ArrayList<>();
        }
        return payTypes;
    }

    public boolean isNotMinOrderQuantity() {
        return notMinOrderQuantity;
    }

    public void setNotMinOrderQuantity(boolean notMinOrderQuantity) {
        this.notMinOrderQuantity = notMinOrderQuantity;
    }

    /**
     * Accepts null; the next getPayTypes call replaces that null with a new empty list.
     */
    public void setPayTypes(List<PayTypeEntity> payTypes) {
        this.payTypes = payTypes;
    }

    /**
     * Same lazy fill as getPayTypes; the created outer list is empty, and callers must add the
     * inner ArrayLists themselves.
     */
    public ArrayList<ArrayList<OrderItems>> getCommodityItems() {
        if (commodityItems == null) {
            commodityItems = new ArrayList<>();
        }
        return commodityItems;
    }

    /**
     * Returns the stored object without copying, so changes made through it show up in this
     * order's equals and hashCode.
     */
    public Object getActualGiftNumMapThird() {
        return actualGiftNumMapThird;
    }

    public void setActualGiftNumMapThird(Object actualGiftNumMapThird) {
        this.actualGiftNumMapThird = actualGiftNumMapThird;
    }

    public Object getActualGiftNumMap() {
        return actualGiftNumMap;
    }

    public void setActualGiftNumMap(Object actualGiftNumMap) {
        this.actualGiftNumMap = actualGiftNumMap;
    }

    /**
     * Plain accessor: unlike the list getters, it returns null when the amount was never set.
     */
    public String getOrderAmount() {
        return orderAmount;
    }


    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Lazily filled like getPayTypes, so a caller can collect ids by adding straight to the
     * returned list.
     */
    public List<String> getLackShoppingCartIds() {
        if (lackShoppingCartIds == null) {
            lackShoppingCartIds = new ArrayList<>();
        }
        return lackShoppingCartIds;
    }

    public void setLackShoppingCartIds(List<String> lackShoppingCartIds) {
        this.lackShoppingCartIds = lackShoppingCartIds;
    }

    /**
     * Lazily filled like getPayTypes; the stored empty list is the one later callers see and fill.
     */
    public List<TimesListEntity> getDeliveryTimes() {
        if (deliveryTimes == null) {
            deliveryTimes = new ArrayList<>();
        }
        return deliveryTimes;
    }

    public void setDeliveryTimes(List<TimesListEntity> deliveryTimes) {
        this.deliveryTimes = deliveryTimes;
    }

    /**
     * Lazily filled like getPayTypes; the setter for this field is the one Lombok generates.
     */
    public List<CouponListEntity> getCouponList() {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        return couponList;
    }

    /**
     * Lazily filled like getPayTypes, with a Lombok-generated setter.
     */
    public List<String> getImageListUrl() {
        if (imageListUrl == null) {
            imageListUrl = new ArrayList<>();
        }
        return imageListUrl;
    }

    /**
     * Lazily filled like getPayTypes; because the field is an ArrayList, the created default is an
     * ArrayList too.
     */
    public ArrayList<OrderItems> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateOrderEntity)) return false;
        CreateOrderEntity other = (CreateOrderEntity) o;
        // Asks the other object, not this one, so a subclass that overrides canEqual to demand its
        // own type can refuse a match and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Flags are compared first because they are primitives and reading them has no side
        // effect.
        if (this.isOrderChange() != other.isOrderChange()) return false;
        if (this.isAbleUseMemberPoints() != other.isAbleUseMemberPoints()) return false;
        if (this.isNotMinOrderQuantity() != other.isNotMinOrderQuantity()) return false;
        // Fields are read through their getters, so for the lazily filled lists, comparing two
        // orders stores empty lists in any null list field on either side.
        Object this$actuallyPaid = this.getActuallyPaid();
        Object other$actuallyPaid = other.getActuallyPaid();
        // Null-safe test: both null counts as equal, exactly one null as unequal, and otherwise
        // the value's own equals decides.
        if (this$actuallyPaid == null ? other$actuallyPaid != null : !this$actuallyPaid.equals(other$actuallyPaid))
            return false;
        Object this$commodityCount = this.getCommodityCount();
        Object other$commodityCount = other.getCommodityCount();
        if (this$commodityCount == null ? other$commodityCount != null : !this$commodityCount.equals(other$commodityCount))
            return false;
        Object this$compensation = this.getCompensation();
        Object other$compensation = other.getCompensation();
        if (this$compensation == null ? other$compensation != null : !this$compensation.equals(other$compensation))
            return false;
        Object this$couponDiscount = this.getCouponDiscount();
        Object other$couponDiscount = other.getCouponDiscount();
        if (this$couponDiscount == null ? other$couponDiscount != null : !this$couponDiscount.equals(other$couponDiscount))
            return false;
        Object this$couponId = this.getCouponId();
        Object other$couponId = other.getCouponId();
        if (this$couponId == null ? other$couponId != null : !this$couponId.equals(other$couponId)) return false;
        Object this$couponTips = this.getCouponTips();
        Object other$couponTips = other.getCouponTips();
        if (this$couponTips == null ? other$couponTips != null : !this$couponTips.equals(other$couponTips))
            return false;
        Object this$distributionFee = this.getDistributionFee();
        Object other$distributionFee = other.getDistributionFee();
        if (this$distributionFee == null ? other$distributionFee != null : !this$distributionFee.equals(other$distributionFee))
            return false;
        Object this$memberPoints = this.getMemberPoints();
        Object other$memberPoints = other.getMemberPoints();
        if (this$memberPoints == null ? other$memberPoints != null : !this$memberPoints.equals(other$memberPoints))
            return false;
        Object this$pointsDeduction = this.getPointsDeduction();
        Object other$pointsDeduction = other.getPointsDeduction();
        if (this$pointsDeduction == null ? other$pointsDeduction != null : !this$pointsDeduction.equals(other$pointsDeduction))
            return false;
        Object this$pointsRatio = this.getPointsRatio();
        Object other$pointsRatio = other.getPointsRatio();
        if (this$pointsRatio == null ? other$pointsRatio != null : !this$pointsRatio.equals(other$pointsRatio))
            return false;
        Object this$promotionDiscount = this.getPromotionDiscount();
        Object other$promotionDiscount = other.getPromotionDiscount();
        if (this$promotionDiscount == null ? other$promotionDiscount != null : !this$promotionDiscount.equals(other$promotionDiscount))
            return false;
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$totalOriginPrice = this.getTotalOriginPrice();
        Object other$totalOriginPrice = other.getTotalOriginPrice();
        if (this$totalOriginPrice == null ? other$totalOriginPrice != null : !this$totalOriginPrice.equals(other$totalOriginPrice))
            return false;
        Object this$usePoints = this.getUsePoints();
        Object other$usePoints = other.getUsePoints();
        if (this$usePoints == null ? other$usePoints != null : !this$usePoints.equals(other$usePoints)) return false;
        // Delegates to QmCardPayInfo.equals, so two separate info objects match only as far as
        // that class defines.
        Object this$giftCardPayType = this.getGiftCardPayType();
        Object other$giftCardPayType = other.getGiftCardPayType();
        if (this$giftCardPayType == null ? other$giftCardPayType != null : !this$giftCardPayType.equals(other$giftCardPayType))
            return false;
        Object this$couponListTips = this.getCouponListTips();
        Object other$couponListTips = other.getCouponListTips();
        if (this$couponListTips == null ? other$couponListTips != null : !this$couponListTips.equals(other$couponListTips))
            return false;
        Object this$recommendCouponDiscountTips = this.getRecommendCouponDiscountTips();
        Object other$recommendCouponDiscountTips = other.getRecommendCouponDiscountTips();
        if (this$recommendCouponDiscountTips == null ? other$recommendCouponDiscountTips != null : !this$recommendCouponDiscountTips.equals(other$recommendCouponDiscountTips))
            return false;
        Object this$receiveId = this.getReceiveId();
        Object other$receiveId = other.getReceiveId();
        if (this$receiveId == null ? other$receiveId != null : !this$receiveId.equals(other$receiveId))
            return false;
        Object this$receiveMan = this.getReceiveMan();
        Object other$receiveMan = other.getReceiveMan();
        if (this$receiveMan == null ? other$receiveMan != null : !this$receiveMan.equals(other$receiveMan))
            return false;
        Object this$receiveMobile = this.getReceiveMobile();
        Object other$receiveMobile = other.getReceiveMobile();
        if (this$receiveMobile == null ? other$receiveMobile != null : !this$receiveMobile.equals(other$receiveMobile))
            return false;
        Object this$provinceName = this.getProvinceName();
        Object other$provinceName = other.getProvinceName();
        if (this$provinceName == null ? other$provinceName != null : !this$provinceName.equals(other$provinceName))
            return false;
        Object this$cityName = this.getCityName();
        Object other$cityName = other.getCityName();
        if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName)) return false;
        Object this$districtName = this.getDistrictName();
        Object other$districtName = other.getDistrictName();
        if (this$districtName == null ? other$districtName != null : !this$districtName.equals(other$districtName))
            return false;
        Object this$poiTitle = this.getPoiTitle();
        Object other$poiTitle = other.getPoiTitle();
        if (this$poiTitle == null ? other$poiTitle != null : !this$poiTitle.equals(other$poiTitle)) return false;
        Object this$address = this.getAddress();
        Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        Object this$selectedCouponNum = this.getSelectedCouponNum();
        Object other$selectedCouponNum = other.getSelectedCouponNum();
        if (this$selectedCouponNum == null ? other$selectedCouponNum != null : !this$selectedCouponNum.equals(other$selectedCouponNum))
            return false;
        Object this$recommendCouponList = this.getRecommendCouponList();
        Object other$recommendCouponList = other.getRecommendCouponList();
        if (this$recommendCouponList == null ? other$recommendCouponList != null : !this$recommendCouponList.equals(other$recommendCouponList))
            return false;
        // getImageListUrl never returns null, so the null branch cannot fire; a null field on one
        // side and an empty list on the other compare equal.
        Object this$imageListUrl = this.getImageListUrl();
        Object other$imageListUrl = other.getImageListUrl();
        if (this$imageListUrl == null ? other$imageListUrl != null : !this$imageListUrl.equals(other$imageListUrl))
            return false;
        // Compares the item lists element by element and in order, using each item's equals.
        Object this$items = this.getItems();
        Object other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        Object this$couponList = this.getCouponList();
        Object other$couponList = other.getCouponList();
        if (this$couponList == null ? other$couponList != null : !this$couponList.equals(other$couponList))
            return false;
        Object this$payTypes = this.getPayTypes();
        Object other$payTypes = other.getPayTypes();
        if (this$payTypes == null ? other$payTypes != null : !this$payTypes.equals(other$payTypes)) return false;
        Object this$lackShoppingCartIds = this.getLackShoppingCartIds();
        Object other$lackShoppingCartIds = other.getLackShoppingCartIds();
        if (this$lackShoppingCartIds == null ? other$lackShoppingCartIds != null : !this$lackShoppingCartIds.equals(other$lackShoppingCartIds))
            return false;
        Object this$orderAmount = this.getOrderAmount();
        Object other$orderAmount = other.getOrderAmount();
        if (this$orderAmount == null ? other$orderAmount != null : !this$orderAmount.equals(other$orderAmount))
            return false;
        // Delegates to the runtime type of the stored object, as described at the field.
        Object this$actualGiftNumMap = this.getActualGiftNumMap();
        Object other$actualGiftNumMap = other.getActualGiftNumMap();
        if (this$actualGiftNumMap == null ? other$actualGiftNumMap != null : !this$actualGiftNumMap.equals(other$actualGiftNumMap))
            return false;
        Object this$actualGiftNumMapThird = this.getActualGiftNumMapThird();
        Object other$actualGiftNumMapThird = other.getActualGiftNumMapThird();
        if (this$actualGiftNumMapThird == null ? other$actualGiftNumMapThird != null : !this$actualGiftNumMapThird.equals(other$actualGiftNumMapThird))
            return false;
        // The outer list and each inner list are compared in order, so regrouping the same items
        // makes the orders unequal.
        Object this$commodityItems = this.getCommodityItems();
        Object other$commodityItems = other.getCommodityItems();
        if (this$commodityItems == null ? other$commodityItems != null : !this$commodityItems.equals(other$commodityItems))
            return false;
        // getAbleShopList can return null, so here a null field and an empty list are unequal,
        // unlike the lazily filled lists.
        Object this$ableShopList = this.getAbleShopList();
        Object other$ableShopList = other.getAbleShopList();
        if (this$ableShopList == null ? other$ableShopList != null : !this$ableShopList.equals(other$ableShopList))
            return false;
        // The getter returns a fresh empty list for null without storing it, so unset and empty
        // compare equal and this field is not written.
        Object this$minOrderQuantityShoppingCartIds = this.getMinOrderQuantityShoppingCartIds();
        Object other$minOrderQuantityShoppingCartIds = other.getMinOrderQuantityShoppingCartIds();
        if (this$minOrderQuantityShoppingCartIds == null ? other$minOrderQuantityShoppingCartIds != null : !this$minOrderQuantityShoppingCartIds.equals(other$minOrderQuantityShoppingCartIds))
            return false;
        Object this$deliveryTimes = this.getDeliveryTimes();
        Object other$deliveryTimes = other.getDeliveryTimes();
        if (this$deliveryTimes == null ? other$deliveryTimes != null : !this$deliveryTimes.equals(other$deliveryTimes))
            return false;
        // Reached only when every flag and every object field matched.
        return true;
    }

    /**
     * Public and non-final so subclasses can narrow it; instanceof is false for null, so null
     * never matches.
     */
    public boolean canEqual(Object other) {
        return other instanceof CreateOrderEntity;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // A true flag adds 79 and a false one adds 97, so flipping a flag changes the hash.
        result = result * PRIME + (this.isOrderChange() ? 79 : 97);
        result = result * PRIME + (this.isAbleUseMemberPoints() ? 79 : 97);
        result = result * PRIME + (this.isNotMinOrderQuantity() ? 79 : 97);
        Object $actuallyPaid = this.getActuallyPaid();
        // A null field adds 43; a non-null one adds its own hashCode, which for a String depends
        // only on its characters.
        result = result * PRIME + ($actuallyPaid == null ? 43 : $actuallyPaid.hashCode());
        Object $commodityCount = this.getCommodityCount();
        result = result * PRIME + ($commodityCount == null ? 43 : $commodityCount.hashCode());
        Object $compensation = this.getCompensation();
        result = result * PRIME + ($compensation == null ? 43 : $compensation.hashCode());
        Object $couponDiscount = this.getCouponDiscount();
        result = result * PRIME + ($couponDiscount == null ? 43 : $couponDiscount.hashCode());
        Object $couponId = this.getCouponId();
        result = result * PRIME + ($couponId == null ? 43 : $couponId.hashCode());
        Object $couponTips = this.getCouponTips();
        result = result * PRIME + ($couponTips == null ? 43 : $couponTips.hashCode());
        Object $distributionFee = this.getDistributionFee();
        result = result * PRIME + ($distributionFee == null ? 43 : $distributionFee.hashCode());
        Object $memberPoints = this.getMemberPoints();
        result = result * PRIME + ($memberPoints == null ? 43 : $memberPoints.hashCode());
        Object $pointsDeduction = this.getPointsDeduction();
        result = result * PRIME + ($pointsDeduction == null ? 43 : $pointsDeduction.hashCode());
        Object $pointsRatio = this.getPointsRatio();
        result = result * PRIME + ($pointsRatio == null ? 43 : $pointsRatio.hashCode());
        Object $promotionDiscount = this.getPromotionDiscount();
        result = result * PRIME + ($promotionDiscount == null ? 43 : $promotionDiscount.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $totalOriginPrice = this.getTotalOriginPrice();
        result = result * PRIME + ($totalOriginPrice == null ? 43 : $totalOriginPrice.hashCode());
        Object $usePoints = this.getUsePoints();
        result = result * PRIME + ($usePoints == null ? 43 : $usePoints.hashCode());
        Object $giftCardPayType = this.getGiftCardPayType();
        result = result * PRIME + ($giftCardPayType == null ? 43 : $giftCardPayType.hashCode());
        Object $couponListTips = this.getCouponListTips();
        result = result * PRIME + ($couponListTips == null ? 43 : $couponListTips.hashCode());
        Object $recommendCouponDiscountTips = this.getRecommendCouponDiscountTips();
        result = result * PRIME + ($recommendCouponDiscountTips == null ? 43 : $recommendCouponDiscountTips.hashCode());
        Object $receiveId = this.getReceiveId();
        result = result * PRIME + ($receiveId == null ? 43 : $receiveId.hashCode());
        Object $receiveMan = this.getReceiveMan();
        result = result * PRIME + ($receiveMan == null ? 43 : $receiveMan.hashCode());
        Object $receiveMobile = this.getReceiveMobile();
        result = result * PRIME + ($receiveMobile == null ? 43 : $receiveMobile.hashCode());
        Object $provinceName = this.getProvinceName();
        result = result * PRIME + ($provinceName == null ? 43 : $provinceName.hashCode());
        Object $cityName = this.getCityName();
        result = result * PRIME + ($cityName == null ? 43 : $cityName.hashCode());
        Object $districtName = this.getDistrictName();
        result = result * PRIME + ($districtName == null ? 43 : $districtName.hashCode());
        Object $poiTitle = this.getPoiTitle();
        result = result * PRIME + ($poiTitle == null ? 43 : $poiTitle.hashCode());
        Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        Object $selectedCouponNum = this.getSelectedCouponNum();
        result = result * PRIME + ($selectedCouponNum == null ? 43 : $selectedCouponNum.hashCode());
        Object $recommendCouponList = this.getRecommendCouponList();
        result = result * PRIME + ($recommendCouponList == null ? 43 : $recommendCouponList.hashCode());
        Object $imageListUrl = this.getImageListUrl();
        // This getter turns null into a stored empty list whose hashCode is 1, so a null field and
        // an empty list hash alike, matching equals; hashing also writes that list into the field.
        result = result * PRIME + ($imageListUrl == null ? 43 : $imageListUrl.hashCode());
        Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        Object $couponList = this.getCouponList();
        result = result * PRIME + ($couponList == null ? 43 : $couponList.hashCode());
        Object $payTypes = this.getPayTypes();
        result = result * PRIME + ($payTypes == null ? 43 : $payTypes.hashCode());
        Object $lackShoppingCartIds = this.getLackShoppingCartIds();
        result = result * PRIME + ($lackShoppingCartIds == null ? 43 : $lackShoppingCartIds.hashCode());
        Object $orderAmount = this.getOrderAmount();
        result = result * PRIME + ($orderAmount == null ? 43 : $orderAmount.hashCode());
        Object $actualGiftNumMap = this.getActualGiftNumMap();
        result = result * PRIME + ($actualGiftNumMap == null ? 43 : $actualGiftNumMap.hashCode());
        Object $actualGiftNumMapThird = this.getActualGiftNumMapThird();
        result = result * PRIME + ($actualGiftNumMapThird == null ? 43 : $actualGiftNumMapThird.hashCode());
        Object $commodityItems = this.getCommodityItems();
        result = result * PRIME + ($commodityItems == null ? 43 : $commodityItems.hashCode());
        Object $ableShopList = this.getAbleShopList();
        result = result * PRIME + ($ableShopList == null ? 43 : $ableShopList.hashCode());
        // Like equals, this reads a fresh empty list for null without storing it, so an unset
        // field adds 1 rather than 43.
        Object $minOrderQuantityShoppingCartIds = this.getMinOrderQuantityShoppingCartIds();
        result = result * PRIME + ($minOrderQuantityShoppingCartIds == null ? 43 : $minOrderQuantityShoppingCartIds.hashCode());
        Object $deliveryTimes = this.getDeliveryTimes();
        result = result * PRIME + ($deliveryTimes == null ? 43 : $deliveryTimes.hashCode());
        // Multiplying across so many fields overflows int and wraps around silently; the result
        // stays deterministic for the same field values.
        return result;
    }

    // Returns a fresh empty list when unset, without storing it in the field.
    public List<String> getMinOrderQuantityShoppingCartIds() {
        // Because the default is not kept, adding to the list returned for a null field changes
        // nothing; store ids through the Lombok-generated setter instead.
        return (minOrderQuantityShoppingCartIds == null) ? new ArrayList<>() : minOrderQuantityShoppingCartIds;
    }
}
