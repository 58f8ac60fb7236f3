/*
 * The stand-in shop server: recipes (J23), computed from the seed keys "cookbookCategories" and
 * "cookbooks" and the users' collections (state key "cookbookCollects": {userId: [cookbookId, ...]},
 * newest first; created when absent).
 *
 * GET  /gateXdApi/xdCms/xdCookbookFront/queryCookbookCategoryList
 *   the categories [{categoryId, categoryCode, categoryName}] that hold at least one published
 *   recipe (status 1), in seed order.
 * POST /gateXdApi/xdCms/xdCookbookFront/queryCookbookPage  {categoryId, cookbookName, pageNo, pageSize}
 *   published recipes of the category (all when categoryId is absent) whose name contains
 *   cookbookName (all when absent), by sortNum; a page of DiscoveryFragmentData, isCollect for the
 *   logged-in user.
 * POST /gateXdApi/xdCms/xdCookbookFront/queryCookbookCollectPage  {pageNo, pageSize}
 *   login needed: the user's collected published recipes, the newest collect first.
 * GET  /gateXdApi/xdCms/xdCookbookFront/queryCookbookDetail  ?cookbookId&shopId
 *   the CookbookInfoEntry: banners, video, ingredient groups with the commodities the shop sells
 *   (price, promotion price, soldOut 1 when the shop's stock is 0), steps, isCollect. An unknown or
 *   unpublished recipe -> B0301.
 * POST /gateXdApi/xdCms/xdCookbookFront/updateCookbookCollect  ?cookbookId&collectStatus
 *   login needed: collectStatus 1 collects, 0 uncollects; answers the number of changed entries
 *   (0 when it already was so). Unknown recipe -> B0301, another status -> B0302.
 *
 * Seed: cookbookCategories [{categoryId, categoryCode, categoryName}];
 *       cookbooks [{cookbookId, cookbookCode, cookbookName, categoryId, sortNum, status,
 *                   videoFilePath (optional), picUrl, picWidth, picHeight, banners:[url],
 *                   groups:[{groupId, groupName, commodityIds:[..]}],
 *                   steps:[{picUrl, picDesc, time}]}]
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class RecipeApi {

    static final String BASE = "/gateXdApi/xdCms/xdCookbookFront/";

    private RecipeApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", BASE + "queryCookbookCategoryList", RecipeApi::categories);
        server.route("POST", BASE + "queryCookbookPage", RecipeApi::page);
        server.route("POST", BASE + "queryCookbookCollectPage", RecipeApi::collectPage);
        server.route("GET", BASE + "queryCookbookDetail", RecipeApi::detail);
        server.route("POST", BASE + "updateCookbookCollect", RecipeApi::updateCollect);
    }

    static List<JsonObject> published(ShopData data) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("cookbooks")) {
            JsonObject cb = e.getAsJsonObject();
            if (ShopData.i(cb, "status") == 1) all.add(cb);
        }
        all.sort(Comparator.comparingInt(cb -> ShopData.i(cb, "sortNum")));
        return all;
    }

    /** The commodity ids of a recipe's ingredient groups, in order. */
    static List<String> commodityIds(JsonObject cb) {
        List<String> ids = new ArrayList<>();
        for (JsonElement g : ShopData.arr(cb, "groups")) {
            for (JsonElement x : ShopData.arr(g.getAsJsonObject(), "commodityIds")) ids.add(x.getAsString());
        }
        return ids;
    }

    static JsonObject category(ShopData data, String categoryId) {
        return ShopData.find(data.list("cookbookCategories"), "categoryId", categoryId);
    }

    /** The user's collected recipe ids, newest first (stored in the state). */
    static JsonArray collects(ShopData data, JsonObject user) {
        return ShopData.arr(ShopData.obj(data.root(), "cookbookCollects"), ShopData.s(user, "userId"));
    }

    static int isCollect(ShopData data, JsonObject user, String cookbookId) {
        return user != null && collects(data, user).contains(new JsonPrimitive(cookbookId)) ? 1 : 0;
    }

    // ---- categories ----

    static Object categories(ShopServer.Call c) {
        List<JsonObject> books = published(c.data);
        JsonArray out = new JsonArray();
        for (JsonElement e : c.data.list("cookbookCategories")) {
            JsonObject cat = e.getAsJsonObject();
            boolean used = false;
            for (JsonObject cb : books) used |= ShopData.eq(cb, "categoryId", ShopData.s(cat, "categoryId"));
            if (!used) continue;
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", ShopData.s(cat, "categoryId"));
            o.addProperty("categoryCode", ShopData.s(cat, "categoryCode"));
            o.addProperty("categoryName", ShopData.s(cat, "categoryName"));
            out.add(o);
        }
        return out;
    }

    // ---- pages ----

    static Object page(ShopServer.Call c) {
        String categoryId = c.str("categoryId");
        String word = c.str("cookbookName");
        JsonObject user = c.user();
        JsonArray all = new JsonArray();
        for (JsonObject cb : published(c.data)) {
            if (categoryId != null && !ShopData.eq(cb, "categoryId", categoryId)) continue;
            if (word != null && !ShopData.s(cb, "cookbookName").contains(word)) continue;
            all.add(listItem(c.data, cb, user));
        }
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    static Object collectPage(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonArray all = new JsonArray();
        for (JsonElement id : collects(c.data, user)) {
            JsonObject cb = ShopData.find(c.data.list("cookbooks"), "cookbookId", id.getAsString());
            if (cb == null || ShopData.i(cb, "status") != 1) continue;
            all.add(listItem(c.data, cb, user));
        }
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    /** A DiscoveryFragmentData for a recipe. */
    static JsonObject listItem(ShopData data, JsonObject cb, JsonObject user) {
        JsonObject o = new JsonObject();
        String id = ShopData.s(cb, "cookbookId");
        o.addProperty("cookbookId", id);
        o.addProperty("cookbookCode", ShopData.s(cb, "cookbookCode"));
        o.addProperty("cookbookName", ShopData.s(cb, "cookbookName"));
        o.addProperty("categoryId", ShopData.s(cb, "categoryId"));
        o.addProperty("categoryName", ShopData.s(category(data, ShopData.s(cb, "categoryId")), "categoryName"));
        boolean video = ShopData.s(cb, "videoFilePath") != null;
        o.addProperty("defaultPicType", video ? 2 : 1);
        o.addProperty("defaultPicUrl", ShopData.s(cb, "picUrl"));
        o.addProperty("defaultVideoUrl", ShopData.s(cb, "videoFilePath"));
        o.addProperty("defaultPicWidth", ShopData.i(cb, "picWidth"));
        o.addProperty("defaultPicHeight", ShopData.i(cb, "picHeight"));
        o.addProperty("isCollect", isCollect(data, user, id));
        return o;
    }

    // ---- detail ----

    static JsonObject requireRecipe(ShopServer.Call c) {
        JsonObject cb = ShopData.find(c.data.list("cookbooks"), "cookbookId", c.str("cookbookId"));
        if (cb == null || ShopData.i(cb, "status") != 1) throw new ShopServer.ApiError("B0301", "菜谱不存在");
        return cb;
    }

    static Object detail(ShopServer.Call c) {
        JsonObject cb = requireRecipe(c);
        ShopData data = c.data;
        String shopId = c.str("shopId");
        String id = ShopData.s(cb, "cookbookId");
        JsonObject o = new JsonObject();
        o.addProperty("cookbookId", id);
        o.addProperty("cookbookCode", ShopData.s(cb, "cookbookCode"));
        o.addProperty("cookbookName", ShopData.s(cb, "cookbookName"));
        o.addProperty("categoryId", ShopData.s(cb, "categoryId"));
        o.addProperty("categoryName", ShopData.s(category(data, ShopData.s(cb, "categoryId")), "categoryName"));
        o.addProperty("sortNum", ShopData.i(cb, "sortNum"));
        o.addProperty("status", ShopData.i(cb, "status"));
        String video = ShopData.s(cb, "videoFilePath");
        o.addProperty("videoFilePath", video);
        o.addProperty("isVideo", video == null ? 0 : 1);
        o.addProperty("isCollect", isCollect(data, c.user(), id));

        JsonArray banners = new JsonArray();
        int n = 0;
        for (JsonElement b : ShopData.arr(cb, "banners")) {
            JsonObject p = new JsonObject();
            p.addProperty("cookbookId", id);
            p.addProperty("picUrl", b.getAsString());
            p.addProperty("picType", 1);
            p.addProperty("picSortNum", ++n);
            p.addProperty("isDefault", n == 1 ? 1 : 0);
            banners.add(p);
        }
        o.add("bannerList", banners);

        JsonArray groups = new JsonArray();
        int g = 0;
        for (JsonElement e : ShopData.arr(cb, "groups")) {
            JsonObject group = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            int k = 0;
            for (JsonElement cid : ShopData.arr(group, "commodityIds")) {
                JsonObject com = data.commodity(cid.getAsString());
                if (com == null || ShopData.stock(com, shopId) < 0) continue;
                items.add(ingredient(com, shopId, ++k));
            }
            JsonObject go = new JsonObject();
            go.addProperty("cookbookId", id);
            go.addProperty("groupId", ShopData.s(group, "groupId"));
            go.addProperty("groupName", ShopData.s(group, "groupName"));
            go.addProperty("groupSortNum", ++g);
            go.add("commodityList", items);
            groups.add(go);
        }
        o.add("groupList", groups);

        JsonArray steps = new JsonArray();
        JsonArray seedSteps = ShopData.arr(cb, "steps");
        int s = 0;
        for (JsonElement e : seedSteps) {
            JsonObject step = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("cookbookId", id);
            p.addProperty("picUrl", ShopData.s(step, "picUrl"));
            p.addProperty("picDesc", ShopData.s(step, "picDesc"));
            p.addProperty("time", ShopData.s(step, "time"));
            p.addProperty("picType", 2);
            p.addProperty("picSortNum", ++s);
            p.addProperty("longPicTotalQuantity", seedSteps.size());
            steps.add(p);
        }
        o.add("longPicList", steps);
        return o;
    }

    /** A CookbookGroupCommodityEntry: the shop's price, promotion and stock of a commodity. */
    static JsonObject ingredient(JsonObject com, String shopId, int sortNum) {
        JsonObject i = new JsonObject();
        i.addProperty("commodityId", ShopData.s(com, "commodityId"));
        i.addProperty("commodityName", ShopData.s(com, "commodityName"));
        i.addProperty("commoditySpec", ShopData.s(com, "spec"));
        i.addProperty("imageUrl", ShopData.s(com, "picUrl"));
        i.addProperty("commoditySortNum", sortNum);
        i.addProperty("price", ShopData.d(com, "price"));
        i.addProperty("isPromotion", HomeApi.onPromotion(com) ? 1 : 0);
        i.addProperty("specialPrice", HomeApi.salePrice(com));
        i.addProperty("soldOut", ShopData.stock(com, shopId) > 0 ? 0 : 1);
        i.addProperty("minOrderQuantity", 1);
        i.add("processList", new JsonArray());
        i.add("tagList", new JsonArray());
        return i;
    }

    // ---- collect ----

    static Object updateCollect(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject cb = requireRecipe(c);
        int status = c.integer("collectStatus", -1);
        if (status != 0 && status != 1) throw new ShopServer.ApiError("B0302", "收藏状态错误");
        JsonArray list = collects(c.data, user);
        JsonPrimitive id = new JsonPrimitive(ShopData.s(cb, "cookbookId"));
        boolean has = list.contains(id);
        if (status == 1 && !has) {
            JsonArray newest = new JsonArray();
            newest.add(id);
            newest.addAll(list);
            ShopData.obj(c.data.root(), "cookbookCollects").add(ShopData.s(user, "userId"), newest);
            return 1;
        }
        if (status == 0 && has) {
            list.remove(id);
            return 1;
        }
        return 0;
    }
}
