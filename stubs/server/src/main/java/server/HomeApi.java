/*
 * The stand-in shop server: the home page endpoints (J7), computed from the seed data and the
 * token's user.
 *
 * POST gateXdApi/xdCms/homeInfo/queryHomeInfo {shopId}
 *   -> the Home entity of that shop (unknown shop: error B0002). items = the home floors
 *      (Model {modelType, title, items:[ModelItem]}), built from home.floors in order, floors
 *      without entries left out:
 *        source "banners"    (modelType 1): home.banners whose shopIds are absent or hold the shop
 *        source "categories" (modelType 2): the first-level categories (targetType 1)
 *        source "promotions" (modelType 3): the shop's in-stock commodities with a specialPrice
 *                                           below price (targetType 4; price fields added)
 *        source "tabs"       (modelType 4): home.tabs; each entry has label and targetTypeId and
 *                                           also id/title/subTitle (a HomeTab)
 *      shoppingCartCount / shoppingCartCommodityNum from the user's cart lines of that shop;
 *      popupMsgAppODTO = the user's newest unread message marked popup; popupAdAppODTO =
 *      home.popupAd; xsCouponNotifyODTO = the first coupon rule the user was not yet notified of
 *      (logged-in users only; null otherwise).
 * POST gateXdApi/xdCms/homeInfo/favorYPosition {shopId, pageNo, pageSize?, positionInfoId?}
 *   (HomeService.getFavorPosition and HomeCommodityService.getHomeTabs/getMoreHomeTabs)
 *   -> a page of HomeTabItem: the commodities the shop lists (its stock map names it), filtered
 *      by the tab whose id is positionInfoId (tab.categoryId: first or second level; or
 *      tab.commodityIds); no positionInfoId: all of them. pageSize defaults to 10.
 * GET gateXdApi/msg/queryXdUnReadMsgCount
 *   -> {"resCount": unread messages of the user, "msgType<N>": unread of type N}; 0s when
 *      anonymous.
 * POST gateXdApi/xsUser/v2/xsuser/userCoupon/drawCouponNotify {couponIdList, publishRuleId}
 *   -> the user draws each listed coupon of that rule not held yet (added to user.coupons,
 *      status 0 unused) and the rule counts as notified; answers ResponseInfo {message,
 *      resCount = coupons drawn now}. Anonymous: W0002. Unknown rule: B0003.
 * POST /gateXdApi/msg/app/message/registerPushId {appCode, registrationId}
 *   -> true (false when registrationId is empty); nothing here pushes, so the id is not kept.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class HomeApi {

    private HomeApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/xdCms/homeInfo/queryHomeInfo", HomeApi::homeInfo);
        server.route("POST", "/gateXdApi/xdCms/homeInfo/favorYPosition", HomeApi::favorPosition);
        server.route("GET", "/gateXdApi/msg/queryXdUnReadMsgCount", HomeApi::unreadCount);
        server.route("POST", "/gateXdApi/xsUser/v2/xsuser/userCoupon/drawCouponNotify", HomeApi::drawCouponNotify);
        server.route("POST", "/gateXdApi/msg/app/message/registerPushId", c -> c.str("registrationId") != null);
    }

    // ---- queryHomeInfo ----

    static Object homeInfo(ShopServer.Call c) {
        ShopData data = c.data;
        String shopId = CatalogApi.shopId(c, "shopId");
        JsonObject home = ShopData.obj(data.root(), "home");
        JsonObject user = c.user();

        JsonObject o = new JsonObject();
        JsonArray floors = new JsonArray();
        for (JsonElement e : ShopData.arr(home, "floors")) {
            JsonObject floor = e.getAsJsonObject();
            JsonArray items = floorItems(data, home, ShopData.s(floor, "source"), shopId);
            if (items.size() == 0) continue;
            JsonObject m = new JsonObject();
            m.addProperty("modelType", ShopData.i(floor, "modelType"));
            m.addProperty("title", ShopData.s(floor, "title"));
            m.add("items", items);
            floors.add(m);
        }
        o.add("items", floors);
        for (String k : new String[]{"invitationImage", "invitationUrl", "backGroundColor", "homeBgHeadPic"}) {
            o.addProperty(k, ShopData.s(home, k));
        }
        o.addProperty("guessIsOn", ShopData.b(home, "guessIsOn"));
        o.addProperty("couponIsOn", ShopData.b(home, "couponIsOn"));
        o.addProperty("searchIsOn", ShopData.b(home, "searchIsOn"));
        o.add("commodityBottomPIc", ShopData.has(home, "commodityBottomPic") ? home.get("commodityBottomPic").deepCopy() : null);

        int cartCount = 0;
        JsonArray cartNums = new JsonArray();
        if (user != null) {
            for (JsonElement e : ShopData.arr(user, "cart")) {
                JsonObject line = e.getAsJsonObject();
                if (!ShopData.eq(line, "shopId", shopId)) continue;
                cartCount += ShopData.i(line, "num");
                JsonObject n = new JsonObject();
                n.addProperty("commodityId", ShopData.s(line, "commodityId"));
                n.addProperty("num", String.valueOf(ShopData.i(line, "num")));
                cartNums.add(n);
            }
        }
        o.addProperty("shoppingCartCount", cartCount);
        o.add("shoppingCartCommodityNum", cartNums);
        o.add("popupMsgAppODTO", user == null ? null : popupMessage(data, user));
        o.add("popupAdAppODTO", ShopData.has(home, "popupAd") ? home.get("popupAd").deepCopy() : null);
        o.add("xsCouponNotifyODTO", user == null ? null : couponNotice(data, user));
        return o;
    }

    static JsonArray floorItems(ShopData data, JsonObject home, String source, String shopId) {
        JsonArray items = new JsonArray();
        if ("banners".equals(source)) {
            for (JsonElement e : ShopData.arr(home, "banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!FlashSaleApi.forShop(b, shopId)) continue;
                JsonObject item = b.deepCopy();
                item.remove("shopIds");
                items.add(item);
            }
        } else if ("categories".equals(source)) {
            for (JsonElement e : data.list("categories")) {
                JsonObject cat = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("label", ShopData.s(cat, "name"));
                item.addProperty("picUrl", ShopData.s(cat, "picUrl"));
                item.addProperty("targetType", 1);
                item.addProperty("targetTypeId", ShopData.s(cat, "id"));
                item.addProperty("firstLevel", ShopData.s(cat, "id"));
                items.add(item);
            }
        } else if ("promotions".equals(source)) {
            for (JsonElement e : data.list("commodities")) {
                JsonObject com = e.getAsJsonObject();
                if (ShopData.stock(com, shopId) <= 0 || !onPromotion(com)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("label", ShopData.s(com, "commodityName"));
                item.addProperty("picUrl", ShopData.s(com, "picUrl"));
                item.addProperty("targetType", 4);
                item.addProperty("targetTypeId", ShopData.s(com, "commodityId"));
                item.addProperty("price", ShopData.d(com, "price"));
                item.addProperty("specialPrice", ShopData.d(com, "specialPrice"));
                items.add(item);
            }
        } else if ("tabs".equals(source)) {
            for (JsonElement e : ShopData.arr(home, "tabs")) {
                JsonObject tab = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("label", ShopData.s(tab, "title"));
                item.addProperty("targetTypeId", ShopData.s(tab, "id"));
                item.addProperty("id", ShopData.s(tab, "id"));
                item.addProperty("title", ShopData.s(tab, "title"));
                item.addProperty("subTitle", ShopData.s(tab, "subTitle"));
                items.add(item);
            }
        }
        return items;
    }

    static boolean onPromotion(JsonObject com) {
        return ShopData.has(com, "specialPrice") && ShopData.d(com, "specialPrice") < ShopData.d(com, "price");
    }

    /** What the commodity sells at: its specialPrice while on promotion, else its price. */
    static double salePrice(JsonObject com) {
        return onPromotion(com) ? ShopData.d(com, "specialPrice") : ShopData.d(com, "price");
    }

    static JsonObject popupMessage(ShopData data, JsonObject user) {
        JsonObject newest = null;
        for (JsonElement e : data.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!ShopData.eq(m, "userId", ShopData.s(user, "userId")) || ShopData.i(m, "isRead") == 1 || !ShopData.b(m, "popup")) continue;
            if (newest == null || ShopData.s(m, "sendTime").compareTo(ShopData.s(newest, "sendTime")) > 0) newest = m;
        }
        if (newest == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("msgId", ShopData.s(newest, "msgId"));
        o.addProperty("msgTitle", ShopData.s(newest, "title"));
        o.addProperty("msgDetails", ShopData.s(newest, "content"));
        o.addProperty("msgWay", 1);
        o.addProperty("msgPopupRate", 1);
        o.addProperty("msgPicUrl", ShopData.s(newest, "picUrl"));
        o.addProperty("msgTargetTypeUrl", ShopData.s(newest, "targetUrl"));
        o.addProperty("jumpStatus", ShopData.s(newest, "targetUrl") == null ? 0 : 1);
        return o;
    }

    static JsonObject couponNotice(ShopData data, JsonObject user) {
        JsonArray notified = ShopData.arr(user, "notifiedRules");
        for (JsonElement e : data.list("couponRules")) {
            JsonObject rule = e.getAsJsonObject();
            String ruleId = ShopData.s(rule, "couponPublishRuleId");
            if (notified.contains(new JsonPrimitive(ruleId))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("couponPublishRuleId", ruleId);
            o.addProperty("imgUrl", ShopData.s(rule, "imgUrl"));
            o.addProperty("realWidth", ShopData.d(rule, "realWidth"));
            o.addProperty("realHeight", ShopData.d(rule, "realHeight"));
            o.addProperty("color", ShopData.s(rule, "color"));
            o.addProperty("publishType", ShopData.i(rule, "publishType"));
            JsonArray items = new JsonArray();
            for (JsonElement id : ShopData.arr(rule, "couponIds")) {
                JsonObject cp = data.coupon(id.getAsString());
                if (cp != null) items.add(couponItem(cp, ShopData.i(rule, "publishType")));
            }
            o.add("itemList", items);
            return o;
        }
        return null;
    }

    /** A HomeCouponsItem for a seed coupon. */
    static JsonObject couponItem(JsonObject cp, int publishType) {
        JsonObject i = new JsonObject();
        i.addProperty("id", ShopData.s(cp, "couponId"));
        i.addProperty("couponId", ShopData.s(cp, "couponId"));
        i.addProperty("couponName", ShopData.s(cp, "couponName"));
        i.addProperty("reduceAmountTips", money(ShopData.d(cp, "reduceAmount")));
        i.addProperty("couponAmountTips", ShopData.d(cp, "fullAmount") > 0 ? "满" + money(ShopData.d(cp, "fullAmount")) + "可用" : "无门槛");
        i.addProperty("beginTime", cp.get("beginTime").getAsLong());
        i.addProperty("endTime", cp.get("endTime").getAsLong());
        i.addProperty("publishType", publishType);
        i.addProperty("couponTypeDesc", ShopData.s(cp, "couponTypeDesc"));
        return i;
    }

    /** 5 -> "5", 2.5 -> "2.5". */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    // ---- favorYPosition ----

    static Object favorPosition(ShopServer.Call c) {
        ShopData data = c.data;
        String shopId = CatalogApi.shopId(c, "shopId");
        String tabId = c.str("positionInfoId");
        JsonObject tab = null;
        if (tabId != null) {
            tab = ShopData.find(ShopData.arr(ShopData.obj(data.root(), "home"), "tabs"), "id", tabId);
            if (tab == null) throw new ShopServer.ApiError("B0004", "栏目不存在");
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("commodities")) {
            JsonObject com = e.getAsJsonObject();
            if (ShopData.stock(com, shopId) < 0) continue;
            if (tab != null && !inTab(data, tab, com)) continue;
            all.add(tabItem(data, com, shopId));
        }
        return ShopServer.Page.of(all, c.integer("pageNo", c.integer("pageNum", 1)), c.integer("pageSize", 10));
    }

    static boolean inTab(ShopData data, JsonObject tab, JsonObject com) {
        if (tab.has("commodityIds")) {
            return tab.getAsJsonArray("commodityIds").contains(new JsonPrimitive(ShopData.s(com, "commodityId")));
        }
        String cat = ShopData.s(tab, "categoryId");
        if (cat == null) return true;
        String second = ShopData.s(com, "categoryId");
        JsonObject first = data.firstLevelOf(second);
        return cat.equals(second) || (first != null && ShopData.eq(first, "id", cat));
    }

    /** A HomeTabItem (commodity row) for a seed commodity in a shop. */
    public static JsonObject tabItem(ShopData data, JsonObject com, String shopId) {
        JsonObject i = new JsonObject();
        i.addProperty("commodityId", ShopData.s(com, "commodityId"));
        i.addProperty("commodityName", ShopData.s(com, "commodityName"));
        i.addProperty("commoditySpec", ShopData.s(com, "spec"));
        i.addProperty("commoditySubName", ShopData.s(CatalogApi.detailOf(data, ShopData.s(com, "commodityId")), "subName"));
        i.addProperty("minOrderQuantity", ShopData.i(com, "minOrderQuantity"));
        i.addProperty("imageUrl", ShopData.s(com, "picUrl"));
        i.addProperty("price", ShopData.d(com, "price"));
        i.addProperty("specialPrice", salePrice(com));
        i.addProperty("soldOut", ShopData.stock(com, shopId) > 0 ? 1 : 0);
        i.addProperty("aceCommodity", ShopData.i(com, "aceCommodity"));
        i.addProperty("commodityIsQuickFreeze", ShopData.i(com, "quickFreeze"));
        i.add("freshTagList", CatalogApi.tags(com));
        i.add("processList", new JsonArray());
        i.addProperty("isAd", 0);
        String second = ShopData.s(com, "categoryId");
        JsonObject first = data.firstLevelOf(second);
        i.addProperty("firstLevel", first == null ? null : ShopData.s(first, "id"));
        i.addProperty("secondLevel", second);
        return i;
    }

    // ---- unread counts ----

    static Object unreadCount(ShopServer.Call c) {
        JsonObject user = c.user();
        JsonObject o = new JsonObject();
        int total = 0;
        java.util.TreeMap<Integer, Integer> byType = new java.util.TreeMap<>();
        for (JsonElement e : c.data.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            byType.putIfAbsent(ShopData.i(m, "msgType"), 0);
            if (user == null || !ShopData.eq(m, "userId", ShopData.s(user, "userId")) || ShopData.i(m, "isRead") == 1) continue;
            total++;
            byType.merge(ShopData.i(m, "msgType"), 1, Integer::sum);
        }
        o.addProperty("resCount", total);
        for (java.util.Map.Entry<Integer, Integer> en : byType.entrySet()) o.addProperty("msgType" + en.getKey(), en.getValue());
        return o;
    }

    // ---- coupon notice ----

    static Object drawCouponNotify(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        ShopData data = c.data;
        String ruleId = c.str("publishRuleId");
        JsonObject rule = ShopData.find(data.list("couponRules"), "couponPublishRuleId", ruleId);
        if (rule == null) throw new ShopServer.ApiError("B0003", "优惠券活动不存在");
        JsonArray ruleCoupons = ShopData.arr(rule, "couponIds");
        JsonArray held = ShopData.arr(user, "coupons");
        int drawn = 0;
        long now = System.currentTimeMillis();
        for (JsonElement id : c.array("couponIdList")) {
            String couponId = id.getAsString();
            if (!ruleCoupons.contains(new JsonPrimitive(couponId))) continue;
            if (ShopData.find(held, "couponId", couponId) != null) continue;
            JsonObject uc = new JsonObject();
            uc.addProperty("userCouponId", ShopData.s(user, "userId") + "-" + couponId);
            uc.addProperty("couponId", couponId);
            uc.addProperty("status", 0);
            uc.addProperty("drawTime", now);
            held.add(uc);
            drawn++;
        }
        JsonArray notified = ShopData.arr(user, "notifiedRules");
        if (!notified.contains(new JsonPrimitive(ruleId))) notified.add(ruleId);
        JsonObject o = new JsonObject();
        o.addProperty("message", drawn > 0 ? "领取成功" : "优惠券已领取");
        o.addProperty("resCount", drawn);
        return o;
    }
}
