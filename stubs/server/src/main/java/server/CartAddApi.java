/*
 * The stand-in shop server: adding a commodity to the cart, as the recipe ingredients (J23) and
 * the flash sale (J22) do through the app's CartHelper. (The cart issue's own cart endpoints may
 * take this route over; keep the flash-sale price rule when they do.)
 *
 * POST /gateXdApi/xdOrder/front/shoppingCart/add  {commodityId, appendNum, shopId, processId?}
 *   login needed. The shop must sell the commodity (else B0501) and hold enough stock for the
 *   cart's quantity after the add (else B0502 "库存不足"). The cart line {shopId, commodityId, num,
 *   price} keeps the unit price at the time of the add: the flash price while a flash sale of the
 *   shop runs for the commodity (FlashSaleApi.runningItem) and the quantity stays within the
 *   sale's stock (more -> B0503), else the promotion price (specialPrice below price), else the
 *   price. Answers a ShopCartInfoEntry: totalCount (the shop's cart quantity), summation (the
 *   shop's cart sum, 2 decimals), passBack {commodityId, num}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CartAddApi {

    private CartAddApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/xdOrder/front/shoppingCart/add", CartAddApi::add);
    }

    static Object add(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = ShopData.s(HomeApi.requireShop(c), "shopId");
        JsonObject com = c.data.commodity(c.str("commodityId"));
        if (com == null || ShopData.stock(com, shopId) < 0) throw new ShopServer.ApiError("B0501", "本店暂无此商品");
        int append = c.integer("appendNum", 1);
        if (append < 1) throw new ShopServer.ApiError("B0504", "数量错误");
        String commodityId = ShopData.s(com, "commodityId");
        JsonArray cart = ShopData.arr(user, "cart");
        JsonObject line = null;
        for (JsonElement e : cart) {
            JsonObject l = e.getAsJsonObject();
            if (ShopData.eq(l, "shopId", shopId) && ShopData.eq(l, "commodityId", commodityId)) line = l;
        }
        int num = (line == null ? 0 : ShopData.i(line, "num")) + append;
        if (num > ShopData.stock(com, shopId)) throw new ShopServer.ApiError("B0502", "库存不足");
        double price = ShopData.d(com, "price");
        if (HomeApi.onPromotion(com)) price = ShopData.d(com, "specialPrice");
        JsonObject flash = FlashSaleApi.runningItem(c.data, shopId, commodityId);
        if (flash != null) {
            if (num > ShopData.i(flash, "stock")) throw new ShopServer.ApiError("B0503", "超出抢购数量");
            price = ShopData.d(flash, "flashPrice");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("shopId", shopId);
            line.addProperty("commodityId", commodityId);
            cart.add(line);
        }
        line.addProperty("num", num);
        line.addProperty("price", price);

        int total = 0;
        double sum = 0;
        for (JsonElement e : cart) {
            JsonObject l = e.getAsJsonObject();
            if (!ShopData.eq(l, "shopId", shopId)) continue;
            total += ShopData.i(l, "num");
            sum += ShopData.i(l, "num") * ShopData.d(l, "price");
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", total);
        o.addProperty("selectedCount", total);
        o.addProperty("summation", FlashSaleApi.money(sum));
        JsonObject pass = new JsonObject();
        pass.addProperty("commodityId", commodityId);
        pass.addProperty("num", String.valueOf(num));
        o.add("passBack", pass);
        return o;
    }
}
