/*
 * The stand-in shop server: the "my" tab's endpoints (J25 user centre, J26 daily sign-in, J27
 * points record, J31 member code), computed from the token's user. All need a login (W0002).
 *
 * Seed: pointsRule {checkInPoints, integralToMoneyRatio}; per user: points, coupons[{status}],
 * payPassword (optional), checkIns ["yyyy-MM-dd", ..], integralWater [{billCode, integral
 * (signed: + income, - expense), integralTypeName, sourceTypeName, tradeTime "yyyy-MM-dd
 * HH:mm:ss"}], memberCardNo (optional); orders (OrderListApi's).
 *
 * GET /gateXdApi/xsUser/v2/userCenter?shopType&sourceType
 *   -> UserInfoBean {userName (the phone: the app keeps it as the account's name), availableIntegral (points), availableCouponCount
 *      (the user's coupons CouponApi counts unused), integralToMoneyRatio, isCheckedIn (signed in today),
 *      isPayPassword, userCenterImage/url/picWidth/picHeight (pointsRule.userCenterBanner, if any)}
 * GET gateXdApi/xdOrder/front/xdOrder/userCenter
 *   -> {waitPayQuantity, waitReceiveQuantity, waitCommentQuantity}: the user's orders in
 *      OrderListApi's tabs 2 (to pay, status 1; an unpaid order past its pay time is cancelled
 *      first), 3 (to receive, 2 to 5) and 4 (to review, 6 not reviewed).
 * GET /gateXdApi/xsUser/v2/xsuser/xsUser/userCheckIn?shopType&sourceType
 *   -> the first call of a day adds pointsRule.checkInPoints to the user's points, records the
 *      day in checkIns and an income line "签到" in integralWater, and answers SingUserBean
 *      {integral: the points added, isCheckedIn: false}; any later call that day adds nothing
 *      and answers {integral: 0, isCheckedIn: true} (already signed in).
 * POST /gateXdApi/xsUser/v2/integralWater/selectUserIntegralWaterInfoPageV2
 *      {pageNo, pageSize, type (1 income, 2 expense), timeRange (1 the last month, 2 the last
 *      six months, 3 the calendar year "year"), year}
 *   -> a page of IntegralBean (integral as text), newest first.
 * GET /gateXdApi/xsUser/v2/userQRCodeInfo2
 *   -> {cardNo (memberCardNo, else 8800 + the user id's digits padded to 8), qrCode (cardNo + "-"
 *      + the current minute: a code that changes over time), nickName, availableIntegral}
 * GET /gateXdApi/xdRecommend/recommend?lid (shop id)&p&ps without comm_id (CatalogApi's route
 *   hands it here) -> a page of CatalogApi rows: the commodities the shop lists, in stock first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class UserCenterApi {

    private UserCenterApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/gateXdApi/xsUser/v2/userCenter", UserCenterApi::userCenter);
        server.route("GET", "/gateXdApi/xdOrder/front/xdOrder/userCenter", UserCenterApi::orderStats);
        server.route("GET", "/gateXdApi/xsUser/v2/xsuser/xsUser/userCheckIn", UserCenterApi::checkIn);
        server.route("POST", "/gateXdApi/xsUser/v2/integralWater/selectUserIntegralWaterInfoPageV2", UserCenterApi::integralWater);
        server.route("GET", "/gateXdApi/xsUser/v2/userQRCodeInfo2", UserCenterApi::qrCode);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static JsonObject rule(ShopData data) {
        return ShopData.obj(data.root(), "pointsRule");
    }

    static int moneyRatio(ShopData data) {
        int r = ShopData.i(rule(data), "integralToMoneyRatio");
        return r > 0 ? r : 100;
    }

    // ---- userCenter ----

    static Object userCenter(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject o = new JsonObject();
        o.addProperty("userName", ShopData.s(user, "phone"));
        o.addProperty("availableIntegral", ShopData.i(user, "points"));
        int coupons = 0;
        long now = System.currentTimeMillis();
        for (JsonElement e : ShopData.arr(user, "coupons")) {
            JsonObject held = e.getAsJsonObject();
            JsonObject coupon = c.data.coupon(ShopData.s(held, "couponId"));
            if (coupon != null && CouponApi.state(held, coupon, now) == 0) coupons++;
        }
        o.addProperty("availableCouponCount", coupons);
        o.addProperty("integralToMoneyRatio", moneyRatio(c.data));
        o.addProperty("isCheckedIn", checkedInToday(user));
        o.addProperty("isPayPassword", ShopData.has(user, "payPassword"));
        JsonObject banner = ShopData.obj(rule(c.data), "userCenterBanner");
        if (ShopData.has(banner, "image")) {
            o.addProperty("userCenterImage", ShopData.s(banner, "image"));
            o.addProperty("url", ShopData.s(banner, "url"));
            o.addProperty("picWidth", ShopData.i(banner, "width"));
            o.addProperty("picHeight", ShopData.i(banner, "height"));
        }
        return o;
    }

    static boolean checkedInToday(JsonObject user) {
        for (JsonElement e : ShopData.arr(user, "checkIns")) {
            if (today().equals(e.getAsString())) return true;
        }
        return false;
    }

    // ---- order stats ----

    static Object orderStats(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String userId = ShopData.s(user, "userId");
        int pay = 0, receive = 0, comment = 0;
        for (JsonElement e : c.data.list("orders")) {
            if (!ShopData.eq(e.getAsJsonObject(), "userId", userId)) continue;
            JsonObject order = OrderListApi.order(c.data, ShopData.s(e.getAsJsonObject(), "orderId"));
            if (OrderListApi.inTab(order, 2)) pay++;
            if (OrderListApi.inTab(order, 3)) receive++;
            if (OrderListApi.inTab(order, 4)) comment++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("waitPayQuantity", pay);
        o.addProperty("waitReceiveQuantity", receive);
        o.addProperty("waitCommentQuantity", comment);
        return o;
    }

    // ---- check in ----

    static Object checkIn(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject o = new JsonObject();
        if (checkedInToday(user)) {
            o.addProperty("integral", 0);
            o.addProperty("isCheckedIn", true);
            return o;
        }
        int points = ShopData.i(rule(c.data), "checkInPoints");
        if (points <= 0) points = 5;
        ShopData.arr(user, "checkIns").add(today());
        user.addProperty("points", ShopData.i(user, "points") + points);
        JsonArray water = ShopData.arr(user, "integralWater");
        JsonObject line = new JsonObject();
        line.addProperty("billCode", "QD" + ShopData.s(user, "userId") + today().replace("-", ""));
        line.addProperty("integral", points);
        line.addProperty("integralTypeName", "签到");
        line.addProperty("sourceTypeName", "每日签到");
        line.addProperty("tradeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        water.add(line);
        o.addProperty("integral", points);
        o.addProperty("isCheckedIn", false);
        return o;
    }

    // ---- points record ----

    static Object integralWater(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        int type = c.integer("type", 1);
        int range = c.integer("timeRange", 1);
        Calendar from = Calendar.getInstance();
        Calendar to = null;
        if (range == 1) {
            from.add(Calendar.MONTH, -1);
        } else if (range == 2) {
            from.add(Calendar.MONTH, -6);
        } else {
            int year = c.integer("year", from.get(Calendar.YEAR));
            from.clear();
            from.set(year, Calendar.JANUARY, 1);
            to = (Calendar) from.clone();
            to.add(Calendar.YEAR, 1);
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : ShopData.arr(user, "integralWater")) {
            JsonObject w = e.getAsJsonObject();
            int points = ShopData.i(w, "integral");
            if (type == 1 ? points <= 0 : points >= 0) continue;
            Date time;
            try {
                time = f.parse(ShopData.s(w, "tradeTime"));
            } catch (ParseException | NullPointerException ex) {
                continue;
            }
            if (time.before(from.getTime()) || (to != null && !time.before(to.getTime()))) continue;
            lines.add(w);
        }
        lines.sort((a, b) -> ShopData.s(b, "tradeTime").compareTo(ShopData.s(a, "tradeTime")));
        JsonArray all = new JsonArray();
        for (JsonObject w : lines) {
            JsonObject i = new JsonObject();
            i.addProperty("billCode", ShopData.s(w, "billCode"));
            i.addProperty("integral", String.valueOf(ShopData.i(w, "integral")));
            i.addProperty("integralTypeName", ShopData.s(w, "integralTypeName"));
            i.addProperty("sourceTypeName", ShopData.s(w, "sourceTypeName"));
            i.addProperty("tradeTime", ShopData.s(w, "tradeTime"));
            all.add(i);
        }
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    // ---- member code ----

    static Object qrCode(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String cardNo = ShopData.s(user, "memberCardNo");
        if (cardNo == null) {
            String digits = ShopData.s(user, "userId").replaceAll("\\D", "");
            cardNo = "8800" + String.format("%8s", digits).replace(' ', '0');
        }
        JsonObject o = new JsonObject();
        o.addProperty("cardNo", cardNo);
        o.addProperty("qrCode", cardNo + "-" + (System.currentTimeMillis() / 60000));
        o.addProperty("nickName", ShopData.s(user, "nickName"));
        o.addProperty("availableIntegral", ShopData.i(user, "points"));
        return o;
    }

    // ---- recommended commodities ----

    /** The my tab's list (CatalogApi.recommend without comm_id): the shop's commodities, in stock first. */
    static Object recommend(ShopServer.Call c) {
        String shopId = CatalogApi.shopId(c, "lid");
        List<JsonObject> stocked = new ArrayList<>();
        List<JsonObject> soldOut = new ArrayList<>();
        for (JsonElement e : c.data.list("commodities")) {
            JsonObject com = e.getAsJsonObject();
            int stock = ShopData.stock(com, shopId);
            if (stock > 0) stocked.add(com);
            else if (stock == 0) soldOut.add(com);
        }
        stocked.addAll(soldOut);
        return CatalogApi.page(c, c.data, shopId, stocked);
    }
}
