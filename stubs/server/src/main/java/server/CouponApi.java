/*
 * The stand-in shop server: my coupons and the commodities a coupon or a cart promotion applies
 * to (J28), computed from the seed data and the token's user.
 *
 * Seed data used (besides coupons, commodities, categories, users[].coupons):
 *   couponScopes [{couponId, categoryIds:[first or second level], commodityIds:[..]}]: what a
 *                coupon applies to; a coupon without an entry applies to every commodity
 *   promotions   [{promotionId, promotionName, categoryIds, commodityIds}]: cart promotions
 *   users[].coupons[] {userCouponId, couponId, status (0 unused, 1 used), drawTime, useTime}
 *
 * POST /gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdUserCouponList {couponType, pageNo, pageSize}
 *   -> a page of MyCouponEntity of the user's coupons of that type, newest drawn first:
 *      0 unused (status 0, not past the coupon's endTime), 1 used (status 1), 2 expired (status 0
 *      and past endTime). Anonymous: W0002. Other couponType: B0301.
 * GET /gateXdApi/recipe/recipe/coup/cates/d and /gateXdApi/xdSearch/recipe/coup/cates/d
 *   {coup_id, lid (shopId)} -> [Category]: the first-level categories with the second-level ones
 *   under them that hold a commodity of the coupon's scope sold in shop lid. Unknown coupon: B0302.
 * GET /gateXdApi/recipe/recipe/coup/comms and /gateXdApi/xdSearch/recipe/coup/comms
 *   {coup_id, lid, p, ps, kw, lv1_id, lv2_id, sort ("price" | "salesVolume" | ""), asc (1 up,
 *   0 down)} -> a page of CategoryCommodity: the scope's commodities sold in shop lid, filtered by
 *   keyword and category, sorted. Unknown coupon: B0302.
 * GET /gateXdApi/xdSearch/xdSalesPromotion/cates/d and /gateXdApi/xdSearch/xdSalesPromotion/prom/comms
 *   the same for promotion_id (promotions). Unknown promotion: B0303.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class CouponApi {

    private CouponApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdUserCouponList", CouponApi::myCoupons);
        server.route("GET", "/gateXdApi/recipe/recipe/coup/cates/d", CouponApi::couponCategories);
        server.route("GET", "/gateXdApi/xdSearch/recipe/coup/cates/d", CouponApi::couponCategories);
        server.route("GET", "/gateXdApi/recipe/recipe/coup/comms", CouponApi::couponCommodities);
        server.route("GET", "/gateXdApi/xdSearch/recipe/coup/comms", CouponApi::couponCommodities);
        server.route("GET", "/gateXdApi/xdSearch/xdSalesPromotion/cates/d", CouponApi::promotionCategories);
        server.route("GET", "/gateXdApi/xdSearch/xdSalesPromotion/prom/comms", CouponApi::promotionCommodities);
    }

    // ---- my coupons ----

    /** The status of a held coupon: 0 unused, 1 used, 2 expired. */
    static int state(JsonObject held, JsonObject coupon, long now) {
        if (ShopData.i(held, "status") == 1) return 1;
        long end = ShopData.has(held, "endTime") ? (long) ShopData.d(held, "endTime") : (long) ShopData.d(coupon, "endTime");
        return end > 0 && end < now ? 2 : 0;
    }

    static Object myCoupons(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        int type = c.integer("couponType", 0);
        if (type < 0 || type > 2) throw new ShopServer.ApiError("B0301", "优惠券类型错误");
        long now = System.currentTimeMillis();
        List<JsonObject> held = new ArrayList<>();
        for (JsonElement e : ShopData.arr(user, "coupons")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject coupon = c.data.coupon(ShopData.s(h, "couponId"));
            if (coupon != null && state(h, coupon, now) == type) held.add(h);
        }
        held.sort(Comparator.comparingDouble((JsonObject h) -> ShopData.d(h, "drawTime")).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject h : held) all.add(entity(c.data, h, c.data.coupon(ShopData.s(h, "couponId"))));
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    /** A MyCouponEntity. */
    static JsonObject entity(ShopData data, JsonObject held, JsonObject coupon) {
        double full = ShopData.d(coupon, "fullAmount");
        long begin = (long) ShopData.d(coupon, "beginTime");
        long end = (long) ShopData.d(coupon, "endTime");
        JsonObject o = new JsonObject();
        o.addProperty("id", ShopData.s(held, "userCouponId"));
        o.addProperty("couponId", ShopData.s(coupon, "couponId"));
        o.addProperty("couponName", ShopData.s(coupon, "couponName"));
        o.addProperty("amountFull", HomeApi.money(full));
        o.addProperty("reduceAmount", HomeApi.money(ShopData.d(coupon, "reduceAmount")));
        o.addProperty("couponAmountTips", full > 0 ? "满" + HomeApi.money(full) + "元可用" : "无门槛");
        String beginDay = OrderApi.format("yyyy.MM.dd").format(new Date(begin));
        String endDay = OrderApi.format("yyyy.MM.dd").format(new Date(end));
        o.addProperty("beginTime", beginDay);
        o.addProperty("endTime", endDay);
        o.addProperty("availableTime", beginDay + "-" + endDay);
        o.addProperty("couponDesc", ShopData.s(coupon, "couponTypeDesc") + "，" + scopeText(data, ShopData.s(coupon, "couponId")));
        o.addProperty("curShopCanUse", true);
        o.addProperty("isShow", false);
        o.addProperty("isTitle", false);
        return o;
    }

    static String scopeText(ShopData data, String couponId) {
        JsonObject scope = ShopData.find(data.list("couponScopes"), "couponId", couponId);
        if (scope == null) return "全场商品可用";
        List<String> names = new ArrayList<>();
        for (JsonElement id : ShopData.arr(scope, "categoryIds")) {
            String name = categoryName(data, id.getAsString());
            if (name != null) names.add(name);
        }
        for (JsonElement id : ShopData.arr(scope, "commodityIds")) {
            JsonObject m = data.commodity(id.getAsString());
            if (m != null) names.add(ShopData.s(m, "commodityName"));
        }
        return "限" + String.join("、", names) + "可用";
    }

    static String categoryName(ShopData data, String id) {
        JsonObject first = data.firstLevelOf(id);
        if (first == null) return null;
        if (ShopData.eq(first, "id", id)) return ShopData.s(first, "name");
        return ShopData.s(ShopData.find(ShopData.arr(first, "children"), "id", id), "name");
    }

    // ---- coupon and promotion commodities ----

    /** The scope object of a coupon (an empty scope = everything); B0302 when the coupon is unknown. */
    static JsonObject couponScope(ShopServer.Call c) {
        String id = c.str("coup_id");
        if (c.data.coupon(id) == null) throw new ShopServer.ApiError("B0302", "优惠券不存在");
        JsonObject scope = ShopData.find(c.data.list("couponScopes"), "couponId", id);
        return scope == null ? new JsonObject() : scope;
    }

    static JsonObject promotionScope(ShopServer.Call c) {
        JsonObject p = ShopData.find(c.data.list("promotions"), "promotionId", c.str("promotion_id"));
        if (p == null) throw new ShopServer.ApiError("B0303", "活动不存在");
        return p;
    }

    static Object couponCategories(ShopServer.Call c) {
        return categories(c, couponScope(c));
    }

    static Object couponCommodities(ShopServer.Call c) {
        return commodities(c, couponScope(c), null);
    }

    static Object promotionCategories(ShopServer.Call c) {
        return categories(c, promotionScope(c));
    }

    static Object promotionCommodities(ShopServer.Call c) {
        JsonObject p = promotionScope(c);
        return commodities(c, p, ShopData.s(p, "promotionName"));
    }

    /** Whether a commodity falls in a scope (no categoryIds and no commodityIds: all). */
    static boolean inScope(ShopData data, JsonObject scope, JsonObject m) {
        JsonArray cats = ShopData.arr(scope, "categoryIds");
        JsonArray ids = ShopData.arr(scope, "commodityIds");
        if (cats.size() == 0 && ids.size() == 0) return true;
        String id = ShopData.s(m, "commodityId");
        String second = ShopData.s(m, "categoryId");
        JsonObject first = data.firstLevelOf(second);
        for (JsonElement e : ids) if (e.getAsString().equals(id)) return true;
        for (JsonElement e : cats) {
            String cat = e.getAsString();
            if (cat.equals(second) || (first != null && cat.equals(ShopData.s(first, "id")))) return true;
        }
        return false;
    }

    /** The scope's commodities that shop lid sells. */
    static List<JsonObject> scoped(ShopServer.Call c, JsonObject scope) {
        String shopId = CatalogApi.shopId(c, "lid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.data.list("commodities")) {
            JsonObject m = e.getAsJsonObject();
            if (ShopData.stock(m, shopId) >= 0 && inScope(c.data, scope, m)) out.add(m);
        }
        return out;
    }

    static JsonArray categories(ShopServer.Call c, JsonObject scope) {
        List<JsonObject> items = scoped(c, scope);
        JsonArray out = new JsonArray();
        for (JsonElement e : c.data.list("categories")) {
            JsonObject first = e.getAsJsonObject();
            JsonArray children = new JsonArray();
            for (JsonElement ce : ShopData.arr(first, "children")) {
                JsonObject child = ce.getAsJsonObject();
                boolean used = false;
                for (JsonObject m : items) used |= ShopData.eq(m, "categoryId", ShopData.s(child, "id"));
                if (used) children.add(category(child, ShopData.s(first, "id"), null));
            }
            if (children.size() > 0) out.add(category(first, null, children));
        }
        return out;
    }

    static JsonObject category(JsonObject cat, String parentId, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", ShopData.s(cat, "id"));
        o.addProperty("categoryName", ShopData.s(cat, "name"));
        o.addProperty("parentCategoryId", parentId);
        if (children != null) o.add("children", children);
        return o;
    }

    static Object commodities(ShopServer.Call c, JsonObject scope, String promotionName) {
        String shopId = c.str("lid");
        String kw = c.str("kw");
        String lv1 = c.str("lv1_id");
        String lv2 = c.str("lv2_id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : scoped(c, scope)) {
            String second = ShopData.s(m, "categoryId");
            JsonObject first = c.data.firstLevelOf(second);
            if (kw != null && !ShopData.s(m, "commodityName").contains(kw)) continue;
            if (lv1 != null && (first == null || !lv1.equals(ShopData.s(first, "id")))) continue;
            if (lv2 != null && !lv2.equals(second)) continue;
            items.add(m);
        }
        String sort = c.str("sort");
        boolean up = c.integer("asc", 1) != 0;
        if ("price".equals(sort)) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(HomeApi::salePrice);
            items.sort(up ? byPrice : byPrice.reversed());
        } else if ("salesVolume".equals(sort)) {
            items.sort(Comparator.comparingDouble((JsonObject m) -> ShopData.d(m, "sales")).reversed());
        }
        JsonArray all = new JsonArray();
        for (JsonObject m : items) {
            JsonObject row = CatalogApi.row(c.data, m, shopId);
            row.addProperty("promotionName", promotionName);
            all.add(row);
        }
        return ShopServer.Page.of(all, c.integer("p", 1), c.integer("ps", 20));
    }
}
