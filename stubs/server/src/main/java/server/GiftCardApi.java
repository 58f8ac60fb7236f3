/*
 * The stand-in shop server: the gift card (J29) and its pay password, computed from the seed data
 * and the token's user. Every route needs a logged-in user (anonymous: W0002).
 *
 * Seed data used:
 *   giftCards [{cardNo (15 digits), cardSn, parValue, balance, expirationDate (ms), userId (the
 *              holder; null while unbound), bindTime}]
 *   giftBills [{billCode, userId, cardNo, cardSn, amount, billType ("1" an order paid, "2" money
 *              credited), sourceType, shopId, shopName, tradeTime (ms)}]
 *   users[].payPassword: the pay password as the app sent it (set: the user has one)
 * A card is expired once its expirationDate has passed. The cards are the one gift-card balance:
 * checkout pays from them (spend) and a cancelled order gives its parts back (refund).
 *
 * POST gateXdApi/xsUser/appFrontGift/queryGiftAccount
 *   -> QmCardAccountBean {availableAllAmount (sum of the balances of the user's cards not
 *      expired), expirationAllAmount (of the expired ones), bindFlag ("1" when the user holds a
 *      card, else "0"), userName (the phone)}; amounts with two decimals.
 * POST gateXdApi/xsUser/appFrontGift/queryGiftList {pageNo, pageSize, flag (1 usable, 0 expired)}
 *   -> a page of the user's QmCardBean of that kind, newest bound first.
 * POST gateXdApi/xsUser/appFrontGift/giftCheckNew {cardNo, cardPassword}
 *   -> the QmCardBean of a card that can be bound; refused: no password B1204, unknown number
 *      B1201, already bound B1202, expired B1203. The password arrives RSA-encrypted under the
 *      app's public key; this server holds no private key, so it checks only that one was sent.
 * POST gateXdApi/xsUser/appFrontGift/giftBindNew {cardNo, cardPassword}
 *   -> the same checks, then the card is the user's: its balance counts in the account, and a
 *      bill (billType "2", the card's balance, shopName "绑定礼品卡") is added; answers {}.
 * POST gateXdApi/xsUser/appFrontGift/queryGiftCardWater {pageNo, pageSize}
 *   -> a page of the user's QmCardBillsBean, newest first (tradeTime "yyyy-MM-dd HH:mm:ss").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class GiftCardApi {

    private GiftCardApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/xsUser/appFrontGift/queryGiftAccount", GiftCardApi::account);
        server.route("POST", "/gateXdApi/xsUser/appFrontGift/queryGiftList", GiftCardApi::cards);
        server.route("POST", "/gateXdApi/xsUser/appFrontGift/giftCheckNew", GiftCardApi::check);
        server.route("POST", "/gateXdApi/xsUser/appFrontGift/giftBindNew", GiftCardApi::bind);
        server.route("POST", "/gateXdApi/xsUser/appFrontGift/queryGiftCardWater", GiftCardApi::bills);
    }

    static boolean expired(JsonObject card, long now) {
        return (long) ShopData.d(card, "expirationDate") < now;
    }

    /** The user's cards, newest bound first. */
    static List<JsonObject> cardsOf(ShopData data, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("giftCards")) {
            if (ShopData.eq(e.getAsJsonObject(), "userId", userId)) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingDouble((JsonObject c) -> ShopData.d(c, "bindTime")).reversed());
        return out;
    }

    /** What the user's cards not expired hold together. */
    static BigDecimal available(ShopData data, String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject card : cardsOf(data, userId)) {
            if (!expired(card, System.currentTimeMillis())) sum = sum.add(CartApi.money(ShopData.d(card, "balance")));
        }
        return sum;
    }

    /** Pays the order's amount from its user's cards not expired, soonest expiring first, a bill
     *  (billType "1") each; answers the parts [{cardNo, amount}]. */
    static JsonArray spend(ShopData data, JsonObject order, BigDecimal amount) {
        List<JsonObject> cards = cardsOf(data, ShopData.s(order, "userId"));
        cards.sort(Comparator.comparingDouble((JsonObject c) -> ShopData.d(c, "expirationDate")));
        JsonArray parts = new JsonArray();
        for (JsonObject card : cards) {
            BigDecimal balance = CartApi.money(ShopData.d(card, "balance"));
            if (amount.signum() == 0 || expired(card, System.currentTimeMillis()) || balance.signum() == 0) continue;
            BigDecimal part = balance.min(amount);
            amount = amount.subtract(part);
            parts.add(move(data, order, card, part.negate(), "1"));
        }
        return parts;
    }

    /** Puts a cancelled order's parts back on their cards, a bill (billType "2") each. */
    static void refund(ShopData data, JsonObject order) {
        for (JsonElement e : ShopData.arr(order, "giftCardParts")) {
            JsonObject card = ShopData.find(data.list("giftCards"), "cardNo", ShopData.s(e.getAsJsonObject(), "cardNo"));
            move(data, order, card, CartApi.money(ShopData.d(e.getAsJsonObject(), "amount")), "2");
        }
        order.add("giftCardParts", new JsonArray());
    }

    private static JsonObject move(ShopData data, JsonObject order, JsonObject card, BigDecimal delta, String billType) {
        card.addProperty("balance", CartApi.money(ShopData.d(card, "balance")).add(delta).doubleValue());
        long now = System.currentTimeMillis();
        JsonObject bill = new JsonObject();
        bill.addProperty("billCode", ShopData.s(order, "orderCode") + "-" + ShopData.s(card, "cardNo") + "-" + now);
        bill.addProperty("userId", ShopData.s(order, "userId"));
        bill.addProperty("cardNo", ShopData.s(card, "cardNo"));
        bill.addProperty("cardSn", ShopData.s(card, "cardSn"));
        bill.addProperty("amount", delta.abs().doubleValue());
        bill.addProperty("billType", billType);
        bill.addProperty("sourceType", "1");
        bill.addProperty("shopId", ShopData.s(order, "shopId"));
        JsonObject shop = data.shop(ShopData.s(order, "shopId"));
        bill.addProperty("shopName", shop == null ? null : ShopData.s(shop, "shopName"));
        bill.addProperty("tradeTime", now);
        data.list("giftBills").add(bill);
        JsonObject part = new JsonObject();
        part.addProperty("cardNo", ShopData.s(card, "cardNo"));
        part.addProperty("amount", delta.abs().doubleValue());
        return part;
    }

    static Object account(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        long now = System.currentTimeMillis();
        double expired = 0;
        List<JsonObject> cards = cardsOf(c.data, ShopData.s(user, "userId"));
        for (JsonObject card : cards) {
            if (expired(card, now)) expired += ShopData.d(card, "balance");
        }
        JsonObject o = new JsonObject();
        o.addProperty("availableAllAmount", CartApi.text(available(c.data, ShopData.s(user, "userId"))));
        o.addProperty("expirationAllAmount", OrderListApi.money(expired));
        o.addProperty("bindFlag", cards.isEmpty() ? "0" : "1");
        o.addProperty("userName", ShopData.s(user, "phone"));
        return o;
    }

    static Object cards(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        boolean usable = c.integer("flag", 1) == 1;
        long now = System.currentTimeMillis();
        JsonArray all = new JsonArray();
        for (JsonObject card : cardsOf(c.data, ShopData.s(user, "userId"))) {
            if (expired(card, now) != usable) all.add(bean(card, now));
        }
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 20));
    }

    /** The card of the request if it may be bound; else the refusal (the caller checks the login). */
    static JsonObject bindable(ShopServer.Call c) {
        if (c.str("cardPassword") == null) throw new ShopServer.ApiError("B1204", "请输入卡密码");
        JsonObject card = ShopData.find(c.data.list("giftCards"), "cardNo", c.str("cardNo"));
        if (card == null) throw new ShopServer.ApiError("B1201", "卡号不存在");
        if (ShopData.has(card, "userId")) throw new ShopServer.ApiError("B1202", "该卡已被绑定");
        if (expired(card, System.currentTimeMillis())) throw new ShopServer.ApiError("B1203", "该卡已过期");
        return card;
    }

    static Object check(ShopServer.Call c) {
        c.requireUser();
        return bean(bindable(c), System.currentTimeMillis());
    }

    static Object bind(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject card = bindable(c);
        long now = System.currentTimeMillis();
        card.addProperty("userId", ShopData.s(user, "userId"));
        card.addProperty("bindTime", now);
        JsonObject bill = new JsonObject();
        bill.addProperty("billCode", "BD" + now);
        bill.addProperty("userId", ShopData.s(user, "userId"));
        bill.addProperty("cardNo", ShopData.s(card, "cardNo"));
        bill.addProperty("cardSn", ShopData.s(card, "cardSn"));
        bill.addProperty("amount", ShopData.d(card, "balance"));
        bill.addProperty("billType", "2");
        bill.addProperty("sourceType", "1");
        bill.addProperty("shopName", "绑定礼品卡");
        bill.addProperty("tradeTime", now);
        c.data.list("giftBills").add(bill);
        return new JsonObject();
    }

    static Object bills(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : c.data.list("giftBills")) {
            if (ShopData.eq(e.getAsJsonObject(), "userId", ShopData.s(user, "userId"))) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparingDouble((JsonObject b) -> ShopData.d(b, "tradeTime")).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject b : mine) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"billCode", "cardNo", "cardSn", "billType", "sourceType", "shopId", "shopName"}) {
                o.addProperty(k, ShopData.s(b, k));
            }
            o.addProperty("amount", OrderListApi.money(ShopData.d(b, "amount")));
            o.addProperty("tradeTime", OrderApi.format("yyyy-MM-dd HH:mm:ss").format(new Date((long) ShopData.d(b, "tradeTime"))));
            all.add(o);
        }
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 20));
    }

    /** A QmCardBean. */
    static JsonObject bean(JsonObject card, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("cardNo", ShopData.s(card, "cardNo"));
        o.addProperty("cardSn", ShopData.s(card, "cardSn"));
        o.addProperty("parValue", OrderListApi.money(ShopData.d(card, "parValue")));
        o.addProperty("availableAmount", OrderListApi.money(ShopData.d(card, "balance")));
        o.addProperty("expirationDate", OrderApi.format("yyyy-MM-dd").format(new Date((long) ShopData.d(card, "expirationDate"))));
        o.addProperty("status", expired(card, now) ? "已过期" : "可用");
        return o;
    }
}
