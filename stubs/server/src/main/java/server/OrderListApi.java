/*
 * The stand-in shop server: the user's orders after checkout (J14-J18, J21), computed from the
 * top-level "orders" array of the state and the token's user. Not the real backend.
 *
 * A stored order has the shape of the app's OrderDetailBean (the detail answer is the stored
 * order itself, with the computed fields filled in) plus its owner and times:
 *   {orderId, orderCode, userId, shopId, status, createTime (ms; absent: the server's start),
 *    payType, giftCardPay, items:[{detailId, commodityId, commodityName, imageUrl, boxGauge,
 *    num, price, subTotal, actualPayTotal}], originTotal, discount, couponDiscount, freightFee,
 *    pointsDeduction, actualPay, address, receiverName, receivePhone, deliveryTime,
 *    baiduLatitude, baiduLongitude, deliveryMan, deliveryManPhone, baiduRiderLatitude,
 *    baiduRiderLongitude, commentStatus ("0" not reviewed, "1" reviewed)}
 * Status (as the app's order list shows it): "0" 已取消, "1" 待支付, "2" 待拣货 (paid),
 * "3" 出库中, "4" 待配送, "5" 配送中, "6" 配送成功, "7" 配送失败. Life: 1 -> 2 (paid) -> 3 ->
 * 4 -> 5 -> 6 (advance(): the shop's and the rider's part; the app has no call for it) and
 * 6 -> reviewed (commentStatus "1"); 1 or 2 -> 0 (cancel). An unpaid order past payMinutes
 * (default 30) after createTime is cancelled when next read. A cancelled order gives back all it
 * took (cancelled()): its gift card parts, its coupon (userCouponId), its points (usePoints) and
 * the stock of its items that are no gifts.
 *
 * POST gateXdApi/xdOrder/front/xdOrder/list {pageNo, pageSize, type}: a page of OrderListBean,
 *   newest first; type 1 all, 2 to pay (status 1), 3 to receive (2-5), 4 to review (6, not
 *   reviewed).
 * GET  .../xdOrder/detail?orderId: the order (OrderDetailBean); items carry ableReturnNum and
 *   returnStatus (RefundApi). Not the user's: B0101.
 * GET  gateXdApi/xdCms/xdPayType/queryValidPayType: seed "payTypes" (PayBean).
 * POST gateXdApi/xdOrder/front/pay/goPay {orderId, xdPayTypeEnum, clientIp}: only an unpaid
 *   order; answers a NewOrderBean with a pay bill for that pay type (the payment itself is the
 *   pay SDK's, which answers unpaid here).
 * GET  .../xdOrder/payStatus?orderId: {success: the order is paid (status 2-7)}.
 * GET  gateXdApi/common/dictionary/querySubDictionaryByParentOptionCode?optionCode: seed
 *   "dictionary"[optionCode] (CancelReasonBean).
 * POST .../xdOrder/cancelV2 {orderId, reason (text), reasonOptionId (a reason's id); one of them} and POST .../xdOrder/cancel?orderId:
 *   status 1 or 2 -> 0 (cancelled(): a paid order's gift card parts go back to their cards,
 *   GiftCardApi.refund; the coupon, the points and the stock go back); other states: B0102.
 *   cancelV2 answers CancelSuccessBean {ok, tips}.
 * POST .../xdOrder/onceMore?orderId: the order's lines go back into the user's cart of the
 *   order's shop (added to its line without a handling choice there, CartAddApi.line); lines
 *   the shop no longer stocks are skipped; none left: B0103.
 * POST .../xdOrder/comment {orderId, comment, priceGrade, quantityGrade, tmsGrade,
 *   imageListUrl}: a delivered, not reviewed order; grades 1-5; stored under order.comment.
 * POST gateXdApi/xdOrder/invoice/createInvoice {orderId, invoiceUseFlag, custname, custtaxnr,
 *   custmobile, custemail}: a paid, not cancelled order without an invoice; answers the invoice
 *   number (a number). queryInvoice?orderId: the InvoiceBean (none yet: B0105).
 * POST gateXdApi/xdOrder/xdReturnOrder/queryGrouponReturnShop {shopId, latitude, longitude}:
 *   the shop as ShopInfo, distanceDesc from the given position.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class OrderListApi {

    static final long DEFAULT_PAY_MINUTES = 30;
    private static final String P = "/gateXdApi/xdOrder/front/xdOrder/";

    private OrderListApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", P + "list", OrderListApi::list);
        server.route("GET", P + "detail", OrderListApi::detail);
        server.route("GET", "/gateXdApi/xdCms/xdPayType/queryValidPayType", c -> ShopData.arr(c.data.root(), "payTypes").deepCopy());
        server.route("POST", "/gateXdApi/xdOrder/front/pay/goPay", OrderListApi::goPay);
        server.route("GET", P + "payStatus", OrderListApi::payStatus);
        server.route("GET", "/gateXdApi/common/dictionary/querySubDictionaryByParentOptionCode", OrderListApi::dictionary);
        server.route("POST", P + "cancelV2", OrderListApi::cancelV2);
        server.route("POST", P + "cancel", c -> {
            cancel(c, ownOrder(c), "用户取消");
            return new JsonObject();
        });
        server.route("POST", P + "onceMore", OrderListApi::onceMore);
        server.route("POST", P + "comment", OrderListApi::comment);
        server.route("POST", "/gateXdApi/xdOrder/invoice/createInvoice", OrderListApi::createInvoice);
        server.route("POST", "/gateXdApi/xdOrder/invoice/queryInvoice", OrderListApi::queryInvoice);
        server.route("POST", "/gateXdApi/xdOrder/xdReturnOrder/queryGrouponReturnShop", OrderListApi::shopInfo);
    }

    // ---- state ----

    /** The order with that id (any user), its lapsed payment time applied; null when unknown. */
    public static JsonObject order(ShopData data, String orderId) {
        JsonObject o = ShopData.find(data.list("orders"), "orderId", orderId);
        if (o != null) expire(data, o);
        return o;
    }

    /** The shop's and the rider's part: moves a paid order one step on (2 -> 3 -> 4 -> 5 -> 6). */
    public static void advance(ShopData data, String orderId) {
        JsonObject o = order(data, orderId);
        int status = o == null ? -1 : Integer.parseInt(ShopData.s(o, "status"));
        if (status < 2 || status > 5) throw new IllegalStateException("order " + orderId + " cannot move on from " + status);
        o.addProperty("status", String.valueOf(status + 1));
        if (status + 1 == 6) o.addProperty("deliveredTime", System.currentTimeMillis());
    }

    static JsonObject ownOrder(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject o = order(c.data, c.str("orderId"));
        if (o == null || !ShopData.eq(o, "userId", ShopData.s(user, "userId"))) {
            throw new ShopServer.ApiError("B0101", "订单不存在");
        }
        return o;
    }

    static long createTime(ShopData data, JsonObject o) {
        if (!ShopData.has(o, "createTime")) o.addProperty("createTime", System.currentTimeMillis());
        return o.get("createTime").getAsLong();
    }

    static long payDeadline(ShopData data, JsonObject o) {
        JsonObject app = data.app();
        long minutes = ShopData.has(app, "payMinutes") ? app.get("payMinutes").getAsLong() : DEFAULT_PAY_MINUTES;
        return createTime(data, o) + minutes * 60_000L;
    }

    private static void expire(ShopData data, JsonObject o) {
        if ("1".equals(ShopData.s(o, "status")) && System.currentTimeMillis() >= payDeadline(data, o)) {
            cancelled(data, o, "超时未支付");
        }
    }

    /** The order is cancelled and gives back all it took: gift card parts, coupon, points, stock. */
    static void cancelled(ShopData data, JsonObject o, String reason) {
        GiftCardApi.refund(data, o);
        JsonObject user = data.user(ShopData.s(o, "userId"));
        JsonObject coupon = ShopData.find(ShopData.arr(user, "coupons"), "userCouponId", ShopData.s(o, "userCouponId"));
        if (coupon != null) coupon.addProperty("status", 0);
        user.addProperty("points", ShopData.i(user, "points") + ShopData.i(o, "usePoints"));
        String shopId = ShopData.s(o, "shopId");
        for (JsonElement e : ShopData.arr(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject commodity = data.commodity(ShopData.s(item, "commodityId"));
            if (commodity == null || "1".equals(ShopData.s(item, "isGift"))) continue;
            ShopData.obj(commodity, "stock").addProperty(shopId, ShopData.stock(commodity, shopId) + ShopData.i(item, "num"));
        }
        o.addProperty("status", "0");
        o.addProperty("cancelReason", reason);
    }

    static boolean paid(JsonObject o) {
        int s = Integer.parseInt(ShopData.s(o, "status"));
        return s >= 2 && s <= 7;
    }


    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    // ---- list and detail ----

    static boolean inTab(JsonObject o, int type) {
        int s = Integer.parseInt(ShopData.s(o, "status"));
        switch (type) {
            case 2:
                return s == 1;
            case 3:
                return s >= 2 && s <= 5;
            case 4:
                return s == 6 && !"1".equals(ShopData.s(o, "commentStatus"));
            default:
                return true;
        }
    }

    static Object list(ShopServer.Call c) {
        String userId = ShopData.s(c.requireUser(), "userId");
        int type = c.integer("type", 1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : c.data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!ShopData.eq(o, "userId", userId)) continue;
            expire(c.data, o);
            if (inTab(o, type)) mine.add(o);
        }
        mine.sort((a, b) -> Long.compare(createTime(c.data, b), createTime(c.data, a)));
        JsonArray rows = new JsonArray();
        for (JsonObject o : mine) rows.add(listRow(c.data, o));
        return ShopServer.Page.of(rows, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    static JsonObject listRow(ShopData data, JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", ShopData.s(o, "orderId"));
        r.addProperty("orderDate", OrderApi.format("yyyy-MM-dd HH:mm:ss").format(new Date(createTime(data, o))));
        r.addProperty("status", ShopData.s(o, "status"));
        JsonArray pics = new JsonArray();
        int count = 0;
        for (JsonElement e : ShopData.arr(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            pics.add(ShopData.s(item, "imageUrl"));
            count += ShopData.i(item, "num");
        }
        r.add("imageListUrl", pics);
        r.addProperty("purchaseNumber", String.valueOf(count));
        long left = "1".equals(ShopData.s(o, "status")) ? Math.max(0, payDeadline(data, o) - System.currentTimeMillis()) : 0;
        r.addProperty("ablePayBalanceTime", String.valueOf(left));
        r.addProperty("commentStatus", commentStatus(o));
        r.addProperty("ableReturnNum", String.valueOf(RefundApi.ableReturnNum(data, o)));
        r.addProperty("actualPay", ShopData.s(o, "actualPay"));
        return r;
    }

    static String commentStatus(JsonObject o) {
        return "1".equals(ShopData.s(o, "commentStatus")) ? "1" : "0";
    }

    static Object detail(ShopServer.Call c) {
        JsonObject o = ownOrder(c);
        JsonObject d = o.deepCopy();
        for (String internal : new String[]{"userId", "createTime", "comment", "invoice", "deliveredTime", "cancelReason"}) {
            d.remove(internal);
        }
        d.addProperty("orderDate", OrderApi.format("yyyy-MM-dd HH:mm:ss").format(new Date(createTime(c.data, o))));
        d.addProperty("commentStatus", commentStatus(o));
        d.addProperty("hasInvoice", o.has("invoice") ? "1" : "0");
        long left = "1".equals(ShopData.s(o, "status")) ? Math.max(0, payDeadline(c.data, o) - System.currentTimeMillis()) : 0;
        d.addProperty("ablePayBalanceTime", String.valueOf(left));
        JsonObject shop = c.data.shop(ShopData.s(o, "shopId"));
        if (shop != null) {
            d.addProperty("shopName", ShopData.s(shop, "shopName"));
            d.addProperty("shopAddress", ShopData.s(shop, "address"));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : ShopData.arr(o, "items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int able = RefundApi.ableReturnNum(c.data, o, ShopData.s(item, "detailId"));
            item.addProperty("ableReturnNum", String.valueOf(able));
            item.addProperty("returnStatus", RefundApi.returnStatus(c.data, o, ShopData.s(item, "detailId")));
            items.add(item);
        }
        d.add("items", items);
        return d;
    }

    // ---- pay ----

    static Object goPay(ShopServer.Call c) {
        JsonObject o = ownOrder(c);
        if (!"1".equals(ShopData.s(o, "status"))) throw new ShopServer.ApiError("B0104", "订单状态已变更，无需支付");
        int payType = c.integer("xdPayTypeEnum", 0);
        if (ShopData.find(ShopData.arr(c.data.root(), "payTypes"), "payType", String.valueOf(payType)) == null) {
            throw new ShopServer.ApiError("B0106", "不支持的支付方式");
        }
        String orderId = ShopData.s(o, "orderId");
        String bill = orderId + "-" + payType + "-" + System.currentTimeMillis();
        JsonObject n = new JsonObject();
        n.addProperty("orderId", orderId);
        n.addProperty("payBillId", bill);
        n.addProperty("allPointsPayOk", "false");
        n.add("warningCommodities", new JsonArray());
        n.addProperty("orderChange", false);
        if (payType == 1) n.addProperty("alipayPrePayBill", "out_trade_no=" + bill + "&total_amount=" + ShopData.s(o, "actualPay"));
        if (payType == 2) {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayid", bill);
            wx.addProperty("noncestr", ShopData.md5(bill).substring(0, 16));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            n.add("wechatPrePayBill", wx);
        }
        if (payType == 5) {
            JsonObject up = new JsonObject();
            up.addProperty("tn", bill);
            n.add("unionPayPrePayBill", up);
        }
        return n;
    }

    static Object payStatus(ShopServer.Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("success", paid(ownOrder(c)));
        return r;
    }

    // ---- cancel ----

    static Object dictionary(ShopServer.Call c) {
        JsonObject dict = ShopData.obj(c.data.root(), "dictionary");
        String code = c.str("optionCode");
        if (code == null || !dict.has(code)) throw new ShopServer.ApiError("B0107", "字典不存在");
        return dict.get(code).deepCopy();
    }

    static void cancel(ShopServer.Call c, JsonObject o, String reason) {
        String status = ShopData.s(o, "status");
        if (!"1".equals(status) && !"2".equals(status)) throw new ShopServer.ApiError("B0102", "订单当前状态不能取消");
        cancelled(c.data, o, reason);
    }

    static Object cancelV2(ShopServer.Call c) {
        JsonObject o = ownOrder(c);
        JsonObject option = null;
        for (JsonElement e : ShopData.arr(ShopData.obj(c.data.root(), "dictionary"), "xd-order-cancel-reason")) {
            if (ShopData.eq(e.getAsJsonObject(), "id", c.str("reasonOptionId"))) option = e.getAsJsonObject();
        }
        String text = c.str("reason");
        if (option == null && text == null) throw new ShopServer.ApiError("B0108", "请选择取消原因");
        String reason = option == null ? text : ShopData.s(option, "optionName") + (text == null ? "" : ": " + text);
        boolean wasPaid = "2".equals(ShopData.s(o, "status"));
        cancel(c, o, reason);
        JsonObject r = new JsonObject();
        r.addProperty("ok", true);
        r.addProperty("tips", wasPaid ? "订单已取消，支付金额将原路退回" : "订单已取消");
        return r;
    }

    // ---- once more ----

    static Object onceMore(ShopServer.Call c) {
        JsonObject o = ownOrder(c);
        JsonObject user = c.requireUser();
        String shopId = ShopData.s(o, "shopId");
        JsonArray cart = ShopData.arr(user, "cart");
        int added = 0;
        for (JsonElement e : ShopData.arr(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            String commodityId = ShopData.s(item, "commodityId");
            JsonObject commodity = c.data.commodity(commodityId);
            if (commodity == null || ShopData.stock(commodity, shopId) <= 0) continue;
            JsonObject line = CartAddApi.line(cart, shopId, commodityId, null);
            line.addProperty("num", ShopData.i(line, "num") + ShopData.i(item, "num"));
            added++;
        }
        if (added == 0) throw new ShopServer.ApiError("B0103", "商品已售罄，无法再次购买");
        return new JsonObject();
    }

    // ---- comment ----

    static Object comment(ShopServer.Call c) {
        JsonObject o = ownOrder(c);
        if (!"6".equals(ShopData.s(o, "status"))) throw new ShopServer.ApiError("B0109", "订单未完成，不能评价");
        if ("1".equals(ShopData.s(o, "commentStatus"))) throw new ShopServer.ApiError("B0110", "订单已评价");
        JsonObject comment = new JsonObject();
        for (String g : new String[]{"priceGrade", "quantityGrade", "tmsGrade"}) {
            int v = c.integer(g, 0);
            if (v < 1 || v > 5) throw new ShopServer.ApiError("B0111", "请评分");
            comment.addProperty(g, v);
        }
        comment.addProperty("comment", c.str("comment"));
        comment.add("imageListUrl", c.array("imageListUrl").deepCopy());
        comment.addProperty("commentTime", System.currentTimeMillis());
        o.add("comment", comment);
        o.addProperty("commentStatus", "1");
        return new JsonObject();
    }

    // ---- invoice ----

    static Object createInvoice(ShopServer.Call c) {
        JsonObject o = ownOrder(c);
        if (!paid(o)) throw new ShopServer.ApiError("B0112", "订单未支付，不能开发票");
        if (o.has("invoice")) throw new ShopServer.ApiError("B0113", "该订单已申请发票");
        String flag = c.str("invoiceUseFlag");
        if (flag == null) throw new ShopServer.ApiError("B0114", "请选择发票类型");
        String name = c.str("custname");
        if (name == null) throw new ShopServer.ApiError("B0115", "请填写发票抬头");
        JsonArray counter = ShopData.arr(c.data.root(), "invoiceNumbers");
        long no = 24000001L + counter.size();
        counter.add(no);
        JsonObject inv = new JsonObject();
        inv.addProperty("invoiceStatus", "1");
        inv.addProperty("invno", String.valueOf(no));
        inv.addProperty("invoiceUseFlag", flag);
        inv.addProperty("shopId", ShopData.s(o, "shopId"));
        inv.addProperty("custname", name);
        inv.addProperty("custtaxnr", c.str("custtaxnr"));
        inv.addProperty("custmobile", c.str("custmobile"));
        inv.addProperty("custemail", c.str("custemail"));
        inv.addProperty("invoiceUrl", c.str("custemail") == null ? null : "http://" + c.header("host") + "/img/invoice-" + no + ".png");
        inv.addProperty("orderId", ShopData.s(o, "orderId"));
        inv.addProperty("orderCode", ShopData.s(o, "orderCode"));
        inv.addProperty("taxAmount", ShopData.s(o, "actualPay"));
        inv.addProperty("createTime", String.valueOf(System.currentTimeMillis())); // the app formats the ms itself
        o.add("invoice", inv);
        return no;
    }

    static Object queryInvoice(ShopServer.Call c) {
        JsonObject o = ownOrder(c);
        if (!o.has("invoice")) throw new ShopServer.ApiError("B0105", "该订单尚未申请发票");
        return o.get("invoice").deepCopy();
    }

    // ---- shop map ----

    static Object shopInfo(ShopServer.Call c) {
        JsonObject shop = c.data.shop(CatalogApi.shopId(c, "shopId"));
        JsonObject s = new JsonObject();
        s.addProperty("shopId", ShopData.s(shop, "shopId"));
        s.addProperty("shopName", ShopData.s(shop, "shopName"));
        s.addProperty("shopAddress", ShopData.s(shop, "address"));
        s.addProperty("mobile", ShopData.s(shop, "mobile"));
        double lat = ShopData.d(shop, "latitude");
        double lng = ShopData.d(shop, "longitude");
        s.addProperty("latitude", lat);
        s.addProperty("longitude", lng);
        s.addProperty("baiduLatitude", lat);
        s.addProperty("baiduLongitude", lng);
        double[] pos = LocationApi.position(c.dbl("latitude"), c.dbl("longitude"));
        s.addProperty("distanceDesc", pos == null ? null : LocationApi.formatDistance(LocationApi.distanceKm(pos, LocationApi.shopPos(shop))));
        return s;
    }
}
