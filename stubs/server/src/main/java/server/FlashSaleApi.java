/*
 * The stand-in shop server: flash sales (J22), computed from the seed key "flashSales" and the
 * server's clock.
 *
 * Seed: flashSales [{id, shopIds:[..] (absent: every shop), beginOffsetMinutes, endOffsetMinutes
 *                    (from the server's start; or absolute beginTime/endTime in ms),
 *                    items:[{commodityId, flashPrice, stock}]}]
 *   When the server starts, the offsets become beginTime/endTime (ms) in the state.
 *
 * POST /gateXdApi/xdCms/homeInfo/queryFlashSale  {shopId}
 *   the FlashTabBean list of the shop's flash sales that have not ended, by begin time, at most
 *   MAX_TABS: {id, beginTime, endTime, currentTime (the server's now), shopId}, times as ms text.
 *   An unknown shop -> B0002.
 * POST /gateXdApi/xdCms/homeInfo/queryFlashSaleCommdity  {promotionId, shopId, pageNo, pageSize}
 *   a page of FlashListBean for the sale's commodities that the shop sells: price, specialPrice =
 *   the flash price, stockNumber = the promotion stock, soldOut "1" while both the promotion stock
 *   and the shop's stock are above 0 (the app's list reads "1" as "can be bought"), else "0".
 *   A sale that is unknown, ended or not for the shop -> B0401.
 *
 * The cart (CartAddApi) asks runningItem(...) for the price it records on a line added while the
 * sale runs (within the promotion stock); the cart's prices come from CartApi.unitPrice.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public final class FlashSaleApi {

    public static final int MAX_TABS = 4;

    private FlashSaleApi() {
    }

    static void register(ShopServer server) {
        long now = System.currentTimeMillis();
        for (JsonElement e : server.data().list("flashSales")) {
            JsonObject sale = e.getAsJsonObject();
            if (!sale.has("beginTime")) sale.addProperty("beginTime", now + ShopData.i(sale, "beginOffsetMinutes") * 60_000L);
            if (!sale.has("endTime")) sale.addProperty("endTime", now + ShopData.i(sale, "endOffsetMinutes") * 60_000L);
        }
        server.route("POST", "/gateXdApi/xdCms/homeInfo/queryFlashSale", FlashSaleApi::tabs);
        server.route("POST", "/gateXdApi/xdCms/homeInfo/queryFlashSaleCommdity", FlashSaleApi::commodities);
    }

    static long begin(JsonObject sale) {
        return sale.get("beginTime").getAsLong();
    }

    static long end(JsonObject sale) {
        return sale.get("endTime").getAsLong();
    }

    /** Whether a sale (or a banner, a category ad) is for the shop: its shopIds absent or naming it. */
    static boolean forShop(JsonObject o, String shopId) {
        return !o.has("shopIds") || o.getAsJsonArray("shopIds").contains(new JsonPrimitive(shopId));
    }

    static Object tabs(ShopServer.Call c) {
        String shopId = CatalogApi.shopId(c, "shopId");
        long now = System.currentTimeMillis();
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : c.data.list("flashSales")) {
            JsonObject sale = e.getAsJsonObject();
            if (forShop(sale, shopId) && end(sale) > now) open.add(sale);
        }
        open.sort((a, b) -> Long.compare(begin(a), begin(b)));
        JsonArray out = new JsonArray();
        for (JsonObject sale : open.subList(0, Math.min(MAX_TABS, open.size()))) {
            JsonObject t = new JsonObject();
            t.addProperty("id", ShopData.s(sale, "id"));
            t.addProperty("beginTime", String.valueOf(begin(sale)));
            t.addProperty("endTime", String.valueOf(end(sale)));
            t.addProperty("currentTime", String.valueOf(now));
            t.addProperty("shopId", shopId);
            out.add(t);
        }
        return out;
    }

    static Object commodities(ShopServer.Call c) {
        String shopId = CatalogApi.shopId(c, "shopId");
        JsonObject sale = ShopData.find(c.data.list("flashSales"), "id", c.str("promotionId"));
        if (sale == null || !forShop(sale, shopId) || end(sale) <= System.currentTimeMillis()) {
            throw new ShopServer.ApiError("B0401", "抢购活动不存在或已结束");
        }
        JsonArray all = new JsonArray();
        int sort = 0;
        for (JsonElement e : ShopData.arr(sale, "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject com = c.data.commodity(ShopData.s(item, "commodityId"));
            if (com == null) continue;
            int shopStock = ShopData.stock(com, shopId);
            if (shopStock < 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("commodityId", ShopData.s(com, "commodityId"));
            o.addProperty("commodityIdStr", ShopData.s(com, "commodityId"));
            o.addProperty("commodityName", ShopData.s(com, "commodityName"));
            o.addProperty("commoditySpec", ShopData.s(com, "spec"));
            o.addProperty("imageUrl", ShopData.s(com, "picUrl"));
            o.addProperty("price", OrderListApi.money(ShopData.d(com, "price")));
            o.addProperty("specialPrice", OrderListApi.money(ShopData.d(item, "flashPrice")));
            int stock = ShopData.i(item, "stock");
            o.addProperty("stockNumber", String.valueOf(stock));
            o.addProperty("soldOut", stock > 0 && shopStock > 0 ? "1" : "0");
            o.addProperty("promotionType", "1");
            o.addProperty("promotionName", "限时抢购");
            o.addProperty("sortNum", String.valueOf(++sort));
            o.addProperty("positionInfoId", ShopData.s(sale, "id"));
            o.addProperty("isNew", "false");
            o.addProperty("isWeight", "0");
            o.add("processList", new JsonArray());
            o.add("tagList", new JsonArray());
            o.add("freshTagList", new JsonArray());
            o.add("frontTagList", new JsonArray());
            all.add(o);
        }
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    /** The item of a sale for the shop that runs now and holds the commodity, or null. */
    public static JsonObject runningItem(ShopData data, String shopId, String commodityId) {
        long now = System.currentTimeMillis();
        for (JsonElement e : data.list("flashSales")) {
            JsonObject sale = e.getAsJsonObject();
            if (!forShop(sale, shopId) || begin(sale) > now || end(sale) <= now) continue;
            JsonObject item = ShopData.find(ShopData.arr(sale, "items"), "commodityId", commodityId);
            if (item != null) return item;
        }
        return null;
    }
}
