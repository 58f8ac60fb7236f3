/*
 * The stand-in shop server: categories, category ads and commodity details (J8, J10), computed
 * from the seed data, the shop asked for and the token's user.
 *
 * Seed keys read here besides categories/commodities/shops:
 *   categoryAds      [{categoryId (first level), label, picUrl, targetType (2 web page, 4
 *                      commodity), targetTypeId, targetUrl, shopIds (optional: only these shops)}]
 *   commodityDetails {commodityId: {subName, weight, storage, qualityDays, images:[url],
 *                      longPics:[{url, width, height}], processes:[{processId, processName}]}}:
 *                      what the detail page shows beyond the list fields; processes are the
 *                      handling choices (切片, ...) the spec dialog offers
 *   The minimum order quantity is the commodity's own minOrderQuantity (absent or 0: none), as
 *   the cart and checkout read it.
 *   The detail's recipes (recommendCookbookList) are the published cookbooks (RecipeApi) whose
 *   ingredient groups hold the commodity.
 *
 * GET gateXdApi/xdSearch/recipe/cates/d {lid (shopId), chanl, pid?}
 *   no pid: the first-level categories that hold a commodity the shop lists (FirstCategory);
 *   pid:    the second-level categories under pid that hold a commodity the shop lists, each with
 *           its commodityList (SecondCategory of CategoryCommodity rows). Unknown shop: B0002.
 * POST gateXdApi/xdCms/ad/findByShopIdAndCategoryIds {shopId, categoryIds?}
 *   -> the category ads for that shop (AD), only those of the given categories when sent.
 * POST gateXdApi/xdProduct/xdShopCommodityFront/queryXdShopCommodityDetailForApp
 *   {shopId, commodityId} -> the Commodity as that shop sells it (soldOut 1 while its stock is
 *   above 0); a commodity the shop does not list: B0005.
 * GET gateXdApi/xdRecommend/recommend {lid, comm_id, p, ps} (logged in)
 *   -> a page of CategoryCommodity: the other commodities the shop lists in the same first-level
 *      category as comm_id, in stock first, leaving out those already in the user's cart.
 *      Without comm_id (the my tab's list): UserCenterApi.recommend.
 * GET gateXdApi/recipe/recipe/r {lid, comm_id, p, ps} (CartApi's route hands it here when comm_id
 *   is sent) -> a page of CategoryCommodity: the other commodities the shop lists that share a
 *   published cookbook with comm_id.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public final class CatalogApi {

    private CatalogApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/gateXdApi/xdSearch/recipe/cates/d", CatalogApi::categories);
        server.route("POST", "/gateXdApi/xdCms/ad/findByShopIdAndCategoryIds", CatalogApi::ads);
        server.route("POST", "/gateXdApi/xdProduct/xdShopCommodityFront/queryXdShopCommodityDetailForApp", CatalogApi::detail);
        server.route("GET", "/gateXdApi/xdRecommend/recommend", CatalogApi::recommend);
    }

    /** The shop id in parameter param; B0002 when no such shop (the one shop check). */
    static String shopId(ShopServer.Call c, String param) {
        String shopId = c.str(param);
        if (c.data.shop(shopId) == null) throw new ShopServer.ApiError("B0002", "门店不存在");
        return shopId;
    }

    /** The commodities the shop lists (its stock map names it) under a second-level category. */
    static List<JsonObject> listed(ShopData data, String shopId, String secondId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("commodities")) {
            JsonObject com = e.getAsJsonObject();
            if (ShopData.stock(com, shopId) >= 0 && ShopData.eq(com, "categoryId", secondId)) out.add(com);
        }
        return out;
    }

    // ---- categories ----

    static Object categories(ShopServer.Call c) {
        ShopData data = c.data;
        String shopId = shopId(c, "lid");
        String pid = c.str("pid");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("categories")) {
            JsonObject first = e.getAsJsonObject();
            String firstId = ShopData.s(first, "id");
            if (pid != null && !pid.equals(firstId)) continue;
            int sort = 0;
            boolean any = false;
            for (JsonElement ce : ShopData.arr(first, "children")) {
                JsonObject second = ce.getAsJsonObject();
                List<JsonObject> coms = listed(data, shopId, ShopData.s(second, "id"));
                if (coms.isEmpty()) continue;
                any = true;
                if (pid == null) break;
                JsonObject sc = new JsonObject();
                sc.addProperty("firstDisplayedLevelId", firstId);
                sc.addProperty("secondDisplayedLevelId", ShopData.s(second, "id"));
                sc.addProperty("secondDisplayedLevelName", ShopData.s(second, "name"));
                sc.addProperty("groupPosition", sort);
                sc.addProperty("headerSort", sort++);
                JsonArray rows = new JsonArray();
                for (JsonObject com : coms) rows.add(row(data, com, shopId));
                sc.add("commodityList", rows);
                out.add(sc);
            }
            if (pid == null && any) {
                JsonObject fc = new JsonObject();
                fc.addProperty("firstDisplayedLevelId", firstId);
                fc.addProperty("firstDisplayedLevelName", ShopData.s(first, "name"));
                fc.addProperty("firstDisplayedLevelPic", ShopData.s(first, "picUrl"));
                out.add(fc);
            }
        }
        return out;
    }

    /** A CategoryCommodity row for a seed commodity in a shop. */
    public static JsonObject row(ShopData data, JsonObject com, String shopId) {
        String id = ShopData.s(com, "commodityId");
        JsonObject detail = detailOf(data, id);
        JsonObject r = new JsonObject();
        r.addProperty("commodityId", id);
        r.addProperty("commName", ShopData.s(com, "commodityName"));
        r.addProperty("saleSpec", ShopData.s(com, "spec"));
        r.addProperty("thumbnail", ShopData.s(com, "picUrl"));
        double price = ShopData.d(com, "price");
        boolean promo = HomeApi.onPromotion(com);
        r.addProperty("price", price);
        r.addProperty("retailPrice", price);
        r.addProperty("bargainedPrice", HomeApi.salePrice(com));
        r.addProperty("bargainedPriceViewType", promo ? 1 : 0);
        r.addProperty("bargainedPriceType", promo ? 1 : 0);
        r.addProperty("promotionName", promo ? "特价" : null);
        r.addProperty("title", ShopData.s(detail, "subName"));
        r.addProperty("hasStock", ShopData.stock(com, shopId) > 0);
        r.addProperty("onShelf", true);
        r.addProperty("minOrderQuantity", ShopData.i(com, "minOrderQuantity"));
        r.addProperty("salesVolume", ShopData.i(com, "sales"));
        r.addProperty("aceCommodity", ShopData.i(com, "aceCommodity"));
        r.addProperty("commodityIsQuickFreeze", ShopData.i(com, "quickFreeze"));
        String second = ShopData.s(com, "categoryId");
        JsonObject first = data.firstLevelOf(second);
        JsonObject secondCat = first == null ? null : ShopData.find(ShopData.arr(first, "children"), "id", second);
        r.addProperty("secondDisplayedLevelId", Long.parseLong(second));
        r.addProperty("secondDisplayedLevelName", ShopData.s(secondCat, "name"));
        r.addProperty("headerId", Long.parseLong(second));
        r.addProperty("headerName", ShopData.s(secondCat, "name"));
        r.add("freshTagList", tags(com));
        r.add("processList", processes(detail));
        return r;
    }

    static JsonObject detailOf(ShopData data, String commodityId) {
        JsonObject all = ShopData.obj(data.root(), "commodityDetails");
        JsonElement d = all.get(commodityId);
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    static JsonArray tags(JsonObject com) {
        JsonArray tags = new JsonArray();
        for (JsonElement t : ShopData.arr(com, "tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagName", t.getAsString());
            tags.add(tag);
        }
        return tags;
    }

    static JsonArray processes(JsonObject detail) {
        JsonArray out = new JsonArray();
        if (detail.has("processes")) {
            for (JsonElement p : detail.getAsJsonArray("processes")) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.addProperty("selected", false);
                out.add(o);
            }
        }
        return out;
    }

    // ---- ads ----

    static Object ads(ShopServer.Call c) {
        String shopId = shopId(c, "shopId");
        JsonArray wanted = c.array("categoryIds");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.data.list("categoryAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (!FlashSaleApi.forShop(ad, shopId)) continue;
            if (wanted.size() > 0 && !wanted.contains(new JsonPrimitive(ShopData.s(ad, "categoryId")))) continue;
            JsonObject o = ad.deepCopy();
            o.remove("shopIds");
            out.add(o);
        }
        return out;
    }

    // ---- commodity detail ----

    static Object detail(ShopServer.Call c) {
        ShopData data = c.data;
        String shopId = shopId(c, "shopId");
        JsonObject com = data.commodity(c.str("commodityId"));
        if (com == null || ShopData.stock(com, shopId) < 0) throw new ShopServer.ApiError("B0005", "该门店没有这个商品");
        String id = ShopData.s(com, "commodityId");
        JsonObject detail = detailOf(data, id);
        JsonObject o = new JsonObject();
        o.addProperty("commodityId", id);
        o.addProperty("commodityName", ShopData.s(com, "commodityName"));
        o.addProperty("commoditySpec", ShopData.s(com, "spec"));
        o.addProperty("commoditySubName", ShopData.s(detail, "subName"));
        o.addProperty("imageUrl", ShopData.s(com, "picUrl"));
        o.addProperty("price", ShopData.d(com, "price"));
        o.addProperty("isPromotion", HomeApi.onPromotion(com) ? 1 : 0);
        o.addProperty("specialPrice", HomeApi.salePrice(com));
        o.addProperty("isLimitPromotion", 0);
        o.addProperty("appStatus", 0);
        o.addProperty("soldOut", ShopData.stock(com, shopId) > 0 ? 1 : 0);
        o.addProperty("aceCommodity", ShopData.i(com, "aceCommodity"));
        o.addProperty("commodityIsQuickFreeze", ShopData.i(com, "quickFreeze"));
        o.addProperty("commodityWeight", ShopData.s(detail, "weight"));
        o.addProperty("storageCondition", ShopData.s(detail, "storage"));
        o.addProperty("qualityDays", ShopData.s(detail, "qualityDays"));
        o.addProperty("minOrderQuantity", ShopData.i(com, "minOrderQuantity"));
        o.addProperty("enableCoupon", 1);
        JsonArray images = new JsonArray();
        if (detail.has("images")) images.addAll(detail.getAsJsonArray("images"));
        else images.add(ShopData.s(com, "picUrl"));
        o.add("imageListUrl", images);
        JsonArray longPics = new JsonArray();
        for (JsonElement e : ShopData.arr(detail.deepCopy(), "longPics")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject lp = new JsonObject();
            lp.addProperty("longPicUrl", ShopData.s(p, "url"));
            lp.addProperty("longPicWidth", ShopData.d(p, "width"));
            lp.addProperty("longPicHeight", ShopData.d(p, "height"));
            longPics.add(lp);
        }
        o.add("longPicList", longPics);
        o.add("freshTagList", tags(com));
        JsonArray processes = processes(detail);
        o.add("processList", processes);
        o.addProperty("isProcess", processes.size() > 0 ? 1 : 0);
        JsonArray cookbooks = new JsonArray();
        for (JsonObject cb : RecipeApi.published(data)) {
            if (RecipeApi.commodityIds(cb).contains(id)) cookbooks.add(RecipeApi.listItem(data, cb, c.user()));
        }
        o.add("recommendCookbookList", cookbooks);
        return o;
    }

    // ---- commodities below the detail ----

    static Object recommend(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        if (c.str("comm_id") == null) return UserCenterApi.recommend(c);
        ShopData data = c.data;
        String shopId = shopId(c, "lid");
        JsonObject com = data.commodity(c.str("comm_id"));
        if (com == null) throw new ShopServer.ApiError("B0005", "商品不存在");
        JsonObject first = data.firstLevelOf(ShopData.s(com, "categoryId"));
        List<String> inCart = new ArrayList<>();
        for (JsonElement e : ShopData.arr(user, "cart")) {
            JsonObject line = e.getAsJsonObject();
            if (ShopData.eq(line, "shopId", shopId)) inCart.add(ShopData.s(line, "commodityId"));
        }
        List<JsonObject> inStock = new ArrayList<>();
        List<JsonObject> soldOut = new ArrayList<>();
        for (JsonElement e : data.list("commodities")) {
            JsonObject other = e.getAsJsonObject();
            String otherId = ShopData.s(other, "commodityId");
            if (otherId.equals(ShopData.s(com, "commodityId")) || inCart.contains(otherId)) continue;
            int stock = ShopData.stock(other, shopId);
            if (stock < 0 || first == null || data.firstLevelOf(ShopData.s(other, "categoryId")) != first) continue;
            (stock > 0 ? inStock : soldOut).add(other);
        }
        inStock.addAll(soldOut);
        return page(c, data, shopId, inStock);
    }

    static Object recipeCommodities(ShopServer.Call c) {
        ShopData data = c.data;
        String shopId = shopId(c, "lid");
        String id = c.str("comm_id");
        List<String> ids = new ArrayList<>();
        for (JsonObject cb : RecipeApi.published(data)) {
            List<String> coms = RecipeApi.commodityIds(cb);
            if (!coms.contains(id)) continue;
            for (String x : coms) {
                if (!x.equals(id) && !ids.contains(x)) ids.add(x);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String other : ids) {
            JsonObject com = data.commodity(other);
            if (com != null && ShopData.stock(com, shopId) >= 0) out.add(com);
        }
        return page(c, data, shopId, out);
    }

    static ShopServer.Page page(ShopServer.Call c, ShopData data, String shopId, List<JsonObject> coms) {
        JsonArray all = new JsonArray();
        for (JsonObject com : coms) all.add(row(data, com, shopId));
        return ShopServer.Page.of(all, c.integer("p", 1), c.integer("ps", 50));
    }
}
