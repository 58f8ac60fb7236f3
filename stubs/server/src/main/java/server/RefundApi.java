/*
 * The stand-in shop server: after-sale returns (J19, J20), computed from the orders
 * (OrderListApi) and the top-level "returns" array. Not the real backend.
 *
 * A stored return: {returnOrderId, returnCode, userId, orderId, shopId, returnOrderFlag
 * ("0" one line, "1" whole order), lines:[{detailId, num, amount}], returnAmount,
 * returnReasonId, returnReasonName, remark, pics:[url], status ("0" 申请中, "1" 已退款,
 * "2" 已取消), createTime}. Seed "returnReasons": [{id, optionName}] (ReasonBean).
 *
 * A line of a delivered order (status 6) can be returned: ableReturnNum = its num minus the
 * numbers of its returns that are not cancelled; what is paid per piece is
 * actualPayTotal / num, and a return's amount is that times the number asked, never more than
 * what was paid for the line less what its other returns take.
 *
 * GET  gateXdApi/xdOrder/front/xdOrder/itemReturnData?detailId: [RefundItems] of that line.
 * GET  .../xdOrder/wholeOrderReturnData?orderId: AllTuiEntity {returnAmount, returnCommodityGroups
 *      [[RefundItems]] (the lines still returnable), returnTips}.
 * GET  gateXdApi/xdOrder/xdReturnOrder/queryReturnReason: the reasons.
 * POST gateXdApi/xdOrder/xdReturnOrder/applyReturn {orderId, returnOrderFlag, orderItemId,
 *      returnNumber, returnReasonId, detailDesc, returnOrderImgList, refundAmount?}: a new
 *      return in status "0". An asked refundAmount above what the lines' paid part allows is
 *      refused (B0204: what was paid for the pieces asked), as is a number above ableReturnNum (B0203).
 * POST .../queryReturnApplyListV2 {pageNo, pageSize, status ("" all, "0", "1", "2")}: a page of
 *      SaleItemBean, newest first.
 * POST .../queryReturnOrderItemDetailV2?returnOrderId: RefundInfoEntity.
 * POST .../cancelReturnOrder?returnOrderId: status "0" -> "2"; other states: B0205.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class RefundApi {

    private static final String R = "/gateXdApi/xdOrder/xdReturnOrder/";

    private RefundApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/gateXdApi/xdOrder/front/xdOrder/itemReturnData", RefundApi::itemReturnData);
        server.route("GET", "/gateXdApi/xdOrder/front/xdOrder/wholeOrderReturnData", RefundApi::wholeOrderReturnData);
        server.route("GET", R + "queryReturnReason", c -> ShopData.arr(c.data.root(), "returnReasons").deepCopy());
        server.route("POST", R + "applyReturn", RefundApi::apply);
        server.route("POST", R + "queryReturnApplyListV2", RefundApi::list);
        server.route("POST", R + "queryReturnOrderItemDetailV2", RefundApi::detail);
        server.route("POST", R + "cancelReturnOrder", RefundApi::cancel);
    }

    // ---- what can be returned ----

    static List<JsonObject> activeLines(ShopData data, String orderId, String detailId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("returns")) {
            JsonObject r = e.getAsJsonObject();
            if (!ShopData.eq(r, "orderId", orderId) || "2".equals(ShopData.s(r, "status"))) continue;
            for (JsonElement l : ShopData.arr(r, "lines")) {
                if (ShopData.eq(l.getAsJsonObject(), "detailId", detailId)) out.add(l.getAsJsonObject());
            }
        }
        return out;
    }

    static int ableReturnNum(ShopData data, JsonObject order, String detailId) {
        if (!"6".equals(ShopData.s(order, "status"))) return 0;
        JsonObject item = ShopData.find(ShopData.arr(order, "items"), "detailId", detailId);
        if (item == null) return 0;
        int n = ShopData.i(item, "num");
        for (JsonObject l : activeLines(data, ShopData.s(order, "orderId"), detailId)) n -= ShopData.i(l, "num");
        return Math.max(0, n);
    }

    static int ableReturnNum(ShopData data, JsonObject order) {
        int n = 0;
        for (JsonElement e : ShopData.arr(order, "items")) n += ableReturnNum(data, order, ShopData.s(e.getAsJsonObject(), "detailId"));
        return n;
    }

    /** "0" none, "1" a return of this line is applying, "2" refunded. */
    static String returnStatus(ShopData data, JsonObject order, String detailId) {
        String st = "0";
        for (JsonElement e : data.list("returns")) {
            JsonObject r = e.getAsJsonObject();
            if (!ShopData.eq(r, "orderId", ShopData.s(order, "orderId"))) continue;
            if (ShopData.find(ShopData.arr(r, "lines"), "detailId", detailId) == null) continue;
            if ("0".equals(ShopData.s(r, "status"))) return "1";
            if ("1".equals(ShopData.s(r, "status"))) st = "2";
        }
        return st;
    }

    /** What is still refundable for the line: its paid total less what its returns take. */
    static double paidLeft(ShopData data, JsonObject order, JsonObject item) {
        double left = ShopData.d(item, "actualPayTotal");
        for (JsonObject l : activeLines(data, ShopData.s(order, "orderId"), ShopData.s(item, "detailId"))) left -= ShopData.d(l, "amount");
        return Math.max(0, left);
    }

    static double unitPaid(JsonObject item) {
        int num = Math.max(1, ShopData.i(item, "num"));
        return ShopData.d(item, "actualPayTotal") / num;
    }

    static JsonObject refundItem(ShopData data, JsonObject order, JsonObject item) {
        String detailId = ShopData.s(item, "detailId");
        int able = ableReturnNum(data, order, detailId);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"detailId", "commodityId", "commodityName", "boxGauge", "price", "num", "subTotal", "imageUrl", "actualPayTotal"}) {
            r.add(k, item.has(k) ? item.get(k).deepCopy() : null);
        }
        r.addProperty("commodityPicUrl", ShopData.s(item, "imageUrl"));
        r.addProperty("commoditySpec", ShopData.s(item, "boxGauge"));
        r.addProperty("commodityAppName", ShopData.s(item, "commodityName"));
        r.addProperty("ableReturnNum", String.valueOf(able));
        r.addProperty("quantity", String.valueOf(able));
        r.addProperty("number", String.valueOf(able));
        r.addProperty("totalAmount", OrderListApi.money(Math.min(paidLeft(data, order, item), unitPaid(item) * able)));
        r.addProperty("returnStatus", returnStatus(data, order, detailId));
        r.addProperty("isGift", 0);
        return r;
    }

    static JsonObject orderOfLine(ShopServer.Call c, String detailId) {
        String userId = ShopData.s(c.requireUser(), "userId");
        for (JsonElement e : c.data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (ShopData.eq(o, "userId", userId) && ShopData.find(ShopData.arr(o, "items"), "detailId", detailId) != null) return o;
        }
        throw new ShopServer.ApiError("B0201", "订单商品不存在");
    }

    static Object itemReturnData(ShopServer.Call c) {
        String detailId = c.str("detailId");
        JsonObject o = orderOfLine(c, detailId);
        JsonArray a = new JsonArray();
        a.add(refundItem(c.data, o, ShopData.find(ShopData.arr(o, "items"), "detailId", detailId)));
        return a;
    }

    static Object wholeOrderReturnData(ShopServer.Call c) {
        JsonObject o = OrderListApi.ownOrder(c);
        JsonArray group = new JsonArray();
        double amount = 0;
        for (JsonElement e : ShopData.arr(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            if (ableReturnNum(c.data, o, ShopData.s(item, "detailId")) == 0) continue;
            JsonObject ri = refundItem(c.data, o, item);
            amount += Double.parseDouble(ShopData.s(ri, "totalAmount"));
            group.add(ri);
        }
        JsonObject t = new JsonObject();
        t.addProperty("returnAmount", OrderListApi.money(amount));
        JsonArray groups = new JsonArray();
        if (group.size() > 0) groups.add(group);
        t.add("returnCommodityGroups", groups);
        t.addProperty("returnTips", group.size() == 0 ? "该订单没有可退的商品" : "退款将原路退回");
        return t;
    }

    // ---- apply ----

    static Object apply(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject o = OrderListApi.ownOrder(c);
        if (!"6".equals(ShopData.s(o, "status"))) throw new ShopServer.ApiError("B0202", "订单未完成配送，不能申请售后");
        String reasonId = c.str("returnReasonId");
        JsonObject reason = ShopData.find(ShopData.arr(c.data.root(), "returnReasons"), "id", reasonId);
        if (reason == null) throw new ShopServer.ApiError("B0206", "请选择退货原因");
        String flag = "0".equals(c.str("returnOrderFlag")) ? "0" : "1";
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement e : ShopData.arr(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            String detailId = ShopData.s(item, "detailId");
            int able = ableReturnNum(c.data, o, detailId);
            int num;
            if ("0".equals(flag)) {
                if (!detailId.equals(c.str("orderItemId"))) continue;
                num = c.integer("returnNumber", 0);
                if (num < 1) throw new ShopServer.ApiError("B0203", "请选择退货数量");
                if (num > able) throw new ShopServer.ApiError("B0203", "退货数量超过可退数量(" + able + ")");
            } else {
                num = able;
                if (num == 0) continue;
            }
            double left = paidLeft(c.data, o, item);
            double amount = Math.min(left, unitPaid(item) * num);
            JsonObject l = new JsonObject();
            l.addProperty("detailId", detailId);
            l.addProperty("num", num);
            l.addProperty("amount", Double.valueOf(OrderListApi.money(amount)));
            lines.add(l);
            total += amount;
        }
        if (lines.size() == 0) throw new ShopServer.ApiError("B0201", "没有可退的商品");
        Double asked = c.dbl("refundAmount");
        if (asked != null) {
            if (asked > total + 0.001) {
                throw new ShopServer.ApiError("B0204", "退款金额不能超过实付金额" + OrderListApi.money(total) + "元");
            }
            total = asked;
        }
        JsonArray returns = c.data.list("returns");
        String id = "R" + (5001 + returns.size());
        JsonObject r = new JsonObject();
        r.addProperty("returnOrderId", id);
        r.addProperty("returnCode", "TH" + ShopData.s(o, "orderCode") + "-" + (returns.size() + 1));
        r.addProperty("userId", ShopData.s(user, "userId"));
        r.addProperty("orderId", ShopData.s(o, "orderId"));
        r.addProperty("shopId", ShopData.s(o, "shopId"));
        r.addProperty("returnOrderFlag", flag);
        r.add("lines", lines);
        r.addProperty("returnAmount", OrderListApi.money(total));
        r.addProperty("returnReasonId", reasonId);
        r.addProperty("returnReasonName", ShopData.s(reason, "optionName"));
        r.addProperty("remark", c.str("detailDesc"));
        r.add("pics", c.array("returnOrderImgList").deepCopy());
        r.addProperty("status", "0");
        r.addProperty("createTime", System.currentTimeMillis());
        returns.add(r);
        return new JsonObject();
    }

    // ---- list, detail, cancel ----

    static String statusDesc(String status) {
        return "0".equals(status) ? "申请中" : "1".equals(status) ? "已退款" : "已取消";
    }

    static JsonObject saleItem(ShopData data, JsonObject r) {
        JsonObject s = new JsonObject();
        String id = ShopData.s(r, "returnOrderId");
        s.addProperty("returnOrderId", id);
        s.addProperty("returnOrderIdStr", id);
        s.addProperty("returnCode", ShopData.s(r, "returnCode"));
        JsonArray lines = ShopData.arr(r, "lines");
        String firstLine = lines.size() == 0 ? null : ShopData.s(lines.get(0).getAsJsonObject(), "detailId");
        s.addProperty("returnOrderItemId", firstLine);
        s.addProperty("returnOrderItemIdStr", firstLine);
        s.addProperty("shopId", ShopData.s(r, "shopId"));
        s.addProperty("returnDate", String.valueOf(r.get("createTime").getAsLong())); // the list formats the ms itself
        s.addProperty("status", ShopData.s(r, "status"));
        s.addProperty("returnStatusDesc", statusDesc(ShopData.s(r, "status")));
        JsonObject order = ShopData.find(data.list("orders"), "orderId", ShopData.s(r, "orderId"));
        JsonArray pics = new JsonArray();
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            count += ShopData.i(l, "num");
            JsonObject item = order == null ? null : ShopData.find(ShopData.arr(order, "items"), "detailId", ShopData.s(l, "detailId"));
            if (item != null) pics.add(ShopData.s(item, "imageUrl"));
        }
        s.addProperty("orderCommodityNumber", String.valueOf(count));
        s.add("commodityPicUrls", pics);
        s.addProperty("returnReasonId", ShopData.s(r, "returnReasonId"));
        s.addProperty("returnReasonIdStr", ShopData.s(r, "returnReasonId"));
        s.addProperty("returnReasonName", ShopData.s(r, "returnReasonName"));
        s.addProperty("remark", ShopData.s(r, "remark"));
        s.addProperty("checkRemark", "1".equals(ShopData.s(r, "status")) ? "退款金额" + ShopData.s(r, "returnAmount") + "元已原路退回" : null);
        JsonArray imgs = new JsonArray();
        for (JsonElement p : ShopData.arr(r, "pics")) {
            JsonObject img = new JsonObject();
            img.addProperty("originalImg", p.getAsString());
            img.addProperty("thumbnailImg", p.getAsString());
            imgs.add(img);
        }
        s.add("returnPicUrls", imgs);
        return s;
    }

    static Object list(ShopServer.Call c) {
        String userId = ShopData.s(c.requireUser(), "userId");
        String status = c.str("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : c.data.list("returns")) {
            JsonObject r = e.getAsJsonObject();
            if (!ShopData.eq(r, "userId", userId)) continue;
            if (status != null && !ShopData.eq(r, "status", status)) continue;
            mine.add(r);
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject r : mine) rows.add(saleItem(c.data, r));
        return ShopServer.Page.of(rows, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    static JsonObject ownReturn(ShopServer.Call c) {
        String userId = ShopData.s(c.requireUser(), "userId");
        JsonObject r = ShopData.find(c.data.list("returns"), "returnOrderId", c.str("returnOrderId"));
        if (r == null || !ShopData.eq(r, "userId", userId)) throw new ShopServer.ApiError("B0207", "售后单不存在");
        return r;
    }

    static Object detail(ShopServer.Call c) {
        JsonObject r = ownReturn(c);
        JsonObject d = saleItem(c.data, r);
        d.remove("returnOrderItemIdStr");
        JsonObject order = ShopData.find(c.data.list("orders"), "orderId", ShopData.s(r, "orderId"));
        JsonArray group = new JsonArray();
        for (JsonElement e : ShopData.arr(r, "lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject item = order == null ? null : ShopData.find(ShopData.arr(order, "items"), "detailId", ShopData.s(l, "detailId"));
            if (item == null) continue;
            JsonObject ri = refundItem(c.data, order, item);
            ri.addProperty("quantity", String.valueOf(ShopData.i(l, "num")));
            ri.addProperty("number", String.valueOf(ShopData.i(l, "num")));
            ri.addProperty("totalAmount", OrderListApi.money(ShopData.d(l, "amount")));
            group.add(ri);
        }
        JsonArray groups = new JsonArray();
        groups.add(group);
        d.add("applyReturnCommodityList", groups);
        return d;
    }

    static Object cancel(ShopServer.Call c) {
        JsonObject r = ownReturn(c);
        if (!"0".equals(ShopData.s(r, "status"))) throw new ShopServer.ApiError("B0205", "售后单当前状态不能取消");
        r.addProperty("status", "2");
        return new JsonObject();
    }
}
