/*
 * The stand-in shop server's in-memory state: the seed data tree (shop-data.json, a Gson
 * JsonObject that handlers read and change in place) plus the issued tokens and their sessions.
 * Callers synchronize on this object (ShopServer does for every request).
 *
 * Seed data structure (top-level keys of shop-data.json):
 *   app         {appCode, appSecret, signatureSalt}: what /gateXdApi/auth and the request
 *               signature are checked against (the app's AuthEntity and GlobalHttpHandlerImpl)
 *   areas       [{cityName, provinceName, latitude, longitude, radiusKm}]: the cities the server
 *               knows; a position belongs to the nearest area whose circle holds it
 *   places      [{name, cityName, districtName, latitude, longitude}]: named spots; a position
 *               within placeRadiusKm of one takes its name as poiTitle
 *   shops       [{shopId, shopCode, shopName, cityName, provinceName, district, address, mobile,
 *                 latitude, longitude, deliveryRadiusKm, shopType, shopTypeName, shopStatus
 *                 (1 open), shopStatusName}]
 *   categories  [{id, name, picUrl, children:[{id, name, picUrl}]}]: two levels
 *   commodities [{commodityId, commodityName, spec, categoryId (second level), price,
 *                 specialPrice (optional, a promotion price), minOrderQuantity (optional), sales (pieces sold),
 *                 picUrl, aceCommodity, quickFreeze, tags:[..], stock:{shopId: count}}]: a shop
 *                 sells what its stock map names; soldOut is 1 while that count is above 0
 *   home        {backGroundColor, homeBgHeadPic, invitationImage, invitationUrl, guessIsOn,
 *                couponIsOn, searchIsOn, commodityBottomPic{..}, popupAd{..HomeAd}, banners:[..],
 *                floors:[{modelType, title, source}], tabs:[{id, title, subTitle, categoryId |
 *                commodityIds}]}
 *   coupons     [{couponId, couponName, fullAmount, reduceAmount, couponTypeDesc, beginTime,
 *                 endTime, publishType}]
 *   couponRules [{couponPublishRuleId, imgUrl, realWidth, realHeight, color, publishType,
 *                 couponIds:[..]}]: coupon notices shown on the home page to logged-in users
 *   users       [{userId, phone, password, nickName, points, addresses:[..], coupons:[..],
 *                 notifiedRules:[..], cart:[{shopId, commodityId, num}]}]
 *   messages    [{msgId, userId, title, content, msgType, isRead, sendTime, picUrl, targetUrl,
 *                 popup}]
 *   orders, payTypes, dictionary  the users' orders (OrderDetailBean shape + userId, createTime),
 *               the pay types and the cancel reasons: see OrderListApi
 *   returns, returnReasons        after-sale returns and their reasons: see RefundApi
 *   uploads     pictures received at /restUpload: see UploadApi
 *   pointsRule  {checkInPoints, integralToMoneyRatio}: the daily sign-in and the points worth one
 *               yuan (UserCenterApi; the checkout and the login answer use that ratio too)
 *   smsCodes    [{phone, codeEnum, code}]: the codes "sent" (UserApi; made at run time)
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ShopData {

    public static final long TOKEN_LIFETIME_MS = 30L * 24 * 3600 * 1000;

    /** A token the server issued; userId is null until a login binds a user. */
    public static final class Session {
        public final String token;
        public final long createdAt;
        public String userId;

        Session(String token, long createdAt) {
            this.token = token;
            this.createdAt = createdAt;
        }
    }

    private final JsonObject root;
    private final Map<String, Session> sessions = new HashMap<>();

    public ShopData(JsonObject root) {
        this.root = root;
    }

    /** The whole state tree. */
    public JsonObject root() {
        return root;
    }

    // ---- sessions ----

    public Session newSession() {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(token, System.currentTimeMillis());
        sessions.put(token, s);
        return s;
    }

    /** The session of a token, or null when the token is unknown or expired. */
    public Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null || System.currentTimeMillis() > s.createdAt + TOKEN_LIFETIME_MS) return null;
        return s;
    }

    /** Binds a user to a token (login); null unbinds (logout). */
    public void bindUser(String token, String userId) {
        Session s = sessions.get(token);
        if (s != null) s.userId = userId;
    }

    // ---- lookups ----

    public JsonObject app() {
        return obj(root, "app");
    }

    public JsonArray list(String key) {
        return arr(root, key);
    }

    public JsonObject shop(String shopId) {
        return find(list("shops"), "shopId", shopId);
    }

    public JsonObject user(String userId) {
        return find(list("users"), "userId", userId);
    }

    public JsonObject commodity(String commodityId) {
        return find(list("commodities"), "commodityId", commodityId);
    }

    public JsonObject coupon(String couponId) {
        return find(list("coupons"), "couponId", couponId);
    }

    /** The first-level category holding the given category id (itself when first level). */
    public JsonObject firstLevelOf(String categoryId) {
        for (JsonElement e : list("categories")) {
            JsonObject first = e.getAsJsonObject();
            if (eq(first, "id", categoryId)) return first;
            if (find(arr(first, "children"), "id", categoryId) != null) return first;
        }
        return null;
    }

    /** The stock of a commodity in a shop; -1 when the shop does not sell it. */
    public static int stock(JsonObject commodity, String shopId) {
        JsonObject stock = obj(commodity, "stock");
        JsonElement n = stock.get(shopId);
        return n == null || n.isJsonNull() ? -1 : n.getAsInt();
    }

    // ---- small JSON helpers ----

    public static JsonObject find(JsonArray a, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : a) {
            if (e.isJsonObject() && eq(e.getAsJsonObject(), key, value)) return e.getAsJsonObject();
        }
        return null;
    }

    public static boolean eq(JsonObject o, String key, String value) {
        String v = s(o, key);
        return v != null && v.equals(value);
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    /** The array under key, created (and stored) when absent. */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The object under key, created (and stored) when absent. */
    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonObject()) {
            JsonObject n = new JsonObject();
            o.add(key, n);
            return n;
        }
        return e.getAsJsonObject();
    }

    public static String md5(String text) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
