/*
 * Flattens a shopping-cart response into one ordered list of ShoppingCartItem rows, and reads
 * selections and quantities back from that list. buildCartItems clears the caller's list and has
 * the add* methods append sections in order: gift commodities (group 1), promotion gift sections
 * (group 2), promotion sections (group 3), valid goods (group 5) and invalid goods (group 4). Each
 * row carries its section's group id, an item type and a bgType marking its position in the
 * section. The getter methods filter the flat list by item type, and cacheCartQuantities copies
 * type 7 and 13 quantities into the App cache map, which updateMinOrderHint and updateCartBadge
 * read back per commodity through App.
 */
package app.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CommoditiesBean;
import com.cyvitec.online_store.mvp.model.entity.GiftCommodity;
import com.cyvitec.online_store.mvp.model.entity.GiftCommodityGroup;
import com.cyvitec.online_store.mvp.model.entity.InvalidateGroupBean;
import com.cyvitec.online_store.mvp.model.entity.PromotionGroupsBean;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.online_store.mvp.model.entity.ValidateGroupBean;

import java.util.ArrayList;
import java.util.List;

public class CartItemHelper {

    /**
     * Collects commodity ids, in list order, of rows that are of type 7 or 13 and have check
     * status 1; header rows and type 4 gift rows are skipped, and null or empty input gives an
     * empty list. Gifts merged into a promotion section by addPromotionItems carry type 7, so they
     * are included when checked.
     */
    public static List<String> getCheckedCommodityIds(List<ShoppingCartItem> data) {
        List<String> commodityIds = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (ShoppingCartItem bean : data) {
                // 7: 促销组商品, 13: 普通有效商品
                if ((bean.getItemType() == 7 || bean.getItemType() == 13) && bean.getCheckStatus() == 1) {
                    commodityIds.add(bean.getCommodityId());
                }
            }
        }

        return commodityIds;
    }

    /**
     * Uses the same filter and order as getCheckedCommodityIds but yields shopping-cart ids, so
     * two lists built from the same rows line up index by index.
     */
    public static List<String> getCheckedShoppingCartIds(List<ShoppingCartItem> data) {
        List<String> shoppingCartIds = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (ShoppingCartItem bean : data) {
                if ((bean.getItemType() == 7 || bean.getItemType() == 13) && bean.getCheckStatus() == 1) {
                    shoppingCartIds.add(bean.getShoppingCartId());
                }
            }
        }

        return shoppingCartIds;
    }

    /**
     * Returns the shopping-cart id of every type 10 row, which are the goods rows appended by
     * addInvalidateItems, without looking at check status; the type 11 and 12 rows around them are
     * skipped.
     */
    public static List<String> getGiftShoppingCartIds(List<ShoppingCartItem> data) {
        List<String> shoppingCartIds = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (ShoppingCartItem bean : data) {
                // 10: 失效商品
                if (bean.getItemType() == 10) {
                    shoppingCartIds.add(bean.getShoppingCartId());
                }
            }
        }

        return shoppingCartIds;
    }

    /**
     * Returns the shopping-cart ids from the goods list, not the gift list, of the first promotion
     * group whose id equals promotionId; the break stops at that first match. No match, a null
     * cartInfo or null groups gives an empty list. equals is called on each group's id, so every
     * scanned group needs a non-null promotion id, while a null promotionId simply matches
     * nothing.
     */
    public static List<String> getPromotionCommodityIds(String promotionId, ShopCartInfoEntry cartInfo) {
        List<String> shoppingCartIds = new ArrayList<>();
        if (cartInfo != null && cartInfo.getPromotionGroups() != null) {
            for (PromotionGroupsBean promotion : cartInfo.getPromotionGroups()) {
                if (promotion.getPromotionId().equals(promotionId)) {
                    for (CommoditiesBean commodity : promotion.getCommodities()) {
                        shoppingCartIds.add(commodity.getShoppingCartId());
                    }
                    break;
                }
            }
        }

        return shoppingCartIds;
    }

    /**
     * Rebuilds the list in place: the caller's list is cleared and refilled, and that same
     * instance is returned, so anything else holding it sees the new rows. A null list is replaced
     * by a new one; with a null cartInfo the list comes back as it was, not cleared.
     */
    public static List<ShoppingCartItem> buildCartItems(List<ShoppingCartItem> data, ShopCartInfoEntry cartInfo) {
        if (data == null) {
            data = new ArrayList<>();
        }

        if (cartInfo == null) {
            return data;
        }

        // Clearing must come first because every add* method only appends.
        data.clear();
        List<ShoppingCartItem> items = data;
        // The order of these calls sets the order of sections in the list; each add* returns the
        // list it was given, so items remains the same object throughout.
        items = addGiftCommodityItems(items, cartInfo.getGiftGroup());
        items = addPromotionGiftItems(items, cartInfo.getPromotionGroupsThird());
        items = addPromotionItems(items, cartInfo.getPromotionGroups());
        items = addValidateItems(items, cartInfo.getValidateGroup());
        items = addInvalidateItems(items, cartInfo.getInvalidateGroup());

        return items;
    }

    /**
     * For each promotion group that has gifts, appends a type 5 header row carrying the group's
     * discount, subtotal, tips and check state, then one type 4 row per gift. The group's own
     * goods are ignored here, and a group with a null or empty gift list adds nothing. Example:
     * three gifts yield header (bgType 1), then gifts with bgTypes 2, 2, 3.
     */
    public static List<ShoppingCartItem> addPromotionGiftItems(List<ShoppingCartItem> data, List<PromotionGroupsBean> commodityGroups) {
        if (commodityGroups == null || commodityGroups.size() == 0) {
            return data;
        }

        for (int i = 0; i < commodityGroups.size(); i++) {
            PromotionGroupsBean group = commodityGroups.get(i);
            if (group.getGiftList() == null || group.getGiftList().size() == 0) {
                continue;
            }

            {
                ShoppingCartItem item = new ShoppingCartItem();
                item.setGroupId(2);
                item.setBgType(1);
                item.setItemType(5);
                item.setDiscount(group.getDiscount());
                item.setPromotionId(group.getPromotionId());
                item.setSubTotal(group.getSubTotal());
                item.setTips(group.getTips());
                item.setType(group.getType());
                item.setCheckStatus(group.getCheckStatus());
                item.setFullStatus(group.getFullStatus());
                data.add(item);
            }

            // Only the last gift gets bgType 3 and the others get 2; the header already holds 1,
            // so a one-gift group runs 1, 3.
            for (int j = 0; j < group.getGiftList().size(); j++) {
                ShoppingCartItem item = new ShoppingCartItem();
                item.setGroupId(2);
                if (j == group.getGiftList().size() - 1) {
                    item.setBgType(3);
                } else {
                    item.setBgType(2);
                }
                item.setItemType(4);
                CommoditiesBean commodity = group.getGiftList().get(j);
                item.setBoxGauge(commodity.getBoxGauge());
                item.setCheckStatus(commodity.getCheckStatus());
                item.setCommodityId(commodity.getCommodityId());
                item.setCommodityName(commodity.getCommodityName());
                item.setCommoditySpec(commodity.getCommoditySpec());
                item.setImageUrl(commodity.getImageUrl());
                // invalidateType arrives as a string: null, empty or the literal "null" maps to
                // -1, and anything else goes through Integer.parseInt and must be a plain integer,
                // or a NumberFormatException is thrown.
                if (CommonUtils.isEmptyOrNull(commodity.getInvalidateType())) {
                    item.setInvalidateType(-1);
                } else {
                    item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
                }
                item.setIsWeight(commodity.getIsWeight());
                item.setMemberPrice(commodity.getMemberPrice());
                item.setNum(commodity.getNum());
                item.setOriginPrice(commodity.getOriginPrice());
                item.setPrice(commodity.getPrice());
                item.setProcessId(commodity.getProcessId());
                item.setProcessName(commodity.getProcessName());
                item.setShoppingCartId(commodity.getShoppingCartId());
                item.setSpecialPrice(commodity.getSpecialPrice());
                item.setProcessList(commodity.getProcessList());
                item.setAbleAdd(commodity.isAbleAdd());
                item.setStockWarningTips(commodity.getStockWarningTips());
                item.setGiftStatus(commodity.getGiftStatus());
                item.setGiftTips(commodity.getGiftTips());
                item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
                item.setMinOrderQuantity(commodity.getMinOrderQuantity());
                data.add(item);
            }
        }

        return data;
    }

    /**
     * Appends one type 1 row per gift commodity with no header or footer, so bgType alone marks
     * the boundaries: 4 for a lone row, otherwise 1 first, 3 last, 2 between. Example: three
     * commodities give 1, 2, 3. A null group or a null or empty list adds nothing.
     */
    public static List<ShoppingCartItem> addGiftCommodityItems(List<ShoppingCartItem> data, GiftCommodityGroup giftGroup) {
        if (giftGroup == null || giftGroup.getCommodities() == null || giftGroup.getCommodities().size() == 0) {
            return data;
        }

        for (int i = 0; i < giftGroup.getCommodities().size(); i++) {
            ShoppingCartItem item = new ShoppingCartItem();
            item.setGroupId(1);
            if (giftGroup.getCommodities().size() == 1) {
                item.setBgType(4);
            } else if (i == 0) {
                item.setBgType(1);
            } else if (i == giftGroup.getCommodities().size() - 1) {
                item.setBgType(3);
            } else {
                item.setBgType(2);
            }
            item.setItemType(1);
            GiftCommodity commodity = giftGroup.getCommodities().get(i);
            item.setAmountFull(commodity.getAmountFull());
            item.setAvailableStatus(commodity.getAvailableStatus());
            // Copied directly, without the empty-to--1 mapping applied to CommoditiesBean rows.
            item.setInvalidateType(commodity.getInvalidateType());
            item.setBeginTime(commodity.getBeginTime());
            item.setCheckStatus(commodity.getCheckStatus());
            item.setCommodityId(commodity.getCommodityId());
            item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
            item.setCommodityName(commodity.getCommodityName());
            item.setCommoditySpec(commodity.getCommoditySpec());
            // num is a string here, so a null or non-numeric value throws NumberFormatException,
            // and the caller's list is left cleared and only partly filled.
            item.setNum(Integer.parseInt(commodity.getNum()));
            item.setCouponAmountTips(commodity.getCouponAmountTips());
            item.setCouponDesc(commodity.getCouponDesc());
            item.setCouponName(commodity.getCouponName());
            item.setEndTime(commodity.getEndTime());
            item.setImageUrl(commodity.getImageUrl());
            item.setOriginPrice(commodity.getOriginPrice());
            item.setUserCouponId(commodity.getUserCouponId());
            data.add(item);
        }

        return data;
    }

    /**
     * Wraps the commodities in one group 4 section: a type 11 header (bgType 1), one type 10 row
     * each, and a type 12 footer (bgType 3). The last goods row also gets bgType 3, so two
     * commodities run 1, 2, 3, 3. An absent or empty list adds no header or footer either.
     */
    public static List<ShoppingCartItem> addInvalidateItems(List<ShoppingCartItem> data, InvalidateGroupBean commodityGroup) {
        if (commodityGroup == null || commodityGroup.getCommodities() == null || commodityGroup.getCommodities().size() == 0) {
            return data;
        }

        {
            ShoppingCartItem item = new ShoppingCartItem();
            item.setGroupId(4);
            item.setBgType(1);
            item.setItemType(11);
            data.add(item);
        }

        for (int i = 0; i < commodityGroup.getCommodities().size(); i++) {
            ShoppingCartItem item = new ShoppingCartItem();
            item.setGroupId(4);
            if (i == commodityGroup.getCommodities().size() - 1) {
                item.setBgType(3);
            } else {
                item.setBgType(2);
            }
            item.setItemType(10);
            CommoditiesBean commodity = commodityGroup.getCommodities().get(i);
            item.setBoxGauge(commodity.getBoxGauge());
            item.setCheckStatus(commodity.getCheckStatus());
            item.setCommodityId(commodity.getCommodityId());
            item.setCommodityName(commodity.getCommodityName());
            item.setCommoditySpec(commodity.getCommoditySpec());
            item.setImageUrl(commodity.getImageUrl());
            if (CommonUtils.isEmptyOrNull(commodity.getInvalidateType())) {
                item.setInvalidateType(-1);
            } else {
                item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
            }
            item.setIsWeight(commodity.getIsWeight());
            item.setMemberPrice(commodity.getMemberPrice());
            item.setNum(commodity.getNum());
            item.setOriginPrice(commodity.getOriginPrice());
            item.setPrice(commodity.getPrice());
            item.setProcessId(commodity.getProcessId());
            item.setProcessName(commodity.getProcessName());
            item.setShoppingCartId(commodity.getShoppingCartId());
            item.setSpecialPrice(commodity.getSpecialPrice());
            item.setProcessList(commodity.getProcessList());
            item.setAbleAdd(commodity.isAbleAdd());
            item.setStockWarningTips(commodity.getStockWarningTips());
            item.setGiftStatus(commodity.getGiftStatus());
            item.setGiftTips(commodity.getGiftTips());
            item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
            item.setMinOrderQuantity(commodity.getMinOrderQuantity());
            data.add(item);
        }

        {
            ShoppingCartItem item = new ShoppingCartItem();
            item.setGroupId(4);
            item.setBgType(3);
            item.setItemType(12);
            data.add(item);
        }

        return data;
    }

    /**
     * Appends one section per promotion group: a type 8 header with the group's fields, then one
     * type 7 row per entry of goods followed by gifts, so gifts here share the goods' item type. A
     * group whose goods and gifts are both empty is skipped entirely.
     */
    public static List<ShoppingCartItem> addPromotionItems(List<ShoppingCartItem> data, List<PromotionGroupsBean> commodityGroups) {
        if (commodityGroups == null || commodityGroups.size() == 0) {
            return data;
        }

        // One scratch list is reused and cleared for each group; rows copy values out of each bean
        // and never hold the list itself.
        List<CommoditiesBean> cache = new ArrayList<>();
        for (int i = 0; i < commodityGroups.size(); i++) {
            PromotionGroupsBean group = commodityGroups.get(i);
            cache.clear();
            // The goods list must be non-null, since addAll throws on null; a missing gift list
            // adds nothing.
            cache.addAll(group.getCommodities());
            if (group.getGiftList() != null) {
                cache.addAll(group.getGiftList());
            }
            if (cache.size() == 0) {
                continue;
            }

            {
                ShoppingCartItem item = new ShoppingCartItem();
                item.setGroupId(3);
                item.setBgType(1);
                item.setItemType(8);
                item.setDiscount(group.getDiscount());
                item.setPromotionId(group.getPromotionId());
                item.setSubTotal(group.getSubTotal());
                item.setTips(group.getTips());
                item.setType(group.getType());
                item.setCheckStatus(group.getCheckStatus());
                item.setFullStatus(group.getFullStatus());
                data.add(item);
            }

            for (int j = 0; j < cache.size(); j++) {
                ShoppingCartItem item = new ShoppingCartItem();
                item.setGroupId(3);
                // The last merged entry gets bgType 3 and the rest 2: goods [a, b] plus gift [g]
                // give header 1, then a 2, b 2, g 3.
                if (j == cache.size() - 1) {
                    item.setBgType(3);
                } else {
                    item.setBgType(2);
                }
                item.setItemType(7);
                CommoditiesBean commodity = cache.get(j);
                item.setBoxGauge(commodity.getBoxGauge());
                item.setCheckStatus(commodity.getCheckStatus());
                item.setCommodityId(commodity.getCommodityId());
                item.setCommodityName(commodity.getCommodityName());
                item.setCommoditySpec(commodity.getCommoditySpec());
                item.setImageUrl(commodity.getImageUrl());
                if (CommonUtils.isEmptyOrNull(commodity.getInvalidateType())) {
                    item.setInvalidateType(-1);
                } else {
                    item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
                }
                item.setIsWeight(commodity.getIsWeight());
                item.setMemberPrice(commodity.getMemberPrice());
                item.setNum(commodity.getNum());
                item.setOriginPrice(commodity.getOriginPrice());
                item.setPrice(commodity.getPrice());
                item.setProcessId(commodity.getProcessId());
                item.setProcessName(commodity.getProcessName());
                item.setShoppingCartId(commodity.getShoppingCartId());
                item.setSpecialPrice(commodity.getSpecialPrice());
                item.setProcessList(commodity.getProcessList());
                item.setAbleAdd(commodity.isAbleAdd());
                item.setStockWarningTips(commodity.getStockWarningTips());
                item.setGiftStatus(commodity.getGiftStatus());
                item.setGiftTips(commodity.getGiftTips());
                item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
                item.setMinOrderQuantity(commodity.getMinOrderQuantity());
                // enableCoupon is copied only here and in addValidateItems; rows from the other
                // sections leave it unset.
                item.setEnableCoupon(commodity.getEnableCoupon());
                data.add(item);
            }
        }

        return data;
    }

    /**
     * Appends one type 13 row per commodity in group 5 with no header or footer, using the same
     * bgType pattern as addGiftCommodityItems (4 alone, else 1, 2…, 3). A null group or a null or
     * empty list adds nothing.
     */
    public static List<ShoppingCartItem> addValidateItems(List<ShoppingCartItem> data, ValidateGroupBean commodityGroup) {
        if (commodityGroup == null || commodityGroup.getCommodities() == null || commodityGroup.getCommodities().size() == 0) {
            return data;
        }

        for (int i = 0; i < commodityGroup.getCommodities().size(); i++) {
            ShoppingCartItem item = new ShoppingCartItem();
            item.setGroupId(5);
            if (commodityGroup.getCommodities().size() == 1) {
                item.setBgType(4);
            } else if (i == 0) {
                item.setBgType(1);
            } else if (i == commodityGroup.getCommodities().size() - 1) {
                item.setBgType(3);
            } else {
                item.setBgType(2);
            }
            item.setItemType(13);
            CommoditiesBean commodity = commodityGroup.getCommodities().get(i);
            item.setBoxGauge(commodity.getBoxGauge());
            item.setCheckStatus(commodity.getCheckStatus());
            item.setCommodityId(commodity.getCommodityId());
            item.setCommodityName(commodity.getCommodityName());
            item.setCommoditySpec(commodity.getCommoditySpec());
            item.setImageUrl(commodity.getImageUrl());
            if (CommonUtils.isEmptyOrNull(commodity.getInvalidateType())) {
                item.setInvalidateType(-1);
            } else {
                item.setInvalidateType(Integer.parseInt(commodity.getInvalidateType()));
            }
            item.setIsWeight(commodity.getIsWeight());
            item.setMemberPrice(commodity.getMemberPrice());
            item.setNum(commodity.getNum());
            item.setOriginPrice(commodity.getOriginPrice());
            item.setPrice(commodity.getPrice());
            item.setProcessId(commodity.getProcessId());
            item.setProcessName(commodity.getProcessName());
            item.setShoppingCartId(commodity.getShoppingCartId());
            item.setSpecialPrice(commodity.getSpecialPrice());
            item.setProcessList(commodity.getProcessList());
            item.setAbleAdd(commodity.isAbleAdd());
            item.setStockWarningTips(commodity.getStockWarningTips());
            item.setGiftStatus(commodity.getGiftStatus());
            item.setGiftTips(commodity.getGiftTips());
            item.setCommodityIsQuickFreeze(commodity.getCommodityIsQuickFreeze());
            item.setMinOrderQuantity(commodity.getMinOrderQuantity());
            item.setEnableCoupon(commodity.getEnableCoupon());
            data.add(item);
        }

        return data;
    }

    /**
     * Replaces the App cache map's contents with each type 7 or 13 row's commodity id mapped to
     * its quantity as a string. The map is cleared before the null check, so null or empty input
     * leaves it empty. When a commodity id appears in several rows, the row later in the list
     * wins. Call this after buildCartItems so the cache matches the current rows.
     */
    public static void cacheCartQuantities(List<ShoppingCartItem> data) {
        App.getApp().getCacheMap().clear();
        if (data != null && data.size() > 0) {
            for (ShoppingCartItem bean : data) {
                if (bean.getItemType() == 7 || bean.getItemType() == 13) {
                    App.getApp().getCacheMap().put(bean.getCommodityId(), bean.getNum() + "");
                }
            }
        }
    }

    /**
     * Reads the cached quantity for commodityId, taking 0 when it is absent or empty. While that
     * quantity is below minOrderQuantity, the view gets a gray background and text built from the
     * minimum and 件起购; otherwise it becomes transparent and empty. Example: minimum 5 with cached
     * "3" shows 5件起购, while cached "5" clears it. A non-integer cached value throws
     * NumberFormatException.
     */
    public static void updateMinOrderHint(String commodityId, int minOrderQuantity, TextView hintView) {
        String quantityStr = App.getApp().getCacheValue(commodityId);
        int quantity = 0;
        if (!TextUtils.isEmpty(quantityStr)) {
            quantity = Integer.parseInt(quantityStr);
        }

        if (quantity < minOrderQuantity) {
            hintView.setBackgroundResource(R.drawable.al_bg_btn_gray);
            TextViewUtils.setTextConcat(hintView, minOrderQuantity + "", "件起购");
        } else {
            hintView.setBackgroundResource(R.drawable.bg_transparent);
            hintView.setText("");
        }
    }

    /**
     * Passes the cached quantity for commodityId to the badge, or 0 when nothing non-empty is
     * cached; a non-integer cached value throws NumberFormatException.
     */
    public static void updateCartBadge(String commodityId, TextView badgeView) {
        String quantityStr = App.getApp().getCacheValue(commodityId);
        int quantity = 0;
        if (!TextUtils.isEmpty(quantityStr)) {
            quantity = Integer.parseInt(quantityStr);
        }

        TextViewUtils.setBadgeCount(badgeView, quantity);
    }

}
