/*
 * The stand-in shop server: delivery addresses and choosing the shop (J3, J24), computed from the
 * logged-in user's saved addresses, the seed shops and the request's position.
 *
 * GET  /gateXdApi/xsUser/v2/xsuser/receiveAddress/queryXdAddressList  the user's addresses [Address]
 * POST /gateXdApi/xsUser/v2/xsuser/receiveAddress/addXdAddress       body Address (no id) -> 1
 * POST /gateXdApi/xsUser/v2/xsuser/receiveAddress/updateXdAddress    body Address (id of the user's own) -> 1
 * POST /gateXdApi/xsUser/v2/xsuser/receiveAddress/deleteXdAddress    ?addressId= (the user's own) -> 1
 *   An address needs a receiver, an 11-digit mobile, a door number and a picked point. The first
 *   address becomes the default (defaultStatus 1); deleting the default passes it to the next one.
 * POST /gateXdApi/shop/xsShop/queryJSDDeliveryAddress  optional shopId, latitude, longitude
 *   AddressToBean {possibleAddress, impossibleAddress}: the user's addresses that an open shop
 *   (only shopId, when sent) delivers to, each with its shops nearest first; the others go to
 *   impossibleAddress. With a position, possible addresses come nearest to it first.
 * POST /gateXdApi/shop/xsShop/addressToShopJSD  ?shopId=  the same, for the checkout's address picker
 * POST /gateXdApi/shop/xsShop/shopListJSD  {keyWord, pageNo, pageSize, latitude, longitude}
 *   Shops {list, isLastPage}: open shops whose name, district or address holds the keyword,
 *   nearest to the position first (seed order without one), withinRange 1 when the position lies
 *   within the shop's delivery radius.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class AddressApi {

    private static final String BASE = "/gateXdApi/xsUser/v2/xsuser/receiveAddress/";
    /** The Address fields a user may set. */
    private static final String[] FIELDS = {"receiveMan", "mobile", "sex", "provinceName", "cityName", "districtName",
            "poiTitle", "address", "addressTag", "baiduLatitude", "baiduLongitude"};

    private AddressApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", BASE + "queryXdAddressList", AddressApi::list);
        server.route("POST", BASE + "addXdAddress", AddressApi::add);
        server.route("POST", BASE + "updateXdAddress", AddressApi::update);
        server.route("POST", BASE + "deleteXdAddress", AddressApi::delete);
        server.route("POST", "/gateXdApi/shop/xsShop/queryJSDDeliveryAddress", AddressApi::deliveryAddresses);
        server.route("POST", "/gateXdApi/shop/xsShop/addressToShopJSD", AddressApi::deliveryAddresses);
        server.route("POST", "/gateXdApi/shop/xsShop/shopListJSD", AddressApi::shopList);
    }

    static Object list(ShopServer.Call c) {
        return ShopData.arr(c.requireUser(), "addresses").deepCopy();
    }

    static Object add(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonArray addresses = ShopData.arr(user, "addresses");
        JsonObject a = new JsonObject();
        copyFields(c, a);
        validate(a);
        int next = ShopData.i(user, "nextAddressNo") + 1;
        user.addProperty("nextAddressNo", next);
        a.addProperty("id", ShopData.s(user, "userId") + "-A" + next);
        a.addProperty("defaultStatus", addresses.size() == 0 ? 1 : 0);
        addresses.add(a);
        return 1;
    }

    static Object update(ShopServer.Call c) {
        JsonObject a = own(c.requireUser(), c.str("id"));
        JsonObject changed = a.deepCopy();
        copyFields(c, changed);
        validate(changed);
        for (String f : FIELDS) a.add(f, changed.get(f));
        return 1;
    }

    static Object delete(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        JsonObject a = own(user, c.str("addressId"));
        JsonArray addresses = ShopData.arr(user, "addresses");
        addresses.remove(a);
        if (ShopData.i(a, "defaultStatus") == 1 && addresses.size() > 0) {
            addresses.get(0).getAsJsonObject().addProperty("defaultStatus", 1);
        }
        return 1;
    }

    static Object deliveryAddresses(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String shopId = c.str("shopId");
        double[] pos = LocationApi.position(c.dbl("latitude"), c.dbl("longitude"));
        List<JsonObject> possible = new ArrayList<>();
        JsonArray impossible = new JsonArray();
        for (JsonElement e : ShopData.arr(user, "addresses")) {
            JsonObject a = LocationApi.savedAddress(c.data, e.getAsJsonObject());
            JsonArray shops = a.getAsJsonArray("shopList");
            if (shopId != null) {
                JsonArray only = new JsonArray();
                for (JsonElement s : shops) if (ShopData.eq(s.getAsJsonObject(), "shopId", shopId)) only.add(s);
                a.add("shopList", only);
                shops = only;
            }
            a.addProperty("deliveryFlag", shops.size() > 0 ? 1 : 0);
            a.addProperty("rangeFlag", shops.size() > 0 ? 1 : 0);
            if (shops.size() > 0) possible.add(a); else impossible.add(a);
        }
        if (pos != null) {
            possible.sort((x, y) -> Double.compare(LocationApi.distanceKm(pos, point(x)), LocationApi.distanceKm(pos, point(y))));
        }
        JsonObject o = new JsonObject();
        JsonArray p = new JsonArray();
        for (JsonObject a : possible) p.add(a);
        o.add("possibleAddress", p);
        o.add("impossibleAddress", impossible);
        return o;
    }

    static Object shopList(ShopServer.Call c) {
        double[] pos = LocationApi.position(c.dbl("latitude"), c.dbl("longitude"));
        String keyword = c.str("keyWord");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : LocationApi.openShops(c.data)) {
            if (keyword == null || contains(s, "shopName", keyword) || contains(s, "district", keyword)
                    || contains(s, "address", keyword)) {
                shops.add(s);
            }
        }
        if (pos != null) {
            shops.sort((x, y) -> Double.compare(LocationApi.distanceKm(pos, LocationApi.shopPos(x)),
                    LocationApi.distanceKm(pos, LocationApi.shopPos(y))));
        }
        JsonArray all = new JsonArray();
        for (JsonObject s : shops) {
            double dist = pos == null ? -1 : LocationApi.distanceKm(pos, LocationApi.shopPos(s));
            all.add(LocationApi.shopJson(s, dist, pos != null && dist <= ShopData.d(s, "deliveryRadiusKm")));
        }
        ShopServer.Page page = ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 20));
        JsonObject o = new JsonObject();
        o.add("list", page.list);
        o.addProperty("isLastPage", (long) page.pageNum * page.pageSize >= page.total);
        return o;
    }

    // ---- helpers ----

    /** The user's own address of that id; B0003 for another user's or an unknown one. */
    private static JsonObject own(JsonObject user, String id) {
        JsonObject a = id == null ? null : ShopData.find(ShopData.arr(user, "addresses"), "id", id);
        if (a == null) throw new ShopServer.ApiError("B0003", "地址不存在");
        return a;
    }

    private static void copyFields(ShopServer.Call c, JsonObject a) {
        for (String f : FIELDS) {
            if (c.params.has(f)) a.add(f, c.params.get(f));
        }
    }

    private static void validate(JsonObject a) {
        if (ShopData.s(a, "receiveMan") == null || ShopData.s(a, "receiveMan").trim().isEmpty()) {
            throw new ShopServer.ApiError("B0004", "请填写收货人");
        }
        String mobile = ShopData.s(a, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ShopServer.ApiError("B0004", "手机号码格式不正确");
        if (ShopData.s(a, "address") == null || ShopData.s(a, "address").trim().isEmpty()) {
            throw new ShopServer.ApiError("B0004", "请填写门牌号");
        }
        if (LocationApi.position(ShopData.d(a, "baiduLatitude"), ShopData.d(a, "baiduLongitude")) == null) {
            throw new ShopServer.ApiError("B0004", "请选择收货地址");
        }
    }

    private static double[] point(JsonObject a) {
        return new double[]{ShopData.d(a, "baiduLatitude"), ShopData.d(a, "baiduLongitude")};
    }

    private static boolean contains(JsonObject o, String key, String text) {
        String v = ShopData.s(o, key);
        return v != null && v.contains(text);
    }
}
