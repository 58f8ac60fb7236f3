/*
 * The stand-in shop server: searching commodities (J9), computed from the seed data and the request.
 *
 * Seed key read here besides commodities/shops/categories:
 *   hotWords [{kw, sort, effectStatus ("1": promoted)}]: the hot search words, shown in sort order
 *
 * GET gateXdApi/xdCms/recipe/s/h           -> the hot words (List<HotBean>), by sort.
 * GET gateXdApi/recipe/recipe/s/h {p, ps}  -> the same as a page.
 * GET gateXdApi/recipe/recipe/s and gateXdApi/xdSearch/recipe/s
 *   {kw, lid (shopId), chanl, p, ps, sort ("" | salesVolume | price), asc (1 ascending, else descending)}
 *   -> PageInfoObj<SearchBean>: list = {fromSearch: the page of the shop's commodities whose name
 *      contains kw (ignoring case), in the asked order; fromRecomm (first page only): the shop's
 *      in-stock commodities of the hits' first-level categories that are no hits, or all its
 *      in-stock commodities when nothing is found}. "" keeps the seed order. A blank kw finds
 *      nothing; an unknown shop: B0002.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class SearchApi {

    private SearchApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/gateXdApi/xdCms/recipe/s/h", false, SearchApi::hotWords);
        server.route("GET", "/gateXdApi/recipe/recipe/s/h", false, SearchApi::hotWordPage);
        server.route("GET", "/gateXdApi/recipe/recipe/s", false, SearchApi::search);
        server.route("GET", "/gateXdApi/xdSearch/recipe/s", false, SearchApi::search);
    }

    static JsonArray hot(ShopData data) {
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement e : data.list("hotWords")) words.add(e.getAsJsonObject());
        words.sort(Comparator.comparingInt(w -> ShopData.i(w, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject w : words) {
            JsonObject h = new JsonObject();
            h.addProperty("kw", ShopData.s(w, "kw"));
            h.addProperty("sort", ShopData.s(w, "sort"));
            h.addProperty("effectStatus", ShopData.s(w, "effectStatus"));
            out.add(h);
        }
        return out;
    }

    static Object hotWords(ShopServer.Call c) {
        return hot(c.data);
    }

    static Object hotWordPage(ShopServer.Call c) {
        return ShopServer.Page.of(hot(c.data), c.integer("p", 1), c.integer("ps", 20));
    }

    static Object search(ShopServer.Call c) {
        ShopData data = c.data;
        String shopId = CatalogApi.shopId(c, "lid");
        String kw = c.str("kw");
        int pageNum = Math.max(1, c.integer("p", 1));
        int pageSize = Math.max(1, c.integer("ps", 10));
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : data.list("commodities")) {
            JsonObject com = e.getAsJsonObject();
            if (ShopData.stock(com, shopId) < 0) continue;
            String name = ShopData.s(com, "commodityName");
            boolean hit = kw != null && name != null
                    && name.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT));
            (hit ? hits : others).add(com);
        }
        String sort = c.str("sort");
        boolean asc = c.integer("asc", 0) == 1;
        Comparator<JsonObject> order = null;
        if ("price".equals(sort)) {
            order = Comparator.comparingDouble(HomeApi::salePrice);
        } else if ("salesVolume".equals(sort)) {
            order = Comparator.comparingInt(com -> ShopData.i(com, "sales"));
        }
        if (order != null) hits.sort(asc ? order : order.reversed());

        JsonArray fromSearch = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < hits.size() && i < from + pageSize; i++) {
            fromSearch.add(CatalogApi.row(data, hits.get(i), shopId));
        }
        JsonArray fromRecomm = new JsonArray();
        if (pageNum == 1) {
            List<JsonObject> firsts = new ArrayList<>();
            for (JsonObject com : hits) firsts.add(data.firstLevelOf(ShopData.s(com, "categoryId")));
            for (JsonObject com : others) {
                if (ShopData.stock(com, shopId) > 0 && (firsts.isEmpty() || firsts.contains(data.firstLevelOf(ShopData.s(com, "categoryId"))))) {
                    fromRecomm.add(CatalogApi.row(data, com, shopId));
                }
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("fromSearch", fromSearch);
        bean.add("fromRecomm", fromRecomm);
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", pageNum);
        page.addProperty("hasNextPage", from + pageSize < hits.size());
        page.add("list", bean);
        return page;
    }
}
