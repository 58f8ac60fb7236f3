/*
 * The stand-in shop server: adding a commodity to the cart (J11), into the token's user's cart as
 * users[].cart holds it: lines {shopId, commodityId, num} plus processId when the commodity was
 * added with a handling choice (one line per commodity and choice).
 *
 * POST gateXdApi/xdOrder/front/shoppingCart/add {shopId, commodityId, appendNum, processId?}
 *   (CartApi's route, which calls add and answers the whole cart with these two)
 *   -> {totalCount: the pieces in the user's cart for that shop,
 *      passBack: {commodityId, num: the pieces of that commodity in the cart, as text}}.
 *   Refused: anonymous W0002; unknown shop B0002; a commodity the shop does not list B0005;
 *   appendNum below 1 B0006; a commodity with handling choices and none (or an unknown one)
 *   chosen B0007; no stock, or more in the cart than the shop's stock W0022 (the app then marks
 *   the commodity sold out); more than a running flash sale's stock B0503.
 * The line records its unit price at the time of the add (flash price, promotion price or price);
 * the cart list and checkout price lines by the commodity (CartApi.unitPrice), not by this record.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CartAddApi {

    private CartAddApi() {
    }

    static JsonObject add(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        ShopData data = c.data;
        String shopId = CatalogApi.shopId(c, "shopId");
        JsonObject com = data.commodity(c.str("commodityId"));
        if (com == null || ShopData.stock(com, shopId) < 0) throw new ShopServer.ApiError("B0005", "该门店没有这个商品");
        String commodityId = ShopData.s(com, "commodityId");
        int append = c.integer("appendNum", 1);
        if (append < 1) throw new ShopServer.ApiError("B0006", "数量不正确");

        String processId = c.str("processId");
        JsonArray processes = CatalogApi.processes(CatalogApi.detailOf(data, commodityId));
        if (processes.size() > 0) {
            if (processId == null || ShopData.find(processes, "processId", processId) == null) {
                throw new ShopServer.ApiError("B0007", "请选择处理方式");
            }
        } else {
            processId = null;
        }

        JsonArray cart = ShopData.arr(user, "cart");
        int stock = ShopData.stock(com, shopId);
        int held = piecesOf(cart, shopId, commodityId);
        if (stock <= 0) throw new ShopServer.ApiError("W0022", "商品已抢光");
        if (held + append > stock) throw new ShopServer.ApiError("W0022", "库存不足，最多还能加购" + Math.max(0, stock - held) + "件");
        // the unit price at the time of the add: the flash price while a flash sale of the shop runs
        // for the commodity (within the sale's stock), else the promotion price, else the price
        double price = HomeApi.salePrice(com);
        JsonObject flash = FlashSaleApi.runningItem(data, shopId, commodityId);
        if (flash != null) {
            if (held + append > ShopData.i(flash, "stock")) throw new ShopServer.ApiError("B0503", "超出抢购数量");
            price = ShopData.d(flash, "flashPrice");
        }

        JsonObject line = line(cart, shopId, commodityId, processId);
        line.addProperty("num", ShopData.i(line, "num") + append);
        line.addProperty("price", price);

        int total = 0;
        for (JsonElement e : cart) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId)) total += ShopData.i(l, "num");
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", total);
        JsonObject passBack = new JsonObject();
        passBack.addProperty("commodityId", commodityId);
        passBack.addProperty("num", String.valueOf(piecesOf(cart, shopId, commodityId)));
        o.add("passBack", passBack);
        return o;
    }

    /** The cart line of the commodity in the shop with that handling choice; a new one (num 0) when none. */
    static JsonObject line(JsonArray cart, String shopId, String commodityId, String processId) {
        for (JsonElement e : cart) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId) && ShopData.eq(l, "commodityId", commodityId)
                    && java.util.Objects.equals(ShopData.s(l, "processId"), processId)) return l;
        }
        JsonObject line = new JsonObject();
        line.addProperty("shopId", shopId);
        line.addProperty("commodityId", commodityId);
        line.addProperty("num", 0);
        if (processId != null) line.addProperty("processId", processId);
        cart.add(line);
        return line;
    }

    /** The pieces of a commodity in the cart lines of a shop (all handling choices). */
    static int piecesOf(JsonArray cart, String shopId, String commodityId) {
        int n = 0;
        for (JsonElement e : cart) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId) && ShopData.eq(l, "commodityId", commodityId)) n += ShopData.i(l, "num");
        }
        return n;
    }
}
