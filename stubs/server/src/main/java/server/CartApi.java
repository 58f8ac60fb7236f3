/*
 * The stand-in shop server: the cart endpoints (J12), computed from the token's user and the
 * seed data. Login is needed for all (W0002 otherwise).
 *
 * Cart lines live in user.cart: [{shoppingCartId (numeric text), shopId, commodityId, num,
 * checkStatus (1 selected, 0 not; absent = 1), seenPrice (the unit price the cart last showed)}].
 * A line's unit price is the commodity's sale price (HomeApi.salePrice). A line is valid
 * while the shop stocks the commodity (stock > 0); otherwise it sits in the invalid group.
 *
 * GET  .../shoppingCart/list {shopId}                 -> ShopCartInfoEntry of that shop (below)
 * POST .../shoppingCart/add: CartAddApi's add (stock, handling and flash-sale rules); the new
 *      line gets its id and starts selected; answers the whole cart with the add's totalCount
 *      and passBack
 * POST .../shoppingCart/minus {shopId, shoppingCartId}: one less; the line goes at 0
 * POST .../shoppingCart/setNum {shopId, shoppingCartId, num}: num above the stock is refused
 *      (C0002); num <= 0 removes the line
 * POST .../shoppingCart/adjust {shopId, shoppingCartIds, adjustType}: type 2 raises each line to
 *      its minimum order quantity, otherwise the lines are cut to the stock (gone at 0)
 * POST .../shoppingCart/select | unselect {shopId, shoppingCartIds}
 * POST .../shoppingCart/selectAll {shopId, checkStatus "1"/"0"}: every valid line of the shop
 * POST .../shoppingCart/clear {shopId, shoppingCartIds}: removes those lines (none given: all of
 *      the shop's invalid lines)
 * POST .../shoppingCart/selectGift | unselectGift {shopId, shoppingCartIds = userCouponIds}:
 *      gift coupons (a coupon with giftCommodityId) held unused by the user; selected gifts whose
 *      threshold (fullAmount) the selected sum reaches go into the order as free items
 * Every cart call answers the whole cart of the shop.
 *
 * Summary fields: totalCount = pieces on valid lines; selectedCount = pieces on selected valid
 * lines; summation = sum of num x unit price over selected valid lines; discountTotal = sum of
 * num x (price - unit price) over them; checkStatus 1 when every valid line is selected;
 * lackShoppingCartIds = valid lines whose num is above the stock.
 *
 * POST .../userCoupon/queryXdCouponDrawList -> HaveJuanEntity list: the coupons of publishType 1
 *      (drawn in the cart), each with limitQuantity = drawLimit (default 1) less what the user
 *      holds of it
 * POST .../userCoupon/drawCoupon ?publishRuleId&couponId -> NullJuanBean; over the limit: I0002
 * GET  gateXdApi/recipe/recipe/r {lid, p, ps} -> a page of CatalogApi rows: the shop's in-stock
 *      commodities not in the cart; with comm_id it is CatalogApi's recipeCommodities
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CartApi {

    static final String CART = "/gateXdApi/xdOrder/front/shoppingCart/";

    private CartApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", CART + "list", c -> cart(c, CatalogApi.shopId(c, "shopId")));
        // adding is CartAddApi's (handling choices, stock and flash-sale rules); the answer is the
        // whole cart (the cart screen redraws from it) with the add's totalCount and passBack
        server.route("POST", CART + "add", c -> {
            JsonObject added = CartAddApi.add(c);
            JsonObject answer = cart(c, c.str("shopId"));
            answer.add("totalCount", added.get("totalCount"));
            answer.add("passBack", added.get("passBack"));
            return answer;
        });
        server.route("POST", CART + "minus", CartApi::minus);
        server.route("POST", CART + "setNum", CartApi::setNum);
        server.route("POST", CART + "adjust", CartApi::adjust);
        server.route("POST", CART + "select", c -> check(c, 1));
        server.route("POST", CART + "unselect", c -> check(c, 0));
        server.route("POST", CART + "selectAll", CartApi::selectAll);
        server.route("POST", CART + "clear", CartApi::clear);
        server.route("POST", CART + "selectGift", c -> checkGift(c, 1));
        server.route("POST", CART + "unselectGift", c -> checkGift(c, 0));
        server.route("POST", "/gateXdApi/xsUser/v2/xsuser/userCoupon/queryXdCouponDrawList", CartApi::drawList);
        server.route("POST", "/gateXdApi/xsUser/v2/xsuser/userCoupon/drawCoupon", CartApi::drawCoupon);
        server.route("GET", "/gateXdApi/recipe/recipe/r", CartApi::recommend);
    }

    /** Recommendations under the cart {lid = shopId, p, ps}: the shop's in-stock commodities not in the cart. */
    static Object recommend(ShopServer.Call c) {
        // with comm_id it is the commodity page's recipe-mates (CatalogApi)
        if (c.str("comm_id") != null) return CatalogApi.recipeCommodities(c);
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "lid");
        Set<String> inCart = new HashSet<>();
        for (JsonElement e : lines(user)) {
            if (ShopData.eq(e.getAsJsonObject(), "shopId", shopId)) inCart.add(ShopData.s(e.getAsJsonObject(), "commodityId"));
        }
        List<JsonObject> coms = new ArrayList<>();
        for (JsonElement e : c.data.list("commodities")) {
            JsonObject com = e.getAsJsonObject();
            if (ShopData.stock(com, shopId) > 0 && !inCart.contains(ShopData.s(com, "commodityId"))) coms.add(com);
        }
        return CatalogApi.page(c, c.data, shopId, coms);
    }

    // ---- lines ----

    /** The user's cart lines, each given an id and a check status when it has none. */
    static JsonArray lines(JsonObject user) {
        JsonArray cart = ShopData.arr(user, "cart");
        int max = 0;
        for (JsonElement e : cart) {
            String id = ShopData.s(e.getAsJsonObject(), "shoppingCartId");
            if (id != null) max = Math.max(max, Integer.parseInt(id));
        }
        for (JsonElement e : cart) {
            JsonObject l = e.getAsJsonObject();
            if (!ShopData.has(l, "shoppingCartId")) l.addProperty("shoppingCartId", String.valueOf(++max));
            if (!ShopData.has(l, "checkStatus")) l.addProperty("checkStatus", 1);
        }
        return cart;
    }

    static JsonObject line(JsonObject user, String shopId, String shoppingCartId) {
        for (JsonElement e : lines(user)) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId) && ShopData.eq(l, "shoppingCartId", shoppingCartId)) return l;
        }
        throw new ShopServer.ApiError("C0003", "购物车中没有该商品");
    }

    static Set<String> ids(ShopServer.Call c, String key) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : c.array(key)) ids.add(e.getAsString());
        return ids;
    }

    static BigDecimal unitPrice(JsonObject commodity) {
        return money(HomeApi.salePrice(commodity));
    }

    static BigDecimal money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP);
    }

    static String text(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean valid(ShopData data, JsonObject line) {
        JsonObject commodity = data.commodity(ShopData.s(line, "commodityId"));
        return commodity != null && ShopData.stock(commodity, ShopData.s(line, "shopId")) > 0;
    }

    /** The shop's valid lines. */
    static List<JsonObject> validLines(ShopData data, JsonObject user, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : lines(user)) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId) && valid(data, l)) out.add(l);
        }
        return out;
    }

    // ---- the cart answer ----

    static JsonObject cart(ShopServer.Call c, String shopId) {
        JsonObject user = c.requireUser();
        ShopData data = c.data;
        JsonArray valid = new JsonArray();
        JsonArray invalid = new JsonArray();
        JsonArray lack = new JsonArray();
        int total = 0, selected = 0;
        boolean all = true;
        BigDecimal sum = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        for (JsonElement e : lines(user)) {
            JsonObject l = e.getAsJsonObject();
            if (!ShopData.eq(l, "shopId", shopId)) continue;
            JsonObject commodity = data.commodity(ShopData.s(l, "commodityId"));
            if (commodity == null) continue;
            int num = ShopData.i(l, "num");
            int stock = ShopData.stock(commodity, shopId);
            JsonObject b = bean(commodity, l, stock);
            if (stock <= 0) {
                b.addProperty("invalidateType", "1");
                b.addProperty("stockWarningTips", "已售罄");
                invalid.add(b);
                continue;
            }
            l.addProperty("seenPrice", unitPrice(commodity));
            valid.add(b);
            total += num;
            if (num > stock) lack.add(ShopData.s(l, "shoppingCartId"));
            if (ShopData.i(l, "checkStatus") == 1) {
                selected += num;
                BigDecimal unit = unitPrice(commodity);
                sum = sum.add(unit.multiply(BigDecimal.valueOf(num)));
                discount = discount.add(money(ShopData.d(commodity, "price")).subtract(unit).multiply(BigDecimal.valueOf(num)));
            } else {
                all = false;
            }
        }
        JsonObject o = new JsonObject();
        JsonObject vg = new JsonObject();
        vg.add("commodities", valid);
        o.add("validateGroup", vg);
        JsonObject ig = new JsonObject();
        ig.add("commodities", invalid);
        o.add("invalidateGroup", ig);
        o.add("giftGroup", giftGroup(data, user, sum));
        o.add("promotionGroups", new JsonArray());
        o.add("promotionGroupsThird", new JsonArray());
        o.addProperty("totalCount", total);
        o.addProperty("selectedCount", selected);
        o.addProperty("checkStatus", all && valid.size() > 0 ? 1 : 0);
        o.addProperty("summation", text(sum));
        o.addProperty("summationAndGift", text(sum));
        o.addProperty("summationWithCoupon", text(sum));
        o.addProperty("discountTotal", text(discount));
        o.addProperty("couponAmount", "0.00");
        o.addProperty("discountTotalAndCoupon", text(discount));
        o.addProperty("discountTips", discount.signum() > 0 ? "已优惠¥" + text(discount) : "");
        o.addProperty("discountTipsNew", discount.signum() > 0 ? "已优惠¥" + text(discount) : "");
        o.addProperty("freightFee", "0.00");
        o.addProperty("headTips", ShopData.s(data.shop(shopId), "shopName"));
        o.add("lackShoppingCartIds", lack);
        o.add("actualGiftNumMap", new JsonObject());
        o.add("actualGiftNumMapThird", new JsonObject());
        return o;
    }

    static JsonObject bean(JsonObject commodity, JsonObject line, int stock) {
        JsonObject b = new JsonObject();
        b.addProperty("shoppingCartId", ShopData.s(line, "shoppingCartId"));
        b.addProperty("commodityId", ShopData.s(commodity, "commodityId"));
        b.addProperty("commodityName", ShopData.s(commodity, "commodityName"));
        b.addProperty("commoditySpec", ShopData.s(commodity, "spec"));
        b.addProperty("imageUrl", ShopData.s(commodity, "picUrl"));
        b.addProperty("num", ShopData.i(line, "num"));
        b.addProperty("checkStatus", ShopData.i(line, "checkStatus"));
        b.addProperty("price", text(unitPrice(commodity)));
        b.addProperty("originPrice", text(money(ShopData.d(commodity, "price"))));
        b.addProperty("specialPrice", ShopData.has(commodity, "specialPrice") ? text(unitPrice(commodity)) : null);
        b.addProperty("ableAdd", ShopData.i(line, "num") < stock);
        b.addProperty("minOrderQuantity", ShopData.i(commodity, "minOrderQuantity"));
        b.addProperty("commodityIsQuickFreeze", ShopData.i(commodity, "quickFreeze"));
        b.addProperty("enableCoupon", 1);
        if (stock > 0 && ShopData.i(line, "num") > stock) b.addProperty("stockWarningTips", "库存仅剩" + stock + "件");
        return b;
    }

    /** The user's unused gift coupons; available when the selected sum reaches the threshold. */
    static JsonObject giftGroup(ShopData data, JsonObject user, BigDecimal selectedSum) {
        JsonArray list = new JsonArray();
        for (JsonElement e : ShopData.arr(user, "coupons")) {
            JsonObject uc = e.getAsJsonObject();
            JsonObject coupon = data.coupon(ShopData.s(uc, "couponId"));
            if (ShopData.i(uc, "status") != 0 || coupon == null || !ShopData.has(coupon, "giftCommodityId")) continue;
            JsonObject gift = data.commodity(ShopData.s(coupon, "giftCommodityId"));
            if (gift == null) continue;
            boolean reached = selectedSum.compareTo(money(ShopData.d(coupon, "fullAmount"))) >= 0;
            JsonObject g = new JsonObject();
            g.addProperty("userCouponId", ShopData.s(uc, "userCouponId"));
            g.addProperty("commodityId", ShopData.s(gift, "commodityId"));
            g.addProperty("commodityName", ShopData.s(gift, "commodityName"));
            g.addProperty("commoditySpec", ShopData.s(gift, "spec"));
            g.addProperty("imageUrl", ShopData.s(gift, "picUrl"));
            g.addProperty("originPrice", text(money(ShopData.d(gift, "price"))));
            g.addProperty("num", "1");
            g.addProperty("couponName", ShopData.s(coupon, "couponName"));
            g.addProperty("amountFull", text(money(ShopData.d(coupon, "fullAmount"))));
            g.addProperty("couponAmountTips", "满" + text(money(ShopData.d(coupon, "fullAmount"))) + "元可领");
            g.addProperty("availableStatus", reached ? 1 : 0);
            g.addProperty("invalidateType", 0);
            g.addProperty("checkStatus", ShopData.i(uc, "giftChecked"));
            list.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("commodities", list);
        return o;
    }

    // ---- changes ----

    static Object minus(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "shopId");
        JsonObject l = line(user, shopId, c.str("shoppingCartId"));
        setLineNum(user, l, ShopData.i(l, "num") - 1);
        return cart(c, shopId);
    }

    static Object setNum(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "shopId");
        JsonObject l = line(user, shopId, c.str("shoppingCartId"));
        int num = c.integer("num", 0);
        int stock = ShopData.stock(c.data.commodity(ShopData.s(l, "commodityId")), shopId);
        if (num > stock) throw new ShopServer.ApiError("C0002", "库存不足，最多可购买" + Math.max(stock, 0) + "件");
        setLineNum(user, l, num);
        return cart(c, shopId);
    }

    static void setLineNum(JsonObject user, JsonObject line, int num) {
        if (num <= 0) {
            ShopData.arr(user, "cart").remove(line);
        } else {
            line.addProperty("num", num);
        }
    }

    static Object adjust(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "shopId");
        int type = c.integer("adjustType", 1);
        for (String id : ids(c, "shoppingCartIds")) {
            JsonObject l = line(user, shopId, id);
            JsonObject commodity = c.data.commodity(ShopData.s(l, "commodityId"));
            int stock = ShopData.stock(commodity, shopId);
            int num = ShopData.i(l, "num");
            if (type == 2) {
                num = Math.max(num, ShopData.i(commodity, "minOrderQuantity"));
                if (num > stock) num = 0;
            } else {
                num = Math.min(num, Math.max(stock, 0));
            }
            setLineNum(user, l, num);
        }
        return cart(c, shopId);
    }

    static Object check(ShopServer.Call c, int status) {
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "shopId");
        for (String id : ids(c, "shoppingCartIds")) line(user, shopId, id).addProperty("checkStatus", status);
        return cart(c, shopId);
    }

    static Object selectAll(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "shopId");
        int status = "1".equals(c.str("checkStatus")) ? 1 : 0;
        for (JsonObject l : validLines(c.data, user, shopId)) l.addProperty("checkStatus", status);
        return cart(c, shopId);
    }

    static Object clear(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "shopId");
        Set<String> ids = ids(c, "shoppingCartIds");
        Iterator<JsonElement> it = lines(user).iterator();
        while (it.hasNext()) {
            JsonObject l = it.next().getAsJsonObject();
            if (!ShopData.eq(l, "shopId", shopId)) continue;
            if (ids.isEmpty() ? !valid(c.data, l) : ids.contains(ShopData.s(l, "shoppingCartId"))) it.remove();
        }
        return cart(c, shopId);
    }

    static Object checkGift(ShopServer.Call c, int status) {
        JsonObject user = c.requireUser();
        String shopId = CatalogApi.shopId(c, "shopId");
        for (String id : ids(c, "shoppingCartIds")) {
            JsonObject uc = ShopData.find(ShopData.arr(user, "coupons"), "userCouponId", id);
            if (uc == null || ShopData.i(uc, "status") != 0) throw new ShopServer.ApiError("C0005", "赠品券不可用");
            uc.addProperty("giftChecked", status);
        }
        return cart(c, shopId);
    }

    // ---- coupons drawn in the cart ----

    static int held(JsonObject user, String couponId) {
        int n = 0;
        for (JsonElement e : ShopData.arr(user, "coupons")) {
            if (ShopData.eq(e.getAsJsonObject(), "couponId", couponId)) n++;
        }
        return n;
    }

    static int drawLimit(JsonObject coupon) {
        return ShopData.has(coupon, "drawLimit") ? ShopData.i(coupon, "drawLimit") : 1;
    }

    static Object drawList(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonArray out = new JsonArray();
        for (JsonElement e : c.data.list("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (ShopData.i(coupon, "publishType") != 1) continue;
            String id = ShopData.s(coupon, "couponId");
            JsonObject o = new JsonObject();
            o.addProperty("publishRuleId", "R-" + id);
            o.addProperty("couponId", id);
            o.addProperty("couponName", ShopData.s(coupon, "couponName"));
            o.addProperty("amountFull", text(money(ShopData.d(coupon, "fullAmount"))));
            o.addProperty("reduceAmount", text(money(ShopData.d(coupon, "reduceAmount"))));
            o.addProperty("couponAmountTips", "满" + text(money(ShopData.d(coupon, "fullAmount"))) + "可用");
            o.addProperty("couponDesc", ShopData.s(coupon, "couponTypeDesc"));
            o.addProperty("totalQuantity", drawLimit(coupon));
            o.addProperty("totalGetQuantity", held(user, id));
            o.addProperty("limitQuantity", Math.max(0, drawLimit(coupon) - held(user, id)));
            out.add(o);
        }
        return out;
    }

    static Object drawCoupon(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject coupon = c.data.coupon(c.str("couponId"));
        if (coupon == null || ShopData.i(coupon, "publishType") != 1
                || !("R-" + ShopData.s(coupon, "couponId")).equals(c.str("publishRuleId"))) {
            throw new ShopServer.ApiError("I0001", "优惠券不存在");
        }
        String id = ShopData.s(coupon, "couponId");
        int held = held(user, id);
        if (held >= drawLimit(coupon)) throw new ShopServer.ApiError("I0002", "已达领取上限");
        JsonObject uc = new JsonObject();
        uc.addProperty("userCouponId", ShopData.s(user, "userId") + "-" + id + "-" + (held + 1));
        uc.addProperty("couponId", id);
        uc.addProperty("status", 0);
        uc.addProperty("drawTime", System.currentTimeMillis());
        ShopData.arr(user, "coupons").add(uc);
        JsonObject o = new JsonObject();
        o.addProperty("resCount", "1");
        o.addProperty("message", "领取成功");
        return o;
    }
}
