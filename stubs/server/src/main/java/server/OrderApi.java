/*
 * The stand-in shop server: checkout and payment (J13) and the pay password (J30), computed from
 * the token's user, the cart (CartApi) and the seed data. Login is needed for all (W0002).
 *
 * POST .../xdOrder/preOrder/view {shopId, orderCommodityIds, couponId, withoutCoupon,
 *      useMemberPoints} -> CreateOrderEntity for the user's cart lines of those commodities:
 *      items, sums (totalOriginPrice = num x price, promotionDiscount = num x (price - unit
 *      price), couponDiscount, distributionFee, pointsDeduction, actuallyPaid = goods - coupon +
 *      fee - points), the default address, delivery times, the user's usable coupons
 *      (CouponApi.state 0; available when the goods reach fullAmount), points
 *      (UserCenterApi.moneyRatio points = 1 yuan, at most the amount due), the gift card (GiftCardApi: what the user's cards hold) and the pay types.
 *      What the app reads as refusals:
 *      lackShoppingCartIds (num above the stock), minOrderQuantityShoppingCartIds (num below the
 *      commodity's minOrderQuantity), orderChange (a unit price differs from what the cart last
 *      showed). No line: O0001.
 * GET  .../xdOrder/deliveryTime {bizMode, shopId} -> TimesListEntity list: today (slots not yet
 *      begun) and tomorrow, hourly from 09:00 to 21:00; a slot is full when slotCapacity orders of
 *      the shop are in it.
 * POST .../pay/create {preview params + receiveId, remark, deliveryBeginTime, deliveryEndTime,
 *      useGiftCardPay, xdPayTypeEnum} -> NewOrderBean. The preview is computed again; stock
 *      lacking: warningCommodities = those cart ids and no order; minimum quantity or changed
 *      price: O0002/O0003; unknown address O0004; slot not offered or full O0005. Otherwise the
 *      order is saved in the top-level "orders" (status "1" unpaid), its cart lines, coupon and
 *      points are taken, the stock is reduced; nothing left to pay (points/coupon): status "2"
 *      and allPointsPayOk "true". The pay bill of the chosen pay type (1 Alipay, 2 WeChat, 5
 *      UnionPay) comes with it; no one pays it here.
 * POST gateXdApi/xsUser/appPay/qingMeiPay {payPassword (RSA, the key below)} -> pays the user's
 *      newest unpaid order that chose the gift card: no pay password set P0001, locked after 5
 *      wrong tries P0005, wrong P0002, no such order P0003, the cards hold too little P0004;
 *      else the cards pay it (GiftCardApi.spend) and the order is paid (status "2").
 * POST gateXdApi/xsUser/appPay/setPayPassword {code, payPassword} -> true: the SMS code of the
 *      user's phone for PAY_PASSWORD_CODE must match (UserApi.spendCode, W0013), the password six
 *      digits (U0006).
 *      (The SMS codes are UserApi's: the top-level "smsCodes" [{phone, codeEnum, code}].)
 *
 * Passwords come RSA-encrypted (PKCS#1) with the app's pay public key; this stand-in has its own
 * key pair (PAY_KEYS), and a run points the app's pay key at PAY_KEYS' public half.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.crypto.Cipher;

public final class OrderApi {

    /** The pay-password key pair of this stand-in (1024-bit RSA, made once per run). */
    public static final KeyPair PAY_KEYS = newKeys();

    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    static final int MAX_PWD_ERRORS = 5;

    private OrderApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/xdOrder/front/xdOrder/preOrder/view", c -> preview(c).out);
        server.route("GET", "/gateXdApi/xdOrder/front/xdOrder/deliveryTime", OrderApi::deliveryTimes);
        server.route("POST", "/gateXdApi/xdOrder/front/pay/create", OrderApi::createPayment);
        server.route("POST", "/gateXdApi/xsUser/appPay/qingMeiPay", OrderApi::giftCardPay);
        server.route("POST", "/gateXdApi/xsUser/appPay/setPayPassword", OrderApi::setPayPassword);
    }

    /** The base64 X.509 public key the app encrypts pay passwords with. */
    public static String payPublicKey() {
        return Base64.getEncoder().encodeToString(PAY_KEYS.getPublic().getEncoded());
    }

    static KeyPair newKeys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject rules(ShopData data) {
        return ShopData.obj(data.root(), "orderRules");
    }

    static BigDecimal rule(ShopData data, String key, double dflt) {
        JsonObject r = rules(data);
        return BigDecimal.valueOf(ShopData.has(r, key) ? ShopData.d(r, key) : dflt);
    }

    // ---- preview ----

    static final class Preview {
        JsonObject out = new JsonObject();
        List<JsonObject> lines = new ArrayList<>();
        JsonArray lack = new JsonArray();
        JsonArray minQty = new JsonArray();
        boolean changed;
        JsonObject userCoupon;
        JsonObject address;
        BigDecimal goods = BigDecimal.ZERO, origin = BigDecimal.ZERO, coupon = BigDecimal.ZERO,
                fee = BigDecimal.ZERO, points = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        int usePoints;
        int count;
        JsonArray items = new JsonArray();
    }

    static Preview preview(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        ShopData data = c.data;
        String shopId = CatalogApi.shopId(c, "shopId");
        Set<String> wanted = CartApi.ids(c, "orderCommodityIds");
        Preview p = new Preview();
        for (JsonElement e : CartApi.lines(user)) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId) && wanted.contains(ShopData.s(l, "commodityId")) && CartApi.valid(data, l)) {
                p.lines.add(l);
            }
        }
        if (p.lines.isEmpty()) throw new ShopServer.ApiError("O0001", "请选择要结算的商品");

        for (JsonObject l : p.lines) {
            JsonObject commodity = data.commodity(ShopData.s(l, "commodityId"));
            int num = ShopData.i(l, "num");
            BigDecimal unit = CartApi.unitPrice(commodity);
            if (num > ShopData.stock(commodity, shopId)) p.lack.add(ShopData.s(l, "shoppingCartId"));
            if (num < ShopData.i(commodity, "minOrderQuantity")) p.minQty.add(ShopData.s(l, "shoppingCartId"));
            if (ShopData.has(l, "seenPrice") && CartApi.money(ShopData.d(l, "seenPrice")).compareTo(unit) != 0) p.changed = true;
            BigDecimal n = BigDecimal.valueOf(num);
            p.goods = p.goods.add(unit.multiply(n));
            p.origin = p.origin.add(CartApi.money(ShopData.d(commodity, "price")).multiply(n));
            p.count += num;
            p.items.add(item(commodity, num, unit, 0));
        }

        // coupons: gifts (free items) and money-off coupons
        JsonArray couponList = new JsonArray();
        String couponId = c.str("couponId");
        boolean withoutCoupon = "true".equals(c.str("withoutCoupon"));
        long now = System.currentTimeMillis();
        for (JsonElement e : ShopData.arr(user, "coupons")) {
            JsonObject uc = e.getAsJsonObject();
            JsonObject coupon = data.coupon(ShopData.s(uc, "couponId"));
            if (coupon == null || CouponApi.state(uc, coupon, now) != 0) continue;
            boolean reached = p.goods.compareTo(CartApi.money(ShopData.d(coupon, "fullAmount"))) >= 0;
            if (ShopData.has(coupon, "giftCommodityId")) {
                JsonObject gift = data.commodity(ShopData.s(coupon, "giftCommodityId"));
                if (gift != null && reached && ShopData.i(uc, "giftChecked") == 1) {
                    p.items.add(item(gift, 1, BigDecimal.ZERO, 1));
                }
                continue;
            }
            boolean chosen = !withoutCoupon && ShopData.eq(uc, "userCouponId", couponId);
            if (chosen) {
                if (!reached) throw new ShopServer.ApiError("O0006", "未达到优惠券使用门槛");
                p.userCoupon = uc;
                p.coupon = CartApi.money(ShopData.d(coupon, "reduceAmount")).min(p.goods);
            }
            JsonObject ce = new JsonObject();
            ce.addProperty("couponId", ShopData.s(uc, "userCouponId"));
            ce.addProperty("couponName", ShopData.s(coupon, "couponName"));
            ce.addProperty("fullAmount", CartApi.text(CartApi.money(ShopData.d(coupon, "fullAmount"))));
            ce.addProperty("reduceAmount", CartApi.text(CartApi.money(ShopData.d(coupon, "reduceAmount"))));
            ce.addProperty("couponDesc", ShopData.s(coupon, "couponTypeDesc"));
            ce.addProperty("available", reached);
            ce.addProperty("checked", chosen);
            couponList.add(ce);
        }

        BigDecimal afterCoupon = p.goods.subtract(p.coupon);
        p.fee = afterCoupon.compareTo(rule(data, "freeFreightFrom", 39)) >= 0 ? BigDecimal.ZERO
                : rule(data, "freightFee", 5).setScale(2, RoundingMode.HALF_UP);
        BigDecimal due = afterCoupon.add(p.fee);

        // points: UserCenterApi.moneyRatio points are one yuan; never more than the user has or than is due
        int perYuan = UserCenterApi.moneyRatio(data);
        int have = ShopData.i(user, "points");
        String asked = c.str("useMemberPoints");
        if (asked != null) {
            int want;
            try {
                want = Integer.parseInt(asked);
            } catch (NumberFormatException ex) {
                throw new ShopServer.ApiError("O0007", "积分数量有误");
            }
            if (want > have) throw new ShopServer.ApiError("O0007", "可用积分不足");
            int cap = due.multiply(BigDecimal.valueOf(perYuan)).intValue();
            p.usePoints = Math.max(0, Math.min(want, cap));
            p.points = BigDecimal.valueOf(p.usePoints).divide(BigDecimal.valueOf(perYuan), 2, RoundingMode.DOWN);
        }
        p.paid = due.subtract(p.points).max(BigDecimal.ZERO);

        // the default address (else the first)
        for (JsonElement e : ShopData.arr(user, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (p.address == null || ShopData.i(a, "defaultStatus") == 1) p.address = a;
            if (ShopData.i(a, "defaultStatus") == 1) break;
        }

        JsonObject o = p.out;
        o.add("items", p.items);
        o.addProperty("commodityCount", String.valueOf(p.count));
        o.addProperty("totalOriginPrice", CartApi.text(p.origin));
        o.addProperty("promotionDiscount", CartApi.text(p.origin.subtract(p.goods)));
        o.addProperty("orderAmount", CartApi.text(p.goods));
        o.addProperty("couponDiscount", CartApi.text(p.coupon));
        o.addProperty("couponId", p.userCoupon == null ? "" : ShopData.s(p.userCoupon, "userCouponId"));
        o.add("couponList", couponList);
        o.addProperty("distributionFee", CartApi.text(p.fee));
        o.addProperty("memberPoints", String.valueOf(have));
        o.addProperty("usePoints", String.valueOf(p.usePoints));
        o.addProperty("pointsRatio", String.valueOf(perYuan));
        o.addProperty("pointsDeduction", CartApi.text(p.points));
        o.addProperty("ableUseMemberPoints", have >= perYuan);
        o.addProperty("actuallyPaid", CartApi.text(p.paid));
        o.add("lackShoppingCartIds", p.lack);
        o.add("minOrderQuantityShoppingCartIds", p.minQty);
        o.addProperty("notMinOrderQuantity", p.minQty.size() > 0);
        o.addProperty("orderChange", p.changed);
        if (p.address != null) {
            o.addProperty("receiveId", ShopData.s(p.address, "id"));
            o.addProperty("receiveMan", ShopData.s(p.address, "receiveMan"));
            o.addProperty("receiveMobile", ShopData.s(p.address, "mobile"));
            o.addProperty("provinceName", ShopData.s(p.address, "provinceName"));
            o.addProperty("cityName", ShopData.s(p.address, "cityName"));
            o.addProperty("districtName", ShopData.s(p.address, "districtName"));
            o.addProperty("poiTitle", ShopData.s(p.address, "poiTitle"));
            o.addProperty("address", ShopData.s(p.address, "address"));
        }
        o.add("deliveryTimes", times(data, shopId));
        if (!GiftCardApi.cardsOf(data, ShopData.s(user, "userId")).isEmpty()) {
            JsonObject card = new JsonObject();
            card.addProperty("balance", CartApi.text(GiftCardApi.available(data, ShopData.s(user, "userId"))));
            card.addProperty("hasLocking", ShopData.i(user, "payPwdErrors") >= MAX_PWD_ERRORS);
            card.addProperty("payType", "6");
            card.addProperty("isSelected", "0");
            o.add("giftCardPayType", card);
        }
        JsonArray payTypes = new JsonArray();
        for (int t : new int[]{2, 1, 5}) {
            JsonObject pt = new JsonObject();
            pt.addProperty("payType", t);
            pt.addProperty("isSelected", t == 2 ? 1 : 0);
            payTypes.add(pt);
        }
        o.add("payTypes", payTypes);
        o.add("actualGiftNumMap", new JsonObject());
        o.add("actualGiftNumMapThird", new JsonObject());
        return p;
    }

    static JsonObject item(JsonObject commodity, int num, BigDecimal unit, int type) {
        JsonObject i = new JsonObject();
        i.addProperty("commodityId", ShopData.s(commodity, "commodityId"));
        i.addProperty("commodityName", ShopData.s(commodity, "commodityName"));
        i.addProperty("boxGauge", ShopData.s(commodity, "spec"));
        i.addProperty("imageUrl", ShopData.s(commodity, "picUrl"));
        i.addProperty("num", String.valueOf(num));
        i.addProperty("price", CartApi.text(unit));
        i.addProperty("subTotal", CartApi.text(unit.multiply(BigDecimal.valueOf(num))));
        i.addProperty("commodityType", type);
        i.addProperty("isGift", type);
        return i;
    }

    // ---- delivery times ----

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(ZONE);
        return f;
    }

    static Object deliveryTimes(ShopServer.Call c) {
        c.requireUser();
        return times(c.data, CatalogApi.shopId(c, "shopId"));
    }

    static JsonArray times(ShopData data, String shopId) {
        int capacity = rule(data, "slotCapacity", 10).intValue();
        SimpleDateFormat full = format("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat hm = format("HH:mm");
        SimpleDateFormat md = format("M月d日");
        long now = System.currentTimeMillis();
        JsonArray days = new JsonArray();
        boolean checkedOne = false;
        for (int d = 0; d < 2; d++) {
            Calendar cal = Calendar.getInstance(ZONE, Locale.CHINA);
            cal.setTimeInMillis(now);
            cal.add(Calendar.DAY_OF_MONTH, d);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            JsonArray slots = new JsonArray();
            String dayText = (d == 0 ? "今天" : "明天") + "(" + md.format(cal.getTime()) + ")";
            for (int h = 9; h < 21; h++) {
                cal.set(Calendar.HOUR_OF_DAY, h);
                Date begin = cal.getTime();
                if (begin.getTime() <= now) continue;
                Date end = new Date(begin.getTime() + 3600_000L);
                String b = full.format(begin);
                int taken = 0;
                for (JsonElement e : data.list("orders")) {
                    JsonObject order = e.getAsJsonObject();
                    if (ShopData.eq(order, "shopId", shopId) && ShopData.eq(order, "deliveryBeginTime", b)
                            && !ShopData.eq(order, "status", "0")) taken++;
                }
                JsonObject s = new JsonObject();
                s.addProperty("begin", b);
                s.addProperty("end", full.format(end));
                s.addProperty("deliveryOnlyTimeDisplay", hm.format(begin) + "-" + hm.format(end));
                s.addProperty("deliveryTimeDisplay", dayText + " " + hm.format(begin) + "-" + hm.format(end));
                boolean isFull = taken >= capacity;
                s.addProperty("isFull", isFull ? 1 : 0);
                s.addProperty("isChecked", !isFull && !checkedOne);
                if (!isFull) checkedOne = true;
                slots.add(s);
            }
            if (slots.size() == 0) continue;
            JsonObject day = new JsonObject();
            day.addProperty("deliveryOnlyDateDisplay", dayText);
            day.add("timeList", slots);
            day.addProperty("isChecked", d == 0);
            days.add(day);
        }
        return days;
    }

    static JsonObject slot(ShopData data, String shopId, String begin) {
        for (JsonElement d : times(data, shopId)) {
            JsonObject s = ShopData.find(ShopData.arr(d.getAsJsonObject(), "timeList"), "begin", begin);
            if (s != null) return s;
        }
        return null;
    }

    // ---- create payment ----

    static Object createPayment(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        ShopData data = c.data;
        Preview p = preview(c);
        String shopId = c.str("shopId");
        JsonObject bean = new JsonObject();
        if (p.lack.size() > 0) {
            bean.add("warningCommodities", p.lack);
            bean.addProperty("orderChange", true);
            return bean;
        }
        if (p.minQty.size() > 0) throw new ShopServer.ApiError("O0002", "部分商品未到达起订量，请返回确认");
        if (p.changed) throw new ShopServer.ApiError("O0003", "部分商品价格有变化，请返回购物车确认");
        JsonObject address = ShopData.find(ShopData.arr(user, "addresses"), "id", c.str("receiveId"));
        if (address == null) throw new ShopServer.ApiError("O0004", "请选择收货地址");
        JsonObject slot = slot(data, shopId, c.str("deliveryBeginTime"));
        if (slot == null || ShopData.i(slot, "isFull") == 1) throw new ShopServer.ApiError("O0005", "该配送时段不可选，请重新选择");

        JsonArray orders = data.list("orders");
        String today = format("yyyyMMdd").format(new Date());
        String orderId = today + String.format("%04d", orders.size() + 1);
        long now = System.currentTimeMillis();
        boolean giftCard = "true".equals(c.str("useGiftCardPay"));
        int payType = c.integer("xdPayTypeEnum", 0);

        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderCode", orderId);
        order.addProperty("userId", ShopData.s(user, "userId"));
        order.addProperty("shopId", shopId);
        order.addProperty("createTime", now);
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonElement e : p.items) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            i.addProperty("detailId", orderId + "-" + (++n));
            i.addProperty("actualPayTotal", ShopData.s(i, "subTotal"));
            i.addProperty("ableReturnNum", ShopData.s(i, "num"));
            i.addProperty("returnStatus", "0");
            i.addProperty("isGift", String.valueOf(ShopData.i(i, "commodityType")));
            items.add(i);
        }
        order.add("items", items);
        order.addProperty("originTotal", CartApi.text(p.origin));
        order.addProperty("discount", CartApi.text(p.origin.subtract(p.goods)));
        order.addProperty("couponDiscount", CartApi.text(p.coupon));
        order.addProperty("userCouponId", p.userCoupon == null ? null : ShopData.s(p.userCoupon, "userCouponId"));
        order.addProperty("freightFee", CartApi.text(p.fee));
        order.addProperty("usePoints", p.usePoints);
        order.addProperty("pointsDeduction", CartApi.text(p.points));
        order.addProperty("actualPay", CartApi.text(p.paid));
        order.addProperty("payType", String.valueOf(giftCard ? 6 : payType));
        order.addProperty("useGiftCardPay", giftCard);
        order.addProperty("giftCardPay", "0.00");
        order.addProperty("address", ShopData.s(address, "provinceName") + ShopData.s(address, "cityName")
                + ShopData.s(address, "districtName") + ShopData.s(address, "poiTitle") + ShopData.s(address, "address"));
        order.addProperty("receiverName", ShopData.s(address, "receiveMan"));
        order.addProperty("receivePhone", ShopData.s(address, "mobile"));
        order.addProperty("baiduLatitude", ShopData.s(address, "baiduLatitude"));
        order.addProperty("baiduLongitude", ShopData.s(address, "baiduLongitude"));
        order.addProperty("deliveryBeginTime", ShopData.s(slot, "begin"));
        order.addProperty("deliveryEndTime", ShopData.s(slot, "end"));
        order.addProperty("deliveryTime", ShopData.s(slot, "deliveryTimeDisplay"));
        order.addProperty("remark", c.str("remark"));
        order.addProperty("commentStatus", "0");
        boolean nothingDue = p.paid.signum() == 0;
        order.addProperty("status", nothingDue ? "2" : "1");
        orders.add(order);

        // what the order takes: its cart lines, the coupon, the points, the stock
        Set<String> lineIds = new HashSet<>();
        for (JsonObject l : p.lines) lineIds.add(ShopData.s(l, "shoppingCartId"));
        Iterator<JsonElement> it = ShopData.arr(user, "cart").iterator();
        while (it.hasNext()) {
            if (lineIds.contains(ShopData.s(it.next().getAsJsonObject(), "shoppingCartId"))) it.remove();
        }
        if (p.userCoupon != null) p.userCoupon.addProperty("status", 1);
        user.addProperty("points", ShopData.i(user, "points") - p.usePoints);
        for (JsonObject l : p.lines) {
            JsonObject commodity = data.commodity(ShopData.s(l, "commodityId"));
            JsonObject stock = ShopData.obj(commodity, "stock");
            stock.addProperty(shopId, ShopData.stock(commodity, shopId) - ShopData.i(l, "num"));
        }

        bean.addProperty("orderId", orderId);
        bean.addProperty("payBillId", "PB" + orderId);
        bean.addProperty("allPointsPayOk", nothingDue ? "true" : "false");
        bean.addProperty("orderChange", false);
        if (!nothingDue && !giftCard) {
            String amount = CartApi.text(p.paid);
            if (payType == 1) {
                bean.addProperty("alipayPrePayBill", "out_trade_no=" + orderId + "&total_amount=" + amount
                        + "&subject=" + ShopData.s(data.shop(shopId), "shopName") + "&sign=" + ShopData.md5(orderId + amount));
            } else if (payType == 2) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wx-stand-in");
                wx.addProperty("partnerid", "stand-in");
                wx.addProperty("prepayid", "wx" + orderId);
                wx.addProperty("packageValue", "Sign=WXPay");
                wx.addProperty("noncestr", ShopData.md5(orderId).substring(0, 16));
                wx.addProperty("timestamp", String.valueOf(now / 1000));
                wx.addProperty("sign", ShopData.md5(orderId + amount + now / 1000));
                bean.add("wechatPrePayBill", wx);
            } else if (payType == 5) {
                JsonObject up = new JsonObject();
                up.addProperty("tn", "TN" + orderId);
                bean.add("unionPayPrePayBill", up);
            }
        }
        return bean;
    }

    // ---- gift card pay and the pay password ----

    static String decrypt(String encrypted) {
        try {
            byte[] all = Base64.getDecoder().decode(encrypted.replaceAll("\\s", ""));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, PAY_KEYS.getPrivate());
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int off = 0; off < all.length; off += 128) {
                out.write(cipher.doFinal(all, off, Math.min(128, all.length - off)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ShopServer.ApiError("P0006", "支付密码解析失败");
        }
    }

    static String hash(JsonObject user, String password) {
        return ShopData.md5(ShopData.s(user, "userId") + ":" + password);
    }

    static Object giftCardPay(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        if (!ShopData.has(user, "payPassword")) throw new ShopServer.ApiError("P0001", "请先设置支付密码");
        int errors = ShopData.i(user, "payPwdErrors");
        if (errors >= MAX_PWD_ERRORS) throw new ShopServer.ApiError("P0005", "支付密码错误次数过多，已锁定");
        String pwd = c.str("payPassword");
        if (pwd == null || !hash(user, decrypt(pwd)).equals(ShopData.s(user, "payPassword"))) {
            user.addProperty("payPwdErrors", ++errors);
            throw new ShopServer.ApiError("P0002", errors >= MAX_PWD_ERRORS ? "支付密码错误次数过多，已锁定"
                    : "支付密码错误，还可输入" + (MAX_PWD_ERRORS - errors) + "次");
        }
        user.addProperty("payPwdErrors", 0);
        JsonObject order = null;
        for (JsonElement e : c.data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (ShopData.eq(o, "userId", ShopData.s(user, "userId")) && ShopData.eq(o, "status", "1")
                    && ShopData.b(o, "useGiftCardPay")) order = o;
        }
        if (order == null) throw new ShopServer.ApiError("P0003", "没有待支付的订单");
        BigDecimal amount = CartApi.money(ShopData.d(order, "actualPay"));
        if (GiftCardApi.available(c.data, ShopData.s(user, "userId")).compareTo(amount) < 0) {
            throw new ShopServer.ApiError("P0004", "卡余额不足");
        }
        order.add("giftCardParts", GiftCardApi.spend(c.data, order, amount));
        order.addProperty("giftCardPay", CartApi.text(amount));
        order.addProperty("status", "2");
        order.addProperty("payTime", System.currentTimeMillis());
        return new JsonObject();
    }

    static Object setPayPassword(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String pwd = c.str("payPassword");
        String plain = pwd == null ? "" : decrypt(pwd);
        if (!plain.matches("\\d{6}")) throw new ShopServer.ApiError("U0006", "支付密码须为6位数字");
        UserApi.spendCode(c.data, ShopData.s(user, "phone"), "PAY_PASSWORD_CODE", c.str("code"));
        user.addProperty("payPassword", hash(user, plain));
        user.addProperty("payPwdErrors", 0);
        return true;
    }
}
