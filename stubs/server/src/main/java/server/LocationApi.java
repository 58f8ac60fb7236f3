/*
 * The stand-in shop server: the nearest-shop answer (J1, J2), computed from the seed shops, areas
 * and places and the request's position.
 *
 * POST /gateXdApi/shop/xsShopJSD/queryXdTheNearestShopV3
 *   params: latitude, longitude (numbers or text; "" or 0/0 = the app could not locate),
 *           shopId (optional: a shop the user chose), manualPosition (1 = a position the user
 *           picked on the map or list)
 *   answers the AddressAndShop entity {code, shopId, shopName, possibleAddress:[Address{...,
 *   shopList:[Shop]}], ifIncomeShop}; the app routes on code (LocationHelper.handleLocationResult).
 *
 * Rules, in this order (distances are haversine, in km; only shops with shopStatus 1 serve):
 *   a. A logged-in user, no shopId, manualPosition not 1: the user's saved addresses that some
 *      shop delivers to and, when a position was sent, lie within SAVED_ADDRESS_NEAR_KM of it.
 *      Two or more -> code 3 (choose an address), possibleAddress = those addresses with their
 *      shops; exactly one -> code 1 with that saved address. None -> the rules below.
 *   b. shopId sent (the user chose a shop; ifIncomeShop = 1): the position within that shop's
 *      deliveryRadiusKm -> code 1 with the position address and the shop; otherwise code 7 with
 *      the shop in possibleAddress[0].shopList[0] (withinRange 0). An unknown shop -> error B0002.
 *   c. no position -> code 0 (location failed), possibleAddress empty.
 *   d. the position within one or more shops' delivery radius -> code 1, the nearest of them in
 *      possibleAddress[0].shopList[0] (withinRange 1) and the position as possibleAddress[0].
 *   e. the position in a known area (city) where open shops stand -> code 4, shopId/shopName =
 *      the nearest shop of that city (possibleAddress[0] = the position, rangeFlag 0).
 *   f. otherwise (an unknown area, or a city without shops) -> code 6 (no shop).
 * The position's address: poiTitle = the nearest seed place within PLACE_RADIUS_KM, else
 * "<city>当前位置" (or "当前位置" outside every area); city/province from the area, district
 * from that place.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocationApi {

    public static final double SAVED_ADDRESS_NEAR_KM = 3.0;
    public static final double PLACE_RADIUS_KM = 2.0;

    private LocationApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/shop/xsShopJSD/queryXdTheNearestShopV3", LocationApi::nearestShop);
    }

    static Object nearestShop(ShopServer.Call c) {
        ShopData data = c.data;
        double[] pos = position(c.dbl("latitude"), c.dbl("longitude"));
        String shopId = c.str("shopId");
        boolean manual = c.integer("manualPosition", 0) == 1;

        JsonObject result = new JsonObject();
        result.addProperty("ifIncomeShop", shopId != null ? 1 : 0);
        JsonArray possible = new JsonArray();
        result.add("possibleAddress", possible);

        // a. saved addresses of a logged-in user
        JsonObject user = c.user();
        if (user != null && shopId == null && !manual) {
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonElement e : ShopData.arr(user, "addresses")) {
                JsonObject a = e.getAsJsonObject();
                double[] ap = {ShopData.d(a, "baiduLatitude"), ShopData.d(a, "baiduLongitude")};
                if (shopsInRange(data, ap).isEmpty()) continue;
                if (pos != null && distanceKm(pos, ap) > SAVED_ADDRESS_NEAR_KM) continue;
                candidates.add(a);
            }
            if (!candidates.isEmpty()) {
                for (JsonObject a : candidates) possible.add(savedAddress(data, a));
                JsonObject first = possible.get(0).getAsJsonObject().getAsJsonArray("shopList").get(0).getAsJsonObject();
                result.addProperty("code", candidates.size() > 1 ? 3 : 1);
                result.addProperty("shopId", ShopData.s(first, "shopId"));
                result.addProperty("shopName", ShopData.s(first, "shopName"));
                return result;
            }
        }

        // b. a shop the user chose
        if (shopId != null) {
            JsonObject shop = data.shop(CatalogApi.shopId(c, "shopId"));
            boolean inRange = pos != null && distanceKm(pos, shopPos(shop)) <= ShopData.d(shop, "deliveryRadiusKm");
            JsonObject addr = pos != null ? positionAddress(data, pos) : new JsonObject();
            addr.addProperty("rangeFlag", inRange ? 1 : 0);
            addr.addProperty("deliveryFlag", inRange ? 1 : 0);
            JsonArray shops = new JsonArray();
            shops.add(shopJson(shop, pos == null ? -1 : distanceKm(pos, shopPos(shop)), inRange));
            addr.add("shopList", shops);
            possible.add(addr);
            result.addProperty("code", inRange ? 1 : 7);
            result.addProperty("shopId", shopId);
            result.addProperty("shopName", ShopData.s(shop, "shopName"));
            return result;
        }

        // c. no position
        if (pos == null) {
            result.addProperty("code", 0);
            return result;
        }

        JsonObject addr = positionAddress(data, pos);
        possible.add(addr);
        JsonArray shopList = new JsonArray();
        addr.add("shopList", shopList);

        // d. within a shop's delivery range
        List<JsonObject> inRange = shopsInRange(data, pos);
        if (!inRange.isEmpty()) {
            JsonObject shop = inRange.get(0);
            shopList.add(shopJson(shop, distanceKm(pos, shopPos(shop)), true));
            addr.addProperty("rangeFlag", 1);
            addr.addProperty("deliveryFlag", 1);
            result.addProperty("code", 1);
            result.addProperty("shopId", ShopData.s(shop, "shopId"));
            result.addProperty("shopName", ShopData.s(shop, "shopName"));
            return result;
        }

        addr.addProperty("rangeFlag", 0);
        addr.addProperty("deliveryFlag", 0);
        // e. a known city with shops
        JsonObject area = areaOf(data, pos);
        JsonObject nearest = null;
        if (area != null) {
            double best = Double.MAX_VALUE;
            for (JsonObject shop : openShops(data)) {
                if (!ShopData.eq(shop, "cityName", ShopData.s(area, "cityName"))) continue;
                double dist = distanceKm(pos, shopPos(shop));
                if (dist < best) {
                    best = dist;
                    nearest = shop;
                }
            }
        }
        if (nearest != null) {
            shopList.add(shopJson(nearest, distanceKm(pos, shopPos(nearest)), false));
            result.addProperty("code", 4);
            result.addProperty("shopId", ShopData.s(nearest, "shopId"));
            result.addProperty("shopName", ShopData.s(nearest, "shopName"));
            return result;
        }
        // f. no shop serves here
        result.addProperty("code", 6);
        return result;
    }

    // ---- helpers other endpoints may use ----

    /** {lat, lng}, or null when either is missing or both are 0 (the app had no location). */
    public static double[] position(Double lat, Double lng) {
        if (lat == null || lng == null) return null;
        if (lat == 0 && lng == 0) return null;
        return new double[]{lat, lng};
    }

    public static double[] shopPos(JsonObject shop) {
        return new double[]{ShopData.d(shop, "latitude"), ShopData.d(shop, "longitude")};
    }

    /** Great-circle distance in km (haversine, earth radius 6371 km). */
    public static double distanceKm(double[] a, double[] b) {
        double r = 6371.0;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "850m" below 1 km, else "1.2km". */
    public static String formatDistance(double km) {
        if (km < 1) return Math.round(km * 1000) + "m";
        return String.format(Locale.ROOT, "%.1fkm", km);
    }

    public static List<JsonObject> openShops(ShopData data) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (ShopData.i(s, "shopStatus") == 1) out.add(s);
        }
        return out;
    }

    /** Open shops whose delivery radius holds pos, nearest first. */
    public static List<JsonObject> shopsInRange(ShopData data, double[] pos) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : openShops(data)) {
            if (distanceKm(pos, shopPos(s)) <= ShopData.d(s, "deliveryRadiusKm")) out.add(s);
        }
        out.sort((x, y) -> Double.compare(distanceKm(pos, shopPos(x)), distanceKm(pos, shopPos(y))));
        return out;
    }

    /** The nearest area whose circle holds pos, or null. */
    public static JsonObject areaOf(ShopData data, double[] pos) {
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonElement e : data.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            double dist = distanceKm(pos, new double[]{ShopData.d(a, "latitude"), ShopData.d(a, "longitude")});
            if (dist <= ShopData.d(a, "radiusKm") && dist < bestDist) {
                best = a;
                bestDist = dist;
            }
        }
        return best;
    }

    /** A Shop entity for the app: the seed shop plus distance and withinRange. */
    public static JsonObject shopJson(JsonObject shop, double distanceKm, boolean withinRange) {
        JsonObject o = new JsonObject();
        o.addProperty("shopId", ShopData.s(shop, "shopId"));
        o.addProperty("shopCode", ShopData.s(shop, "shopCode"));
        o.addProperty("shopName", ShopData.s(shop, "shopName"));
        o.addProperty("district", ShopData.s(shop, "district"));
        o.addProperty("realDetailAddress", ShopData.s(shop, "address"));
        o.addProperty("mobile", ShopData.s(shop, "mobile"));
        o.addProperty("shopType", ShopData.i(shop, "shopType"));
        o.addProperty("shopTypeName", ShopData.s(shop, "shopTypeName"));
        o.addProperty("shopStatus", ShopData.i(shop, "shopStatus"));
        o.addProperty("shopStatusName", ShopData.s(shop, "shopStatusName"));
        o.addProperty("ifPurchase", 1);
        o.addProperty("baiduLatitude", ShopData.d(shop, "latitude"));
        o.addProperty("baiduLongitude", ShopData.d(shop, "longitude"));
        o.addProperty("distance", distanceKm < 0 ? "" : formatDistance(distanceKm));
        o.addProperty("withinRange", withinRange ? 1 : 0);
        return o;
    }

    /** An Address entity for a located position (no id: not a saved address). */
    public static JsonObject positionAddress(ShopData data, double[] pos) {
        JsonObject area = areaOf(data, pos);
        JsonObject place = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.list("places")) {
            JsonObject p = e.getAsJsonObject();
            double dist = distanceKm(pos, new double[]{ShopData.d(p, "latitude"), ShopData.d(p, "longitude")});
            if (dist <= PLACE_RADIUS_KM && dist < best) {
                best = dist;
                place = p;
            }
        }
        String city = area == null ? null : ShopData.s(area, "cityName");
        JsonObject a = new JsonObject();
        a.addProperty("poiTitle", place != null ? ShopData.s(place, "name") : (city == null ? "" : city) + "当前位置");
        a.addProperty("address", place != null ? ShopData.s(place, "name") : "");
        a.addProperty("provinceName", area == null ? null : ShopData.s(area, "provinceName"));
        a.addProperty("cityName", city);
        a.addProperty("districtName", place == null ? null : ShopData.s(place, "districtName"));
        a.addProperty("baiduLatitude", pos[0]);
        a.addProperty("baiduLongitude", pos[1]);
        a.addProperty("latitude", pos[0]);
        a.addProperty("longitude", pos[1]);
        a.addProperty("isCurrentLocation", true);
        a.addProperty("isPoiAddress", place != null);
        return a;
    }

    /** An Address entity for a user's saved address, with the shops that deliver to it. */
    public static JsonObject savedAddress(ShopData data, JsonObject saved) {
        JsonObject a = saved.deepCopy();
        double[] ap = {ShopData.d(saved, "baiduLatitude"), ShopData.d(saved, "baiduLongitude")};
        a.addProperty("latitude", ap[0]);
        a.addProperty("longitude", ap[1]);
        List<JsonObject> shops = shopsInRange(data, ap);
        JsonArray list = new JsonArray();
        for (JsonObject s : shops) list.add(shopJson(s, distanceKm(ap, shopPos(s)), true));
        a.add("shopList", list);
        a.addProperty("rangeFlag", shops.isEmpty() ? 0 : 1);
        a.addProperty("deliveryFlag", shops.isEmpty() ? 0 : 1);
        return a;
    }
}
