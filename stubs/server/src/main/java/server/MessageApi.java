/*
 * The stand-in shop server: the message centre (J32), over the seed's messages of the token's
 * user. Both need a login (W0002).
 *
 * POST /gateXdApi/msg/queryXdAppMessageList {pageNo, pageSize}
 *   -> a page of NewsEntity {msgId, title, content, msgType, isRead, sendTimeStamp (sendTime),
 *      picUrl, targetUrl, targetId (an order message's order id)}: the user's messages, newest
 *      first.
 * POST /gateXdApi/msg/updateAppMessageReadStatus msgId (form)
 *   -> marks that message of the user read (isRead 1); {} (NullBean). Not the user's: B0401.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class MessageApi {

    private MessageApi() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/gateXdApi/msg/queryXdAppMessageList", MessageApi::list);
        server.route("POST", "/gateXdApi/msg/updateAppMessageReadStatus", MessageApi::markRead);
    }

    static List<JsonObject> messagesOf(ShopData data, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (ShopData.eq(m, "userId", userId)) mine.add(m);
        }
        return mine;
    }

    static Object list(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        List<JsonObject> mine = messagesOf(c.data, ShopData.s(user, "userId"));
        mine.sort((a, b) -> String.valueOf(ShopData.s(b, "sendTime")).compareTo(String.valueOf(ShopData.s(a, "sendTime"))));
        JsonArray all = new JsonArray();
        for (JsonObject m : mine) {
            JsonObject n = new JsonObject();
            n.addProperty("msgId", ShopData.i(m, "msgId"));
            n.addProperty("title", ShopData.s(m, "title"));
            n.addProperty("content", ShopData.s(m, "content"));
            n.addProperty("msgType", ShopData.i(m, "msgType"));
            n.addProperty("isRead", ShopData.i(m, "isRead"));
            n.addProperty("sendTimeStamp", ShopData.s(m, "sendTime"));
            n.addProperty("picUrl", ShopData.s(m, "picUrl"));
            n.addProperty("targetUrl", ShopData.s(m, "targetUrl"));
            n.addProperty("targetId", ShopData.s(m, "targetId"));
            all.add(n);
        }
        return ShopServer.Page.of(all, c.integer("pageNo", 1), c.integer("pageSize", 10));
    }

    static Object markRead(ShopServer.Call c) {
        JsonObject user = c.requireUser();
        String msgId = c.str("msgId");
        for (JsonObject m : messagesOf(c.data, ShopData.s(user, "userId"))) {
            if (msgId != null && msgId.equals(String.valueOf(ShopData.i(m, "msgId")))) {
                m.addProperty("isRead", 1);
                return new JsonObject();
            }
        }
        throw new ShopServer.ApiError("B0401", "消息不存在");
    }
}
