/*
 * The stand-in shop server: stop-gap versions of three endpoints that other issues own (the cart
 * add of J11/J12, the verification code of J4-J6, the user centre of J25), only as much as the
 * coupon (J28) and gift card (J29) paths pass through. ShopServer registers this class before
 * those issues' classes, so a fuller route registered later for the same path replaces these.
 *
 * POST /gateXdApi/xdOrder/front/shoppingCart/add {shopId, commodityId, appendNum}
 *   -> adds appendNum (default 1) to the user's cart line of that commodity in that shop
 *      (users[].cart [{shopId, commodityId, num}]); answers ShopCartInfoEntry {totalCount (the
 *      shop's cart lines summed), passBack {commodityId, num}}. Not sold in the shop: B0401;
 *      more than the stock: W0022 (the app marks the row sold out). Anonymous: W0002.
 * GET /gateXdApi/common/verificationCode/sendCode {telephone, codeEnum}
 *   -> "sends" a 4-digit code: kept in smsCodes [{phone, codeEnum, code}] (the phone's inbox, which
 *      a run reads) and answered as PhoneCodeEntity {phone}; no phone: B0501.
 * GET /gateXdApi/xsUser/v2/userCenter
 *   -> UserInfoBean of the user {userName (phone), availableCouponCount (unused coupons),
 *      availableIntegral (points), integralToMoneyRatio 100, isCheckedIn false, isPayPassword}.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

public final class StopGapApi {

    private StopGapApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/xdOrder/front/shoppingCart/add", StopGapApi::addToCart);
        server.route("GET", "/gateXdApi/common/verificationCode/sendCode", StopGapApi::sendCode);
        server.route("GET", "/gateXdApi/xsUser/v2/userCenter", StopGapApi::userCenter);
    }

    static Object addToCart(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = c.str("shopId");
        String commodityId = c.str("commodityId");
        JsonObject m = c.data.commodity(commodityId);
        int stock = m == null ? -1 : ShopData.stock(m, shopId);
        if (stock < 0) throw new ShopServer.ApiError("B0401", "本店不售此商品");
        int append = Math.max(1, c.integer("appendNum", 1));
        JsonObject line = null;
        for (JsonElement e : ShopData.arr(user, "cart")) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId) && ShopData.eq(l, "commodityId", commodityId)) line = l;
        }
        int num = (line == null ? 0 : ShopData.i(line, "num")) + append;
        if (num > stock) throw new ShopServer.ApiError("W0022", "库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("shopId", shopId);
            line.addProperty("commodityId", commodityId);
            ShopData.arr(user, "cart").add(line);
        }
        line.addProperty("num", num);
        int total = 0;
        for (JsonElement e : ShopData.arr(user, "cart")) {
            if (ShopData.eq(e.getAsJsonObject(), "shopId", shopId)) total += ShopData.i(e.getAsJsonObject(), "num");
        }
        JsonObject passBack = new JsonObject();
        passBack.addProperty("commodityId", commodityId);
        passBack.addProperty("num", String.valueOf(num));
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", total);
        o.add("passBack", passBack);
        return o;
    }

    static Object sendCode(ShopServer.Call c) {
        String phone = c.str("telephone");
        if (phone == null) throw new ShopServer.ApiError("B0501", "请输入手机号");
        String codeEnum = c.str("codeEnum");
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("codeEnum", codeEnum);
        sms.addProperty("code", String.valueOf(1000 + ThreadLocalRandom.current().nextInt(9000)));
        c.data.list("smsCodes").add(sms);
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        return o;
    }

    /** Whether code is the last one sent to phone for codeEnum; a matching code is used up. */
    static boolean takeCode(ShopData data, String phone, String codeEnum, String code) {
        JsonObject last = null;
        for (JsonElement e : data.list("smsCodes")) {
            JsonObject s = e.getAsJsonObject();
            if (ShopData.eq(s, "phone", phone) && ShopData.eq(s, "codeEnum", codeEnum)) last = s;
        }
        if (last == null || code == null || !ShopData.eq(last, "code", code)) return false;
        for (Iterator<JsonElement> it = data.list("smsCodes").iterator(); it.hasNext(); ) {
            if (it.next() == last) it.remove();
        }
        return true;
    }

    static Object userCenter(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        long now = System.currentTimeMillis();
        int unused = 0;
        for (JsonElement e : ShopData.arr(user, "coupons")) {
            JsonObject held = e.getAsJsonObject();
            JsonObject coupon = c.data.coupon(ShopData.s(held, "couponId"));
            if (coupon != null && CouponApi.state(held, coupon, now) == 0) unused++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("userName", ShopData.s(user, "phone"));
        o.addProperty("availableCouponCount", unused);
        o.addProperty("availableIntegral", ShopData.i(user, "points"));
        o.addProperty("integralToMoneyRatio", 100);
        o.addProperty("isCheckedIn", false);
        o.addProperty("isPayPassword", ShopData.has(user, "payPassword"));
        return o;
    }
}
