/*
 * The stand-in shop server: customer service, its phone and the Q&A (常见问题).
 *
 * GET /gateXdApi/xdCms/xdAppQaFront/list  -> CustomerBean {phone, phoneTime, qaList [{id, title}]}
 *     from the state's "customerService" {phone, phoneTime} and "qa" [{id, title, content, sort}],
 *     in sort order.
 * GET /gateXdApi/xdCms/xdAppQaFront/detail?id=ID -> CustomerDetailBean {id, title, content};
 *     an unknown id: A0404.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CustomerQaApi {

    private CustomerQaApi() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/gateXdApi/xdCms/xdAppQaFront/list", CustomerQaApi::list);
        server.route("GET", "/gateXdApi/xdCms/xdAppQaFront/detail", CustomerQaApi::detail);
    }

    static Object list(ShopServer.Call c) {
        JsonObject service = c.data.root().getAsJsonObject("customerService");
        List<JsonObject> qa = new ArrayList<>();
        for (JsonElement e : c.data.list("qa")) qa.add(e.getAsJsonObject());
        qa.sort(Comparator.comparingInt(q -> ShopData.i(q, "sort")));
        JsonArray items = new JsonArray();
        for (JsonObject q : qa) {
            JsonObject item = new JsonObject();
            item.addProperty("id", ShopData.s(q, "id"));
            item.addProperty("title", ShopData.s(q, "title"));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("phone", ShopData.s(service, "phone"));
        o.addProperty("phoneTime", ShopData.s(service, "phoneTime"));
        o.add("qaList", items);
        return o;
    }

    static Object detail(ShopServer.Call c) {
        JsonObject q = ShopData.find(c.data.list("qa"), "id", c.str("id"));
        if (q == null) throw new ShopServer.ApiError("A0404", "问题不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", ShopData.s(q, "id"));
        o.addProperty("title", ShopData.s(q, "title"));
        o.addProperty("content", ShopData.s(q, "content"));
        return o;
    }
}
